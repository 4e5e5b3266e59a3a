/*
 * Callback pair: setLoginSuccess receives a uid and session id, setLoginError a message.
 */
package com.tellerel.sdk.listener;

public interface SetLoginListener {
    void setLoginSuccess(String uid, String sessionid);

    void setLoginError(String message);
}
