/*
 * Maps the reply to a username change onto Bjkyzh_SetUserCallBack. Code "1" calls setUserSuccess
 * with the server message. Codes "0" and "2", and transport failures, call setUserError.
 */
package com.tellerel.sdk.request;

import com.tellerel.sdk.callback.Bjkyzh_SetUserCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class SetUserCallback extends StringCallback {

    final Bjkyzh_SetUserCallBack callback;

    SetUserCallback(Bjkyzh_SetUserCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        callback.setUserError(e.getMessage());

    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        if ("1".equals(code)) {
            String message = responseMap.get("message");
            callback.setUserSuccess(message);
        } else if ("0".equals(code) || "2".equals(code)) {
            String message = responseMap.get("message");
            callback.setUserError(message);
        }
    }
}
