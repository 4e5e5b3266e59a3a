/*
 * Posts a gift package claim to GIFT_PACKAGE_CENTER_URL with sessionid, appid and lb_id form
 * fields. The activity is passed to GiftPackageCenterCallback only so it can show toasts.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_GetGiftPackageCenterCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class GiftPackageCenterRequest {


    public static void getGiftPackageCenter(Activity activity, String sessionid, String appid, String lb_id, Bjkyzh_GetGiftPackageCenterCallBack callBack) {
        OkHttpUtils.post().url(ApiUrls.GIFT_PACKAGE_CENTER_URL)
                .addParams("sessionid", sessionid)
                .addParams("appid", appid)
                .addParams("lb_id", lb_id)
                .build().execute(new GiftPackageCenterCallback(activity,callBack));

    }
}
