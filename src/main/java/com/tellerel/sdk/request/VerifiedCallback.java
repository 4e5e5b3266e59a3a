/*
 * Maps the reply to an identity verification onto Bjkyzh_VerifiedCallBack. Code "1" calls
 * VerifiedSuccess and code "0" calls VerifiedError, each with the server message. A transport
 * failure calls VerifiedError with the exception message.
 */
package com.tellerel.sdk.request;

import com.tellerel.sdk.callback.Bjkyzh_VerifiedCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class VerifiedCallback extends StringCallback {
    final Bjkyzh_VerifiedCallBack callback;

    VerifiedCallback(Bjkyzh_VerifiedCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        callback.VerifiedError(e.getMessage());

    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        if ("1".equals(code)) {
            String message = responseMap.get("message");
            callback.VerifiedSuccess(message);

        } else if ("0".equals(code)) {
            String message = responseMap.get("message");
            callback.VerifiedError(message);
        }
    }

}
