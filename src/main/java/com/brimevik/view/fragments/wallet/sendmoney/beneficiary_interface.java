/*
 * Callback through which a chosen beneficiary's mobile number and name are passed back.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

public interface beneficiary_interface {

    public void beneficiary(String mobile,String name);
}
