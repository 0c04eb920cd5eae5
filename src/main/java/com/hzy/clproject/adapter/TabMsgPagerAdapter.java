/*
 * Backs a tabbed pager of MsgFragment pages. Each title gives one tab label and one page, and the
 * page at index i is MsgFragment.newInstance(i), so titles and fragments are paired only by order.
 */
package com.hzy.clproject.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hzy.clproject.life.msg.MsgFragment;

import java.util.List;

public class TabMsgPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public TabMsgPagerAdapter(FragmentManager fm,List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return MsgFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
