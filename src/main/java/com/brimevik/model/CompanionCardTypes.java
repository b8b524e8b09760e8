package com.brimevik.model;

/**
 * Element of InitialCompanionCardOrder.cardTypes; no caller reads its fields.
 */
public class CompanionCardTypes {
}
