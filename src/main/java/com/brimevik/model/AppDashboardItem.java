/*
 * AppMenuItem subtype with no added state; its constructor passes all four arguments through.
 */
package com.brimevik.model;

public class AppDashboardItem extends AppMenuItem {

    public AppDashboardItem(String title, int icon, int currentScreen, int currentMenu) {
        super(title, icon, currentScreen, currentMenu);
    }
}
