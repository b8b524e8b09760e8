/*
 * Holds one encrypted token string as a public field.
 */
package com.brimevik.model.ftni;

public class SessionModel {
	public String EncryptedToken;

}
