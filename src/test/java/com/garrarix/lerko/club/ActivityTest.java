/*
 * Drives the activity screens under Robolectric against the test server, logged in through
 * loginAs, and checks lists, button states, the intents that clicks start and the toasts of
 * replies. Rows are read through row, which lays the RecyclerView out so that a holder exists.
 * Reloads are forced with refresh, loadMore or a direct autoRefresh. Two tests hold every server
 * reply back with holdReplies so that two requests overlap, then release them and settle to check
 * that each row still ends up in the list once.
 */
package com.garrarix.lerko.club;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrarix.lerko.club.Activity.ActiveCancelReason;
import com.garrarix.lerko.club.Activity.ActiveDetail;
import com.garrarix.lerko.club.Activity.ActiveQRCode;
import com.garrarix.lerko.club.Activity.ActiveSignUpList;
import com.garrarix.lerko.club.Activity.ActiveTeamSignUp;
import com.garrarix.lerko.club.Activity.OwnActivity;
import com.garrarix.lerko.club.Activity.Square;
import com.garrarix.lerko.club.Activity.TissueDetail;
import com.garrarix.lerko.club.Activity.UserShowDetail;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My activities, the square, an activity's detail, team sign-up, cancelling with a reason, the
 * sign-in QR code and the sign-up list.
 */
public class ActivityTest extends AppTestBase {

    /**
     * Logs in, opens an activity's detail with status 1 and returns once the name view has text,
     * which happens when the detail reply has been applied; callers rely on this before reading
     * buttons.
     */
    private static ActiveDetail detail(String mobile, String activeId) {
        loginAs(mobile);
        ActiveDetail detail = start(ActiveDetail.class, "active_id", activeId, "status", 1);
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.active_detail_name)).length() > 0);
        return detail;
    }

    /**
     * Each tab of the user's activities fills its own list. A refresh and a load of the next page
     * both leave the first list at one row, so a refresh replaces rows rather than adding them,
     * and an empty next page adds none.
     */
    @Test
    public void myActivitiesShowEachStateInItsTab() {
        loginAs("13800000001");
        OwnActivity own = start(OwnActivity.class);
        TabLayout tabs = own.findViewById(R.id.own_activity_tab);
        assertEquals("开展中", tabs.getTabAt(0).getText());
        assertEquals("报名中", tabs.getTabAt(1).getText());
        assertEquals("已结束", tabs.getTabAt(2).getText());

        RecyclerView carryOn = waitForRows(own, R.id.carry_on_recycler_view, 1);
        assertEquals("人像摄影讲座", rowText(carryOn, 0, R.id.active_name));
        refresh(carryOn);
        assertEquals(1, carryOn.getAdapter().getItemCount());
        loadMore(carryOn);
        assertEquals(1, carryOn.getAdapter().getItemCount());
        RecyclerView signUp = waitForRows(own, R.id.sign_up_recycler_view, 1);
        assertEquals("图书馆志愿服务", rowText(signUp, 0, R.id.active_name));
        ((ViewPager) own.findViewById(R.id.own_activity_view_pager)).setCurrentItem(2);
        RecyclerView finish = waitForRows(own, R.id.finish_recycler_view, 1);
        assertEquals("新生杯", rowText(finish, 0, R.id.active_name));

        // A finished activity opens its detail with the id as a string and status 1.
        row(finish, 0).performClick();
        Intent detail = started(own, ActiveDetail.class);
        assertEquals("4", detail.getStringExtra("active_id"));
        assertEquals(1, detail.getIntExtra("status", 0));
    }

    /**
     * For each tab, a failed pull-to-refresh shows the failure toast and empties the list. After a
     * good refresh, a failed next-page load must not advance the page, so the following load asks
     * for page 2 again.
     */
    @Test
    public void aFailedReloadOfMyActivitiesIsShownAndTheFailedPageAskedForAgain() {
        loginAs("13800000001");
        OwnActivity own = start(OwnActivity.class);
        int[] lists = {R.id.carry_on_recycler_view, R.id.sign_up_recycler_view, R.id.finish_recycler_view};
        for (int tab = 0; tab < lists.length; tab++) {
            ((ViewPager) own.findViewById(R.id.own_activity_view_pager)).setCurrentItem(tab);
            RecyclerView list = waitForRows(own, lists[tab], 1);
            // Laying out row 0 first makes sure a holder exists, so the null below shows that the
            // rows were removed rather than never drawn.
            row(list, 0);
            drop("Active/User/getActiveByStatus");
            ((SmartRefreshLayout) list.getParent()).autoRefresh();
            waitForToast("请求失败");
            assertNull(list.findViewHolderForAdapterPosition(0));

            drop();
            refresh(list);
            drop("Active/User/getActiveByStatus");
            // scrollToEnd is used here instead of loadMore, because loadMore waits for new rows,
            // which a dropped call never brings.
            scrollToEnd(list);
            waitForToast("请求失败");
            drop();
            loadMore(list);
            assertEquals("2", lastCall("Active/User/getActiveByStatus", "page"));
        }
    }

    /**
     * The square lists six activities and its carousel name follows the page. Typing alone drives
     * the search. A late reply to an earlier search must not leave extra rows.
     */
    @Test
    public void squareListsAllActivitiesSearchesAndTurnsItsCarousel() {
        loginAs("13800000002");
        Square square = start(Square.class);
        RecyclerView list = waitForRows(square, R.id.square_active_rv, 6);
        assertEquals("春季外拍", rowText(list, 0, R.id.my_activity_name));
        assertText(square, R.id.square_active_name, "少");
        // Three seconds of looper time move the carousel on by itself, and setting the pager by
        // hand changes the shown name as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertText(square, R.id.square_active_name, "年");
        ((ViewPager) square.findViewById(R.id.square_view_pager)).setCurrentItem(7);
        assertText(square, R.id.square_active_name, "狗");

        type(square, R.id.square_search_edit, "篮球");
        waitFor("search", () -> list.getAdapter().getItemCount() == 1 && rowText(list, 0, R.id.my_activity_name).equals("三对三篮球赛"));
        type(square, R.id.square_search_edit, "没有这个活动");
        // A search with no match shows the empty-state view, and clearing the text brings back all
        // six rows.
        waitFor("nothing found", () -> square.findViewById(R.id.active_is_null).getVisibility() == View.VISIBLE);
        type(square, R.id.square_search_edit, "");
        waitForRows(square, R.id.square_active_rv, 6);
        refresh(list);
        assertEquals(6, list.getAdapter().getItemCount());

        row(list, 0);
        // From here the server holds every reply. Typing empties the list at once. The sixth
        // activeSquare call is this one, after the start, three earlier searches and the refresh.
        CountDownLatch replies = holdReplies();
        type(square, R.id.square_search_edit, "篮");
        assertNull(list.findViewHolderForAdapterPosition(0));
        waitFor("the first search", () -> calls("Active/User/activeSquare") == 6);
        type(square, R.id.square_search_edit, "篮球");
        // Releasing after the second search has been sent lets both replies arrive together;
        // settle gives a late one time, and exactly one row must remain.
        replies.countDown();
        waitFor("both searches", () -> calls("Active/User/activeSquare") == 7 && list.getAdapter().getItemCount() > 0);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Signing up changes the button to its cancel label. Cancelling asks for a memo in the latest
     * dialog and then shows the cancelled label. The tissue name opens TissueDetail with tissue_id
     * "1".
     */
    @Test
    public void activeDetailSignsUpThenCancelsWithAMemo() {
        ActiveDetail detail = detail("13800000002", "1");
        assertText(detail, R.id.active_detail_name, "春季外拍");
        assertText(detail, R.id.active_detail_tissue_name, "摄影协会");
        assertText(detail, R.id.active_detail_status, "报名中");
        assertText(detail, R.id.active_detail_number, "0/30");
        // For this activity, the sign-in code button is hidden and the photo list must still get a
        // row.
        assertEquals(View.GONE, detail.findViewById(R.id.get_code_btn).getVisibility());
        waitForRows(detail, R.id.active_detail_photo, 1);
        Button button = detail.findViewById(R.id.active_detail_btn);
        assertEquals("报名", button.getText().toString());

        click(detail, R.id.active_detail_btn);
        waitForToast("报名成功");
        assertEquals("取消报名", button.getText().toString());
        click(detail, R.id.active_detail_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_add_series_edit)).setText("临时有事");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        waitForToast("报名已取消");
        assertEquals("已取消", button.getText().toString());

        click(detail, R.id.active_detail_tissue_name);
        assertEquals("1", started(detail, TissueDetail.class).getStringExtra("tissue_id"));
    }

    /**
     * The button label follows each user's join state. A team activity opens ActiveTeamSignUp with
     * its limits as string extras, and the server refuses a full activity. A running activity
     * hides the sign-up button, shows the code button and lists its members.
     */
    @Test
    public void activeDetailButtonFollowsTheJoinAndActivityState() {
        assertEquals("报名被拒绝", ((Button) detail("13800000004", "1").findViewById(R.id.active_detail_btn)).getText().toString());
        assertEquals("已取消", ((Button) detail("13800000005", "1").findViewById(R.id.active_detail_btn)).getText().toString());

        ActiveDetail team = detail("13800000001", "2");
        assertEquals("组队报名", ((Button) team.findViewById(R.id.active_detail_btn)).getText().toString());
        click(team, R.id.active_detail_btn);
        Intent signUp = started(team, ActiveTeamSignUp.class);
        assertEquals("3", signUp.getStringExtra("max"));
        assertEquals("2", signUp.getStringExtra("min"));

        ActiveDetail full = detail("13800000002", "6");
        click(full, R.id.active_detail_btn);
        waitForToast("报名人数已满");

        ActiveDetail running = detail("13800000001", "3");
        RecyclerView users = waitForRows(running, R.id.active_detail_user_recycler_view, 3);
        // The third member row opens that user's page with both the user id and the activity id.
        row(users, 2).performClick();
        Intent user = started(running, UserShowDetail.class);
        assertEquals("5", user.getStringExtra("user_id"));
        assertEquals("3", user.getStringExtra("active_id"));
        assertEquals(View.GONE, running.findViewById(R.id.active_detail_btn).getVisibility());
        assertEquals(View.VISIBLE, running.findViewById(R.id.get_code_btn).getVisibility());
        click(running, R.id.get_code_btn);
        assertEquals("1", started(running, ActiveQRCode.class).getStringExtra("tissue_id"));

        // Started with status 2, and still logged in from the step above, the detail shows neither
        // the button nor the member list.
        ActiveDetail template = start(ActiveDetail.class, "active_id", "1", "status", 2);
        waitForText(template, R.id.active_detail_name, "春季外拍");
        assertEquals(View.GONE, template.findViewById(R.id.active_detail_btn).getVisibility());
        assertEquals(View.GONE, template.findViewById(R.id.active_detail_user_recycler_view).getVisibility());
    }

    /**
     * The team form has one row per allowed member, and only the first rows up to min are marked
     * required. Too few mobiles are refused locally, and an unregistered mobile is refused by the
     * server with its number in the toast. A repeat of the successful commit is dropped. The
     * detail fetched afterwards must name the leader and both members.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void teamSignUpSendsTheTypedMobilesOnceTheMinimumIsFilled() {
        loginAs("13800000001");
        ActiveTeamSignUp team = start(ActiveTeamSignUp.class, "max", "3", "min", "2", "active_id", "2");
        RecyclerView rows = team.findViewById(R.id.active_team_rv);
        // The row count comes from the max extra with no request, so it is read without waiting.
        assertEquals(3, rows.getAdapter().getItemCount());
        EditText first = row(rows, 0).findViewById(R.id.item_active_team_mobile);
        assertEquals("成员1手机号（必填）", first.getHint().toString());
        assertEquals("成员3手机号（选填）", ((EditText) row(rows, 2).findViewById(R.id.item_active_team_mobile)).getHint().toString());

        first.setText("13800000004");
        click(team, R.id.active_team_commit);
        assertEquals("人数不满足最低报名人数要求", ShadowToast.getTextOfLatestToast());
        EditText second = row(rows, 1).findViewById(R.id.item_active_team_mobile);
        second.setText("13800000009");
        click(team, R.id.active_team_commit);
        waitForToast("手机号13800000009未注册");
        second.setText("13800000005");
        click(team, R.id.active_team_commit);
        waitForToast("报名成功");
        drop("Active/User/joinActive");
        click(team, R.id.active_team_commit);
        waitForToast("请求失败");
        String users = new Gson().toJson(call(loginAs("13800000001"), "method", "Active/Active/getActiveDetail", "active_id", "2"));
        assertTrue(users, users.contains("张伟") && users.contains("刘洋") && users.contains("陈静"));
    }

    /**
     * An empty reason is refused locally. A given reason cancels the sign-up, after which the
     * user's status-1 list is empty and a second cancel is refused by the server.
     */
    @Test
    public void cancelReasonMustBeGivenThenCancelsTheSignUp() {
        String token = loginAs("13800000001");
        ActiveCancelReason cancel = start(ActiveCancelReason.class, "active_id", "6");
        click(cancel, R.id.active_cancel_commit);
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.reason_content, "考试周");
        click(cancel, R.id.active_cancel_commit);
        waitForToast("报名已取消");
        assertEquals("[]", new Gson().toJson(call(token, "method", "Active/User/getActiveByStatus", "status", "1", "page", "1", "size", "10").get("data")));
        click(cancel, R.id.active_cancel_commit);
        waitForToast("您未报名该活动");
    }

    /**
     * The image must decode as a QR code whose text starts with the sign-in JSON for activity 3
     * and user 1. A tissue that does not own the activity, or a dropped createQrCode call, ends in
     * a toast instead.
     */
    @Test
    public void qrCodeDrawsTheSignInCodeOfTheActivity() throws Exception {
        loginAs("13800000001");
        ActiveQRCode code = start(ActiveQRCode.class, "active_id", "3", "tissue_id", "1", "active_name", "人像摄影讲座");
        waitForText(code, R.id.active_qr_code_active_name, "人像摄影讲座");
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.active_qr_code_image)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource takes; decode throws when it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(text, text.startsWith("{\"type\":1,\"active_id\":\"3\",\"user_id\":1,"));
        click(code, R.id.active_qr_code_get_persons);
        assertEquals("3", started(code, ActiveSignUpList.class).getStringExtra("active_id"));

        start(ActiveQRCode.class, "active_id", "3", "tissue_id", "2", "active_name", "人像摄影讲座");
        waitForToast("活动不属于该社团");
        drop("Active/Active/createQrCode");
        start(ActiveQRCode.class, "active_id", "3", "tissue_id", "1", "active_name", "人像摄影讲座");
        waitForToast("请求失败");
    }

    /**
     * The leader row comes first, with its leader mark and the count "1/3", and only members who
     * signed in show the success mark. A refresh keeps three rows, a member row opens that user's
     * page, and a failed refresh empties the list.
     */
    @Test
    public void signUpListShowsTheLeaderFirstAndWhoSignedIn() {
        loginAs("13800000001");
        ActiveSignUpList list = start(ActiveSignUpList.class, "active_id", "3");
        RecyclerView rows = waitForRows(list, R.id.active_sign_up_rv, 3);
        assertEquals("张伟", rowText(rows, 0, R.id.active_sign_up_name));
        assertEquals("1/3", rowText(rows, 0, R.id.active_sign_up_number));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.active_sign_up_leader).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.active_sign_up_success).getVisibility());
        assertEquals("陈静", rowText(rows, 2, R.id.active_sign_up_name));
        assertEquals(View.VISIBLE, row(rows, 2).findViewById(R.id.active_sign_up_success).getVisibility());

        refresh(rows);
        assertEquals(3, rows.getAdapter().getItemCount());
        row(rows, 1).performClick();
        Intent user = started(list, UserShowDetail.class);
        assertEquals("2", user.getStringExtra("user_id"));
        assertEquals("3", user.getStringExtra("active_id"));

        drop("Active/Active/getActiveSignPeople");
        ((SmartRefreshLayout) rows.getParent()).autoRefresh();
        waitForToast("请求失败");
        assertNull(rows.findViewHolderForAdapterPosition(0));
    }

    /**
     * Holds the first load and starts a refresh while it is pending, then releases both replies.
     * After settling there must be exactly three rows, so the two replies are not appended to each
     * other.
     */
    @Test
    public void signUpListRefreshedBeforeItsFirstReplyShowsEachRowOnce() {
        loginAs("13800000001");
        CountDownLatch replies = holdReplies();
        ActiveSignUpList list = start(ActiveSignUpList.class, "active_id", "3");
        RecyclerView rows = list.findViewById(R.id.active_sign_up_rv);
        waitFor("the first call", () -> calls("Active/Active/getActiveSignPeople") == 1);
        ((SmartRefreshLayout) rows.getParent()).autoRefresh();
        // Idling runs the refresh, so its request is sent while the first one is still held.
        shadowOf(Looper.getMainLooper()).idle();
        replies.countDown();
        waitFor("both replies", () -> calls("Active/Active/getActiveSignPeople") == 2 && rows.getAdapter().getItemCount() > 0 && !((SmartRefreshLayout) rows.getParent()).isRefreshing());
        settle();
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
