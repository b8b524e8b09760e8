/*
 * Read-only gender id and name pair; only reflection can set its fields.
 */
package com.brimevik.model;

public class SigueGenderType {

    private String genderId;
    private String name;

    public String getGenderId() {
        return genderId;
    }

    public String getName() {
        return name;
    }
}
