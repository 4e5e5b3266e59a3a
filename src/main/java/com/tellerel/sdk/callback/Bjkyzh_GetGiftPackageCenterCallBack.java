package com.tellerel.sdk.callback;

public interface Bjkyzh_GetGiftPackageCenterCallBack {
    void getGetGiftPackageSuccess(String cord_no);
}
