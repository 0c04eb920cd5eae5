/*
 * Feeds a pager from TabTitleModel items. Each item's title labels its tab, and
 * HomeOneFragment.instance receives both the page index and the item's code. The size of the
 * stored titles list sets the page count.
 */
package com.hzy.clproject.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrinex.data.model.TabTitleModel;
import com.hzy.clproject.home.HomeOneFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<TabTitleModel> titles;

    public TabPagerAdapter(FragmentManager fm,List<TabTitleModel> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return HomeOneFragment.instance(position,titles.get(position).getCode());
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
