package com.garrarix.lerko.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Api;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in on the port of the app's api_base_url setting, with fresh seeded state
 * before each test, and helps drive screens: log in, start a screen as the app does, wait for the
 * reply on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static ApiServer server;

    @Before
    public void freshServer() throws Exception {
        if (server == null) {
            String url = context().getString(R.string.api_base_url);
            server = new ApiServer(Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1")));
            server.start();
        }
        server.api = new Api(server.baseUrl());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static Api api() {
        return server.api;
    }

    /**
     * Calls the server directly, as a screen would, and returns its reply.
     */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> call(String token, String... fields) {
        Map<String, List<String>> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            form.computeIfAbsent(fields[i], k -> new ArrayList<>()).add(fields[i + 1]);
        }
        return api().call(token, form, new HashMap<>());
    }

    /**
     * Logs the seeded or registered user in as Login does: token and profile in the "data" preferences.
     */
    @SuppressWarnings("unchecked")
    protected static String loginAs(String mobile) {
        Map<String, Object> data = (Map<String, Object>) call(null, "method", "User/User/login", "account", mobile, "password", "123456").get("data");
        Map<String, Object> user = (Map<String, Object>) data.get("user");
        context().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("token", (String) data.get("token")).putBoolean("isLogin", true).putBoolean("isAuthentication", true)
                .putString("name", (String) user.get("name")).putString("school", (String) user.get("school_name"))
                .putString("user_id", (String) user.get("id")).putString("user_mobile", mobile).commit();
        return (String) data.get("token");
    }

    protected static <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent intent = new Intent(context(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, as the replies of the server arrive.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForText(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        waitFor(text, () -> text.equals(view.getText().toString()));
    }

    /**
     * The screen the activity started last, or fails when it started none.
     */
    protected static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()))) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (intent == null) {
            fail(activity.getClass().getSimpleName() + " did not start " + screen.getSimpleName());
        }
        return intent;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void assertText(Activity activity, int id, String text) {
        assertEquals(text, ((TextView) activity.findViewById(id)).getText().toString());
    }

    protected static List<String> list(String... values) {
        return Arrays.asList(values);
    }
}
