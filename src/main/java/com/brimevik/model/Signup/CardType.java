/*
 * Adds nothing to IdNameItem; a separate type for card type id and name pairs.
 */
package com.brimevik.model.Signup;

import com.brimevik.model.IdNameItem;

public class CardType extends IdNameItem {
}
