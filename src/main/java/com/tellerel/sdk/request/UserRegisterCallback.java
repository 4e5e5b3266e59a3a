/*
 * Handles the reply to a registration sent by UserRegisterRequest. On code "1" it shows the server
 * message, then passes the user_name and password from the nested data object to registerSuccess.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_UserRegisterCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.tellerel.sdk.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class UserRegisterCallback extends StringCallback{


    final Bjkyzh_UserRegisterCallBack callback;
    final Activity activity;


    UserRegisterCallback(Activity activity, Bjkyzh_UserRegisterCallBack userRegisterCallBack) {
        this.activity = activity;
        this.callback = userRegisterCallBack;
    }

    /**
     * Transport failures show a toast and nothing else.
     */
    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil.showShort(activity, "网络连接异常！");
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        // code.equals is called directly on the code, so the reply must carry a code; a null code
        // throws here.
        if (code.equals("1")) {
            String message = responseMap.get("message");
            String data = responseMap.get("data");
            ToastUtil.showShort(activity, message);
            Map<String, String> dataMap = JsonUtil.parseJsonObject(data);
            String username = dataMap.get("user_name");
            String password = dataMap.get("password");
            callback.registerSuccess(username, password);
        } else if (code.equals("0") || code.equals("2") || code.equals("3") || code.equals("4") || code.equals("5") || code.equals("6")) {
            String message = responseMap.get("message");
            ToastUtil.showShort(activity, message);
        }
    }

}
