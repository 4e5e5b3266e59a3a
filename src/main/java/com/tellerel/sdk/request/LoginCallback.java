/*
 * Handles the reply to a small account login started by LoginRequest. On code "1" it stores the
 * returned session id in LoginRequest.preferences and reports uid and session id to two listeners:
 * the one Bjkyzh_InitSdk holds and the one given with the request. On code "0" both listeners
 * receive the server message. It needs LoginRequest to have set its static preferences field
 * before the reply arrives.
 */
package com.tellerel.sdk.request;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tellerel.sdk.core.Bjkyzh_InitSdk;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.tellerel.sdk.listener.SetLoginListener;
import com.tellerel.sdk.util.JsonUtil;
import com.tellerel.sdk.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class LoginCallback extends StringCallback {

    final Activity activity;
    final SetLoginListener listener;


    LoginCallback(Activity activity, SetLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * A network failure only shows a toast, and neither listener is told.
     */
    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil.showShort(activity, "联网失败");
    }

    @Override
    public void onResponse(String response, int id)  {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        if ("0".equals(code)) {
            String message = responseMap.get("message");
            listener.setLoginError(message);
            // On failure the request's listener is called first and the Bjkyzh_InitSdk listener
            // second. On success the order is reversed.
            Bjkyzh_InitSdk.getInstance().getmLoginListener().setLoginError(message);

        } else if ("1".equals(code)) {
            String data = responseMap.get("data");
            Map<String, String> dataMap = JsonUtil.parseJsonObject(data);
            String sessionid = dataMap.get("sessionid");
            String uid = dataMap.get("uid");
            SharedPreferences.Editor edit = LoginRequest.preferences.edit();
            // The old session id is replaced, and commit writes synchronously, so the listeners
            // run after the new value is stored.
            edit.remove(ApiUrls.SESSION_ID_KEY);
            edit.putString(ApiUrls.SESSION_ID_KEY, sessionid);
            edit.commit();
            Bjkyzh_InitSdk.getInstance().getmLoginListener().setLoginSuccess(uid,sessionid);
            listener.setLoginSuccess(uid, sessionid);


        }
    }
}
