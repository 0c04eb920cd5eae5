/*
 * Hosts the home screen: a search area that opens the search screen, an image banner, a text view
 * that plays new-order messages, and a tab strip linked to a ViewPager. initView sends three
 * independent requests through UseCaseHandler, one each for tab titles, banners and messages, and
 * each success callback fills only its own view. The titles list is created before the title
 * request and is the same instance later handed to the pager adapter. Tab text is styled by
 * swapping custom TextViews onto tabs as they are selected and unselected.
 */
package com.hzy.clproject.home;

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
import com.talrinex.data.model.BannerModel;
import com.talrinex.data.model.TabTitleModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.BannerTask;
import com.talrinex.domain.common.HomeTabTitleTask;
import com.talrinex.domain.common.NewOrderMsgTask;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hzy.clproject.R;
import com.hzy.clproject.adapter.BannerHolder;
import com.hzy.clproject.adapter.TabPagerAdapter;
import com.hzy.clproject.base.BaseFragment;
import com.hzy.clproject.product.ProductDetailActivity;
import com.hzy.clproject.search.SearchActivity;
import com.hzy.clproject.view.SwitchTextView;
import com.hzy.clproject.web.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rlSearch)
    View rlSearch;
    @BindView(R.id.tvNew)
    SwitchTextView tvNew;
    @BindView(R.id.banner)
    ConvenientBanner<BannerModel> mBanner;
    /**
     * Holds a fixed first entry followed by the server's titles; it is cleared and refilled on
     * each successful title request, then passed to the pager adapter.
     */
    private List<TabTitleModel> titles;

    public static HomeFragment instance() {
        return new HomeFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before requestTitle is called, so the success callback has a list to clear and
        // fill.
        titles = new ArrayList<>();
        requestTitle();
        rlSearch.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), SearchActivity.class));
        });
        banner();
        newMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Builds the pager from titles. It runs only after requestTitle succeeds. Five or more titles
     * use scrollable tabs; four or fewer use fixed ones.
     */
    void initTab() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles);
        if (titles.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(40));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The first tab is styled by hand because the selection listener is only registered below
        // and is not notified of the initial selection. Other tabs keep the tab layout's own
        // rendering until they are first selected and then unselected.
        selectTab(tabLayout.getTabAt(0));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any earlier custom view is removed before a new one is built for the tab's
                // current state.
                tab.setCustomView(null);
                if (tab.isSelected()) {
                    selectTab(tab);
                } else {
                    TextView textView = new TextView(requireContext());
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so this
                    // sets 12sp; the same pattern gives 14sp for unselected tabs and 15sp in
                    // selectTab.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                            12, requireActivity().getResources().getDisplayMetrics()));
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(requireActivity().getResources().getColor(R.color.color_666666));
                    textView.setText(tab.getText());
                    textView.setGravity(Gravity.CENTER);
                    tab.setCustomView(textView);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab is redrawn at 14sp in color_666666, smaller and lighter than
                // the 15sp color_333333 used for the selected tab.
                tab.setCustomView(null);
                TextView textView = new TextView(requireContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        14, requireActivity().getResources().getDisplayMetrics()));
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(requireActivity().getResources().getColor(R.color.color_666666));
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
     * Gives a tab the selected look: a centered TextView with the tab's text at 15sp in
     * color_333333, replacing any custom view it had.
     */
    private void selectTab(TabLayout.Tab tab) {
        TextView textView = new TextView(requireContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                15, requireActivity().getResources().getDisplayMetrics()));
        textView.setTypeface(Typeface.DEFAULT);
        textView.setTextColor(requireActivity().getResources().getColor(R.color.color_333333));
        textView.setText(tab.getText());
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
    }

    /**
     * Requests the tab titles with empty parameters. A null response or null data is ignored and
     * leaves the existing tabs untouched; an error only shows its message as a toast.
     */
    public void requestTitle() {
        Map<String, Object> params = new HashMap<String, Object>();
        UseCaseHandler.getInstance()
                .execute(new HomeTabTitleTask(), new HomeTabTitleTask.RequestValues(params),
                        new UseCase.UseCaseCallback<HomeTabTitleTask.ResponseValue>() {
                            @Override
                            public void onSuccess(HomeTabTitleTask.ResponseValue response) {
                                if (response == null || response.getData() == null) {
                                    return;
                                }
                                titles.clear();
                                // The fixed entry with empty fields sits at position 0, ahead of
                                // every server title. The list therefore holds one more entry than
                                // the server returned: three server titles give four entries and
                                // fixed tab mode, while four give five and scrollable mode.
                                titles.add(new TabTitleModel("", "", "", "首页"));
                                titles.addAll(response.getData().getDataList());
                                initTab();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                showToast(msg);
                            }
                        });
    }

    /**
     * Fetches banners. A non-empty list goes to onBanner, while a null or empty list shows the
     * bundled home_banner image as the banner background instead. Errors are ignored and leave the
     * banner unchanged.
     */
    private void banner() {
        Map<String, String> param = new HashMap<>();
        UseCaseHandler.getInstance()
                .execute(new BannerTask(), new BannerTask.RequestValues(param),
                        new UseCase.UseCaseCallback<BannerTask.ResponseValue>() {
                            @Override
                            public void onSuccess(BannerTask.ResponseValue response) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    onBanner(response.getData());
                                }else {
                                    mBanner.setBackgroundResource(R.mipmap.home_banner);
                                }

                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        });
    }

    /**
     * Fetches new-order messages and hands their text, in server order, to the switching text
     * view. A non-null but empty list still reaches startPlay as an empty list; errors are
     * ignored.
     */
    private void newMsg() {
        Map<String, Object> param = new HashMap<>();
        UseCaseHandler.getInstance()
                .execute(new NewOrderMsgTask(), new NewOrderMsgTask.RequestValues(param),
                        new UseCase.UseCaseCallback<NewOrderMsgTask.ResponseValue>() {
                            @Override
                            public void onSuccess(NewOrderMsgTask.ResponseValue response) {
                                if (response.getData() != null) {
                                    List<String> messages = new ArrayList<>();
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        messages.add(response.getData().get(i).getMsg());
                                    }
                                    tvNew.startPlay(messages);
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        });
    }

    /**
     * Binds the banner pages, each inflated from banner_item_home into a BannerHolder, and routes
     * clicks by the item's URL prefix.
     */
    public void onBanner(List<BannerModel> banners) {
        if (banners == null) {
            return;
        }

        mBanner.setPages(new CBViewHolderCreator() {
                             @Override
                             public Holder createHolder(View itemView) {
                                 return new BannerHolder(itemView);
                             }

                             @Override
                             public int getLayoutId() {
                                 return R.layout.banner_item_home;
                             }
                         },
                banners)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A URL beginning with http opens the web screen with the item's title;
                        // one beginning with product opens product detail by the item's id. No URL
                        // can match both prefixes, and any other prefix does nothing.
                        if (banners.get(position).getUrl().startsWith("http")) {
                            WebActivity.start(requireContext(), banners.get(position).getTitle(), banners.get(position).getUrl());
                        }
                        if (banners.get(position).getUrl().startsWith("product")) {
                            ProductDetailActivity.start(requireActivity(), banners.get(position).getId());
                        }
                    }
                });
        // Indicators and auto-turning every 5000 ms (five seconds) are turned on only for two or
        // more banners, so a single banner stays still.
        if (banners.size() > 1) {
            mBanner.setPointViewVisible(true)
                    .startTurning(5000);
        }

    }


}
