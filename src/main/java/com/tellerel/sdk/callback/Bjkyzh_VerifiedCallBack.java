package com.tellerel.sdk.callback;

public interface Bjkyzh_VerifiedCallBack {
    void VerifiedSuccess(String name);

    void VerifiedError(String message);
}
