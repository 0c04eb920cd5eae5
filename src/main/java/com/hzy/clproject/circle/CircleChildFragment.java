/*
 * Shows one tab of CircleModel listings in a pull-to-refresh list; each tab comes from
 * instance(pos). The presenter fills the list through the PageView callbacks. Tapping an item
 * either confirms a take-down through xiajia or, for a buyable item, runs a purchase: quantity
 * dialog, auth check, payment password dialog, CheckPwdTask, then PushTask and a refresh. mId and
 * mNum carry the chosen item and quantity across these asynchronous steps, and a ReFreshEvent from
 * EventBus also triggers refresh.
 */
package com.hzy.clproject.circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.CircleModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CheckPwdTask;
import com.talrinex.domain.common.PushTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.CircleAdapter;
import com.hzy.clproject.base.BaseMvpFragment;
import com.hzy.clproject.event.ReFreshEvent;
import com.hzy.clproject.life.RenZhengActivity;
import com.hzy.clproject.login.LoginActivity;
import com.hzy.clproject.view.BuyDialog;
import com.hzy.clproject.view.InputPwdDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleChildFragment extends BaseMvpFragment<CircleChildContract.View, CircleChildContract.Presenter> implements CircleChildContract.View {
    /**
     * The three bound views are filled by CircleChildFragment_ViewBinding and set to null again on
     * unbind.
     */
    @BindView(R.id.homeRy)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    RequestResultStatusView mRrsv;
    private CircleAdapter mAdapter;
    /**
     * Tab index read from the arguments in initView, default 0; flag(), the adapter and onResume
     * all use it.
     */
    private int mPosition;

    /**
     * The position goes into the arguments Bundle, so it survives the system recreating the
     * fragment.
     */
    public static CircleChildFragment instance(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        CircleChildFragment fragment = new CircleChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int flag() {
        return mPosition;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab 1 refreshes only for a logged-in user; every other tab reloads on each resume.
        if (mPosition==1){
            if (AppImpl.getInstance().isLogin()){
                getPresenter().refresh();
            }
        }else {
            getPresenter().refresh();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Required for onRequest to receive ReFreshEvent.
        EventBus.getDefault().register(this);
        // Read before the adapter is built, because the adapter is given mPosition.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("pos", 0);
        }
        // Both gestures go to the presenter; it ends them through onRefreshComplete and
        // onLoadMoreComplete.
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mAdapter = new CircleAdapter(new ArrayList<>(), mPosition);
        mRv.setAdapter(mAdapter);
        // A logged-out user is sent to login first; otherwise canBuy picks between the take-down
        // confirmation and the purchase flow.
        mAdapter.setCallback((model, canBuy) -> {
            if (AppImpl.getInstance().isLogin()) {
                if (!canBuy) {
                    // Only the confirm button acts; the cancel listener is empty, so cancelling
                    // just closes the dialog.
                    new XPopup.Builder(requireContext())
                            .asConfirm("下架提示", "请确认是否下架？", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // On success the presenter calls onXiajia, which refreshes the
                                    // list.
                                    getPresenter().xiajia(model.getId());
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }, false)
                            .show();
                } else {
                    // Saved in a field because checkPwd reads it only after the dialogs and the
                    // password check have finished.
                    mId = model.getId();

                    customPopup = new BuyDialog(getContext());
                    // extra is ignored; only the chosen quantity is used.
                    customPopup.setOnMenuClick((num,extra) -> {
                        mNum=num;
                        customPopup.dismiss();
                        // 已认证则稍后弹出支付密码框，否则先去认证
                        if (AppImpl.getInstance().getLoginData().isAuth()) {
                            // new Handler() binds to the calling thread's looper, here the main
                            // thread, so showPwdDialog runs on the UI thread 500 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showPwdDialog();
                                }
                            },500);
                        } else {
                            // Without authentication the purchase stops here; the user must tap
                            // the item again after verifying.
                            startActivity(new Intent(requireContext(), RenZhengActivity.class));
                        }
                    });
                    // builder and popupAnimations must be set before showBottomDialog(), which reads both.
                    builder = new XPopup.Builder(getActivity());
                    popupAnimations = PopupAnimation.values();
                    customPopup.setContent(model);
                    // Opens the buy dialog as a custom XPopup with the soft keyboard opened
                    // automatically.
                    showBottomDialog();
                }
            } else {
                LoginActivity.start(requireActivity());
            }
        });
    }

    @Override
    protected CircleChildContract.Presenter bindPresenter() {
        // Each fragment instance gets its own presenter.
        return new CirclePresenter();
    }

    @Override
    public void showList(boolean show) {
        // Shows or hides the whole refresh container, list included.
        mSrl.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onXiajia() {
        getPresenter().refresh();
    }

    @Override
    public void showEmptyPage() {
        // empty() returns the status view itself, so its visibility can be set in the same chain.
        mRrsv.empty(R.mipmap.icon_empty, "暂无数据").setVisibility(android.view.View.VISIBLE);

    }

    @Override
    public void showBadNetworkPage() {
        // The bad-network page's retry action goes to the presenter's retry.
        mRrsv.badNetwork(() -> getPresenter().retry()).setVisibility(android.view.View.VISIBLE);

    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onRefresh(List<CircleModel> items) {
        // The adapter's own list is cleared and refilled in place; notifyDataSetChanged then
        // redraws every row.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // A 0 ms delay ends the refresh animation at once.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<CircleModel> items) {
        // Appends the new page and redraws all rows.
        mAdapter.getData().addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean noMore) {
        // true makes the layout show its end-of-data state instead of loading more.
        mSrl.setNoMoreData(noMore);
    }

    /**
     * Shared between the item click callback and showBottomDialog; these fields stay null until
     * the first buy tap.
     */
    XPopup.Builder builder;
    PopupAnimation[] popupAnimations;
    BuyDialog customPopup = null;
    /**
     * Relies on the click handler having set builder, popupAnimations and customPopup first;
     * calling it earlier would throw a NullPointerException.
     */
    final void showBottomDialog() {
        // popupAnimations[0] is the first PopupAnimation constant.
        builder.popupAnimation(popupAnimations[0])
                .autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }

    final void showPwdDialog() {
        // Each call builds a new dialog; the builder below turns off dismissal by the back key and
        // by touching outside.
        InputPwdDialog pwdPopup = new InputPwdDialog(requireContext());
        pwdPopup.setOnMenuClick(new InputPwdDialog.OnMenuClick() {
            @Override
            public void ok(String pwd) {
                // The entered password goes to checkPwd, the first network step of the purchase.
                checkPwd(pwd);
            }
        });
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        PopupAnimation[] popupAnimations = PopupAnimation.values();
        builder.popupAnimation(popupAnimations[0])
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(pwdPopup).show();
    }

    /**
     * Set by the item click and the buy dialog callback, read in checkPwd's success path; a new
     * tap overwrites them.
     */
    String mId,mNum;
    /**
     * Loading is shown before the call and hidden on both success and error; on success the list
     * and the user info are reloaded.
     */
    private void request(Map<String, Object> params) {
        showLoading();
        UseCaseHandler.getInstance()
                .execute(new PushTask(), new PushTask.RequestValues(params), new UseCase.UseCaseCallback<PushTask.ResponseValue>() {
                    @Override
                    public void onSuccess(PushTask.ResponseValue response) {
                        hideLoading();
                        showToast("购买成功");
                        getPresenter().refresh();
                        getUserInfo();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * The payment password is verified first; only a successful check goes on to request with
     * quantity mNum and order id mId.
     */
    private void checkPwd(String pwd) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("payPwd", pwd);
        UseCaseHandler.getInstance()
                .execute(new CheckPwdTask(), new CheckPwdTask.RequestValues(params), new UseCase.UseCaseCallback<CheckPwdTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CheckPwdTask.ResponseValue response) {
                        hideLoading();
                        Map<String, Object> params = new HashMap<>();
                        params.put("type", 2);
                        params.put("qty", mNum);
                        params.put("orderId", mId);
                        request(params);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequest(ReFreshEvent event) {
        getPresenter().refresh();
    }

    private void getUserInfo() {
        UseCaseHandler.getInstance()
                .execute(new getUserInfoTask(), new getUserInfoTask.RequestValues(), new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(getUserInfoTask.ResponseValue response) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView, which runs again when the view is recreated.
        EventBus.getDefault().unregister(this);
        // Unregistering before super keeps a destroyed view from getting events between the two
        // calls.
        super.onDestroyView();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_circle_child;
    }
}
