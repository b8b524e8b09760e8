/*
 * Describes the supplier side of a fund transfer as a Gson bean of boxed numbers and a list of
 * integer type codes. Boxed types let a missing JSON key stay null instead of becoming 0.
 */
package com.brimevik.model.unionaxepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Supplier implements Serializable {

    private final static long serialVersionUID = -9214579133850037294L;
    @Expose
    @SerializedName("mcnSupplierId")
    private Integer mcnSupplierId;
    @Expose
    @SerializedName("countryId")
    private Integer countryId;
    @Expose
    @SerializedName("amount")
    private Double amount;
    /**
     * Starts as null, not empty; the getter returns this same list, so a caller's edits change the
     * payload, and null leaves the key out.
     */
    @Expose
    @SerializedName("supplierTypes")
    private List<Integer> supplierTypes = null;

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

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public List<Integer> getSupplierTypes() {
        return supplierTypes;
    }

    public void setSupplierTypes(List<Integer> supplierTypes) {
        this.supplierTypes = supplierTypes;
    }

}
