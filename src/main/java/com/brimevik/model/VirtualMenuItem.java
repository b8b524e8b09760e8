/*
 * An AppMenuItem under its own type, passing all four arguments straight through.
 */
package com.brimevik.model;

public class VirtualMenuItem extends AppMenuItem {

    public VirtualMenuItem(String title, int icon, int currentScreen, int currentMenu) {
        super(title, icon, currentScreen, currentMenu);
    }
}
