/*
 * Card record with holder names, card and wallet numbers, two balances and status strings; only
 * the card balance and the wallet-only flag can change after creation.
 */
package com.brimevik.model;

public class CompanionCard {

    private String id;
    private String firstName;
    private String lastName;
    private String cardNumber;
    private String mobileWallet;
    private String availableBalance;
    /**
     * Separate from availableBalance; setCardBalance changes this one alone.
     */
    private String cardBalance;
    private String status;
    /**
     * Kept alongside status; this class neither checks nor interprets either string.
     */
    private String statusKey;
    private String suspendStatus;
    private boolean isActive;
    private boolean mobileWalletOnly;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getMobileWallet() {
        return mobileWallet;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusKey() {
        return statusKey;
    }

    public String getSuspendStatus() {
        return suspendStatus;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isMobileWalletOnly() {
        return mobileWalletOnly;
    }

    public void setCardBalance(String cardBalance) {
        // Replaces the card balance in place; availableBalance keeps its old value.
        this.cardBalance = cardBalance;
    }

    public void setMobileWalletOnly(boolean mobileWalletOnly) {
        // The only other mutator, so the wallet-only flag can be set after the card is built.
        this.mobileWalletOnly = mobileWalletOnly;
    }
}
