/*
 * Robolectric tests cover the profile editor (Information), a user's profile page, feedback and
 * the messages list. Tests switch accounts with loginAs and call the server API directly through
 * call(token, "method", ...) to set up or check server state, so each one checks both the screen
 * and what the server stored. The avatar test saves the instance state, clears the editor's static
 * fields and rebuilds the screen from the Bundle, so the upload works only if the state survives
 * that way.
 */
package com.garrarix.lerko.club;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrarix.lerko.club.Activity.FeedBack;
import com.garrarix.lerko.club.Activity.Information;
import com.garrarix.lerko.club.Activity.MainActivity;
import com.garrarix.lerko.club.Activity.MessagePublic;
import com.garrarix.lerko.club.Activity.TissueDetail;
import com.garrarix.lerko.club.Activity.UserShowDetail;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, a user's profile page, feedback and the messages.
 */
public class ProfileTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void informationCompletesTheProfileOfANewUser() {
        register("13900000010");
        // Logs in through the API instead of loginAs to get the raw token from the reply's data
        // map, which the screen then receives as an extra.
        String token = (String) ((Map<String, Object>) call(null, "method", "User/User/login", "account", "13900000010", "password", "123456").get("data")).get("token");

        Information information = start(Information.class, "un_authentication", true, "user_token", token);
        // Asking for a series before a school is chosen is refused with a toast.
        click(information, R.id.edit_series);
        waitForToast("请先选择学校");
        // The picks go province, then school, then series, since each list depends on the choice
        // before it.
        pick(information, R.id.edit_address, "北京市");
        pick(information, R.id.edit_school, "北京大学");
        pick(information, R.id.edit_series, "北大2021级");
        click(information, R.id.edit_series);
        // The series dialog for the chosen school offers two entries.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(information, R.id.edit_name, "赵敏");
        click(information, R.id.information_commit);
        waitFor("MainActivity", information::isFinishing);

        // Committing opens MainActivity with from_info set, stores the authenticated flag and
        // school, and the server answers code 200 for isAuthentication.
        assertTrue(started(information, MainActivity.class).getBooleanExtra("from_info", false));
        SharedPreferences data = context().getSharedPreferences("data", 0);
        assertTrue(data.getBoolean("isAuthentication", false));
        assertEquals("北京大学", data.getString("school", null));
        assertEquals(200, call(token, "method", "User/User/isAuthentication").get("code"));
    }

    @Test
    public void informationAddsASeriesAndUploadsTheAvatar() throws Exception {
        String token = loginAs("13800000001");
        // Built with no extras, relying on the login made just above.
        ActivityController<Information> controller = Robolectric.buildActivity(Information.class).setup();
        Information information = controller.get();
        waitForText(information, R.id.edit_school, "北京大学");

        click(information, R.id.add_series);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_add_series_edit)).setText("北大2023级");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        waitForToast("添加成功");
        // The new series must show up in the server's series search for school 1001; Gson turns
        // the reply into text for a substring check.
        assertTrue(new Gson().toJson(call(token, "method", "User/Config/getSeriesByKeyWord", "school", "1001")).contains("北大2023级"));

        click(information, R.id.information_icon);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent album = startedForResult(information, Intent.ACTION_GET_CONTENT);
        shadowOf(information).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album/1")));
        // After the album result the screen asks for a crop, naming the output file in
        // EXTRA_OUTPUT.
        Intent crop = startedForResult(information, "com.android.camera.action.CROP");
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes a 30x30 JPEG into that output file as the crop result.
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result comes back to a new process: the statics are gone, the saved state is
        // handed to the new screen.
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // Both fields are static, hence set on null; clearing them forces the rebuilt screen to
        // recover the file and URI from the saved Bundle.
        for (String name : list("outputfile", "tempUri")) {
            Field field = Information.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Information restarted = Robolectric.buildActivity(Information.class).setup(state).get();
        // Delivers the crop result with request code 2 and no data intent, as the screen would
        // receive it.
        shadowOf(restarted).callOnActivityResult(2, Activity.RESULT_OK, null);
        waitForToast("上传成功");
        String url = context().getSharedPreferences("data", 0).getString("head_pic", null);
        // The server must hold exactly the bytes of the cropped file at the path of the stored
        // head_pic URL.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), api().picture(Uri.parse(url).getPath()));
        assertTrue(context().getSharedPreferences("data", 0).getBoolean("is_upload_header_pic", false));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void userShowDetailAsksForThePhoneUntilGranted() {
        loginAs("13800000002");
        // Account 2 looks at user 1 from activity 3.
        UserShowDetail detail = start(UserShowDetail.class, "user_id", "1", "active_id", "3");
        waitForText(detail, R.id.user_show_detail_name, "张伟");
        assertText(detail, R.id.user_show_detail_address, "北京市 北京大学");
        RecyclerView tissues = waitForRows(detail, R.id.user_show_detail_tissue, 1);
        assertEquals("社长", rowText(tissues, 0, R.id.item_user_detail_tissue_position));
        waitForRows(detail, R.id.user_show_detail_active, 3);

        // The first tap sends a request to see the phone; a second tap only reports that the
        // request is already pending.
        click(detail, R.id.user_show_detail_tel);
        waitForText(detail, R.id.user_show_detail_tel, "已申请查看，请等待对方回复");
        click(detail, R.id.user_show_detail_tel);
        waitForText(detail, R.id.user_show_detail_tel, "已申请，请等待对方回复");

        String owner = loginAs("13800000001");
        Map<String, String> apply = ((List<Map<String, String>>) call(owner, "method", "User/User/getMobileApplyList", "page", "1", "size", "10").get("data")).get(0);
        // The owner approves the first pending request, status 1, after which a fresh page shows
        // the number on tap.
        call(owner, "method", "User/User/mobileApplyCheck", "user_id_two", "2", "status", "1", "apply_id", apply.get("id"));
        loginAs("13800000002");
        UserShowDetail granted = start(UserShowDetail.class, "user_id", "1", "active_id", "3");
        waitForText(granted, R.id.user_show_detail_name, "张伟");
        click(granted, R.id.user_show_detail_tel);
        assertText(granted, R.id.user_show_detail_tel, "13800000001");

        // The first page's club row still opens TissueDetail with the club's id.
        row(tissues, 0).performClick();
        assertEquals("1", started(detail, TissueDetail.class).getStringExtra("tissue_id"));
    }

    @Test
    public void userShowDetailShowsALostConnectionAndNothingAfterTheScreenIsLeft() {
        loginAs("13800000002");
        // With this endpoint's reply failing, a tap on the phone shows the failure toast, the
        // progress dialog is gone and the label stays unchanged.
        drop("User/User/getUserShowDetail");
        UserShowDetail detail = start(UserShowDetail.class, "user_id", "1", "active_id", "3");
        click(detail, R.id.user_show_detail_tel);
        waitForToast("请求失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.user_show_detail_tel);
        assertText(detail, R.id.user_show_detail_tel, "查看手机号");

        drop();
        CountDownLatch replies = holdReplies();
        // The reply is held until this screen is destroyed; once released and settled, no toast
        // may appear.
        ActivityController<UserShowDetail> left = Robolectric.buildActivity(UserShowDetail.class, new Intent(context(), UserShowDetail.class).putExtra("user_id", "1")).setup();
        left.pause().stop().destroy();
        replies.countDown();
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void ownProfileShowsThePhoneAndOpensTheEditor() {
        loginAs("13800000005");
        // With my_self set the number is shown without any tap and the edit button is visible.
        UserShowDetail mine = start(UserShowDetail.class, "user_id", "5", "show_edit_button", true, "my_self", true);
        assertText(mine, R.id.user_show_detail_tel, "13800000005");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.go_to_information).getVisibility());
        click(mine, R.id.go_to_information);
        started(mine, Information.class);
    }

    @Test
    public void feedBackSendsTheTextAndShowsTheRefusalOfAnEmptyOne() {
        loginAs("13800000001");
        FeedBack feedBack = start(FeedBack.class);
        click(feedBack, R.id.feed_back_commit);
        // An empty text gets the server's missing-parameter message; a sent text gets thanks and
        // the field is cleared.
        waitForToast("缺少参数：string");
        type(feedBack, R.id.feed_back_content, "希望增加活动提醒");
        click(feedBack, R.id.feed_back_commit);
        waitForToast("感谢您的反馈");
        assertText(feedBack, R.id.feed_back_content, "");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void messagesListApplicationsToAgreeOrIgnoreAndClearTheRedDots() {
        String applicant = loginAs("13800000002");
        // Two accounts ask, through two activities, to see the owner's number, giving the owner
        // two messages.
        call(applicant, "method", "Active/User/applyActiveUserMobile", "active_id", "3", "user_id", "1");
        call(loginAs("13800000004"), "method", "Active/User/applyActiveUserMobile", "active_id", "4", "user_id", "1");
        String owner = loginAs("13800000001");

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The red dot field is set once the unread count has loaded.
        waitFor("red dot", () -> home.get().menuNgPoint != null);
        NavigationView nav = home.get().findViewById(R.id.nav_view);
        View redPoint = nav.getMenu().findItem(R.id.message_public).getActionView().findViewById(R.id.menu_red_point);
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        // Paused and stopped but kept, so it can be brought back after the messages are handled.
        home.pause().stop();

        MessagePublic messages = start(MessagePublic.class);
        RecyclerView list = waitForRows(messages, R.id.message_public_rv, 2);
        assertEquals("刘洋", rowText(list, 0, R.id.item_mobile_apply_name));
        // Agreeing on row 1 marks it agreed; ignoring row 0 marks it ignored.
        row(list, 1).findViewById(R.id.item_mobile_apply_agree).performClick();
        waitFor("agreed", () -> row(list, 1).findViewById(R.id.item_mobile_apply_have_agree).getVisibility() == View.VISIBLE);
        row(list, 0).findViewById(R.id.item_mobile_apply_disagree).performClick();
        waitFor("ignored", () -> rowText(list, 0, R.id.item_mobile_apply_have_agree).equals("已忽略"));
        list.getAdapter().notifyDataSetChanged();
        // After a full rebind the agree button stays hidden on the handled row.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_mobile_apply_agree).getVisibility());
        RecyclerView.ViewHolder ignored = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(ignored, 1);
        assertEquals("已同意", ((TextView) ignored.itemView.findViewById(R.id.item_mobile_apply_have_agree)).getText().toString());

        // The approved applicant can now read the owner's number from the server.
        Map<String, Object> seen = (Map<String, Object>) call(applicant, "method", "User/User/getUserShowDetail", "user_id", "1").get("data");
        assertEquals("13800000001", seen.get("mobile"));
        waitFor("messages read", () -> "0".equals(call(owner, "method", "User/User/unReadMessage").get("data")));
        // Coming back to the home screen reloads the unread count, which now hides the red dot.
        home.restart().resume();
        waitFor("red dot cleared", () -> redPoint.getVisibility() == View.GONE);
    }
}
