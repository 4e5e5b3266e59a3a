/*
 * Posts a new account's user_name, passwd, member_id and appid to REGISTER_URL.
 * UserRegisterCallback shows the outcome and uses the activity only for toasts.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_UserRegisterCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class UserRegisterRequest {


    public static void registerUser(Activity activity, String username, String password, String member_id, String appid, Bjkyzh_UserRegisterCallBack callBack){

        OkHttpUtils.post().url(ApiUrls.REGISTER_URL)
                .addParams("user_name", username)
                .addParams("passwd", password)
                .addParams("member_id", member_id)
                .addParams("appid", appid)
                .build().execute(new UserRegisterCallback(activity,callBack));

    }
}
