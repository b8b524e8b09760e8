/*
 * Read-only account type id and name; without setters, only reflection can fill them.
 */
package com.brimevik.model;

public class Sigue_AccountType {

    private String accountTypeId;
    private String accountTypeName;

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }
}
