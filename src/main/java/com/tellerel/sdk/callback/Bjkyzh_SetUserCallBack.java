/*
 * Outcome of renaming the logged-in user, such as a taken name.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_SetUserCallBack {
    void setUserSuccess(String message);

    void setUserError(String message);
}
