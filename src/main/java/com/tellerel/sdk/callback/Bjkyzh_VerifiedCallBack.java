/*
 * Outcome of an identity check; an unknown session or a network failure gives VerifiedError.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_VerifiedCallBack {
    void VerifiedSuccess(String message);

    void VerifiedError(String message);
}
