/*
 * Shows one home tab: a pull-to-refresh, paged product list and, on the first tab, two
 * recommendation lists. initView reads position and code from the arguments, builds the three
 * adapters and wires the refresh gestures to the presenter. The presenter then calls back into the
 * view methods here to replace or append rows, show status pages and fill the recommendations, and
 * it reads the code for every list request.
 */
package com.hzy.clproject.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.data.model.CLProductList;
import com.talrinex.data.model.HomeRecommendProduct;
import com.talrinex.data.model.TjBean;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.HomeRecommedAdapter;
import com.hzy.clproject.adapter.ProductAdapter;
import com.hzy.clproject.base.BaseMvpFragment;
import com.hzy.clproject.product.ProductDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeOneFragment extends BaseMvpFragment<HomeOneContract.View, HomeOneContract.Presenter>
        implements HomeOneContract.View {
    @BindView(R.id.homeRy)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    RequestResultStatusView mRrsv;
    @BindView(R.id.tj_ry)
    RecyclerView tj_ry;
    @BindView(R.id.th_ry)
    RecyclerView th_ry;

    @BindView(R.id.ll1)
    View ll1;
    @BindView(R.id.ll2)
    View ll2;
    @BindView(R.id.tvTH)
    TextView tvTH;
    @BindView(R.id.tvTJ)
    TextView tvTJ;
    private ProductAdapter mAdapter;
    private int mPosition;
    private String mCode;

    /**
     * Stores the position under pos and the code under code; initView reads them back with the
     * same keys.
     */
    public static HomeOneFragment instance(int position,String code) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putString("code", code);
        HomeOneFragment fragment = new HomeOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments mPosition stays 0, so the sections are shown, and mCode stays null.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("pos", 0);
            mCode = getArguments().getString("code");
        }
        // the recommendation sections are only shown on the first tab
        if (mPosition == 0) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        }
        // The recommendation request is sent on every tab, including those where its sections are
        // hidden.
        getPresenter().getRecommendProduct();
        mAdapter = new ProductAdapter(new ArrayList<>());
        mRv.setAdapter(mAdapter);
        // Both recommendation lists start empty and are filled by onRecommendProduct; a click on
        // either opens product detail for the item's id.
        tjAdapter = new HomeRecommedAdapter(new ArrayList<>());
        tj_ry.setAdapter(tjAdapter);

        tjAdapter.setOnItemViewClickListener(new BaseAdapter.OnItemViewClickListener<TjBean>() {
            @Override
            public void onClick(int position, TjBean bean) {
                ProductDetailActivity.start(requireActivity(), bean.getId());
            }
        });
        thAdapter = new HomeRecommedAdapter(new ArrayList<>());
        th_ry.setAdapter(thAdapter);

        thAdapter.setOnItemViewClickListener(new BaseAdapter.OnItemViewClickListener<TjBean>() {
            @Override
            public void onClick(int position, TjBean bean) {
                ProductDetailActivity.start(requireActivity(), bean.getId());
            }
        });

        // Pull-up asks the presenter for the next page; pull-down restarts from page one.
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
    }
    HomeRecommedAdapter thAdapter;
    HomeRecommedAdapter tjAdapter;
    @Override
    protected int bindLayout() {
        return R.layout.fragment_home_one;
    }

    @Override
    protected HomeOneContract.Presenter bindPresenter() {
        return new HomeOnePresenter();
    }

    @Override
    public void showList(boolean show) {
        mSrl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRecommendProduct(HomeRecommendProduct prodduct) {
        // Each section is replaced only when its group and item list are non-null; otherwise it
        // keeps its previous rows and header text. The header shows the group's type.
        if (prodduct != null && prodduct.getTj() != null && prodduct.getTj().getItem() != null){
            tjAdapter.getData().clear();
            tjAdapter.getData().addAll(prodduct.getTj().getItem());
            tjAdapter.notifyDataSetChanged();
            tvTJ.setText(prodduct.getTj().getType());
        }
        if (prodduct != null && prodduct.getTh() != null && prodduct.getTh().getItem() != null){
            thAdapter.getData().clear();
            thAdapter.getData().addAll(prodduct.getTh().getItem());
            thAdapter.notifyDataSetChanged();
            tvTH.setText(prodduct.getTh().getType());
        }

    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public void showEmptyPage() {
        mRrsv.empty(R.mipmap.icon_empty, "暂无数据")
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        // The retry action reruns the presenter's refresh through retry.
        mRrsv.badNetwork(() -> getPresenter().retry())
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(List<CLProductList> data) {
        mAdapter.getData().clear();
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // A zero delay ends the refresh animation at once.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<CLProductList> data) {
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean noMore) {
        // The presenter sets this to true on an empty refresh, and after each load more it sets it
        // from whether the page was short.
        mSrl.setNoMoreData(noMore);
    }
}
