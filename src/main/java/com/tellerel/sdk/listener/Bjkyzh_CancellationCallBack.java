/*
 * Callback pair: cancellation and cancellationError each receive one message string.
 */
package com.tellerel.sdk.listener;

public interface Bjkyzh_CancellationCallBack {
    void cancellation(String message);

    void cancellationError(String message);
}
