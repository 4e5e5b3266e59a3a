/*
 * Handles the server reply to an account initialization request. On code "1" it saves the returned
 * uid and username to AccountInitRequest.preferences, saves the account credentials under that uid
 * in the local AccountDBDao, and reports success to the listener. It needs AccountInitRequest to
 * have set its static preferences field before the reply arrives. A network failure shows a toast
 * and passes the exception message to the listener's Error.
 */
package com.tellerel.sdk.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellerel.sdk.bean.AccountNumber;
import com.tellerel.sdk.db.AccountDBDao;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.tellerel.sdk.listener.Bjkyzh_AccountInitializationListener;
import com.tellerel.sdk.util.JsonUtil;
import com.tellerel.sdk.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class AccountInitCallback extends StringCallback {


    final Context context;
    final Bjkyzh_AccountInitializationListener listener;
    /**
     * Credentials the request was made with. They come from the caller, not from the reply, and
     * are stored together with the uid the server assigned.
     */
    final String account;
    final String password;

    AccountInitCallback(Context context, Bjkyzh_AccountInitializationListener listener, String account, String password) {
        this.context = context;
        this.listener = listener;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil.showShort(context,"请检查网络！");
        listener.Error(e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> responseMap = JsonUtil.parseJsonObject(response);
        String code = responseMap.get("code");
        String message = responseMap.get("message");
        String data = responseMap.get("data");
        // The database is opened for every reply, failures included, before the code is checked.
        AccountDBDao accountDBDao = new AccountDBDao(context);
        accountDBDao.openDataBase();
        if ("1".equals(code)) {
            Map<String, String> dataMap = JsonUtil.parseJsonObject(data);
            String uid = dataMap.get("uid");
            String username = dataMap.get("username");
            SharedPreferences.Editor edit = AccountInitRequest.preferences.edit();
            // The old entries are removed before the new values are put. The later commit on the
            // same editor writes all changes synchronously, before the listener is told of
            // success.
            edit.remove(ApiUrls.UID_KEY);
            edit.remove(ApiUrls.USERNAME_KEY);
            edit.putString(ApiUrls.UID_KEY, uid);
            edit.putString(ApiUrls.USERNAME_KEY, username);
            accountDBDao.saveAccount(uid, new AccountNumber(account, password, uid));
            edit.commit();
            listener.Success(uid,username);
        } else if ("0".equals(code)) {
            ToastUtil.showShort(context, data);
            listener.Error(message);
        } else if ("2".equals(code) || "3".equals(code) || "4".equals(code)) {
            ToastUtil.showShort(context, data);
        }


    }
}
