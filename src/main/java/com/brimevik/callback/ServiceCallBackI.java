package com.brimevik.callback;

/**
 * Result of Info.httpInitialValidation. Implementors must also be a Context, because the request
 * queue is built from the callback.
 */
public interface ServiceCallBackI {
    void resultSucceed(String response);

    void resultFailed();
}
