/*
 * Starts a small account login by posting small_uid, appid and sign to SMALL_LOGIN_URL;
 * LoginCallback handles the reply.
 */
package com.tellerel.sdk.request;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tellerel.sdk.endpoint.ApiUrls;
import com.tellerel.sdk.listener.SetLoginListener;
import com.zhy.http.okhttp.OkHttpUtils;

public class LoginRequest {

    /**
     * Shared with LoginCallback, which writes the session id here. It is assigned on every login
     * call, so it stays null until the first one.
     */
    static SharedPreferences preferences;

    public static void loginSmallAccount(Activity activity, String small_uid, String appid, String sign, SetLoginListener listener) {


        // Default shared preferences taken from the application context, reassigned before each
        // request is sent.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        OkHttpUtils.post().url(ApiUrls.SMALL_LOGIN_URL)
                .addParams("small_uid", small_uid)
                .addParams("appid", appid)
                .addParams("sign", sign)
                .build().execute(new LoginCallback(activity, listener));

    }
}
