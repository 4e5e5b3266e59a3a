/*
 * Gives subclasses helpers that wait for asynchronous answers, record listener calls as text,
 * register accounts and fill in the login dialog. Answers are delivered through the main looper,
 * so waiting idles that looper between checks instead of just blocking.
 */
package com.tellerel.sdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.quicksdk.utility.AppConfig;
import com.tellerel.sdk.callback.Bjkyzh_UserRegisterCallBack;
import com.tellerel.sdk.request.UserRegisterRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import channelserver.AccountServer;

/** Starts the stand-in account server, points the JVM's proxy at it, and gives a game activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /**
     * Read from the app config, so tests use the same app id as the rest of the code.
     */
    protected static final String APP_ID = AppConfig.getInstance().getConfigValue("app_id");
    protected AccountServer server;
    protected Activity activity;
    /**
     * A shared last-answer slot; subclasses record into it and clear it where a test reuses it.
     */
    protected final AtomicReference<String> result = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, which getPort reports back.
        server = new AccountServer(0);
        // Plain-HTTP requests then reach the local server whatever host their URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the value is there, for at most ten seconds. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // Example: a value still null after ten seconds ends the loop, and the assertion below
        // fails with its message.
        long end = System.currentTimeMillis() + 10000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main thread, where answers are delivered; the short
            // sleep gives the network thread time between idles.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no answer in time", value.get());
        return value.get();
    }

    /** A listener of the type that records each call into the reference, as "method arg...". */
    @SuppressWarnings("unchecked")
    public static <T> T record(Class<T> type, AtomicReference<String> into) {
        // Example: setLoginSuccess("7", "abc") stores setLoginSuccess 7 abc. Every method returns
        // null, so only interfaces whose methods return void or objects can be recorded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            into.set(method.getName() + " " + Arrays.stream(args == null ? new Object[0] : args).map(String::valueOf).collect(Collectors.joining(" ")));
            return null;
        });
    }

    public static void register(Activity activity, String name, String password) throws InterruptedException {
        AtomicReference<String> done = new AtomicReference<>();
        // The callback is awaited next, so the account exists before any login uses it.
        UserRegisterRequest.registerUser(activity, name, password, "0", APP_ID, record(Bjkyzh_UserRegisterCallBack.class, done));
        await(done::get);
        // Clears the toast history, so later toast checks see only what follows the registration.
        ShadowToast.reset();
    }

    /** Types into the login dialog on screen and presses its login button, as a player would. */
    public static Dialog typeAndLogin(String name, String password) {
        // Takes the most recent dialog, so the login dialog must be the last one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.text1)).setText(name);
        ((EditText) dialog.findViewById(android.R.id.text2)).setText(password);
        // Returns right after the click; any server answer still has to be awaited.
        dialog.findViewById(android.R.id.button1).performClick();
        return dialog;
    }
}
