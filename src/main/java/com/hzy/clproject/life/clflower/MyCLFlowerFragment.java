/*
 * Shows a paged list of flower records in a SmartRefreshLayout, acting as the
 * CLFlowerContract.View that CLFlowerPresenter drives. initView sets up an adapter over an empty
 * list, wires both adapter taps to cancelOrder with the path "clientPickClg", swaps in a new ad
 * banner, and hooks pull-to-refresh and load-more to the presenter before calling autoRefresh. The
 * presenter then writes rows into the adapter's own list through onRefresh and onLoadMore, toggles
 * the status view and the no-more state, and stops each spinner. After a successful cancel,
 * onCancel shows a toast and reloads from page 1.
 */
package com.hzy.clproject.life.clflower;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.BannerModel;
import com.talrinex.data.model.CLFlowerModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.BannerTask;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.BannerHolder;
import com.hzy.clproject.adapter.CLFlowerAdapter;
import com.hzy.clproject.base.BaseMvpFragment;
import com.hzy.clproject.util.DensityUtils;
import com.mob.adsdk.AdSdk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCLFlowerFragment extends BaseMvpFragment<CLFlowerContract.View, CLFlowerContract.Presenter> implements CLFlowerContract.View{
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.empty)
    RequestResultStatusView mRrsv;
    @BindView(R.id.listview)
    RecyclerView collectRy;
    @BindView(R.id.banner)
    ConvenientBanner<BannerModel> mBanner;
    @BindView(R.id.container)
    ViewGroup mContainer;

    /**
     * Created once in initView; onRefresh and onLoadMore change its getData list in place, not the
     * adapter instance.
     */
    CLFlowerAdapter mAdapter;

    private AdSdk.BannerAd mBannerAd;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_flower;
    }

    @Override
    protected CLFlowerContract.Presenter bindPresenter() {
        return new CLFlowerPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter must exist before any reply arrives, since onRefresh and onLoadMore write
        // into it.
        mAdapter = new CLFlowerAdapter(new ArrayList<>());
        collectRy.setAdapter(mAdapter);
        // Both taps send the same id and path to cancelOrder, and either success ends in onCancel.
        mAdapter.setCallback(new CLFlowerAdapter.ClickCallback() {
            @Override
            public void onClick(String id) {
                getPresenter().cancelOrder(id, "clientPickClg");
            }

            @Override
            public void onZhai(String id) {
                getPresenter().cancelOrder(id, "clientPickClg");
            }
        });
        // Releasing first leaves only the newly loaded ad held when initView runs again.
        destroyBannerAd();
        loadBannerAd();

        // The presenter ends each refresh with onRefreshComplete and each load-more with
        // onLoadMoreComplete, which stop the layout's spinners.
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        // autoRefresh shows the spinner and fires the refresh listener, so the first page comes
        // through the same path as a manual pull.
        mSrl.autoRefresh();
    }

    private void banner() {
        HashMap<String, String> params = new HashMap<>();
        UseCaseHandler.getInstance().execute(new BannerTask(), new BannerTask.RequestValues(params), new UseCase.UseCaseCallback<BannerTask.ResponseValue>() {
            @Override
            public void onSuccess(BannerTask.ResponseValue response) {
                // No data hides the banner; an error leaves it as it was.
                if (response.getData() != null && response.getData().size() > 0) {
                    onBanner(response.getData());
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void onBanner(List<BannerModel> list) {
        // A null list is ignored; taps on banner pages do nothing.
        if (list == null) return;
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_item_home;
            }
        }, list).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // With one page there are no dots and no auto-turn; with more, the pages turn every 5000
        // ms.
        if (list.size() > 1) {
            mBanner.setPointViewVisible(true).startTurning(5000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyBannerAd();
    }

    private void loadBannerAd() {
        // The ad width is the screen width less the padding on both sides, converted to dip: for
        // example 1080 px less 60 px is 1020 px, which is 340 dip at density 3. The height is 120
        // dp through ScreenUtils.dp2px.
        float screenWidth = DensityUtils.getScreenWidth(requireContext());
        float padding = getResources().getDimension(R.dimen.activity_content_padding);
        float adWidth = DensityUtils.px2dip(requireContext(), screenWidth - padding * 2);
        float adHeight = ScreenUtils.dp2px(120);
        AdSdk.getInstance().loadBannerAd(requireActivity(), "b1", mContainer, adWidth, adHeight, new AdSdk.BannerAdListener() {
            @Override
            public void onError(String slotId, int code, String message) {

            }

            @Override
            public void onAdLoad(String slotId, AdSdk.BannerAd bannAd) {
                // The loaded ad is kept so destroyBannerAd can release it on the next initView or
                // in onDestroy; one that comes after onDestroy is released at once.
                if (!isAdded()) {
                    bannAd.destroy();
                    return;
                }
                // The refresh interval is set before the ad is kept, so that destroyBannerAd can
                // release it.
                bannAd.setRefreshInterval(30);
                mBannerAd = bannAd;
            }

            @Override
            public void onAdShow(String slotId) {

            }

            @Override
            public void onAdClick(String slotId) {

            }

            @Override
            public void onAdClose(String slotId) {

            }
        });
    }

    private void destroyBannerAd() {
        // The field is cleared after destroy, so repeated calls do nothing.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    @Override
    public void showList(boolean visible) {
        // Hides the whole refresh layout, list included, so pull gestures are unavailable while it
        // is hidden.
        mSrl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancel() {
        showToast("摘果成功！");
        // Reloading from page 1 replaces every row, so the picked record shows its new state.
        getPresenter().refresh();
    }

    @Override
    public void showEmptyPage() {
        mRrsv.empty(R.mipmap.icon_empty, "暂无数据")
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        // The retry calls the presenter's retry, which refreshes from page 1.
        mRrsv.badNetwork(() -> getPresenter().retry())
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(List<CLFlowerModel> data) {
        // The adapter's own list is cleared and refilled in place, so the RecyclerView keeps the
        // same adapter instance.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // The argument is the delay, so a value of 0 closes the spinner at once.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<CLFlowerModel> data) {
        // Rows are appended after those already held, in the order the server returned them.
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean noMore) {
        // True shows the footer's no-more state and stops further load-more; false turns load-more
        // back on.
        mSrl.setNoMoreData(noMore);
    }
}
