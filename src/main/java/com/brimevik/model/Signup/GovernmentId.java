/*
 * Declares no members, so it holds only what IdNameItem declares.
 */
package com.brimevik.model.Signup;

import com.brimevik.model.IdNameItem;

public class GovernmentId extends IdNameItem {
}
