/*
 * Receives a claimed gift's code; a refused claim only shows a toast.
 */
package com.tellerel.sdk.callback;

public interface Bjkyzh_GetGiftPackageCenterCallBack {
    void getGiftPackageSuccess(String cord_no);
}
