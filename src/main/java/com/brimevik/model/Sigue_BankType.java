/*
 * Read-only bank id and name; without setters, only reflection sets them.
 */
package com.brimevik.model;

public class Sigue_BankType {

    private String bankId;
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
