/*
 * Parses a successful gift package list reply into GiftPackageBean objects and hands the list to
 * Bjkyzh_GiftPackageCallBack. The parse uses Gson with the generic type from
 * GiftPackageListTypeToken.
 */
package com.tellerel.sdk.request;

import com.tellerel.sdk.bean.GiftPackageBean;
import com.tellerel.sdk.callback.Bjkyzh_GiftPackageCallBack;
import com.tellerel.sdk.util.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

class GiftPackageCallback extends StringCallback {

    final Bjkyzh_GiftPackageCallBack callback;

    GiftPackageCallback(Bjkyzh_GiftPackageCallBack callback) {
        this.callback = callback;
    }


    /**
     * Network failures are ignored entirely: no toast is shown and no callback is made.
     */
    @Override
    public void onError(Call call, Exception e, int i) {

    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        // Only code "1" is handled. Any other code leaves the callback uninformed.
        if ("1".equals(code)) {
            String data = responseMap.get("data");
            List<GiftPackageBean> giftPackages = JsonUtil.getListFromJson(data, new GiftPackageListTypeToken().getType());
            callback.GetGiftSuccess(giftPackages);
        }
    }
}
