/*
 * Handles the reply to a gift package claim sent by GiftPackageCenterRequest. Code "1" passes the
 * returned cord_no to getGiftPackageSuccess. Any other code, and any transport failure, only shows
 * a toast.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_GetGiftPackageCenterCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.tellerel.sdk.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

    class GiftPackageCenterCallback extends StringCallback {


        final Bjkyzh_GetGiftPackageCenterCallBack callback;
        final Activity activity;

        GiftPackageCenterCallback(Activity activity, Bjkyzh_GetGiftPackageCenterCallBack callback) {
            this.activity=activity;
            this.callback = callback;
        }


        @Override
        public void onError(Call call, Exception e, int i) {
            ToastUtil.showShort(activity,"网络异常,获取失败！");

        }

        @Override
        public void onResponse(String response, int id) {
            // message and cord_no are read from the top level of the reply, not from a nested data
            // object.
            Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
            String code = responseMap.get("code");

            String message = responseMap.get("message");
            String cord_no = responseMap.get("cord_no");

            if ("1".equals(code)) {
                callback.getGiftPackageSuccess(cord_no);
            } else {
                ToastUtil.showShort(activity, message);
            }
        }

    }
