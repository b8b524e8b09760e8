/*
 * Holds one currency's figures as passed to a constructor; only currencyId and currentQuantity can
 * change afterwards. The three constructors fill different subsets, none sets currentQuantity, and
 * any field a constructor skips stays null or zero. getArrow and getCheck return Android drawable
 * resource ids from the app's R class.
 */
package com.brimevik.model;

import com.brimevik.R;

import java.io.Serializable;

public class CryptoCurrency implements Serializable {

    private int id, image;
    private String name, symbol,currentQuantity;
    private String percentage;
    private String currencyId;
    private String currencyBidValue;
    private String bidPrice;
    private double currentValue,totalValue, change;
    private String price;

    /**
     * Fills everything except currencyBidValue and bidPrice, which stay null.
     */
    public CryptoCurrency(int id, String name, String symbol, double currentValue, double totalValue, String price, String percentage, double change, int image,String currencyId) {
        this.id = id;
        this.name = name;
        this.symbol = symbol;
        this.currentValue = currentValue;
        this.totalValue = totalValue;
        this.price = price;
        this.image = image;
        this.percentage = percentage;
        this.change = change;
        this.currencyId = currencyId;

    }

    /**
     * Matches the constructor above without currencyId, which stays null until setCurrencyId is
     * called.
     */
    public CryptoCurrency(int id, String name, String symbol, double currentValue, double totalValue, String price, String percentage, double change, int image) {
        this.id = id;
        this.name = name;
        this.symbol = symbol;
        this.currentValue = currentValue;
        this.totalValue = totalValue;
        this.price = price;
        this.image = image;
        this.percentage = percentage;
        this.change = change;

    }

    /**
     * Takes image before percentage and change, unlike the other two constructors, so arguments
     * moved between them must be reordered. The differing parameter counts keep a call from
     * resolving to the wrong one.
     */
    public CryptoCurrency(int id, String name, String symbol, double currentValue, double totalValue, String price, int image, String percentage, double change, String currencyId, String currencyBidValue, String bidPrice) {
        this.id = id;
        this.name = name;
        this.symbol = symbol;
        this.currentValue = currentValue;
        this.totalValue = totalValue;
        this.price = price;
        this.image = image;
        this.percentage = percentage;
        this.change = change;
        this.currencyId = currencyId;
        this.currencyBidValue = currencyBidValue;
        this.bidPrice = bidPrice;

    }

    public String getCurrencyBidValue() {
        return currencyBidValue;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(String currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public String getPercentage() {
        return percentage;
    }

    public double getChange() {
        return change;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public String getPrice() {
        return price;
    }

    public int getImage() {
        return image;
    }

    /**
     * Picks the arrow from the sign of change: 0.0 and 1.2 give arrow_up, -0.5 gives arrow_down,
     * and NaN gives arrow_down because any comparison with NaN is false.
     */
    public int getArrow(){
        return change >= 0? R.drawable.arrow_up:R.drawable.arrow_down;
    }

    /**
     * Returns the same drawable for every instance, whatever its values.
     */
    public int getCheck(){
       return R.drawable.blue_check;
    }
}
