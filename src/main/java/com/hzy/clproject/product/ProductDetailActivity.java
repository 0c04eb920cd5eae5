/*
 * Shows one product's detail page and lets the user buy it, add it to the cart, collect it or
 * switch model. The product id arrives as an intent extra, is held in mProductId and drives every
 * request; requestDetail loads it asynchronously into mInfo and fills the title, price, model,
 * banner and introduction images. Buying, adding to the cart, collecting and the popup's buy and
 * add actions first send a user who is not logged in to LoginActivity. The model popup can either
 * change mProductId and reload the detail, or set a count and model on mInfo before buying. A
 * broadcast receiver registered in initView and removed in onDestroy toggles a dark overlay, and
 * each resume refreshes the cart badge.
 */
package com.hzy.clproject.product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.common.Config;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.ProductModel;
import com.talrinex.data.model.SelectProductModel;
import com.talrinex.data.model.ShoppingModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.AddProductReadTask;
import com.talrinex.domain.common.AddShopTask;
import com.talrinex.domain.common.CollectTask;
import com.talrinex.domain.common.ProductDetailTask;
import com.talrinex.domain.common.SelectModelTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.bumptech.glide.Glide;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.GlideImageLoader;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseActivity;
import com.hzy.clproject.login.LoginActivity;
import com.hzy.clproject.shop.ShoppingActivity;
import com.hzy.clproject.util.StringUtil;
import com.hzy.clproject.view.SelectPopWindow;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNowPrice)
    TextView tvNowPrice;
    @BindView(R.id.tvGuiGe)
    TextView tvGuiGe;
    @BindView(R.id.llCollection)
    LinearLayout llCollection;
    @BindView(R.id.llBuy)
    LinearLayout llBuy;

    @BindView(R.id.llImg)
    LinearLayout llImg;
    @BindView(R.id.llMode)
    View llMode;
    @BindView(R.id.ivCollect)

    ImageView ivCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;

    @BindView(R.id.tvClNum)
    TextView tvClNum;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.llShopping)
    View llShopping;
    @BindView(R.id.tvShopping)
    TextView tvShopping;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.llGoodsCar)
    View llGoodsCar;

    @BindView(R.id.tvShopCarNum)
    TextView tvShopCarNum;
    /**
     * Null until the first successful detail response; buy() does nothing while it is null, and
     * the popup's item click writes count, model and price into it.
     */
    private ProductModel mInfo;
    /**
     * Set from the "id" extra and replaced by the popup's refresh, so later collect, select and
     * add-to-cart calls act on the newly chosen model.
     */
    private String mProductId;

    /**
     * The id travels as the string extra "id", which initData reads back into mProductId.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Autoplay starts here and stops in onStop, so the banner only cycles while the page is
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * Runs after each successful detail load. multShow holds image names, optionally
     * comma-separated, and each name is prefixed with Config.ImageUrl; "a.jpg,b.jpg" gives two
     * full URLs. An empty multShow sets the loader but leaves the banner's images unchanged.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());

        if (!TextUtils.isEmpty(mInfo.getMultShow())) {
            List<String> listImg = new ArrayList<>();
            // A name with no comma is added as the single element instead of being split.
            if (mInfo.getMultShow().contains(",")) {
                listImg = StringUtil.split(mInfo.getMultShow());
            } else {
                listImg.add(mInfo.getMultShow());
            }
            List<String> img = new ArrayList<>();
            for (int i = 0; i < listImg.size(); i++) {
                img.add(Config.ImageUrl + listImg.get(i));
            }
            banner.setImages(img);
            banner.start();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // If the extra is missing, mProductId stays null and requestDetail puts that null into its
        // map.
        if (getIntent() != null) {
            mProductId = getIntent().getStringExtra("id");
        }

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_product_detail;
    }

    /**
     * The receiver registered here is unregistered in onDestroy. The detail request then starts at
     * once with the mProductId held at this point.
     */
    @Override
    protected void initView() {
        super.initView();
        IntentFilter intentFilter = new IntentFilter("com.water.BROAD_LOOK_IMG");
        mReceiver = new MyBroadReceiver();
        registerReceiver(mReceiver, intentFilter);
        requestDetail();
        llBuy.setOnClickListener(view -> {
            if (!AppImpl.getInstance().isLogin()) {
                startActivity(new Intent(getBaseActivity(), LoginActivity.class));
                return;
            }
            buy();
        });
        // The bottom cart button always adds quantity "1" of the current mProductId, unlike the
        // popup's add, which uses the selected model's id and chosen count.
        llShopping.setOnClickListener(view -> {
            if (!AppImpl.getInstance().isLogin()) {
                startActivity(new Intent(getBaseActivity(), LoginActivity.class));
                return;
            }
            Map<String, String> queryMap = new HashMap<>();
            queryMap.put("productId", mProductId);
            queryMap.put("quantity", "1");
            addShop(queryMap);
        });
        popWindow = new SelectPopWindow(this);
        popWindow.setOnItemClick(new SelectPopWindow.OnItemClick() {
            @Override
            public void onItemClick(String productNum, SelectProductModel model) {
                // An empty count keeps the previous value, which is 0 before any choice; a
                // non-numeric string makes parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(productNum)) {
                    ProductDetailActivity.this.productNum = Integer.parseInt(productNum);
                }
                // Copying count, model and price onto mInfo makes buy() send the chosen spec; if
                // the detail has not loaded, only the label changes.
                if (mInfo != null) {
                    mInfo.setProductNum(ProductDetailActivity.this.productNum);
                    mInfo.setModel(model.getModel());
                    mInfo.setDisAmonut(model.getDisAmonut());
                }
                tvGuiGe.setText(model.getModel());
                // The label is updated before the login check, so a logged-out user keeps the
                // selection. The early return also skips dismiss, leaving the popup open.
                if (!AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getBaseActivity(), LoginActivity.class));
                    return;
                }
                buy();
                popWindow.dismiss();
            }

            @Override
            public void refresh(SelectProductModel model) {
                // Reloads the detail for another model's id; on success mInfo is replaced, so
                // counts or models set on the old object are not carried over.
                mProductId = model.getId();
                requestDetail();

            }

            @Override
            public void addShopping(String productNum, SelectProductModel model) {
                if (!AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getBaseActivity(), LoginActivity.class));
                    return;
                }
                Map<String, String> queryMap = new HashMap<>();
                queryMap.put("productId", model.getId());
                queryMap.put("quantity", productNum);
                addShop(queryMap);
            }
        });
        // Collect goes straight to the server; the icon and text change only from its reply.
        llCollection.setOnClickListener(view -> {
            if (!AppImpl.getInstance().isLogin()) {
                startActivity(new Intent(getBaseActivity(), LoginActivity.class));
            } else
                collect();
        });
        // The model list is fetched again on every tap; no login is needed to view it.
        llMode.setOnClickListener(view -> {
            selectModel();
        });

        close.setOnClickListener(view -> finish());
        llGoodsCar.setOnClickListener(view -> {
            ShoppingActivity.start(getBaseActivity());
        });
    }

    /**
     * Wraps the single product into a one-item seller list inside a ShoppingModel for the order
     * screen; login is checked again because buy() is also reached from the popup.
     */
    private void buy() {

        if (!AppImpl.getInstance().isLogin()) {
            startActivity(new Intent(getBaseActivity(), LoginActivity.class));
            return;
        }
        // Nothing to buy until the detail has loaded
        if (mInfo == null) {
            return;
        }
        List<ProductModel> list = new ArrayList<>();
        // The order screen reads productId, so it is copied from the detail's id before the model
        // is handed over.
        mInfo.setProductId(mInfo.getId());
        list.add(mInfo);
        ShoppingModel model = new ShoppingModel();
        model.setSellerInfo(list);
        WriteOrderActivity.start(getBaseActivity(), model);
    }

    /**
     * Runs on UseCaseHandler; views are only updated from the callbacks, and a response with null
     * data changes nothing.
     */
    private void requestDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mProductId);
        UseCaseHandler.getInstance().execute(new ProductDetailTask(), new ProductDetailTask.RequestValues(map), new UseCase.UseCaseCallback<ProductDetailTask.ResponseValue>() {
            @Override
            public void onSuccess(ProductDetailTask.ResponseValue result) {
                if (result.getData() != null) {
                    ProductModel info = result.getData();

                    if (info != null) {
                        mInfo = info;
                        // Type "20" hides the add-to-cart button and swaps llBuy's background. A
                        // later reload of another type does not show the button again.
                        if ("20".equals(info.getType())) {
                            llShopping.setVisibility(View.GONE);
                            llBuy.setBackground(getResources().getDrawable(R.drawable.bg_goumai_all));
                        }
                        if (mInfo.isCollect()) {
                            ivCollect.setImageResource(R.mipmap.shoucang_pressed);
                            tvCollect.setText("已收藏");
                        } else {
                            ivCollect.setImageResource(R.mipmap.shoucang_normal);
                            tvCollect.setText("收藏");
                        }
                        initBanner();
                        tvTitle.setText(info.getTitle());
                        // Appending "" turns the price into text for setText.
                        tvNowPrice.setText(info.getDisAmonut() + "");
                        tvClNum.setText(info.getNotice());
                        tvGuiGe.setText(info.getModel());
                        // introduceImg is a comma list of image names. Each image is followed by a
                        // 10dp white spacer, so "x.png,y.png" adds four views: image, spacer,
                        // image, spacer.
                        // A model switch reloads the detail: its images replace the last ones.
                        llImg.removeAllViews();
                        if (!TextUtils.isEmpty(info.getIntroduceImg())) {
                            List<String> sp = new ArrayList<>();
                            if (info.getIntroduceImg().contains(",")) {
                                sp = Arrays.asList(info.getIntroduceImg().split(","));
                            } else {
                                sp.add(info.getIntroduceImg());
                            }
                            for (int i = 0; i < sp.size(); i++) {
                                ImageView img = new ImageView(ProductDetailActivity.this);
                                Glide.with(ProductDetailActivity.this).load(Config.ImageUrl + sp.get(i)).into(img);
                                img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                llImg.addView(img);

                                View view = new View(ProductDetailActivity.this);
                                view.setBackgroundColor(getResources().getColor(R.color.WHITE));
                                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(10.0F)));
                                llImg.addView(view);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Detail failures show the server's message; any views already filled keep their
                // old values.
                showToast(message);
            }
        });
    }

    /**
     * Created in initView before any listener that uses it can fire.
     */
    private SelectPopWindow popWindow;
    /**
     * Last count chosen in the popup; 0 until a non-empty count arrives.
     */
    private int productNum;

    /**
     * Unlike the other requests, the id map is nested under the "queryMap" key of an outer map.
     * Both outcomes are ignored.
     */
    private void addReadProduct() {
        Map<String, Object> map = new HashMap<>();
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("id", mProductId);
        map.put("queryMap", queryMap);
        UseCaseHandler.getInstance().execute(new AddProductReadTask(), new AddProductReadTask.RequestValues(map), new UseCase.UseCaseCallback<AddProductReadTask.ResponseValue>() {
            @Override
            public void onSuccess(AddProductReadTask.ResponseValue result) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * The server replies with the new collected state, and the icon and text follow it; on error
     * they stay as they were.
     */
    private void collect() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mProductId);
        UseCaseHandler.getInstance().execute(new CollectTask(), new CollectTask.RequestValues(map), new UseCase.UseCaseCallback<CollectTask.ResponseValue>() {
            @Override
            public void onSuccess(CollectTask.ResponseValue result) {
                if (result.getData()) {
                    ivCollect.setImageResource(R.mipmap.shoucang_pressed);
                    tvCollect.setText("已收藏");
                } else {
                    ivCollect.setImageResource(R.mipmap.shoucang_normal);
                    tvCollect.setText("收藏");
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * The popup is shown under llMode only when at least one model comes back; it is shown first
     * and then given the list.
     */
    private void selectModel() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mProductId);
        UseCaseHandler.getInstance().execute(new SelectModelTask(), new SelectModelTask.RequestValues(map), new UseCase.UseCaseCallback<SelectModelTask.ResponseValue>() {
            @Override
            public void onSuccess(SelectModelTask.ResponseValue result) {
                if (result.getData() != null) {
                    if(result.getData().size()>0) {
                        popWindow.showPop(llMode);
                        popWindow.setData(result.getData());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * On success the toast and button text confirm the add, and getUserInfo refreshes the cart
     * badge with the new count.
     */
    public void addShop(Map<String, String> map) {
        UseCaseHandler.getInstance().execute(new AddShopTask(), new AddShopTask.RequestValues(map), new UseCase.UseCaseCallback<AddShopTask.ResponseValue>() {
            @Override
            public void onSuccess(AddShopTask.ResponseValue result) {
                showToast("已加入购物车");
                tvShopping.setText("已加入购物车");
                getUserInfo();
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }
        });
    }

    private MyBroadReceiver mReceiver;

    /**
     * Pairs with registerReceiver in initView, so the receiver does not outlive the page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * An "isShow" extra of true shows the bg overlay with a black status bar; false or a missing
     * extra restores the white status bar and hides it.
     */
    class MyBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.water.BROAD_LOOK_IMG".equals(intent.getAction())) {
                if (intent.getBooleanExtra("isShow", false)) {
                    bg.setVisibility(View.VISIBLE);
                    setStatusBar(R.color.black, true);

                } else {
                    setStatusBar(R.color.white, false);
                    bg.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * tmpCnt drives the cart badge: empty or "0" hides it, and any other value such as "3" shows
     * it. The text is set in both cases.
     */
    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(new getUserInfoTask(), new getUserInfoTask.RequestValues(), new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
            @Override
            public void onSuccess(getUserInfoTask.ResponseValue result) {
                if (result.getData() != null) {
                    if (TextUtils.isEmpty(result.getData().getTmpCnt()) || "0".equals(result.getData().getTmpCnt())) {
                        tvShopCarNum.setVisibility(View.GONE);
                    } else {
                        tvShopCarNum.setVisibility(View.VISIBLE);
                    }
                    tvShopCarNum.setText(result.getData().getTmpCnt());
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Refreshing on every resume keeps the badge current after returning from the cart or login
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }
}
