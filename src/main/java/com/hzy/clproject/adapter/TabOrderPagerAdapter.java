/*
 * Drives an order pager from OrderTitleModel items. Each item's title labels its tab, and its id
 * is passed to OrderListFragment.newInstance to build that page.
 */
package com.hzy.clproject.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrinex.data.model.OrderTitleModel;
import com.hzy.clproject.order.OrderListFragment;

import java.util.List;

public class TabOrderPagerAdapter extends FragmentPagerAdapter {

    private List<OrderTitleModel> titles;

    public TabOrderPagerAdapter(FragmentManager fm, List<OrderTitleModel> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment receives the item's id rather than the position, so each page stays tied to
        // its item's id whatever order the list has.
        return OrderListFragment.newInstance(titles.get(position).getId());
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
