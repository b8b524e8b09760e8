/*
 * Another AppMenuItem subtype that only passes its four constructor arguments through.
 */
package com.brimevik.model;

public class AppSettingItem extends AppMenuItem {

    public AppSettingItem(String title, int icon, int currentScreen, int currentMenu) {
        super(title, icon, currentScreen, currentMenu);
    }
}
