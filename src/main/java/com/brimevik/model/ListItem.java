/*
 * Immutable list row with a title, an int icon and a visibility flag. The two-argument constructor
 * leaves isVisible at false.
 */
package com.brimevik.model;

public class ListItem {
	private String title;
	private int icon;
	private boolean isVisible=false;
	
	public ListItem(String heading, int image) {
		super();
		this.title = heading;
		this.icon = image;
	}
	public ListItem(String heading, int image,boolean isVisible) {
		super();
		this.title = heading;
		this.icon = image;
		this.isVisible=isVisible;
	}
	public String getTitle() {
		return title;
	}
	
	public int getIcon() {
		return icon;
	}
	public boolean isVisible() {
		return isVisible;
	}
}
