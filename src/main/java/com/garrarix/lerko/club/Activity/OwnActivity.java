/*
 * Shows three tabs over a pager. onCreate gives the titles to StatePagerAdapter, then links the
 * TabLayout to the pager so that the tabs follow the pages and choosing a tab switches the page.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Fragment.StatePagerAdapter;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

/**
 * 我的活动: the user's activities in three tabs, running, open for sign-up and ended.
 */
public class OwnActivity extends AppCompatActivity {

    @BindView(R.id.own_activity_tab)
    TabLayout tabLayout;
    @BindView(R.id.own_activity_view_pager)
    ViewPager viewPager;
    /**
     * The titles go to the pager adapter in this order.
     */
    private String[] titles = {"开展中", "报名中", "已结束"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_activity);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // setupWithViewPager builds the tabs from the adapter the pager already holds, which is
        // why the adapter is set first.
        viewPager.setAdapter(new StatePagerAdapter(getSupportFragmentManager(), titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.own_activity_back)
    public void back() {
        finish();
    }
}
