/*
 * Lists one tab's messages in a RecyclerView inside a SmartRefreshLayout, with MsgPresenter
 * fetching the pages. The position given to newInstance is kept in the arguments. It is handed to
 * the adapter and also returned as type(), so each request is filtered by tab. Every resume
 * reconnects refresh and load-more to the presenter and starts an automatic refresh. The presenter
 * then calls back to fill or extend the list, or to show the empty or bad-network status view.
 */
package com.hzy.clproject.life.msg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.http.response.MsgModel;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.MsgAdapter;
import com.hzy.clproject.base.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseMvpFragment<MsgContract.View, MsgContract.Presenter> implements MsgContract.View {

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.orderRy)
    RecyclerView mRv;
    @BindView(R.id.emptyView)
    RequestResultStatusView mRrsv;

    private MsgAdapter mAdapter;
    private int        tabPosition;

    public static MsgFragment newInstance(int position) {
        Bundle      args     = new Bundle();
        // The position is stored under "id", and onCreate reads it back from the same key.
        args.putInt("id", position);
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabPosition keeps its default of 0.
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("id");
        }
    }

    @Override
    protected MsgContract.Presenter bindPresenter() {
        return new MsgPresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new MsgAdapter(new ArrayList<MsgModel>());
        mRv.setAdapter(mAdapter);
        mAdapter.setTab(tabPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These listeners are set on every resume. autoRefresh then fires refresh, so each return
        // to the fragment reloads page 1.
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mSrl.autoRefresh();
    }

    //region Contract.View
    @Override
    public void showList(boolean show) {
        mSrl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public String type() {
        // Turns the int position into a string, for example 1 becomes "1".
        return tabPosition + "";
    }

    @Override
    public void showEmptyPage() {
        mRrsv.empty(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        // The presenter's retry runs a full refresh from page 1.
        mRrsv.badNetwork(() -> getPresenter().retry()).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }
    //endregion

    //region CommonContract.PageView
    @Override
    public void onRefresh(List<MsgModel> data) {
        // Changes the adapter's own list in place, so the new data shows after the notify call.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // A delay of 0 stops the refresh header at once.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<MsgModel> data) {
        // Appends to the existing items, unlike onRefresh, which replaces them.
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean hasNoMore) {
        mSrl.setNoMoreData(hasNoMore);
    }
    //endregion
}
