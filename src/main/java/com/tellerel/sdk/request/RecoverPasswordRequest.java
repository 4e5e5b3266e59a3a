/*
 * Posts a phone number to RECOVER_PASSWORD_CODE_URL and hands the activity and callback to
 * RecoverPasswordCallback, which handles the reply.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_RecoverPasswordCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class RecoverPasswordRequest {
    public static void recoverPassword(Activity activity, String phone, final Bjkyzh_RecoverPasswordCallBack callBack)
    {
        OkHttpUtils.post().url(ApiUrls.RECOVER_PASSWORD_CODE_URL).addParams("phone", phone).build().execute(new RecoverPasswordCallback(activity, callBack));

    }
}
