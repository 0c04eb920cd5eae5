/*
 * Fetches the list with AddressListTask and shows either the list or an empty-state view. A row is
 * deleted through DelAddressTask after a confirm dialog. initData reads the mode from the intent
 * during onCreate, before initView. onResume runs request, and so does a successful delete, so the
 * adapter is rebuilt from the server's list each time. Errors from either task are shown as a
 * toast.
 */
package com.hzy.clproject.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.AddressListAdapter;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.view.DeleteDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.AddressListTask;
import com.talrinex.domain.common.DelAddressTask;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's delivery addresses. From 我的 (isHome true) it only manages them; from the order form
 * (isHome false) a tapped row goes back as the Serializable extra "bean" with RESULT_OK. A long
 * press asks to delete the row; the list is fetched again on every resume, so edits made in
 * InsertAddressActivity show up on return.
 */
public class AddressListActivity extends BaseToolbarActivity {

    private RecyclerView mAddressRy;
    private RequestResultStatusView mEmpty;
    private TextView mTvAdd;
    /**
     * The latest delete dialog, kept so the row click can tell whether it is still on screen (it
     * then has a parent).
     */
    private DeleteDialog mDeleteDialog;
    /**
     * True unless the activity was started with isHome false.
     */
    private boolean mIsHome;

    public static void start(Activity activity, boolean isHome) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("isHome", isHome);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    protected String toolbarTitle() {
        return mIsHome ? "收货地址" : "选择收货地址";
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra defaults to true, which means manage-only mode with no picking.
        mIsHome = getIntent().getBooleanExtra("isHome", true);
    }

    @Override
    protected void initView() {
        super.initView();
        mAddressRy = findViewById(R.id.addressRy);
        mEmpty = findViewById(R.id.empty);
        mTvAdd = findViewById(R.id.tvAdd);
        // Opens the form empty (null address); the list refreshes in onResume on return.
        mTvAdd.setOnClickListener(v -> InsertAddressActivity.start(getBaseActivity(), null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        request();
    }

    private void request() {
        showLoading();
        // The list request carries no parameters.
        Map<String, String> map = new HashMap<>();
        UseCaseHandler.getInstance().execute(new AddressListTask(), new AddressListTask.RequestValues(map), new UseCase.UseCaseCallback<AddressListTask.ResponseValue>() {
            @Override
            public void onSuccess(AddressListTask.ResponseValue response) {
                hideLoading();
                // A null list and an empty list both show the empty view.
                if (response.getData() != null && response.getData().size() > 0) {
                    mEmpty.setVisibility(View.GONE);
                    mAddressRy.setVisibility(View.VISIBLE);
                    // A new adapter on every fetch, so both the rows and their callbacks come from
                    // the latest data.
                    AddressListAdapter adapter = new AddressListAdapter(response.getData());
                    // The adapter hands over the long-pressed row's id; it is bound into that
                    // row's dialog.
                    adapter.setCallback(id -> showDeleteDialog(id));
                    adapter.setOnItemViewClickListener((position, address) -> {
                        // The adapter leaves the long press unconsumed, so the finger's release
                        // also clicks the row: ignore it while the delete dialog is up.
                        if (mIsHome || (mDeleteDialog != null && mDeleteDialog.getParent() != null)) {
                            return;
                        }
                        setResult(Activity.RESULT_OK, new Intent().putExtra("bean", address));
                        finish();
                    });
                    mAddressRy.setAdapter(adapter);
                } else {
                    mEmpty.setVisibility(View.VISIBLE);
                    mEmpty.empty(R.mipmap.icon_empty, "暂无收货地址");
                    mAddressRy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void showDeleteDialog(String id) {
        // Each long press builds a new dialog and replaces the field; its confirm action deletes
        // this id only.
        mDeleteDialog = new DeleteDialog(getBaseActivity(), "确定删除该地址吗？");
        mDeleteDialog.setOnMenuClick(() -> delete(id));
        new XPopup.Builder(getBaseActivity())
                .popupAnimation(PopupAnimation.values()[0])
                .asCustom(mDeleteDialog)
                .show();
    }

    private void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        UseCaseHandler.getInstance().execute(new DelAddressTask(), new DelAddressTask.RequestValues(map), new UseCase.UseCaseCallback<DelAddressTask.ResponseValue>() {
            @Override
            public void onSuccess(DelAddressTask.ResponseValue response) {
                // The task reports success with a null response.
                hideLoading();
                showToast("删除成功");
                // Refetches rather than removing the row locally, so the list matches the server.
                request();
            }

            @Override
            public void onError(int errorCode, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
