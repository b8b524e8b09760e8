/*
 * A request item naming a companion card, an amount to load and a mobile-wallet-only flag. It has
 * no getters because Gson serializes the fields directly.
 */
package com.brimevik.model;

public class SendMoneyCardItem {

    private int companionCardId;
    private double loadAmount;
    private boolean mobileWalletOnly;

    public void setMobileWalletOnly(boolean mobileWalletOnly) {
        this.mobileWalletOnly = mobileWalletOnly;
    }


    /**
     * Gson writes new SendMoneyCardItem(5, 20.0, false) as
     * {"companionCardId":5,"loadAmount":20.0,"mobileWalletOnly":false}; primitives are always
     * included.
     */
    public SendMoneyCardItem(int companionCardId, double loadAmount, boolean mobileWalletOnly) {
        this.companionCardId = companionCardId;
        this.loadAmount = loadAmount;
        this.mobileWalletOnly = mobileWalletOnly;
    }

    public void setCompanionCardId(int companionCardId) {
        this.companionCardId = companionCardId;
    }

    public void setLoadAmount(double loadAmount) {
        this.loadAmount = loadAmount;
    }
}
