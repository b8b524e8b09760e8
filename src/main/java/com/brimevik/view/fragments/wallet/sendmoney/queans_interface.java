/*
 * Callback that passes back an integer id together with an answer string.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

public interface queans_interface {

    public void que(int id,String Ans);
}
