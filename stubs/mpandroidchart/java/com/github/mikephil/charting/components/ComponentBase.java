// Stand-in for MPAndroidChart (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** Axes, legend and description: the plain chart draws none of them, so their switch changes nothing. */
public abstract class ComponentBase {
    public void setEnabled(boolean enabled) {
    }
}
