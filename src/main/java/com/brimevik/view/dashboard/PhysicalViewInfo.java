package com.brimevik.view.dashboard;

/** The physical card's details, from the dashboard's card pager. */
public class PhysicalViewInfo extends CardInfoPage {

    @Override
    String markers() {
        return "&isPhysical=true&view=details";
    }
}
