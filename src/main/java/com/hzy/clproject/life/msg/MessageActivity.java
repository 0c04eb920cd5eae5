/*
 * Shows a titled screen with two tabs over a ViewPager, whose adapter builds one page per title.
 * Each tab's label is a TextView set as its custom view. The selected tab gets a 15 sp label in
 * the color_F95100 resource, and tabs that lose selection get a 14 sp label in color_292D33.
 * Choosing the second tab also runs ReadMsgNumTask.
 */
package com.hzy.clproject.life.msg;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.common.widget.tab.TabLayout;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ReadMsgNumTask;
import com.hzy.clproject.R;
import com.hzy.clproject.adapter.TabMsgPagerAdapter;
import com.hzy.clproject.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageActivity extends BaseToolbarActivity {

    @BindView(R.id.homeViewpager)
    ViewPager viewPager;
    @BindView(R.id.homeTab)
    TabLayout tabLayout;
    private List<String> titles;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_msg;
    }

    @Override
    protected String toolbarTitle() {
        return "消息";
    }

    @Override
    protected void initView() {
        super.initView();
        // List order fixes tab positions: the first title is position 0 and the second is position
        // 1, which the listener checks before calling readNum.
        titles = new ArrayList<>();
        titles.add("系统公告");
        titles.add("我的消息");
        TabMsgPagerAdapter adapter = new TabMsgPagerAdapter(getSupportFragmentManager(), titles);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //给TabLayout添加指示器，动态修改宽度
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(40));
        viewPager.setAdapter(adapter);
        // Tabs are taken from the pager, so the adapter is set first and getTabAt(0) is only read
        // after this link.
        tabLayout.setupWithViewPager(viewPager);
        // The listener is added only after this line, so the starting tab gets its selected look
        // here rather than from onTabSelected.
        selectTab(tabLayout.getTabAt(0));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old custom view is dropped so that exactly one freshly styled label replaces
                // it.
                tab.setCustomView(null);
                if (tab.isSelected()) {
                    selectTab(tab);
                } else {
                    TextView textView = new TextView(getBaseActivity());
                    // applyDimension from PX to PX returns its input unchanged, so 12f stays 12
                    // and the text size becomes 12 sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                            12f, getBaseActivity().getResources().getDisplayMetrics()));
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(getBaseActivity().getResources().getColor(R.color.color_292D33));
                    textView.setText(tab.getText());
                    textView.setGravity(Gravity.CENTER);
                    tab.setCustomView(textView);
                }
                // Position 1 is the second title, so only that tab triggers the count request.
                if (tab.getPosition() == 1) {
                    readNum();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                // Same label as in onTabSelected, but 14 sp, because applyDimension from PX
                // returns 14 unchanged.
                TextView textView = new TextView(getBaseActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        14f, getBaseActivity().getResources().getDisplayMetrics()));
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

    /**
     * Builds the selected-tab label: 15 sp text, since applyDimension from PX to PX keeps 15, in
     * the color_F95100 resource, replacing any custom view on the tab.
     */
    private void selectTab(TabLayout.Tab tab) {
        TextView textView = new TextView(getBaseActivity());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                15f, getBaseActivity().getResources().getDisplayMetrics()));
        textView.setTypeface(Typeface.DEFAULT);
        textView.setTextColor(getBaseActivity().getResources().getColor(R.color.color_F95100));
        textView.setText(tab.getText());
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
    }

    private void readNum() {
        // The request has no parameters, and it is run through the shared UseCaseHandler instance.
        HashMap<String, Object> map = new HashMap<>();
        UseCaseHandler.getInstance().execute(new ReadMsgNumTask(), new ReadMsgNumTask.RequestValues(map),
                new UseCase.UseCaseCallback<ReadMsgNumTask.ResponseValue>() {
                    @Override
                    public void onSuccess(ReadMsgNumTask.ResponseValue response) {

                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }
}
