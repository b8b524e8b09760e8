/*
 * Immutable entry for an information screen list, holding text, an int type, an int icon and a
 * clickable flag. All are fixed in the constructor and there are no setters.
 */
package com.brimevik.model;

public class InformationScreenListItem {
	private String text;
	private int type;
	private int icon;
	private boolean isClickable=false;
	
	
	public InformationScreenListItem(String text, int type,int icon,boolean isClickable) {
		
		this.text = text;
		this.type = type;
		this.icon = icon;
		this.isClickable=isClickable;
	}
	
	public String getText() {
		return text;
	}
	public int getType() {
		return type;
	}
	public int getIcon() {
		return icon;
	}

	public boolean isClickable() {
		return isClickable;
	}
	
	

}
