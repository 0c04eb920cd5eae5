/*
 * Shows the logged-in user's cart, keeps a running total of the ticked lines, and sends quantity
 * changes and deletes to the server through the presenter. On each resume a logged-out user sees
 * only a login prompt; otherwise init builds a fresh adapter, wires the buttons and asks the
 * presenter for page one. onRefresh stores the loaded list in parentShopings, which the adapter
 * callbacks index by position, and registers those callbacks. Edits and deletes share the fields
 * mProductId, mQuantity and mClearType, which requestNum and delete read to build a
 * Gson-serialised payload. A zero mQuantity makes onUpdate reload the list once the server
 * confirms.
 */
package com.hzy.clproject.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.CommonUtils;
import com.talrinex.data.model.ProductModel;
import com.talrinex.data.model.RequestUpdateProductNum;
import com.talrinex.data.model.ShoppingModel;
import com.google.gson.Gson;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.ShopCardAdapter;
import com.hzy.clproject.base.BaseMvpActivity;
import com.hzy.clproject.login.LoginActivity;
import com.hzy.clproject.product.WriteOrderActivity;
import com.hzy.clproject.view.DeleteDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 购物车
 */
public class ShoppingActivity extends BaseMvpActivity<ShoppingContract.View, ShoppingContract.Presenter>
        implements ShoppingContract.View, DeleteDialog.OnMenuClick {

    @BindView(R.id.cart_expandablelistview)
    RecyclerView cartExpandablelistview;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    RequestResultStatusView mRrsv;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvCommit)
    View tvCommit;
    @BindView(R.id.toLogin)
    TextView toLogin;
    /**
     * Recreated by init on each logged-in resume; after onRefresh its rows are the same
     * ProductModel objects as parentShopings, so ticks and counts set on parentShopings appear
     * after notifyDataSetChanged.
     */
    ShopCardAdapter cartExpandAdapter;
    @BindView(R.id.back)
    View back;
    private double mPrice = 0.00;//总价格"保留两位小数"
    private int mQuantity;//商品数量
    /**
     * Together with mQuantity, names the single line that requestNum and the single-delete branch
     * of delete send.
     */
    private String mProductId;
    private DeleteDialog customPopup = null;
    private XPopup.Builder builder;
    /**
     * Filled with every PopupAnimation value in init, but showBottomDialog only uses the first.
     */
    private PopupAnimation[] data;
    private int mClearType; //0 删除单条
    /**
     * Replaced by the list passed to onRefresh; until the first page arrives it is empty, so
     * select-all, clear and commit act on no lines.
     */
    List<ProductModel> parentShopings = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShoppingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, replacing the previous listener.
        toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.start(Objects.requireNonNull(getBaseActivity()));
            }
        });
        // Login is checked on each resume, so returning from LoginActivity logged in loads the
        // cart.
        if(!AppImpl.getInstance().isLogin()){
            toLogin.setVisibility(View.VISIBLE);
        }else {
            toLogin.setVisibility(View.GONE);
            // Runs on every logged-in resume, so each return to the screen rebuilds the adapter
            // and fetches page one again.
            init();
        }
    }


    private void init() {
        cartExpandAdapter = new ShopCardAdapter(new ArrayList<>());

        cartExpandablelistview.setAdapter(cartExpandAdapter);
        // Both gestures are off, so the list reloads only through the refresh call below, onUpdate
        // and the retry button.
        mSrl.setEnableRefresh(false);
        mSrl.setEnableLoadMore(false);
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> {
            getPresenter().loadMore();
        });
        getPresenter().refresh();

        // Ticking sums discounted price times count over every line: lines of 2 × 5.5 and 1 × 3
        // give 14.0.
        checkAll.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            double priceAll = 0.00;
            if (isChecked) {
                for (int i = 0; i < parentShopings.size(); i++) {
                    ProductModel shopItem = parentShopings.get(i);
                    shopItem.setCheck(true);
                    double disAmonut = shopItem.getDisAmonut();
                    priceAll = CommonUtils.sum(priceAll, disAmonut * shopItem.getProductNum());
                }
                cartExpandAdapter.notifyDataSetChanged();
            } else {

                // Unticking leaves priceAll at 0, so the total becomes 0.0.
                for (int i = 0; i < parentShopings.size(); i++) {
                    parentShopings.get(i).setCheck(false);
                }
                cartExpandAdapter.notifyDataSetChanged();
            }
            mPrice = priceAll;
            // Plain double text such as "14.0", without the "¥ " prefix that
            // showCommodityCalculation adds.
            tvAllPrice.setText(mPrice + "");
        });

        tvClear.setOnClickListener(view -> {
            // Type 1 makes delete send every line, and the zero quantity makes onUpdate reload the
            // list after the server confirms.
            mClearType = 1;
            mQuantity = 0;
            customPopup = new DeleteDialog(getBaseActivity(), "确定清空购物车吗？");
            customPopup.setOnMenuClick(ShoppingActivity.this);
            showBottomDialog();
        });

        // Built here so showBottomDialog has a dialog and builder; each delete path then replaces
        // customPopup with a new dialog carrying its own message and this activity as callback.
        customPopup = new DeleteDialog(getBaseActivity(), "确定清空购物车吗？");
        builder = new XPopup.Builder(getBaseActivity());
        data = PopupAnimation.values();
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ticked lines are passed on; with none ticked a toast is shown and no order
                // screen opens.
                List<ProductModel> checkSellers = new ArrayList<>();
                List<ProductModel> parentShopings = ShoppingActivity.this.parentShopings;
                for (int i = 0; i < parentShopings.size(); i++) {

                    ProductModel shopItem = parentShopings.get(i);
                    if (shopItem.isCheck()) {
                        checkSellers.add(shopItem);
                    }
                }
                ShoppingModel shoppingModel = new ShoppingModel();
                shoppingModel.setSellerInfo(checkSellers);
                if (checkSellers.size() > 0) {
                    WriteOrderActivity.start(getBaseActivity(), shoppingModel);
                } else {
                    showToast("请选择需要购买的商品");
                }
            }
        });
        // Starts unticked; the listener runs only if the box was ticked, and then zeroes the
        // total.
        checkAll.setChecked(false);
    }

    /**
     * The running total changes at once for a count change; quantity 0 only opens a confirmation
     * dialog, and a confirmed delete recalculates the total.
     */
    public void add(String productId,double price ,int num , boolean isAdd){
        // Recorded so requestNum sends this line with the new count num.
        this.mProductId = productId;
        mQuantity = num;
        if(isAdd) {
            requestNum();
            // The passed price moves the total whatever the tick state: 10.0 plus 3.5 gives 13.5.
            mPrice = CommonUtils.sum(mPrice,price);
        }else {
            mClearType = 0;
            // With a zero count nothing is sent until the dialog's callback reaches delete.
            if(mQuantity == 0){
                customPopup = new DeleteDialog(getBaseActivity(), "确定删除该商品吗？");
                customPopup.setOnMenuClick(ShoppingActivity.this);
                showBottomDialog();
            }else {
                requestNum();
                // Example: 13.5 minus 3.5 leaves 10.0.
                mPrice = CommonUtils.sub(mPrice,price);
            }
        }
        tvAllPrice.setText(mPrice + "");
    }


    @Override
    protected void initView() {
        super.initView();
        back.setOnClickListener(v -> finish());
    }

    /**
     * 更新商品数量
     */
    private void requestNum() {
        // Builds a one-entry payload of mProductId and mQuantity.
        List<RequestUpdateProductNum.DatasBean> datas = new ArrayList<>();
        datas.add(new RequestUpdateProductNum.DatasBean(mProductId,mQuantity));
        RequestUpdateProductNum requestUpdateProductNum = new RequestUpdateProductNum(datas);
        // The presenter sends this JSON and calls onUpdate on success.
        getPresenter().updateProductNum(new Gson().toJson(requestUpdateProductNum));
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_shopping;
    }

    @Override
    protected ShoppingContract.Presenter bindPresenter() {
        return new ShoppingPresenter();
    }

    @Override
    public void showList(boolean show) {
        // Hides the whole refresh layout, list included.
        mSrl.setVisibility(show ? View.VISIBLE:View.GONE);
    }

    @Override
    public void showEmptyPage() {
        mRrsv.empty(R.mipmap.icon_empty,"暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        // The status view's retry action calls presenter retry, which reloads page one.
        mRrsv.badNetwork(()->getPresenter().retry()).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }



    @Override
    public void onRefresh(List<ProductModel> data) {
        // Keeps the very list passed in, so later edits to its items are what delete and the
        // totals read.
        this.parentShopings = data;
        // Listeners are registered again on each refresh, before the rows are shown.
        showExpandData();
        // Clearing before addAll keeps adapter positions equal to parentShopings indices, which
        // the callbacks use.
        cartExpandAdapter.getData().clear();
        cartExpandAdapter.getData().addAll(data);
        cartExpandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<ProductModel> data) {
        // Replaces the adapter rows with this page alone; parentShopings stays as it was.
        cartExpandAdapter.getData().clear();
        cartExpandAdapter.getData().addAll(data);
        cartExpandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean noMore) {
        mSrl.setNoMoreData(noMore);
    }

    @Override
    public void onUpdate() {
        // Only a zero quantity (a deleted line or a cleared cart) reloads the list, whose lines
        // come back unticked; 全选 and the total follow. Count changes keep the local list as edited.
        if(mQuantity == 0){
            for (ProductModel item : parentShopings) {
                item.setCheck(false);
            }
            checkAll.setChecked(false);
            showCommodityCalculation();
            getPresenter().refresh();
        }
    }


    private void  showBottomDialog() {
        customPopup.setVisibility(View.VISIBLE);
        // Needs init to have set customPopup and builder first.
        builder.popupAnimation(data[0]).autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }

    @Override
    public void delete() {
        List<RequestUpdateProductNum.DatasBean> datas = new ArrayList<>();
        // Clear-all sends a zero count for each loaded line: three lines give three entries.
        if(mClearType == 1){
            for (int i = 0; i < parentShopings.size(); i++) {
                ProductModel shopItem = parentShopings.get(i);
                datas.add(new RequestUpdateProductNum.DatasBean(shopItem.getProductId(),0));
            }
        }else {
            // Each path that opens the single-delete dialog sets mQuantity to 0, so this sends a
            // zero count for mProductId.
            datas.add(new RequestUpdateProductNum.DatasBean(mProductId,mQuantity));
        }
        RequestUpdateProductNum requestUpdateProductNum = new RequestUpdateProductNum(datas);
        getPresenter().updateProductNum(new Gson().toJson(requestUpdateProductNum));
    }


    private void showExpandData() {

        // This callback sets every line to the same tick state, then recalculates the total.
        cartExpandAdapter.setOnItemClickListener(new ShopCardAdapter.OnViewItemClickListener() {
            @Override
            public void onItemClick(boolean isCheck, View view, int position) {
                parentShopings.get(position).setCheck(isCheck);
                int count = parentShopings.size();
                for (int i = 0; i < count; i++) {
                    parentShopings.get(i).setCheck(isCheck);//修改子item的选中状态
                }
                cartExpandAdapter.notifyDataSetChanged();
                showCommodityCalculation();
            }
        });
        // Per-line tick: whichever branch runs, the clicked line ends with isCheck, the list is
        // redrawn and the total recalculated.
        cartExpandAdapter.setOnClickListenterModel(new ShopCardAdapter.OnClickListenterModel() {
            @Override
            public void onItemClick(boolean isCheck, View view, int position) {
                parentShopings.get(position).setCheck(isCheck);
                int count = parentShopings.size();
                for (int i = 0; i < count; i++) {
                    boolean check = parentShopings.get(i).isCheck();
                    if (!check) {
                        if (!isCheck) {
                            parentShopings.get(position).setCheck(isCheck);
                        }
                        cartExpandAdapter.notifyDataSetChanged();
                        showCommodityCalculation();
                        return;
                    }
                    if (i == count - 1) {
                        parentShopings.get(position).setCheck(isCheck);//修改子item的选中状态
                        cartExpandAdapter.notifyDataSetChanged();
                    }
                }


                showCommodityCalculation();
            }
        });
        // The delete icon only asks for confirmation; the request is built in delete.
        cartExpandAdapter.setOnClickDeleteListenter(new ShopCardAdapter.OnClickDeleteListenter() {
            @Override
            public void onItemClick(View view, int position) {
                    mClearType = 0;
                    mProductId = parentShopings.get(position).getProductId();
                    mQuantity = 0;
                    customPopup = new DeleteDialog(getBaseActivity(), "确定删除该商品吗？");
                    customPopup.setOnMenuClick(ShoppingActivity.this);
                    showBottomDialog();
            }
        });
        // Type 1 lowers the count, any other type raises it; each change is sent at once through
        // requestNum.
        cartExpandAdapter.setOnClickAddCloseListenter(new ShopCardAdapter.OnClickAddCloseListenter() {
            @Override
            public void onItemClick(View view,int type ,int position, int goods_number) {
                mProductId = parentShopings.get(position).getProductId();
                if (type == 1) {//减少商品数
                    mClearType = 0;
                    // A count of 3 sends 2; a count of 1 opens the delete dialog instead of
                    // sending 0.
                    if (goods_number > 1) {
                        parentShopings.get(position).setProductNum(goods_number-1);
                        cartExpandAdapter.notifyDataSetChanged();
                        mQuantity = parentShopings.get(position).getProductNum();
                        requestNum();
                    } else {
                        mQuantity = 0;
                        customPopup = new DeleteDialog(getBaseActivity(), "确定删除该商品吗？");
                        customPopup.setOnMenuClick(ShoppingActivity.this);
                        showBottomDialog();
                    }
                } else {
                    // A count of 2 becomes 3 and is sent.
                    parentShopings.get(position).setProductNum(goods_number+1);
                    mQuantity = parentShopings.get(position).getProductNum();
                    cartExpandAdapter.notifyDataSetChanged();
                    requestNum();
                }
                // The total is recomputed locally before the server replies, counting ticked lines
                // only.
                showCommodityCalculation();
            }
        });
    }

    /**
     * Rebuilds mPrice from scratch over the ticked lines, replacing any running total kept by add.
     */
    private void showCommodityCalculation(){
        //统计选中商品的数量
        mPrice = 0.00;
        // mQuantity is left alone: it is the count requestNum and delete send and onUpdate checks.
        for (int i = 0; i < parentShopings.size(); i++) {
            if (parentShopings.get(i).isCheck()) {
                // The line total is quantity times discounted price.
                mPrice = mPrice + parentShopings.get(i).getProductNum() * parentShopings.get(i).getDisAmonut();
            }
        }

        //总价
        if (mPrice == 0.00) {
            // No ticked lines, or a zero sum, shows this fixed text.
            tvAllPrice.setText("¥ 0.0");
        } else {
            if (mPrice != 0) {
                try {
                    // Rounded to the cent first, so 109.69999999999999 shows "¥ 109.7". 12.3456
                    // gives ".35" (length 3), so it shows "¥ 12.35". 12.5 gives ".5": "¥ 12.5".
                    String number = Math.round(mPrice * 100) / 100.0 + "";
                    String Substring = number.substring(number.indexOf("."), number.length());
                    if (Substring.length() > 2) {
                        tvAllPrice.setText("¥ " + number.substring(0, number.indexOf(".") + 3));
                    } else {
                        tvAllPrice.setText("¥ " + number.substring(0, number.indexOf(".") + 2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
