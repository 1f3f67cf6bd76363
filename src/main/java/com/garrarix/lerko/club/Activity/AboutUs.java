/*
 * Shows a static about page: onCreate inflates the layout, binds the back click through
 * ButterKnife and styles the status bar, and the back view only finishes the activity.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

/**
 * 关于我们: a plain page naming the app.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        // The light-status-bar flag exists only from API 23 (M). With the white colour requested
        // above, it keeps the status bar icons dark enough to read. Older devices keep their
        // default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @OnClick(R.id.about_us_back)
    public void aboutUsBack() {
        finish();
    }
}
