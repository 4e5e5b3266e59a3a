/*
 * Runs a login, a role upload and a logout through the channel's UserAdapter inside Robolectric,
 * and prints what comes back at each step. Notifiers are set on the QuickSDK singleton first, so
 * the adapter's outcomes land in result. Login waits on result, the role upload waits on the
 * server's roles list, and logout clears result before the confirmation screen is clicked.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.xiaokawan.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.tellerel.sdk.ServerTestBase;
import com.tellerel.sdk.core.Bjkyzh_CancellationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's example: the host's part, with a game's activity, against the stand-in server. */
public class LoginExample extends ServerTestBase {

    @Test
    public void run() throws InterruptedException {
        String account = System.getProperty("account", "player"), password = System.getProperty("password", "secret");
        // Set both notifiers before any adapter call, because login and logout report through
        // them.
        QuickSDK.getInstance().setLoginNotifier(record(LoginNotifier.class, result));
        QuickSDK.getInstance().setLogoutNotifier(record(LogoutNotifier.class, result));
        UserAdapter adapter = UserAdapter.getInstance();

        // Register the account first, so the typed login below has an account to match.
        register(activity, account, password);
        adapter.login(activity);
        typeAndLogin(account, password);
        await(result::get);
        UserInfo info = adapter.getUserInfo(activity);
        System.out.println("login: UID " + info.getUID() + ", token " + info.getToken());

        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("1");
        role.setServerName("一区");
        role.setGameRoleName("勇者");
        role.setGameRoleID("100");
        role.setGameRoleLevel("1");
        adapter.setGameRoleInfo(activity, role, true);
        // Wait until the server holds an uploaded role, rather than reading the roles list at
        // once.
        System.out.println("role on the server: " + await(() -> server.roles.isEmpty() ? null : server.roles.get(0)));

        // Clear result so that the value printed for logout is never the earlier login's.
        result.set(null);
        adapter.logout(activity);
        // Logout opens a cancellation screen instead of finishing, so Robolectric builds that
        // screen from the intent the activity started, and its button is clicked.
        Activity screen = Robolectric.buildActivity(Bjkyzh_CancellationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        screen.findViewById(android.R.id.button1).performClick();
        System.out.println("logout: " + result.get() + "; user now " + adapter.getUserInfo(activity));
    }
}
