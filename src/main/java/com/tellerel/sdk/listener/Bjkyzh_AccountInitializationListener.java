/*
 * Callback pair: Success receives a uid and username, Error a message.
 */
package com.tellerel.sdk.listener;

public interface Bjkyzh_AccountInitializationListener {
    void Success(String uid, String username);

    void Error(String message);
}
