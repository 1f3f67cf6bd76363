package com.garrarix.lerko.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrarix.lerko.club.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.BindException;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its host: starts the server stand-in (unless one already
 * runs on the port of the api_base_url setting), launches MainActivity as Android's launcher
 * would, follows the screen it opens and prints that screen and the texts it shows. Run it with:
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws IOException {
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        try {
            new ApiServer(Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1"))).start();
        } catch (BindException e) {
            System.out.println("Using the server already running at " + url);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent next = nextScreen(screen);
        while (screen.isFinishing() && next != null) {
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            next = nextScreen(screen);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * The next activity the screen started, passing over the permission requests.
     */
    private static Intent nextScreen(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
