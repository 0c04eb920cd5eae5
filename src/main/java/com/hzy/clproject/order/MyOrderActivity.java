/*
 * Shows the user's orders in a scrollable tab strip over a view pager, with one tab per order
 * status. initView builds the status list, hands it to the pager adapter and links tabs to pager.
 * It then restyles tab labels as the selection changes by swapping in a new TextView as each tab's
 * custom view. selectTab gives the highlighted 15sp blue label, and tabs losing selection get a
 * 14sp dark label.
 */
package com.hzy.clproject.order;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.common.widget.tab.TabLayout;
import com.talrinex.data.model.OrderTitleModel;
import com.hzy.clproject.R;
import com.hzy.clproject.adapter.TabOrderPagerAdapter;
import com.hzy.clproject.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseToolbarActivity {

    @BindView(R.id.homeTab)
    TabLayout tabLayout;
    @BindView(R.id.homeViewpager)
    ViewPager viewPager;

    /**
     * Tab entries in display order, each pairing a status code string with its label; the pager
     * adapter receives this same list.
     */
    private List<OrderTitleModel> titles;

    @Override
    protected void initView() {
        super.initView();
        titles = new ArrayList<>();
        titles.add(new OrderTitleModel("0", "全部订单"));
        titles.add(new OrderTitleModel("11", "待付款"));
        titles.add(new OrderTitleModel("10", "待发货"));
        titles.add(new OrderTitleModel("20", "待收货"));
        titles.add(new OrderTitleModel("30", "已完成"));

        TabOrderPagerAdapter tabPagerAdapter = new TabOrderPagerAdapter(getSupportFragmentManager(), titles);
        // Scrollable mode lets the five labels run past the screen width instead of squeezing
        // them; the indicator width is 40dp converted to pixels.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(40));
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The first tab is styled by hand because the listener below is added afterwards and so
        // does not see this initial selection.
        selectTab(tabLayout.getTabAt(0));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                // A tab that reports itself selected gets the highlighted label; otherwise it gets
                // a smaller dark label.
                if (tab.isSelected()) {
                    selectTab(tab);
                } else {
                    TextView textView = new TextView(getBaseActivity());
                    // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so 12 here
                    // becomes a 12sp text size.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, getBaseActivity().getResources().getDisplayMetrics()));
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(getBaseActivity().getResources().getColor(R.color.color_292D33));
                    textView.setText(tab.getText());
                    textView.setGravity(Gravity.CENTER);
                    tab.setCustomView(textView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                // Every tab losing selection drops back to a 14sp label in the dark colour, built
                // the same way as the selected one.
                TextView textView = new TextView(getBaseActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getBaseActivity().getResources().getDisplayMetrics()));
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(getBaseActivity().getResources().getColor(R.color.color_292D33));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected String toolbarTitle() {
        return "我的订单";
    }

    /**
     * Builds the highlighted label used both for the first tab at startup and for each later
     * selection; the PX-to-SP step leaves 15 as a 15sp size.
     */
    private void selectTab(TabLayout.Tab tab) {
        TextView textView = new TextView(getBaseActivity());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getBaseActivity().getResources().getDisplayMetrics()));
        textView.setTypeface(Typeface.DEFAULT);
        textView.setTextColor(getBaseActivity().getResources().getColor(R.color.color_035BFB));
        textView.setText(tab.getText());
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
    }

}
