/*
 * Menu entry that adds two integer codes, current screen and current menu, to the title and icon
 * passed to ListMenuItem; both are fixed at construction.
 */
package com.brimevik.model;

public class AppMenuItem extends ListMenuItem {

    private int currentScreen;
    private int currentMenu;

    public AppMenuItem(String title, int icon, int currentScreen, int currentMenu) {
        super(title, icon);
        this.currentScreen = currentScreen;
        this.currentMenu = currentMenu;
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public int getCurrentMenu() {
        return currentMenu;
    }
}
