/*
 * Outcome of sending a code to a phone number or an email address.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_GetPhoneCodeCallBack {
    void getSuccess(String message);

    void getError(String message);
}
