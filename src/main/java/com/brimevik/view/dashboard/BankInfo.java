package com.brimevik.view.dashboard;

/** The virtual card's bank (routing and account number) info, from the dashboard's card pager. */
public class BankInfo extends CardInfoPage {

    @Override
    String markers() {
        return "&isFrontImage=true&view=bankinfo";
    }
}
