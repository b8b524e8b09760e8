/*
 * Holds one activity entry's values as strings plus an int image value, all set at construction;
 * only the status, fee and total have setters. The description is one string that the two
 * description getters split on "~".
 */
package com.brimevik.model;

public class CryptoActivity {
    private String date ;
    private String volume;
    private String atPrice;
    private String tradeType;
    private String description, cryptoCurrencySymbol;
    private int image;
    private String currentStatus;
    String transactionFee, totalCost;

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }



    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public CryptoActivity(String date, String volume, String atPrice, String tradeType, String description, String cryptoCurrencySymbol, int image, String currentStatus, String transactionFee, String totalCost) {
        this.date = date;
        this.volume = volume;
        this.atPrice = atPrice;
        this.tradeType = tradeType;
        this.description = description;
        this.cryptoCurrencySymbol = cryptoCurrencySymbol;
        this.image = image;
        this.currentStatus = currentStatus;
        this.transactionFee = transactionFee;
        this.totalCost = totalCost;
    }

    public String getDate() {
        return date;
    }

    public String getVolume() {
        return volume;
    }

    public String atPrice() {
        return atPrice;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getSymbol() {
        return cryptoCurrencySymbol;
    }

    public int getImage() {
        return image;
    }

    /**
     * Returns the text before the first "~", or the whole description when there is none:
     * "Buy~Pending~X" gives "Buy", and "~Pending" gives "". A null description throws
     * NullPointerException here and in getDescription2.
     */
    public String getDescription1() {
        return description.contains("~") ? description.split("~")[0]:description;
    }

    /**
     * Returns the piece after the first "~", or "" when there is no "~" or nothing follows it.
     * "Buy~Pending" gives "Pending", while "Buy~" gives "" because split drops trailing empty
     * pieces and leaves one element.
     */
    public String getDescription2() {
        return description.contains("~") && description.split("~").length > 1? description.split("~")[1]:"";
    }
}
