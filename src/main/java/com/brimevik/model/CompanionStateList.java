package com.brimevik.model;

/**
 * Element of InitialCompanionCardOrder.states; no caller reads its fields.
 */
public class CompanionStateList {
}
