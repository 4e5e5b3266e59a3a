/*
 * Single-method callback: dialogDis receives one message string.
 */
package com.tellerel.sdk.listener;

public interface IBtn_CloseListener {
    void dialogDis(String message);
}
