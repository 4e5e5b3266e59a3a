/*
 * Sends verification code requests: sendPhoneCode posts a phone number to SEND_SMS_REGISTER_URL,
 * and sendEmailCode posts an email to SEND_EMAIL_CODE_URL. Both report through
 * Bjkyzh_GetPhoneCodeCallBack, but they use different reply handlers, which differ in whether code
 * 0 counts as an error.
 */
package com.tellerel.sdk.request;

import android.app.Activity;

import com.tellerel.sdk.callback.Bjkyzh_GetPhoneCodeCallBack;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;

public class VerificationCodeRequest {


    public static void sendPhoneCode(Activity activity, String phone, Bjkyzh_GetPhoneCodeCallBack callBack) {
        OkHttpUtils.post().url(ApiUrls.SEND_SMS_REGISTER_URL)
                .addParams("phone", phone)
                .build().execute(new PhoneCodeCallback(activity,callBack));
    }

    public static void sendEmailCode(Activity activity, String email, Bjkyzh_GetPhoneCodeCallBack getEmailCodeCallBack) {
        OkHttpUtils.post().url(ApiUrls.SEND_EMAIL_CODE_URL)
                .addParams("email", email)
                .build().execute(new EmailCodeCallback(activity,getEmailCodeCallBack));

    }
}
