/*
 * Outcome of asking for a password-recovery code for a phone number.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_RecoverPasswordCallBack {
    void RecoverSuccess(String message);

    void RecoverError(String message);
}
