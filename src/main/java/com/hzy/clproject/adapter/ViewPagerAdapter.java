package com.hzy.clproject.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of a fixed fragment array. The legacy behaviour keeps setUserVisibleHint calls, which
 * VideoFragment relies on.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] mFragments;

    public ViewPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.length;
    }
}
