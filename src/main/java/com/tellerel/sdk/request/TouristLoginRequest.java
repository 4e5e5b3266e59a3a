/*
 * Posts member_id and appid to TOURIST_REGISTER_URL to create a tourist account;
 * TouristLoginCallback passes the returned credentials to the callback.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_TouristLoginCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class TouristLoginRequest {


    public static void touristLogin(Activity activity, String member_id, String appid, Bjkyzh_TouristLoginCallBack callback) {
        OkHttpUtils.post().url(ApiUrls.TOURIST_REGISTER_URL)
                .addParams("member_id", member_id)
                .addParams("appid", appid)
                .build().execute(new TouristLoginCallback(activity,callback));
    }
}
