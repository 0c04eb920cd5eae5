/*
 * Search screen that keeps the trimmed text of the search box in mSearchKey as the user types, and
 * asks the presenter for results when the search button is tapped. The presenter reads the query
 * back through getSearchKey. It pushes pages into the adapter through onRefresh and onLoadMore,
 * and switches between the refresh layout and the status view. The adapter's backing list is
 * shared state: a refresh replaces its contents, a load-more appends to it, and the clear icon
 * empties it.
 */
package com.hzy.clproject.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.CLProductList;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.ProductAdapter;
import com.hzy.clproject.base.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 搜索页面
 */
public class SearchActivity extends BaseMvpActivity<SearchContract.View, SearchContract.Presenter> implements SearchContract.View {

    /** 数据加载列表 */
    @BindView(R.id.productRy)     RecyclerView           mRv;
    /** 下拉刷新布局 */
    @BindView(R.id.srl)           SmartRefreshLayout     mSrl;
    /** 缺省页布局 */
    @BindView(R.id.emptyView)     RequestResultStatusView mRrsv;
    @BindView(R.id.ivClear)       ImageView               ivClear;
    @BindView(R.id.edtSearch)     EditText                edtSearch;
    @BindView(R.id.tvSearch)      TextView                tvSearch;
    @BindView(R.id.close)         View                    close;

    private int                     mPosition ;
    /** 适配器 */
    private ProductAdapter          mAdapter;
    /**
     * Current query, updated on every edit of the search box; it stays null until the first edit,
     * so getSearchKey can return null before then.
     */
    private String                  mSearchKey;



    @Override
    protected void initView() {
        super.initView();
        // The adapter starts on an empty mutable list; onRefresh, onLoadMore and the clear icon
        // all change the list returned by getData instead of giving the adapter a new one.
        mAdapter=new ProductAdapter(new ArrayList<>());
        mRv.setAdapter(mAdapter);
        // Clearing the text fires afterTextChanged, which sets mSearchKey to an empty string and hides
        // this icon. The result list is emptied as well.
        ivClear.setOnClickListener(v -> {
            //清空输入框
            edtSearch.setText("");
            edtSearch.setHint("搜索商品");
            mAdapter.getData().clear();
            mAdapter.getData().addAll(new ArrayList<>());
            // The list was changed directly, so the RecyclerView must be told to redraw; without
            // this call the old rows would stay on screen.
            mAdapter.notifyDataSetChanged();
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Trimmed so that leading and trailing spaces are not sent as part of the title
                // filter.
                mSearchKey=s.toString().trim();
                // Visibility uses the untrimmed text, so spaces alone show the clear icon while
                // mSearchKey is empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        tvSearch.setOnClickListener(v -> {
            // Reads the box directly, so input of only spaces counts as empty and shows a toast
            // instead of starting a search.
            if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                showToast("请输入需要搜索的内容");
                return;
            }
            // refresh goes back to page 1 and reads the query through getSearchKey, which
            // afterTextChanged has already brought up to date.
            getPresenter().refresh();
        });
        close.setOnClickListener(v->finish());

    }

    @Override
    protected SearchContract.Presenter bindPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showList(boolean show) {
        // Hides the whole refresh layout, not just the list, so no pull gesture reaches it while
        // the status view is showing.
        mSrl.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public String getSearchKey() {
        return mSearchKey;
    }

    @Override
    public void showEmptyPage() {
        // The status view is shown over the list area; hideStatusLayout takes it away when a later
        // request returns rows.
        mRrsv.empty(R.mipmap.icon_empty, "暂无搜索结果").setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        // The retry button calls the presenter's retry, which repeats a full refresh from page 1.
        mRrsv.badNetwork(() -> getPresenter().retry()).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }


    @Override
    public void onRefresh(List<CLProductList> datas) {
        // Replaces the rows: with 5 old rows and a 20-row page, the list ends up holding those 20.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // A delay of 0 ends the refresh animation at once.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<CLProductList> datas) {
        // Appends to the rows: 20 rows plus a 7-row page gives 27.
        mAdapter.getData().addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean noMore) {
        // True makes the layout stop offering further pages; a refresh passes false after a full
        // page so paging can resume.
        mSrl.setNoMoreData(noMore);
    }
}
