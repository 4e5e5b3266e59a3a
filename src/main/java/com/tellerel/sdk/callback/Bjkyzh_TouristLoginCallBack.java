/*
 * Receives a generated guest account's name and password, which then work for a normal login.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_TouristLoginCallBack {
    void LoginSuccess(String username, String password);
}
