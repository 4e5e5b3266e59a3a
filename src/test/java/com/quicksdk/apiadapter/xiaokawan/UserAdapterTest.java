/*
 * Robolectric tests of the adapter that links the host's login, logout and switch-account
 * notifiers to the channel's flows, run against the local account server. Before each test,
 * recording proxies become the three notifiers, so each notifier's last call lands as text such as
 * onSuccess followed by the user in result, logout or switched. Network flows are awaited by
 * idling the main looper; dialog and screen flows are driven by clicking their views by id.
 */
package com.quicksdk.apiadapter.xiaokawan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.tellerel.sdk.ServerTestBase;
import com.tellerel.sdk.core.Bjkyzh_CancellationActivity;
import com.tellerel.sdk.endpoint.ApiUrls;
import com.tellerel.sdk.listener.SetLoginListener;
import com.tellerel.sdk.request.LoginRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class UserAdapterTest extends ServerTestBase {

    private final UserAdapter adapter = UserAdapter.getInstance();
    private final AtomicReference<String> logout = new AtomicReference<>();
    private final AtomicReference<String> switched = new AtomicReference<>();

    @Before
    public void registerNotifiers() {
        // Set anew before every test, and JUnit makes a fresh instance for each test, so the
        // references start empty and hold only this test's calls.
        QuickSDK.getInstance().setLoginNotifier(record(LoginNotifier.class, result));
        QuickSDK.getInstance().setLogoutNotifier(record(LogoutNotifier.class, logout));
        QuickSDK.getInstance().setSwitchAccountNotifier(record(SwitchAccountNotifier.class, switched));
    }

    /**
     * Registers the name with the password secret, then logs in with the given password, so
     * passing anything else gives a wrong-password login.
     */
    private Dialog login(String name, String password) throws InterruptedException {
        register(activity, name, "secret");
        adapter.login(activity);
        return typeAndLogin(name, password);
    }

    /**
     * logout starts the logout screen by intent; the test takes that intent from the shadow
     * activity and runs the screen through its lifecycle so its views exist.
     */
    private Activity logoutScreen() {
        adapter.logout(activity);
        return Robolectric.buildActivity(Bjkyzh_CancellationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void loginGivesTheHostTheServersUidAndSession() throws InterruptedException {
        Dialog dialog = login("player1", "secret");
        // The notifier's text includes the user's string form, which the next lines compare with
        // getUserInfo.
        String told = await(result::get);
        UserInfo user = adapter.getUserInfo(activity);
        assertEquals("onSuccess " + user, told);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The host receives the uid and session the login stored, as UID and token.
        assertEquals(preferences.getString(ApiUrls.UID_KEY, null), user.getUID());
        assertEquals(preferences.getString(ApiUrls.SESSION_ID_KEY, null), user.getToken());
        // The dialog closes only when the small-account login succeeds.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongPasswordLeavesTheDialogOpenAndTellsTheHostNothing() throws InterruptedException {
        Dialog dialog = login("player2", "wrong");
        // The refusal shows as a toast; awaiting it also lets the server's answer arrive before
        // the dialog and the notifier are checked.
        assertEquals("账号或密码错误", await(ShadowToast::getTextOfLatestToast));
        assertTrue(dialog.isShowing());
        // Null means the login notifier was never called.
        assertNull(result.get());
    }

    @Test
    public void closingTheDialogIsACancel() {
        // No network is involved: the close button acts at once, so nothing is awaited.
        adapter.login(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button2).performClick();
        // The trailing space comes from record joining an empty argument list after the method
        // name.
        assertEquals("onCancel ", result.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedSmallAccountLoginReachesTheHost() throws InterruptedException {
        // login opens the dialog and installs the adapter's own listener; the test then calls the
        // small-account login directly with a sign that can't match.
        adapter.login(activity);
        AtomicReference<String> caller = new AtomicReference<>();
        LoginRequest.loginSmallAccount(activity, "10001", APP_ID, "bad sign", record(SetLoginListener.class, caller));
        // The failure reaches the host as onFailed with the message and an empty second argument,
        // hence the trailing space.
        assertEquals("onFailed 小号登录失败 ", await(result::get));
        // The caller's own listener hears the same failure.
        assertEquals("setLoginError 小号登录失败", caller.get());
    }

    @Test
    public void confirmedLogoutClearsTheUser() throws InterruptedException {
        // A full login comes first, so there is a user and session to clear.
        login("player3", "secret");
        await(result::get);
        Activity screen = logoutScreen();
        screen.findViewById(android.R.id.button1).performClick();
        // Confirming tells the logout notifier of success, and the next checks show the user and
        // the stored session are gone.
        assertEquals("onSuccess ", logout.get());
        assertNull(adapter.getUserInfo(activity));
        assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString(ApiUrls.SESSION_ID_KEY, null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backingOutOfLogoutFails() {
        Activity screen = logoutScreen();
        // Calls the back handler directly, with no login first.
        screen.onBackPressed();
        // Backing out becomes onFailed with the screen's message and an empty second argument.
        assertEquals("onFailed 取消注销 ", logout.get());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void roleReachesTheServerSigned() throws InterruptedException {
        // Set before login; since the first role the server records is the later one, this one is
        // never sent.
        adapter.setGameRoleInfo(activity, new GameRoleInfo(), true);
        login("player4", "secret");
        await(result::get);
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setServerName("一区");
        role.setGameRoleName("勇者");
        role.setGameRoleID("r9");
        role.setGameRoleLevel("12");
        adapter.setGameRoleInfo(activity, role, true);
        // Waits until the server has recorded a posted role.
        Map<String, String> posted = await(() -> server.roles.isEmpty() ? null : server.roles.get(0));
        // Compares the form fields by the names PostRolesRequest sends, with the uid of the user
        // now logged in.
        assertEquals(adapter.getUserInfo(activity).getUID() + " s1 一区 勇者 r9 12", posted.get("uid") + " " + posted.get("server_id")
                + " " + posted.get("server_name") + " " + posted.get("role_name") + " " + posted.get("role_id") + " " + posted.get("role_level"));
    }

    @Test
    public void switchAccountReportsToTheSwitchNotifier() {
        // These calls bypass the network; each switch outcome goes to the switch notifier, and the
        // last assertion checks the login notifier heard none of them.
        adapter.switchAccountSuccessed(activity, "u1", "nick", "token1");
        UserInfo user = adapter.getUserInfo(activity);
        assertEquals("onSuccess " + user, switched.get());
        // The given uid and token become the current user.
        assertEquals("u1 token1", user.getUID() + " " + user.getToken());
        adapter.switchAccountCanceled();
        assertEquals("onCancel ", switched.get());
        adapter.switchAccountFailed("busy");
        assertEquals("onFailed busy ", switched.get());
        assertNull(result.get());
    }
}
