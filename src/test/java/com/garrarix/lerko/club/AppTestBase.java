package com.garrarix.lerko.club;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import server.Api;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in on the port of the app's api_base_url setting, with fresh seeded state
 * before each test, and helps drive screens: log in, start a screen as the app does, wait for the
 * reply on the main looper. A test can also hold the server's replies back, drop calls as a lost
 * connection does, and read the calls that the server got.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static ApiServer server;
    private static final Set<String> dropped = ConcurrentHashMap.newKeySet();
    private static final List<Map<String, List<String>>> calls = new CopyOnWriteArrayList<>();
    /**
     * Every call waits for this before it is answered.
     */
    private static volatile CountDownLatch held = new CountDownLatch(0);

    @Before
    public void freshServer() throws Exception {
        if (server == null) {
            String url = context().getString(R.string.api_base_url);
            server = new ApiServer(Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1")));
            server.start();
        }
        held.countDown();
        held = new CountDownLatch(0);
        drop();
        calls.clear();
        server.api = new Api(server.baseUrl()) {
            @Override
            public Map<String, Object> call(String token, Map<String, List<String>> form, Map<String, byte[]> files) {
                calls.add(form);
                try {
                    held.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                if (form.containsKey("method") && dropped.contains(form.get("method").get(0))) {
                    throw AppTestBase.<RuntimeException>rethrow(new IOException("dropped"));
                }
                return super.call(token, form, files);
            }
        };
    }

    /**
     * Throws the checked exception where only unchecked ones are declared, so that the server
     * stand-in closes the connection without a reply.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /**
     * From now on the server drops the calls of those methods, or none when none are given. The
     * toasts shown so far are forgotten.
     */
    protected static void drop(String... methods) {
        dropped.clear();
        dropped.addAll(Arrays.asList(methods));
        ShadowToast.reset();
    }

    /**
     * Holds every reply of the server back until the returned latch is counted down.
     */
    protected static CountDownLatch holdReplies() {
        held = new CountDownLatch(1);
        return held;
    }

    /**
     * How many calls of that method the server got.
     */
    protected static long calls(String method) {
        return calls.stream().filter(form -> form.containsKey("method") && form.get("method").contains(method)).count();
    }

    /**
     * The value of that field in the last call of that method that the server got.
     */
    protected static String lastCall(String method, String field) {
        String value = null;
        for (Map<String, List<String>> form : calls) {
            if (form.containsKey("method") && form.get("method").contains(method)) {
                value = form.get(field).get(0);
            }
        }
        return value;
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
     * Registers a new user with the password 123456 as Register does, with the SMS code it gets.
     */
    protected static void register(String mobile) {
        call(null, "method", "User/User/sendCode", "account", mobile);
        String sms = api().outbox.get(api().outbox.size() - 1);
        call(null, "method", "User/User/register", "account", mobile, "password", "123456", "code", sms.substring(sms.length() - 6));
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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

    /**
     * Runs the main looper for half a second, for replies that may still come.
     */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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

    /**
     * The activity started for a result with that action, or fails when there is none.
     */
    protected static Intent startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult intent = shadowOf(activity).getNextStartedActivityForResult();
        while (intent != null && !action.equals(intent.intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivityForResult();
        }
        if (intent == null) {
            fail(activity.getClass().getSimpleName() + " did not start " + action);
        }
        return intent.intent;
    }

    /**
     * Picks the item from the list dialog that the view opens, once its list has been loaded.
     */
    protected static void pick(Activity activity, int id, String item) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            click(activity, id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
                if (item.equals(dialog.getListView().getAdapter().getItem(i).toString())) {
                    shadowOf(dialog).clickOnItem(i);
                    return;
                }
            }
            dialog.dismiss();
            waitFor("a moment", () -> true);
        }
        fail("no item " + item);
    }

    /**
     * The row of the list at that position, laid out.
     */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    protected static RecyclerView waitForRows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Does what makes the list reload and waits for the reloaded rows.
     */
    private static void awaitReload(RecyclerView list, Runnable action) {
        boolean[] changed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        action.run();
        waitFor("reload", () -> changed[0] && list.getAdapter().getItemCount() > 0);
    }

    /**
     * Pulls the list's refresh layout down.
     */
    protected static void refresh(RecyclerView list) {
        awaitReload(list, () -> ((SmartRefreshLayout) list.getParent()).autoRefresh());
    }

    /**
     * Scrolls the list to its end and waits for the rows that this loads.
     */
    protected static void loadMore(RecyclerView list) {
        awaitReload(list, () -> scrollToEnd(list));
    }

    /**
     * Scrolls the list, squeezed so that its rows overfill it, from its start to its end.
     */
    protected static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10);
        list.scrollBy(0, -10000);
        list.scrollBy(0, 10000);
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
