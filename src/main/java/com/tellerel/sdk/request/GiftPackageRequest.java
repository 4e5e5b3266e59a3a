/*
 * Posts the session id and app id to GIFT_PACKAGE_LIST_URL; GiftPackageCallback parses the reply.
 * The activity argument is unused.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_GiftPackageCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class GiftPackageRequest {


    public static void getGiftPackageList(Activity activity, String session_id, String appid, Bjkyzh_GiftPackageCallBack callBack) {
        OkHttpUtils.post().url(ApiUrls.GIFT_PACKAGE_LIST_URL)
                .addParams("sessionid", session_id)
                .addParams("appid", appid)
                .build().execute(new GiftPackageCallback(callBack));
    }
}
