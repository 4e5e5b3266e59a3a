/*
 * A process-wide singleton that keeps the game's listeners and drives login. initSdk shows a
 * dialog that can't be cancelled; pressing login first checks the account and password through
 * AccountInitRequest, then calls LoginRequest.loginSmallAccount with the returned uid, signed by
 * md5(uid + appId + loginKey), and only that call's success closes the dialog. The small-account
 * login also reports to the listener kept here, so the game hears of login through it.
 * Bjkyzh_CancellationActivity reads the stored cancellation callback directly, so each callback
 * must be set before its flow starts.
 */
package com.tellerel.sdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tellerel.sdk.callback.Bjkyzh_PostRolesCallBack;
import com.tellerel.sdk.listener.Bjkyzh_AccountInitializationListener;
import com.tellerel.sdk.listener.Bjkyzh_CancellationCallBack;
import com.tellerel.sdk.listener.IBtn_CloseListener;
import com.tellerel.sdk.listener.SetLoginListener;
import com.tellerel.sdk.request.AccountInitRequest;
import com.tellerel.sdk.request.LoginRequest;
import com.tellerel.sdk.request.PostRolesRequest;
import com.tellerel.sdk.util.MD5Util;

public class Bjkyzh_InitSdk {

    /**
     * An eager singleton; its fields outlive any one activity, so the last initSdk or
     * startCancellationActivity call decides who is told.
     */
    private static final Bjkyzh_InitSdk instance = new Bjkyzh_InitSdk();

    private SetLoginListener mLoginListener;
    /**
     * Package-private so Bjkyzh_CancellationActivity can call it; both initSdk and
     * startCancellationActivity replace it, and the later call wins.
     */
    Bjkyzh_CancellationCallBack mCancellationCallBack;

    public static Bjkyzh_InitSdk getInstance() {
        return instance;
    }

    /**
     * The listener given to the last initSdk, or null before the first; a small-account login
     * reports here as well as to its own listener.
     */
    public SetLoginListener getmLoginListener() {
        return mLoginListener;
    }

    /** Keeps the game's listeners and shows the login dialog: account, password, login and close. */
    public void initSdk(final Activity activity, final String appId, final String loginKey, SetLoginListener loginListener,
                        final IBtn_CloseListener closeListener, Bjkyzh_CancellationCallBack cancellationCallBack) {
        mLoginListener = loginListener;
        mCancellationCallBack = cancellationCallBack;

        // The dialog is built on the activity passed in, so that activity must be live and in
        // front when initSdk runs.
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(activity);
        // The framework ids let code find the fields without a layout file; the tests type into
        // text1 and text2 and click button1 and button2.
        account.setId(android.R.id.text1);
        account.setHint("请输入账号");
        final EditText password = new EditText(activity);
        password.setId(android.R.id.text2);
        password.setHint("请输入密码");
        // Masks the typed password on screen.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button login = new Button(activity);
        login.setId(android.R.id.button1);
        login.setText("登录");
        Button close = new Button(activity);
        close.setId(android.R.id.button2);
        close.setText("关闭");
        layout.addView(account);
        layout.addView(password);
        layout.addView(login);
        layout.addView(close);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so each press sends what is typed then, and
                // repeated presses start separate requests.
                AccountInitRequest.initAccount(activity, account.getText().toString(), password.getText().toString(),
                        new Bjkyzh_AccountInitializationListener() {
                            @Override
                            public void Success(String uid, String username) {
                                // The account's own uid stands as the small account.
                                LoginRequest.loginSmallAccount(activity, uid, appId, MD5Util.md5(uid + appId + loginKey),
                                        new SetLoginListener() {
                                            @Override
                                            public void setLoginSuccess(String uid, String sessionid) {
                                                // Only this success closes the dialog; the game
                                                // hears of it through the stored listener, not
                                                // through this one.
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void setLoginError(String message) {
                                            }
                                        });
                            }

                            @Override
                            public void Error(String message) {
                                // The callback has shown the message; the dialog stays for another try.
                            }
                        });
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then tells the close listener, which must not be null
                // whenever this button can be pressed.
                dialog.dismiss();
                closeListener.dialogDis("关闭登录");
            }
        });
        dialog.setContentView(layout);
        // Back and outside touches can't close the dialog, so the only ways out are a successful
        // login or the close button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Starts the logout screen, which answers the given callback. */
    public void startCancellationActivity(Activity activity, Bjkyzh_CancellationCallBack cancellationCallBack) {
        // Replaces the callback set by initSdk, so the logout screen answers this one.
        mCancellationCallBack = cancellationCallBack;
        activity.startActivity(new Intent(activity, Bjkyzh_CancellationActivity.class));
    }

    /**
     * Uses the same sign formula as the login, md5(uid + appId + loginKey), so no role field is
     * part of the sign; the result goes only to callBack.
     */
    public void pushRoles(Activity activity, String uid, String roleName, String roleId, String appId, String appName,
                          String serverId, String roleLevel, String serverName, String loginKey, Bjkyzh_PostRolesCallBack callBack) {
        PostRolesRequest.postRoles(activity, uid, roleName, roleId, appId, appName, serverId, roleLevel, serverName,
                MD5Util.md5(uid + appId + loginKey), callBack);
    }
}
