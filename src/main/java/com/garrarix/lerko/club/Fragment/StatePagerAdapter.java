/*
 * Supplies the three activity-list fragments to a pager, one per tab, with tab titles taken from
 * the array given to the constructor.
 */
package com.garrarix.lerko.club.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class StatePagerAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle;

    public StatePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.tabTitle = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CarryOn();
                break;
            case 1:
                fragment = new SignUp();
                break;
            case 2:
                fragment = new Finish();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to fragments by position, so the array order must follow the cases in
        // getItem.
        return tabTitle[position];
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, not from getItem. With four titles getItem(3)
        // returns null, and with two titles Finish is never shown.
        return tabTitle.length;
    }
}
