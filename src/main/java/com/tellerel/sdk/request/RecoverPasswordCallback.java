/*
 * Turns the recovery-code response into the game's callback. Codes 0, 2 and 3 count as refusal and
 * 1 as success, and both branches pass on the text under the success key, not message. A network
 * failure shows a short toast on the activity.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_RecoverPasswordCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.tellerel.sdk.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class RecoverPasswordCallback extends StringCallback {


    final Bjkyzh_RecoverPasswordCallBack callback;
    final Activity activity;

    RecoverPasswordCallback(Activity activity, Bjkyzh_RecoverPasswordCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil.showShort(activity, "网络连接异常！");


    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        // Example: a number with a letter in it comes back with a refusal code, and its text
        // reaches RecoverError.
        if ("0".equals(code) || "2".equals(code) || "3".equals(code)) {
            String success = responseMap.get("success");
            callback.RecoverError(success);
        } else if ("1".equals(code)) {
            String success = responseMap.get("success");
            callback.RecoverSuccess(success);
        }
    }
}
