/*
 * Outcome of a password change; network failures also arrive as ChangeError.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_ChangePassWordCallBack {
    void ChangeSuccess(String message);

    void ChangeError(String message);
}
