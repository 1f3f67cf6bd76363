/*
 * Robolectric tests drive the home screen (MainActivity) and the screens it opens, checking its
 * views, the intents it starts, its dialogs, its toasts and the "data" SharedPreferences. Each
 * test logs in by mobile number, starts the screen, waits for list rows filled from server
 * replies, then clicks and checks which screen each click asks for. Scan results are fed back
 * through the shadow's receiveResult, so ScanCode's returned intent reaches MainActivity as a real
 * activity result would. The log-off test checks the login flag in "data" before log off and that
 * the store is empty after it.
 */
package com.garrarix.lerko.club;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrarix.lerko.club.Activity.AboutUs;
import com.garrarix.lerko.club.Activity.ActiveDetail;
import com.garrarix.lerko.club.Activity.AlterPassword;
import com.garrarix.lerko.club.Activity.FeedBack;
import com.garrarix.lerko.club.Activity.Login;
import com.garrarix.lerko.club.Activity.MainActivity;
import com.garrarix.lerko.club.Activity.MessagePublic;
import com.garrarix.lerko.club.Activity.OwnActivity;
import com.garrarix.lerko.club.Activity.ScanCode;
import com.garrarix.lerko.club.Activity.Square;
import com.garrarix.lerko.club.Activity.Tissue;
import com.garrarix.lerko.club.Activity.UserShowDetail;
import com.google.zxing.client.android.Intents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page, the drawer, scanning a QR code, the about page.
 */
public class HomeTest extends AppTestBase {

    /**
     * Logs in before the screen starts so it opens with a session, and passes the extra justLogin
     * set to 1.
     */
    private static MainActivity home(String mobile) {
        loginAs(mobile);
        return start(MainActivity.class, "justLogin", 1);
    }

    @Test
    public void homeShowsTheProfileAndTheCurrentActivitiesOfMyClubs() {
        MainActivity main = home("13800000001");
        assertNull("its own header only", main.getSupportActionBar());
        assertText(main, R.id.my_name, "张伟");
        assertText(main, R.id.my_school, "北京大学");
        // This account's clubs have two current activities: the first row is still enrolling, the
        // second is under way.
        RecyclerView list = waitForRows(main, R.id.my_activity_review, 2);
        assertEquals("春季外拍", rowText(list, 0, R.id.my_activity_name));
        assertEquals("0/30", rowText(list, 0, R.id.my_activity_number));
        assertEquals("报名中", rowText(list, 0, R.id.my_activity_join_status));
        assertEquals("进行中", rowText(list, 1, R.id.my_activity_join_status));
        // Tapping the second row hands that activity's id, "3", to ActiveDetail as the string
        // extra active_id.
        row(list, 1).performClick();
        assertEquals("3", started(main, ActiveDetail.class).getStringExtra("active_id"));
        // While the latch is not counted down the refresh reply is held back, so the test can see
        // the list in its mid-refresh state.
        CountDownLatch replies = holdReplies();
        ((SmartRefreshLayout) main.findViewById(R.id.swipe_refresh)).autoRefresh();
        // Runs the main looper's queued tasks so the refresh start is handled before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // No view holder at position 0 shows that the refresh empties the list before any reply
        // arrives.
        assertNull(list.findViewHolderForAdapterPosition(0));
        // Releasing the latch lets the held reply through, and the same two rows must come back.
        replies.countDown();
        waitForRows(main, R.id.my_activity_review, 2);

        // Each entry button is checked by the screen class of the intent it starts.
        click(main, R.id.my_activities);
        started(main, OwnActivity.class);
        click(main, R.id.my_tissue);
        started(main, Tissue.class);
        click(main, R.id.active_square);
        started(main, Square.class);
    }

    @Test
    public void homeSaysSoWhenMyClubsHaveNoCurrentActivity() {
        register("13900000020");
        // Gives the new account a province, school, series and name so the home screen has a
        // profile to show; it belongs to no club, so no activity can come back.
        call(loginAs("13900000020"), "method", "User/User/alterUserDetailInfo", "province_id", "33", "school_id", "3301", "series", "6", "name", "周杰");
        MainActivity main = home("13900000020");
        // The empty case is shown both ways: the empty-state view becomes visible and the adapter
        // holds zero rows.
        waitFor("no activity text", () -> main.findViewById(R.id.home_page_active_is_null).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.my_activity_review)).getAdapter().getItemCount());
    }

    /**
     * Runs the drawer's slide, which only drawing would run here.
     */
    private static boolean settled(DrawerLayout drawer) {
        // Steps the drawer's slide once; returning true lets it sit first in an && inside a
        // waitFor condition, so every check of the condition also moves the animation on.
        drawer.computeScroll();
        return true;
    }

    @Test
    public void drawerOpensItsPagesAndLogOffClearsTheLogin() {
        MainActivity main = home("13800000001");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main, R.id.menu_ng);
        waitFor("drawer open", () -> settled(drawer) && drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it; the screen must not finish.
        main.onBackPressed();
        waitFor("drawer closed", () -> settled(drawer) && !drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        NavigationView nav = main.findViewById(R.id.nav_view);
        // The header's name opens the user's own profile with user_id "1" and my_self set.
        nav.getHeaderView(0).findViewById(R.id.nav_name).performClick();
        Intent profile = started(main, UserShowDetail.class);
        assertEquals("1", profile.getStringExtra("user_id"));
        assertTrue(profile.getBooleanExtra("my_self", false));
        // The menu items are fired through onNavigationItemSelected directly rather than by
        // tapping the menu views.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.account_password));
        started(main, AlterPassword.class);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.message_public));
        started(main, MessagePublic.class);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.feed_back));
        started(main, FeedBack.class);

        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.log_off));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the log-off confirmation only dismisses it: the login flag must still be
        // true.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("cancel", () -> !confirm.isShowing());
        assertTrue(context().getSharedPreferences("data", 0).getBoolean("isLogin", false));
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.log_off));
        // Confirming finishes the home screen, opens Login and leaves the "data" preferences with
        // no entries.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("log off", main::isFinishing);
        started(main, Login.class);
        assertTrue(context().getSharedPreferences("data", 0).getAll().isEmpty());
    }

    /**
     * Writes a PNG into the cache directory for an album pick: a null text gives a blank 200x200
     * image with no code in it, any other text gives a 300x300 QR code of that text.
     */
    private static File picture(String text) throws IOException {
        File file = File.createTempFile("code", ".png", context().getCacheDir());
        Bitmap bitmap = text == null ? Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888) : QRCodeUtil.createQRCodeBitmap(text, 300, 300);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aQrCodeFromTheAlbumJoinsTheClubOfTheCode() throws IOException {
        MainActivity main = home("13800000004");
        click(main, R.id.scan_code);
        Intent scan = started(main, ScanCode.class);
        // The scanner is built from the exact intent the home screen started, so it gets the same
        // extras.
        ScanCode scanner = Robolectric.buildActivity(ScanCode.class, scan).setup().get();

        click(scanner, R.id.scan_from_album);
        Intent album = startedForResult(scanner, Intent.ACTION_GET_CONTENT);
        // A blank picture makes the scanner toast that the image holds no QR code and stay open.
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(null))));
        assertEquals("图片中没有二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());

        click(scanner, R.id.scan_from_album);
        album = startedForResult(scanner, Intent.ACTION_GET_CONTENT);
        // A code of type 3 with tissue_id "3" makes the scanner finish with a result.
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("{\"type\":3,\"tissue_id\":\"3\"}"))));
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are handed to the home screen by hand, which then
        // joins that club and confirms by toast.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitForToast("已加入志愿者协会");
    }

    @Test
    public void scannedCodesSignInOpenTheActivityOrAreIgnoredWhenCancelled() {
        MainActivity main = home("13800000001");
        click(main, R.id.scan_code);
        Intent scan = started(main, ScanCode.class);
        String signIn = "{\"type\":1,\"active_id\":\"3\",\"user_id\":1,\"create_time\":1}";
        // A type 1 code signs in to the activity; the same code a second time gets the
        // already-signed-in toast.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, signIn));
        waitForToast("签到成功");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, signIn));
        waitForToast("您已签到");

        // A type 2 code opens ActiveDetail for the active_id in the code.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "{\"type\":2,\"active_id\":\"5\"}"));
        assertEquals("5", started(main, ActiveDetail.class).getStringExtra("active_id"));
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "http://www.example.com/"));

        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        // Any intents still queued must be implicit, with no component, so neither the plain URL
        // nor the cancelled result opened any of the app's own screens.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void aboutUsClosesOnBack() {
        // Started without logging in; its back button finishes it.
        AboutUs about = start(AboutUs.class);
        click(about, R.id.about_us_back);
        assertTrue(about.isFinishing());
    }
}
