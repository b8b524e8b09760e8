/*
 * Collects shared string constants in one class: slash-prefixed path strings and plain key names.
 */
package com.sybelix;

public class Constants {
    public static final String DATA_PATH = "/data_message_path";
    public static final String LOGOUT_NOTIFICATION = "/logout_notification";
    public static final String PATH_NOTIFICATION = "/wear_notification";
    public static final String PATH_DISMISS = "/dismissnotification";
    /**
     * These key names carry no leading slash, unlike the path constants above; PUSH below is again
     * slash-prefixed.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_TRANSACTION_ID = "transactionId";
    public static final String KEY_FROM_ACC = "fromAcc";
    public static final String KEY_AMOUNT = "amount";
    public static final String PUSH = "/push";
}
