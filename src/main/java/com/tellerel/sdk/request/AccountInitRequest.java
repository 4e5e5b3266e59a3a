/*
 * Checks an account name and password against the server and hands the response to
 * AccountInitCallback together with the typed values. Per the tests, a successful check stores the
 * uid and user name in the default preferences and saves the account row.
 */
package com.tellerel.sdk.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tellerel.sdk.endpoint.ApiUrls;
import com.tellerel.sdk.listener.Bjkyzh_AccountInitializationListener;
import com.zhy.http.okhttp.OkHttpUtils;

public class AccountInitRequest {

    /**
     * Static, and replaced on every call, so it is set only after the first initAccount.
     */
    static SharedPreferences preferences;

    public static void initAccount(Context context, String account, String password, Bjkyzh_AccountInitializationListener listener) {

        // The application context is used, so keeping the preferences in a static field doesn't
        // keep the activity alive.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        OkHttpUtils.post().url(ApiUrls.SMALL_ACCOUNT_LOGIN_URL)
                .addParams("user_name", account)
                .addParams("passwd", password)
                .build().execute(new AccountInitCallback(context, listener, account, password));
    }
}
