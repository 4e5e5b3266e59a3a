/*
 * Handles the reply to a tourist registration made by TouristLoginRequest. On code "1" it reads
 * user_name and password from the nested data object and passes them to LoginSuccess.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_TouristLoginCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.tellerel.sdk.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class TouristLoginCallback extends StringCallback {

    final Bjkyzh_TouristLoginCallBack callback;
    final Activity activity;


    TouristLoginCallback(Activity activity, Bjkyzh_TouristLoginCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * A network failure shows a toast only; no callback method is called.
     */
    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil.showShort(activity, "请检查网络！");

    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        if("1".equals(code)){
            String data = responseMap.get("data");
            Map<String, String> dataMap = JsonUtil.parseJsonObject(data);
            String username = dataMap.get("user_name");
            String password = dataMap.get("password");
            callback.LoginSuccess(username,password);
        }else {
            ToastUtil.showShort(activity,responseMap.get("message"));
        }
    }
}
