/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.brimevik;

public class DataBindingInfo {
}
