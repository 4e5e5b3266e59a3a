/*
 * Holds the server endpoint addresses and the preference key names that the request classes share.
 * Each request class posts form parameters to one of these URLs, and the callbacks store values
 * under the *_KEY names. The fields are public static and not final, so any code can reassign them
 * while the app runs, and later requests read the new value.
 */
package com.tellerel.sdk.endpoint;

public class ApiUrls {


    /**
     * Key names under which AccountInitCallback stores the returned uid and username in
     * AccountInitRequest.preferences.
     */
    public static String UID_KEY = "uid";
    public static String APP_ID_KEY = "appid";
    public static String USERNAME_KEY = "username";

    /**
     * Every URL uses one host, and the ct and ac query values select the server action. This one
     * ends with "uid=", so appending a value completes the query.
     */
    public static String ACCOUNT_URL = "http://api.sdk.example/?ct=account&uid=";
    public static String APP_CODE = "msqyx";
    public static String QQ_LOGIN_URL = "http://api.sdk.example/?ct=index&ac=qq";
    public static String ROLE_URL = "http://api.sdk.example/?ct=role";
    public static String SMALL_ACCOUNT_URL = "http://api.sdk.example/?ct=xiaohao";
    public static String SMALL_LOGIN_URL = "http://api.sdk.example/?ct=login&ac=xh_login";
    public static String ADD_SMALL_ACCOUNT_URL = "http://api.sdk.example/?ct=xiaohao&ac=add";
    public static String REGISTER_URL = "http://api.sdk.example/?ct=reg";
    public static String AGREEMENT_URL = "http://api.sdk.example/agreement.html";
    public static String SEND_SMS_REGISTER_URL = "http://api.sdk.example/?ct=reg&ac=sendsms";
    public static String SEND_EMAIL_CODE_URL = "http://api.sdk.example/?ct=reg&ac=email_code";
    public static String EDIT_PASSWORD_URL = "http://api.sdk.example/?ct=account&ac=edit_passwd&do=1";
    /**
     * Ends with an empty sessionid= query value. VerifiedRequest sends the session id as a POST
     * form field instead of appending it here.
     */
    public static String EDIT_ACCOUNT_URL = "http://api.sdk.example/?ct=account&ac=edit_account&do=1&sessionid=";
    public static String RECOVER_PASSWORD_CODE_URL = "http://api.sdk.example/?ct=repwd&ac=code";
    public static String BIND_PHONE_URL = "http://api.sdk.example/?ct=account&ac=bind_phone";
    /**
     * Also ends with an empty sessionid= value. GiftPackageRequest sends the session id as a form
     * field.
     */
    public static String GIFT_PACKAGE_LIST_URL = "http://api.sdk.example/?ct=account&ac=lb&sessionid=";
    public static String SMALL_ACCOUNT_LOGIN_URL = "http://api.sdk.example/?ct=login&xiaohao=1";
    public static String REGISTER_PHONE_URL = "http://api.sdk.example/?ct=reg&ac=phone";
    public static String GIFT_PACKAGE_CENTER_URL = "http://api.sdk.example/?ct=account&ac=get_lb";
    public static String PAY_URL = "http://api.sdk.example/?ct=account&ac=pay";
    public static String TOURIST_REGISTER_URL = "http://api.sdk.example/?ct=reg&ac=shiwan";
    public static String EDIT_USERNAME_URL = "http://api.sdk.example/?ct=account&ac=edit_u";
    public static String VERIFY_PASSWORD_URL = "http://api.sdk.example/?ct=account&ac=yanzheng_pwd";
    public static String SEND_SMS_ACCOUNT_URL = "http://api.sdk.example/?ct=account&ac=sendsms";
    public static String EXCHANGE_URL = "http://api.sdk.example/?ct=account&ac=huanbang";
    public static String CHECK_PHONE_URL = "http://api.sdk.example/?ct=repwd&ac=check_phone";


    /**
     * Key under which LoginCallback stores the session id from a successful login, in the
     * preferences that LoginRequest obtains.
     */
    public static String SESSION_ID_KEY = "sessionid";
}
