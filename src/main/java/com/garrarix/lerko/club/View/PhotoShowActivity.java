/*
 * onCreate reads the "photos" list from the starting intent and builds an anonymous PagerAdapter
 * over it. It then jumps the pager to the "position" extra, which defaults to the first picture.
 * Each page is a new ImageView loaded by Glide and removed when the pager drops it. ButterKnife
 * binds finishImageShow to the pager, and each picture also calls it directly, so both paths end
 * in finish().
 */
package com.garrarix.lerko.club.View;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.R;

import java.util.List;

/**
 * The pictures of the "photos" extra full screen, starting at "position". A tap closes it.
 */
public class PhotoShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_show);
        // Must come after setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        final List<String> photos = getIntent().getStringArrayListExtra("photos");
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages, so instantiateItem is never asked for a
                // picture.
                return photos == null ? 0 : photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoShowActivity.this);
                Glide.with(PhotoShowActivity.this).load(photos.get(position)).into(imageView);
                // The pager itself gets no clicks, so each picture closes the screen on a tap.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishImageShow();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, since the pager can only move to a page its adapter reports.
        // With three photos and position 1, it opens on the second.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @OnClick(R.id.view_pager)
    public void finishImageShow() {
        finish();
    }
}
