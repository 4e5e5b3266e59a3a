/*
 * Turns the server reply to a password change into a call on Bjkyzh_ChangePassWordCallBack. Code
 * "1" goes to ChangeSuccess, and code "0" or a transport failure goes to ChangeError, with the
 * server message or the exception message.
 */
package com.tellerel.sdk.request;

import com.tellerel.sdk.callback.Bjkyzh_ChangePassWordCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class ChangePasswordCallback extends StringCallback {

    final Bjkyzh_ChangePassWordCallBack callback;

    ChangePasswordCallback(Bjkyzh_ChangePassWordCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        callback.ChangeError(e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        // A code other than 0 or 1, or a reply without a code, reaches neither callback method.
        if ("0".equals(code)) {
            String message = responseMap.get("message");
            callback.ChangeError(message);
        } else if ("1".equals(code)) {
            String message = responseMap.get("message");
            callback.ChangeSuccess(message);
        }
    }
}
