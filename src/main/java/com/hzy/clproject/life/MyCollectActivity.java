/*
 * Shows the user's saved products in a list, reloading it through CollectListTask each time the
 * screen resumes and switching to an empty-state view when nothing comes back. A long press on an
 * item stores its product id and opens a DeleteDialog through a shared XPopup builder, and the
 * dialog's menu click sends that id through CollectTask. Both a successful CollectTask call and
 * the popup's dismissal call request again, so after either one the list is rebuilt from fresh
 * data. A plain tap on an item opens the product detail screen.
 */
package com.hzy.clproject.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CollectListTask;
import com.talrinex.domain.common.CollectTask;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.CollectAdapter;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.product.ProductDetailActivity;
import com.hzy.clproject.view.DeleteDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.HashMap;
import java.util.Map;

public class MyCollectActivity extends BaseToolbarActivity {

    @BindView(R.id.collectRy)
    RecyclerView collectRy;
    @BindView(R.id.empty)
    RequestResultStatusView empty;

    CollectAdapter adapter;

    /**
     * Created once in initData and reused for every long press; its menu callback is also wired up
     * there.
     */
    private DeleteDialog customPopup = null;

    /**
     * Filled with every PopupAnimation value in initData, though showBottomDialog only ever uses
     * the first entry.
     */
    private PopupAnimation[] data;
    /**
     * Carries the popup callback, so every popup shown through this builder reloads the list when
     * it is dismissed.
     */
    private XPopup.Builder builder;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_collect_list;
    }

    /**
     * 标题
     */
    @Override
    protected String toolbarTitle() {
        return "我的收藏";
    }

    @Override
    protected void initData() {
        super.initData();
        customPopup = new DeleteDialog(getBaseActivity()); // 创建弹窗
        builder = new XPopup.Builder(getBaseActivity()).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                // Redraws the current rows at once, and request then replaces the adapter with
                // freshly loaded data.
                adapter.notifyDataSetChanged();
                request();
            }

            @Override
            public void beforeShow() {

            }

            @Override
            public boolean onBackPressed() {
                return false;
            }

            @Override
            public void onCreated() {

            }
        });
        data=PopupAnimation.values();
        // The lambda reads mProductId when the menu is tapped, not when it is registered, so it
        // acts on the item most recently long-pressed.
        customPopup.setOnMenuClick(() -> updateOrDelete(mProductId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in initData keeps the list current whenever the screen
        // comes back to the foreground.
        request();
    }

    private void request() {
        showLoading();
        // The map is left empty, so the list call sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        UseCaseHandler.getInstance().execute(new CollectListTask(), new CollectListTask.RequestValues(map), new UseCase.UseCaseCallback<CollectListTask.ResponseValue>() {
            @Override
            public void onSuccess(CollectListTask.ResponseValue response) {
                hideLoading();
                // A null list and an empty list both lead to the empty-state branch.
                if (response.getData() != null && response.getData().size() > 0) {
                    empty.setVisibility(View.GONE);
                    collectRy.setVisibility(View.VISIBLE);
                    //具有参数的构造方法
                    adapter = new CollectAdapter(response.getData());
                    collectRy.setAdapter(adapter);
                    // Listeners are attached to each new adapter, because a fresh adapter is built
                    // on every successful load.
                    adapter.setOnLongClick((position, productId) -> {
                        showBottomDialog();
                        // Stored for the menu callback set in initData, which sends it to
                        // updateOrDelete.
                        mProductId=productId;
                    });
                    adapter.setOnItemViewClickListener((position, model) -> ProductDetailActivity.start(getBaseActivity(),model.getProductId()));
                } else {
                    empty.setVisibility(View.VISIBLE);
                    empty.empty();
                    collectRy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only the spinner is cleared, so the views from the previous load keep their last
                // state.
                hideLoading();
            }
        });
    }

    /**
     * 更新 or 取消收藏
     */
    private void updateOrDelete(String productId) {
        Map<String, String> map = new HashMap<>();
        // The product id is the only parameter and goes under the key "id".
        map.put("id", productId);
        UseCaseHandler.getInstance().execute(new CollectTask(), new CollectTask.RequestValues(map), new UseCase.UseCaseCallback<CollectTask.ResponseValue>() {
            @Override
            public void onSuccess(CollectTask.ResponseValue response) {
                // Reloads the list after the change; dismissing the popup also calls request, so
                // both paths refresh it.
                request();
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }
    private String mProductId;
    /**
     * 底部弹窗
     */
    private void showBottomDialog() {
        // The dialog is made visible before each show, and the builder applies the first animation
        // and soft-input setting every time.
        customPopup.setVisibility(View.VISIBLE);
        builder.popupAnimation(data[0])
                .autoOpenSoftInput(true)
                .asCustom(customPopup).show();
    }
}
