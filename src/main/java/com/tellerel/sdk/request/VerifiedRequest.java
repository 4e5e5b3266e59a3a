/*
 * Posts the session id, name and idcard to EDIT_ACCOUNT_URL, whose query already ends with an
 * empty sessionid value; VerifiedCallback handles the reply.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_VerifiedCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class VerifiedRequest {


    public static void verifyIdentity(Activity activity, String  session_id ,String name,String idcard, Bjkyzh_VerifiedCallBack callBack) {

        OkHttpUtils.post().url(ApiUrls.EDIT_ACCOUNT_URL)
                .addParams("sessionid",session_id)
                .addParams("name",name)
                .addParams("idcard",idcard)
                .build().execute(new VerifiedCallback(callBack));

    }
}
