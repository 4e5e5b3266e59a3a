/*
 * Posts the session id, the new user_name and passwd to EDIT_USERNAME_URL; SetUserCallback reports
 * the outcome. The activity argument is not used.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_SetUserCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class SetUserRequest {


    public static void updateUserInfo(Activity activity, String session_id, String user_name, String passwd, Bjkyzh_SetUserCallBack setUserCallBack) {



        OkHttpUtils.post().url(ApiUrls.EDIT_USERNAME_URL)
                .addParams("sessionid", session_id)
                .addParams("user_name", user_name)
                .addParams("passwd", passwd)
                .build().execute(new SetUserCallback(setUserCallBack));
    }
}
