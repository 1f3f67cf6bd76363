/*
 * Each page is a fresh ImageView loaded through Glide, and it is removed again when the pager lets
 * it go, so no page view is reused. The count reported to the pager is huge rather than the list
 * size, and instantiateItem wraps each position back into the list.
 */
package com.garrarix.lerko.club.Adapter.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.Bean.SquareViewPagerBean;
import com.garrarix.lerko.club.R;

import java.util.List;

/**
 * Endless carousel pages: page n shows picture n % size, so the pager can always turn on.
 */
public class CarouselPagerAdapter extends PagerAdapter {
    private Context context;
    private List<SquareViewPagerBean> list;

    public CarouselPagerAdapter(Context context, List<SquareViewPagerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages. This also keeps the modulo in instantiateItem from
        // dividing by zero.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With three pictures, page 7 shows picture 7 % 3 = 1. The active_icon_black placeholder
        // shows until the picture loads.
        Glide.with(context).load(list.get(position % list.size()).getPic()).placeholder(R.drawable.active_icon_black).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
