/*
 * Receives a newly registered name and password; a taken name only shows a toast.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_UserRegisterCallBack {
    void registerSuccess(String username, String password);
}
