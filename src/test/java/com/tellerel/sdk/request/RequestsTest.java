/*
 * Robolectric tests of each request class against the local account server, roughly one endpoint
 * per test, checking what the game's callback hears and, where a request stores state, the
 * preferences and the account database. Most tests record into the shared result reference and
 * await it; session logs a new account in through the real login dialog to obtain a session id for
 * the calls that need one. Tests that stop the server partway through check that network failures
 * still reach the error callback.
 */
package com.tellerel.sdk.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.quicksdk.utility.AppConfig;
import com.tellerel.sdk.ServerTestBase;
import com.tellerel.sdk.app.Bjkyzh_MyApplication;
import com.tellerel.sdk.bean.GiftPackageBean;
import com.tellerel.sdk.callback.*;
import com.tellerel.sdk.core.Bjkyzh_InitSdk;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.tellerel.sdk.listener.Bjkyzh_AccountInitializationListener;
import com.tellerel.sdk.listener.SetLoginListener;
import com.tellerel.sdk.util.MD5Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RequestsTest extends ServerTestBase {

    /**
     * Read from the same config as APP_ID, so signs built here match the ones the login dialog
     * builds.
     */
    private static final String LOGIN_KEY = AppConfig.getInstance().getConfigValue("login_key");
    /**
     * Records the listener kept by Bjkyzh_InitSdk, separately from the per-call listener that
     * writes into result.
     */
    private final AtomicReference<String> kept = new AtomicReference<>();

    /**
     * Clears result before building the proxy, so await waits for this call's answer and not for
     * an earlier step's.
     */
    private <T> T record(Class<T> type) {
        result.set(null);
        return record(type, result);
    }

    /**
     * Returns text such as Success followed by the uid and name, or Error followed by the message.
     */
    private String accountLogin(String name, String password) throws InterruptedException {
        AccountInitRequest.initAccount(activity, name, password, record(Bjkyzh_AccountInitializationListener.class));
        return await(result::get);
    }

    /** Logs in through the login dialog, as a player does, and gives the session. */
    private String session(String name, String password) throws InterruptedException {
        register(activity, name, password);
        // Null close and cancellation listeners are acceptable here, since these tests never click
        // close or open the logout screen.
        Bjkyzh_InitSdk.getInstance().initSdk(activity, APP_ID, LOGIN_KEY, record(SetLoginListener.class, kept), null, null);
        typeAndLogin(name, password);
        // Example: kept holds setLoginSuccess 10001 abc, so part 2 is the session id abc.
        return await(kept::get).split(" ")[2];
    }

    @Test
    public void applicationIsTheManifests() {
        // Checks that the application Robolectric started is the manifest's application class.
        assertEquals(Bjkyzh_MyApplication.class, RuntimeEnvironment.getApplication().getClass());
    }

    @Test
    public void registerRefusesATakenName() throws InterruptedException {
        register(activity, "alice", "secret1");
        // A null callback is passed, so the refusal is read from the toast instead.
        UserRegisterRequest.registerUser(activity, "alice", "other", "0", APP_ID, null);
        assertEquals("用户名已存在", await(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void touristLoginGivesAnAccountThatLogsIn() throws InterruptedException {
        TouristLoginRequest.touristLogin(activity, "0", APP_ID, record(Bjkyzh_TouristLoginCallBack.class));
        // The callback text is LoginSuccess followed by the name and password, so parts 1 and 2
        // are those.
        String[] account = await(result::get).split(" ");
        // The guest account passes the password check, and Success ends with its name.
        assertTrue(accountLogin(account[1], account[2]).endsWith(" " + account[1]));
    }

    @Test
    public void accountLoginStoresTheUserAndRemembersTheAccount() throws InterruptedException {
        register(activity, "bob", "secret2");
        // A refused login must store nothing, as the next check shows.
        assertEquals("Error 账号或密码错误", accountLogin("bob", "wrong"));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertNull(preferences.getString(ApiUrls.UID_KEY, null));
        // Part 1 of the Success text is the uid.
        String uid = accountLogin("bob", "secret2").split(" ")[1];
        assertEquals(uid, preferences.getString(ApiUrls.UID_KEY, null));
        assertEquals("bob", preferences.getString(ApiUrls.USERNAME_KEY, null));
        // Reads the row straight from account.db, from the table AccountDBDao creates; the
        // password is kept as typed.
        Cursor cursor = activity.openOrCreateDatabase("account.db", 0, null)
                .rawQuery("SELECT account, password FROM account WHERE uid = ?", new String[]{uid});
        assertTrue(cursor.moveToFirst());
        assertEquals("bob secret2", cursor.getString(0) + " " + cursor.getString(1));
    }

    @Test
    public void smallAccountLoginStoresTheSessionAndTellsBothListeners() throws InterruptedException {
        register(activity, "carol", "secret3");
        String uid = accountLogin("carol", "secret3").split(" ")[1];
        // Here initSdk only installs the kept listener; its dialog stays open and unused.
        Bjkyzh_InitSdk.getInstance().initSdk(activity, APP_ID, LOGIN_KEY, record(SetLoginListener.class, kept), null, null);
        // Signs with md5(uid + appId + loginKey), as the login dialog does.
        LoginRequest.loginSmallAccount(activity, uid, APP_ID, MD5Util.md5(uid + APP_ID + LOGIN_KEY), record(SetLoginListener.class));
        String told = await(result::get);
        // Both listeners receive the same success call.
        assertEquals(told, kept.get());
        // The session passed on is the one stored under SESSION_ID_KEY.
        assertEquals("setLoginSuccess " + uid + " "
                + PreferenceManager.getDefaultSharedPreferences(activity).getString(ApiUrls.SESSION_ID_KEY, null), told);
    }

    @Test
    public void changePasswordNeedsMatchingNewPasswords() throws InterruptedException {
        String sessionid = session("dave", "secret4");
        // New passwords that differ are refused.
        ChangePasswordRequest.changePassword(activity, sessionid, "secret4", "new1", "new2", record(Bjkyzh_ChangePassWordCallBack.class));
        assertEquals("ChangeError 两次密码不一致", await(result::get));
        // Matching new passwords with the right old one succeed.
        ChangePasswordRequest.changePassword(activity, sessionid, "secret4", "new1", "new1", record(Bjkyzh_ChangePassWordCallBack.class));
        assertEquals("ChangeSuccess 密码修改成功", await(result::get));
        // Stopping the server turns the next call into a network failure, which must still reach
        // ChangeError.
        server.stop();
        ChangePasswordRequest.changePassword(activity, sessionid, "new1", "new2", "new2", record(Bjkyzh_ChangePassWordCallBack.class));
        // Only the prefix is checked, since the rest is the failure's own text.
        assertTrue(await(result::get).startsWith("ChangeError "));
    }

    @Test
    public void changeUsernameRefusesATakenName() throws InterruptedException {
        // erin exists first, so renaming frank to erin collides.
        register(activity, "erin", "x");
        String sessionid = session("frank", "secret5");
        SetUserRequest.updateUserInfo(activity, sessionid, "erin", "secret5", record(Bjkyzh_SetUserCallBack.class));
        assertEquals("setUserError 用户名已存在", await(result::get));
        // A free name succeeds with the same session.
        SetUserRequest.updateUserInfo(activity, sessionid, "frank2", "secret5", record(Bjkyzh_SetUserCallBack.class));
        assertEquals("setUserSuccess 用户名修改成功", await(result::get));
    }

    @Test
    public void identityCheckNeedsASession() throws InterruptedException {
        String sessionid = session("grace", "secret6");
        // A live session passes, and the callback echoes the name.
        VerifiedRequest.verifyIdentity(activity, sessionid, "张三", "110101199001011234", record(Bjkyzh_VerifiedCallBack.class));
        assertEquals("VerifiedSuccess 张三", await(result::get));
        // An unknown session id is refused.
        VerifiedRequest.verifyIdentity(activity, "unknown", "张三", "110101199001011234", record(Bjkyzh_VerifiedCallBack.class));
        assertEquals("VerifiedError 登录已失效", await(result::get));
        // With the server stopped, the failure must still reach VerifiedError.
        server.stop();
        VerifiedRequest.verifyIdentity(activity, sessionid, "张三", "110101199001011234", record(Bjkyzh_VerifiedCallBack.class));
        assertTrue(await(result::get).startsWith("VerifiedError "));
    }

    @Test
    public void phoneCodeRefusesAMalformedNumber() throws InterruptedException {
        // An 11-digit number passes; the short one below is refused.
        VerificationCodeRequest.sendPhoneCode(activity, "13800138000", record(Bjkyzh_GetPhoneCodeCallBack.class));
        assertEquals("getSuccess 验证码已发送", await(result::get));
        VerificationCodeRequest.sendPhoneCode(activity, "12345", record(Bjkyzh_GetPhoneCodeCallBack.class));
        assertEquals("getError 手机号格式不正确", await(result::get));
    }

    @Test
    public void emailCodeRefusesAMalformedAddress() throws InterruptedException {
        // An address with an at sign passes; the one below without it is refused.
        VerificationCodeRequest.sendEmailCode(activity, "player@example.com", record(Bjkyzh_GetPhoneCodeCallBack.class));
        assertEquals("getSuccess 验证码已发送", await(result::get));
        VerificationCodeRequest.sendEmailCode(activity, "player.example.com", record(Bjkyzh_GetPhoneCodeCallBack.class));
        assertEquals("getError 邮箱格式不正确", await(result::get));
    }

    @Test
    public void recoverPasswordCodeRefusesAMalformedNumber() throws InterruptedException {
        RecoverPasswordRequest.recoverPassword(activity, "13800138000", record(Bjkyzh_RecoverPasswordCallBack.class));
        assertEquals("RecoverSuccess 验证码已发送", await(result::get));
        // A single letter in an otherwise valid number is enough for a refusal.
        RecoverPasswordRequest.recoverPassword(activity, "1380013800a", record(Bjkyzh_RecoverPasswordCallBack.class));
        assertEquals("RecoverError 手机号格式不正确", await(result::get));
    }

    @Test
    public void giftListGivesTheGifts() throws InterruptedException {
        // The gift callback takes a list, so a method reference stores it directly instead of a
        // recording proxy.
        final AtomicReference<List<GiftPackageBean>> gifts = new AtomicReference<>();
        GiftPackageRequest.getGiftPackageList(activity, session("heidi", "secret7"), APP_ID, gifts::set);
        // Waits for the list, then takes its first gift.
        GiftPackageBean gift = await(gifts::get).get(0);
        assertEquals(2, gifts.get().size());
        assertTrue(gift.getContent().startsWith(gift.getName()));
    }

    @Test
    public void giftClaimGivesACode() throws InterruptedException {
        // Claims gift 1 with a freshly logged-in session.
        GiftPackageCenterRequest.getGiftPackageCenter(activity, session("ivan", "secret8"), APP_ID, "1",
                record(Bjkyzh_GetGiftPackageCenterCallBack.class));
        // Example: the text is getGiftPackageSuccess followed by the code, so part 1 is the code,
        // 12 characters long.
        assertEquals(12, await(result::get).split(" ")[1].length());
        // An unknown session only toasts; result stays null because record cleared it and the
        // callback is never called.
        GiftPackageCenterRequest.getGiftPackageCenter(activity, "unknown", APP_ID, "1", record(Bjkyzh_GetGiftPackageCenterCallBack.class));
        assertEquals("登录已失效", await(ShadowToast::getTextOfLatestToast));
        assertNull(result.get());
    }
}
