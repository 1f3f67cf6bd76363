/*
 * Robolectric tests cover my clubs, the club search, a club's detail page, its members and the
 * photo viewer. Each test logs in, starts a screen, waits for rows filled from server replies and
 * checks the intent each tap starts. Failure cases make one endpoint's reply fail, refresh, and
 * expect the failure toast with an empty list.
 */
package com.garrarix.lerko.club;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrarix.lerko.club.Activity.ActiveDetail;
import com.garrarix.lerko.club.Activity.Tissue;
import com.garrarix.lerko.club.Activity.TissueDetail;
import com.garrarix.lerko.club.Activity.TissueMember;
import com.garrarix.lerko.club.Activity.TissueSearch;
import com.garrarix.lerko.club.View.PhotoShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My clubs, the club search, a club's detail and members, the photo viewer.
 */
public class TissueTest extends AppTestBase {

    @Test
    public void myClubsShowMyPositionAndOpenTheClubOrTheSearch() {
        loginAs("13800000002");
        Tissue tissue = start(Tissue.class);
        RecyclerView rows = waitForRows(tissue, R.id.tissue_recycler_view, 2);
        // Each row shows the account's own position in that club.
        assertEquals("摄影协会", rowText(rows, 0, R.id.item_tissue_name));
        assertEquals("副社长", rowText(rows, 0, R.id.item_tissue_position));
        assertEquals("社长", rowText(rows, 1, R.id.item_tissue_position));
        row(rows, 1).performClick();
        assertEquals("2", started(tissue, TissueDetail.class).getStringExtra("tissue_id"));
        click(tissue, R.id.tissue_search);
        started(tissue, TissueSearch.class);

        drop("Tissue/User/myTissue");
        ((SmartRefreshLayout) rows.getParent()).autoRefresh();
        waitForToast("请求失败");
        assertNull(rows.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void clubSearchShowsMatchesOrTheServersMessageAndGoesBack() {
        loginAs("13800000001");
        TissueSearch search = start(TissueSearch.class);
        // Typing alone runs the search; no button is pressed.
        type(search, R.id.tissue_search_edit, "篮球");
        RecyclerView rows = waitForRows(search, R.id.tissue_search_recycler_view, 1);
        assertEquals("篮球社", rowText(rows, 0, R.id.item_tissue_search_name));
        assertEquals("李娜", rowText(rows, 0, R.id.item_tissue_search_user));
        row(rows, 0).performClick();
        assertEquals("2", started(search, TissueDetail.class).getStringExtra("tissue_id"));

        type(search, R.id.tissue_search_edit, "围棋");
        // No match shows a message naming the keyword in place of rows.
        waitForText(search, R.id.tissue_search_null, "未找到名为“围棋”的社团");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tissue_search_null).getVisibility());
        click(search, R.id.tissue_search_back);
        assertTrue(search.isFinishing());
    }

    @Test
    public void clubDetailShowsItsActivitiesPhotosAndMembers() {
        loginAs("13800000005");
        TissueDetail detail = start(TissueDetail.class, "tissue_id", "1");
        waitForText(detail, R.id.tissue_detail_name, "摄影协会");
        assertText(detail, R.id.tissue_detail_number, "成员：3人");
        RecyclerView actives = waitForRows(detail, R.id.tissue_detail_recycler_view, 2);
        assertEquals("人像摄影讲座", rowText(actives, 1, R.id.active_name));
        RecyclerView photos = waitForRows(detail, R.id.tissue_detail_image_wall, 2);

        row(actives, 0).performClick();
        Intent active = started(detail, ActiveDetail.class);
        // The tapped activity's id and status, 2, are passed to ActiveDetail.
        assertEquals("1", active.getStringExtra("active_id"));
        assertEquals(2, active.getIntExtra("status", 0));
        row(photos, 1).findViewById(R.id.item_image_wall_image).performClick();
        Intent photo = started(detail, PhotoShowActivity.class);
        // Tapping the second photo passes its position, 1, and the full list of two photos.
        assertEquals(1, photo.getIntExtra("position", 0));
        assertEquals(2, photo.getStringArrayListExtra("photos").size());
        click(detail, R.id.tissue_detail_number);
        assertEquals("1", started(detail, TissueMember.class).getStringExtra("tissue_id"));

        TissueDetail noPhotos = start(TissueDetail.class, "tissue_id", "2");
        waitForText(noPhotos, R.id.tissue_detail_name, "篮球社");
        // A club with no photos hides the photo wall.
        assertEquals(View.GONE, noPhotos.findViewById(R.id.tissue_detail_image_wall).getVisibility());
    }

    @Test
    public void clubMembersListTheLeaderFirstAndRefresh() {
        loginAs("13800000001");
        TissueMember members = start(TissueMember.class, "tissue_id", "2");
        RecyclerView rows = waitForRows(members, R.id.tissue_member_rv, 3);
        // The leader comes first and only that row shows the leader badge.
        assertEquals("李娜", rowText(rows, 0, R.id.tissue_member_name));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tissue_member_leader).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tissue_member_leader).getVisibility());
        // A refresh keeps the same three members.
        refresh(rows);
        assertEquals(3, rows.getAdapter().getItemCount());

        drop("Tissue/User/getTissueMember");
        ((SmartRefreshLayout) rows.getParent()).autoRefresh();
        waitForToast("请求失败");
        assertNull(rows.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void photoViewerShowsTheTappedPictureAndClosesOnATap() {
        Intent intent = new Intent(context(), PhotoShowActivity.class)
                .putStringArrayListExtra("photos", new ArrayList<>(list("http://localhost:8080/upload/a.jpg", "http://localhost:8080/upload/b.jpg")))
                .putExtra("position", 1);
        PhotoShowActivity photos = org.robolectric.Robolectric.buildActivity(PhotoShowActivity.class, intent).setup().get();
        ViewPager pager = photos.findViewById(R.id.view_pager);
        // The viewer opens on the passed position, 1, not on the first picture.
        assertEquals(1, pager.getCurrentItem());
        // Waits until both pages have views, so page 1 exists to tap.
        waitFor("pages", () -> pager.getChildCount() == 2);
        // Tapping the picture finishes the viewer.
        pager.getChildAt(1).performClick();
        assertTrue(photos.isFinishing());
    }
}
