/*
 * Receives the parsed gift list; the interface has no error method.
 */
package com.tellerel.sdk.callback;

import com.tellerel.sdk.bean.GiftPackageBean;

import java.util.List;

public interface Bjkyzh_GiftPackageCallBack {
    void GetGiftSuccess(List<GiftPackageBean> giftPackages);
}
