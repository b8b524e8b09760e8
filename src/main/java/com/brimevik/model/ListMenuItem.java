/*
 * Holds one menu row: a title, an int icon, a heading flag, an optional category name and id, and
 * an optional list of child rows. One of three constructors sets the fields, and setters change
 * them afterwards.
 */
package com.brimevik.model;

import java.util.ArrayList;

public class ListMenuItem {

	private String title;

	private int icon;

	private String categoryName;

	private String categoryId;

	/**
	 * Stays false unless the three- or four-argument constructor or setHeading sets it, so rows
	 * built with the two-argument constructor are never headings.
	 */
	private boolean isHeading = false;

	 /**
	  * Null until setSubList is called, because no constructor fills it; readers must handle a
	  * missing child list.
	  */
	 private ArrayList <ListMenuItem> subList;

	/**
	 *
	 * @param title
	 *            title of the menu
	 * @param icon
	 *            icon on the menu
	 *
	 */
	public ListMenuItem(String title, int icon) {
		this.title = title;
		this.icon=icon;

	}

	public ListMenuItem(String title, int icon, boolean heading) {
		this.title = title;
		this.icon=icon;

		isHeading = heading;
	}

	public ArrayList<ListMenuItem> getSubList() {
		return subList;
	}

	public void setSubList(ArrayList<ListMenuItem> subList) {
		this.subList = subList;
	}

	public ListMenuItem(String title, int icon, boolean heading,
			String categoryName) {
		this.title = title;
		this.icon=icon;
		isHeading = heading;
		this.categoryName = categoryName;

	}

	public String getCategoryId() {
		return categoryId;
	}

	/**
	 * No constructor takes categoryId, so this setter is the only way to set it.
	 */
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setHeading(boolean isHeading) {
		this.isHeading = isHeading;
	}



	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 *
	 * @return title of the menu
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 *
	 * @return icon of the menu
	 */
	public int getIcon() {
		return this.icon;
	}

	/**
	 *
	 * @return true if it is a headding
	 */
	public boolean isHeading() {
		return isHeading;
	}
}
