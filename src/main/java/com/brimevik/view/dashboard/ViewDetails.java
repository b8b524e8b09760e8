package com.brimevik.view.dashboard;

/** The virtual card's details, from the dashboard's card pager. */
public class ViewDetails extends CardInfoPage {

    @Override
    String markers() {
        return "&isFrontImage=true&view=details";
    }
}
