/*
 * Posts a password change to EDIT_PASSWORD_URL with the session id, the old password, the new
 * password and its repetition as form fields; ChangePasswordCallback handles the reply.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_ChangePassWordCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class ChangePasswordRequest {

    /**
     * The activity argument is not used. The request runs asynchronously and the method returns at
     * once.
     */
    public static void changePassword(Activity activity, String session_id, String old_passwd, String passwd, String re_passwd, Bjkyzh_ChangePassWordCallBack callBack) {

        OkHttpUtils.post().url(ApiUrls.EDIT_PASSWORD_URL)
                .addParams("sessionid", session_id)
                .addParams("old_passwd", old_passwd)
                .addParams("passwd", passwd)
                .addParams("re_passwd", re_passwd)
                .build().execute(new ChangePasswordCallback(callBack));

    }
}
