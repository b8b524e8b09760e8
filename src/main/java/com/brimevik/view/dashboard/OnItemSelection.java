package com.brimevik.view.dashboard;

/**
 * Hands the selected list item, of whatever type the adapter holds, to its screen.
 */
public interface OnItemSelection {
    <T> void getItem(T item);
}
