/*
 * Outcome of a role upload; PostRolesCallback routes code 1 to postSuccess.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_PostRolesCallBack {
    void postSuccess(String message);

    void postError(String message);
}
