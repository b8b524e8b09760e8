package com.brimevik.view.dashboard;

/** The physical card's bank (routing and account number) info, from the dashboard's card pager. */
public class PhysicalBankInfo extends CardInfoPage {

    @Override
    String markers() {
        return "&isPhysical=true&view=bankinfo";
    }
}
