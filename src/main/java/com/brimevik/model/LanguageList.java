/*
 * An entry of a language list built in code, not parsed from JSON: a numeric id, a display name, a
 * locale string and a selection flag.
 */
package com.brimevik.model;

public class LanguageList {

    private int id;
    private String languagesName;
    private String locale;
    private boolean selected;

    public LanguageList(int id, String languagesName, String locale, boolean selected) {
        this.id = id;
        this.languagesName = languagesName;
        this.locale = locale;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getLanguagesName() {
        return languagesName;
    }

    public String getLocale() {
        return locale;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the selection flag can change after construction; nothing here clears it on other
     * entries, so the caller keeps one entry selected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
