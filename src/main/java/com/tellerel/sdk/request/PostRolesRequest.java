/*
 * Posts one role, with its server and level, as form fields to the role endpoint and passes the
 * answer to PostRolesCallback. The sign is made by the caller; Bjkyzh_InitSdk.pushRoles builds it
 * from uid, appid and the login key only.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_PostRolesCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class PostRolesRequest {


    public static void postRoles(Activity activity, String uid, String role_name, String role_id, String appid, String app_name,
                                 String server_id, String role_level, String server_name, String sign, Bjkyzh_PostRolesCallBack callBack) {
        // The parameter names are the server's field names; the tests read the posted role back
        // under these same keys.
        OkHttpUtils.post().url(ApiUrls.ROLE_URL)
                .addParams("uid", uid)
                .addParams("role_name", role_name)
                .addParams("role_id", role_id)
                .addParams("appid", appid)
                .addParams("app_name", app_name)
                .addParams("server_id", server_id)
                .addParams("role_level", role_level)
                .addParams("server_name", server_name)
                .addParams("sign", sign)
                .build().execute(new PostRolesCallback(callBack));
    }
}
