/*
 * Turns the role-upload response into the game's callback: code 1 means success, anything else an
 * error, both with the message field. A network failure passes the exception's own message to
 * postError.
 */
package com.tellerel.sdk.request;

import com.tellerel.sdk.callback.Bjkyzh_PostRolesCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class PostRolesCallback extends StringCallback {

    final Bjkyzh_PostRolesCallBack callback;

    PostRolesCallback(Bjkyzh_PostRolesCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        callback.postError(e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String message = responseMap.get("message");
        // A string comparison, so a numeric 1 in the JSON also matches, since JsonUtil turns it
        // into the text 1.
        if ("1".equals(responseMap.get("code"))) {
            callback.postSuccess(message);
        } else {
            callback.postError(message);
        }
    }
}
