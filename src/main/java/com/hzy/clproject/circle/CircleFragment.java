/*
 * Builds a screen with two tabs over a ViewPager whose pages come from TabCirclePagerAdapter, plus
 * a button that opens the consignment form or the login screen. initView links the pager and the
 * tabs, then gives each tab a custom TextView label: 15 sp for the selected tab and 14 sp for the
 * others, with the same typeface and colour. Every tab selection posts a ReFreshEvent on the
 * default EventBus so that subscribers can reload. CircleFragment_ViewBinding assigns the three
 * @BindView fields.
 */
package com.hzy.clproject.circle;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.common.widget.tab.TabLayout;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.adapter.TabCirclePagerAdapter;
import com.hzy.clproject.base.BaseFragment;
import com.hzy.clproject.event.ReFreshEvent;
import com.hzy.clproject.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.push)
    View push;

    private List<String> titles;

    public static CircleFragment instance() {
        return new CircleFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        titles = new ArrayList<>();
        titles.add("寄售区");
        titles.add("我的寄售");

        // The child fragment manager is used because the pages are nested inside this fragment.
        TabCirclePagerAdapter adapter = new TabCirclePagerAdapter(getChildFragmentManager(), titles);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The 40 dp indicator width is converted to pixels before it is passed on.
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(40));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Styles tab 0 directly because the listener is added only after this, so the listener
        // does not run for the starting tab.
        selectTab(tabLayout.getTabAt(0));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Posted on every selection, before styling; ReFreshEvent(true) reaches any
                // subscriber on the default bus.
                EventBus.getDefault().post(new ReFreshEvent(true));
                // The old custom label is cleared before a new one is built in either branch.
                tab.setCustomView(null);
                if (tab.isSelected()) {
                    selectTab(tab);
                } else {
                    final TextView tv = new TextView(requireContext());
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so this
                    // gives 14 and the label is 14 sp, against 15 sp in selectTab.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, requireActivity().getResources().getDisplayMetrics()));
                    tv.setTypeface(Typeface.DEFAULT);
                    tv.setTextColor(requireActivity().getResources().getColor(R.color.color_333333));
                    tv.setText(tab.getText());
                    tv.setGravity(Gravity.CENTER);
                    tab.setCustomView(tv);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs get the same 14 sp label as the else branch above, so text size
                // is the only thing that sets them apart from the selected style.
                tab.setCustomView(null);
                final TextView tv = new TextView(requireContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, requireActivity().getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.DEFAULT);
                tv.setTextColor(requireActivity().getResources().getColor(R.color.color_333333));
                tv.setText(tab.getText());
                tv.setGravity(Gravity.CENTER);
                tab.setCustomView(tv);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Login state is read at click time, so each tap goes to the form or to login according to
        // the current state.
        push.setOnClickListener(v -> {
            if (AppImpl.getInstance().isLogin()) {
                Intent intent = new Intent(requireContext(), PushClActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(requireContext(), LoginActivity.class);
                startActivity(intent);
            }

        });
    }

    /**
     * Builds the selected-tab label: 15 sp through the same pixel pass-through of applyDimension,
     * default typeface, color_333333, centred, and set as the tab's custom view.
     */
    private void selectTab(TabLayout.Tab tab) {
        final TextView tv = new TextView(requireContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, requireActivity().getResources().getDisplayMetrics()));
        tv.setTypeface(Typeface.DEFAULT);
        tv.setTextColor(requireActivity().getResources().getColor(R.color.color_333333));
        tv.setText(tab.getText());
        tv.setGravity(Gravity.CENTER);
        tab.setCustomView(tv);
    }


    @Override
    protected int bindLayout() {
        return R.layout.fragment_circle;
    }
}
