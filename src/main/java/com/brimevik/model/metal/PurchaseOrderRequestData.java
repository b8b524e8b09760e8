/*
 * Write-only: setters fill the order and no getters exist, so its values are read only by
 * reflection, such as by a JSON serialiser.
 */
package com.brimevik.model.metal;

public class PurchaseOrderRequestData {

    /**
     * metalId is an Integer and may stay null, while volumePurchase, price and paymentMethod are
     * primitives that hold 0 until set.
     */
    private Integer metalId;
    private String symbol;
    private double volumePurchase;
    private double price;
    private String currency;
    private String tradeType;
    private int paymentMethod;
    /**
     * The two payment fields are separate: paymentMethod is an int and paymentMethodId a String,
     * and each is set on its own.
     */
    private String paymentMethodId;
    private String repeatEvent;

    public void setMetalId(Integer metalId) {
        this.metalId = metalId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVolumePurchase(double volumePurchase) {
        this.volumePurchase = volumePurchase;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setRepeatEvent(String repeatEvent) {
        this.repeatEvent = repeatEvent;
    }
}
