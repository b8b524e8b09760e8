/*
 * Carries a supplier's country id, supplier id, amount and list of supplier type ids as plain
 * get/set state, with no parsing or checks of its own.
 */
package com.brimevik.model;

import java.util.ArrayList;
import java.util.List;

public class Supplier {
    private Integer countryId;
    private Integer mcnSupplierId;
    private Double amount;
    List<Integer> supplierTypes;

    public List<Integer> getSupplierTypes() {
        return supplierTypes;
    }

    /**
     * The setter takes an ArrayList while the getter hands back a List, and the field keeps the
     * caller's list reference, so later changes to that list show here.
     */
    public void setSupplierTypes(ArrayList<Integer> supplierTypes) {
        this.supplierTypes = supplierTypes;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getMcnSupplierId() {
        return mcnSupplierId;
    }

    public void setMcnSupplierId(Integer mcnSupplierId) {
        this.mcnSupplierId = mcnSupplierId;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }
}
