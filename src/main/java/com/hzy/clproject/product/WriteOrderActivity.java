/*
 * Shows the confirmation screen for a cart passed in by start(). It totals the items, shows the
 * default or picked address and the user's balance, and submits the order through
 * WriteOrderPresenter. Tapping the settle button first requires an address. WeChat Pay then goes
 * straight to save(), while balance payment goes through a pay-password check. The presenter
 * answers with saveOrder, which either requests WeChat pay data for PayUtil or opens the success
 * screen. WeChat results come back as a broadcast that WXPayBroadReceiver turns into the success
 * screen, and the isWxPay, addressMode and iHasMoney fields carry the user's choices between these
 * steps.
 */
package com.hzy.clproject.product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.CommonUtils;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.Tt;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.AddressMode;
import com.talrinex.data.model.CommitOrder;
import com.talrinex.data.model.CouponModel;
import com.talrinex.data.model.ItemCoupon;
import com.talrinex.data.model.Order;
import com.talrinex.data.model.PeiSongPriceModel;
import com.talrinex.data.model.ProductModel;
import com.talrinex.data.model.RequestSendPrice;
import com.talrinex.data.model.SendTimeModel;
import com.talrinex.data.model.ShoppingModel;
import com.talrinex.data.model.WxPayModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CheckPwdTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.hzy.clproject.R;
import com.hzy.clproject.adapter.WriteOrderAdapter;
import com.hzy.clproject.address.AddressListActivity;
import com.hzy.clproject.base.BaseToolbarMvpActivity;
import com.hzy.clproject.order.MyOrderActivity;
import com.hzy.clproject.order.PaySucceedActivity;
import com.hzy.clproject.pay.PayUtil;
import com.hzy.clproject.view.InputPwdDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteOrderActivity extends BaseToolbarMvpActivity<WriteOrderContract.View, WriteOrderContract.Presenter> implements WriteOrderContract.View {

    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvYunFei)
    TextView tvYunFei;
    @BindView(R.id.tvJianMian)
    TextView tvJianMian;
    @BindView(R.id.tvClNum)
    TextView tvClNum;
    @BindView(R.id.tvJieSuan)
    TextView tvJieSuan;
    @BindView(R.id.llAddress)
    View llAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSendTime)
    TextView tvSendTime;
    @BindView(R.id.llSendTime)
    View llSendTime;
    @BindView(R.id.llCoupon)
    View llCoupon;
    @BindView(R.id.ryProduct)
    RecyclerView recyclerView;
    private WriteOrderAdapter adapter;
    private double sendPrice;
    private AddressMode addressMode;
    private ShoppingModel shoppingModel;
    /**
     * Item count and price, summed once over the cart lines in initView; productPrice is then
     * copied into allPrice.
     */
    private int productNum = 0;
    private double productPrice = 0;
    /**
     * The amount shown in tvAllPrice and the figure the balance is compared against in
     * getUserInfo.
     */
    private double allPrice;
    /**
     * Receives one product id and quantity pair per cart line in initView.
     */
    private ItemCoupon itemCouponList;
    private CouponModel couponModel;
    /**
     * Collects every cart product id followed by a comma, so ids 12 and 15 give "12,15,".
     */
    private StringBuilder stringBuilder = new StringBuilder();
    private static int REQUEST_CODE_COUPON = 1001;
    @BindView(R.id.edtRemark)
    EditText edtRemark;
    /**
     * Decides the payment path: true sends pay type "1" and takes the WeChat flow, false sends "5"
     * and requires the pay password. Starts true to match the WX_PAY default.
     */
    private boolean isWxPay = true;
    /**
     * Registered in initView and unregistered in onDestroy, where it is set to null so the
     * unregister runs at most once.
     */
    private WXPayBroadReceiver mReceiver;

    /**
     * The cart travels as an extra under "bean", the same key initView reads back.
     */
    public static void start(Activity activity, ShoppingModel shoppingModel) {
        Intent intent = new Intent(activity, WriteOrderActivity.class);
        intent.putExtra("bean", shoppingModel);
        activity.startActivity(intent);
    }

    public enum SELECT_TYPE {
        WX_PAY, YU_E_PAY
    }

    private SELECT_TYPE selectType = SELECT_TYPE.WX_PAY;
    @BindView(R.id.llWx)
    View llWx;
    @BindView(R.id.llYUe)
    View llYu;
    @BindView(R.id.tvBuzu)
    TextView tvBuzu;
    @BindView(R.id.ivYu)
    ImageView ivYu;
    @BindView(R.id.ivWx)
    ImageView ivWx;

    @Override
    protected String toolbarTitle() {
        return "确认订单";
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_jiesuan;
    }

    /**
     * Set only by initPop and false until the balance request returns, so balance payment is
     * refused before then.
     */
    private boolean iHasMoney;

    /**
     * Enables the balance option and shows the balance text when hasMoney is true; otherwise it
     * disables the option and shows the shortage text. getUserInfo calls it with false on error.
     */
    private void initPop(boolean hasMoney, String yuE) {
        iHasMoney = hasMoney;
        if (!iHasMoney) {
            llYu.setClickable(false);
            llYu.setEnabled(false);
            tvBuzu.setText("余额不足");
        } else {
            llYu.setClickable(true);
            llYu.setEnabled(true);
            tvBuzu.setText("剩余：" + yuE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Selecting WeChat only swaps the radio icons and sets isWxPay, and it is always allowed.
        llWx.setOnClickListener(v -> {
            ivWx.setImageResource(R.mipmap.ic_yuanquan_pressed);
            ivYu.setImageResource(R.mipmap.ic_yuanquan_normal);
            isWxPay = true;
        });

        // Balance can be chosen only when iHasMoney is true; otherwise the selection is forced
        // back to WeChat and a shortage toast is shown.
        llYu.setOnClickListener(v -> {
            if (iHasMoney) {
                ivYu.setImageResource(R.mipmap.ic_yuanquan_pressed);
                ivWx.setImageResource(R.mipmap.ic_yuanquan_normal);
                isWxPay = false;
            } else {
                ivWx.setImageResource(R.mipmap.ic_yuanquan_pressed);
                ivYu.setImageResource(R.mipmap.ic_yuanquan_normal);
                selectType = SELECT_TYPE.WX_PAY;
                isWxPay = true;
                Tt.show(WriteOrderActivity.this, "余额不足");
            }
        });

        getUserInfo();

        itemCouponList = new ItemCoupon();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.fz.water.WXPAY_BROAD");

        mReceiver = new WXPayBroadReceiver();

        // Registered as not exported, so other apps cannot deliver to it; the filter holds only
        // the action that onReceive checks.
        ContextCompat.registerReceiver(this, mReceiver, myIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        if (getIntent() != null) {
            shoppingModel = (ShoppingModel) getIntent().getSerializableExtra("bean");
        }

        // One pass over the cart lines builds the id string, the coupon id/quantity pairs, the
        // totals and the delivery-price entries.
        if (shoppingModel != null) {
            List<ItemCoupon.idsBean> canyuProductList = new ArrayList<>();
            List<RequestSendPrice.DatasBean> datasBeans = new ArrayList<>();
            for (int i = 0; i < shoppingModel.getSellerInfo().size(); i++) {
                stringBuilder.append(shoppingModel.getSellerInfo().get(i).getProductId()).append(",");

                canyuProductList.add(new ItemCoupon.idsBean(shoppingModel.getSellerInfo().get(i).getProductId(),
                        "" + shoppingModel.getSellerInfo().get(i).getProductNum()));

                productNum += shoppingModel.getSellerInfo().get(i).getProductNum();
                // Each line adds quantity × getDisAmonut to the running total through
                // CommonUtils.sum. For example, lines of 2 × 3.5 and 1 × 10 give productNum 3 and
                // line prices 7.0 and 10.0.
                productPrice = CommonUtils.sum(productPrice, shoppingModel.getSellerInfo().get(i).getProductNum() *
                        shoppingModel.getSellerInfo().get(i).getDisAmonut());

                datasBeans.add(new RequestSendPrice.DatasBean(shoppingModel.getSellerInfo().get(i).getProductId(),
                        shoppingModel.getSellerInfo().get(i).getProductNum()));
            }
            itemCouponList.setIds(canyuProductList);

            allPrice = productPrice;

            // Uses Java's default double formatting, so a total of 17.0 prints as "¥17.0".
            tvAllPrice.setText("¥" + allPrice);

            adapter = new WriteOrderAdapter(shoppingModel.getSellerInfo());
            recyclerView.setAdapter(adapter);

        }

        // Request code 2000 ties this launch to the branch in onActivityResult that reads the
        // chosen address.
        llAddress.setOnClickListener(view -> {
            Intent intent = new Intent(getBaseActivity(), AddressListActivity.class);
            intent.putExtra("isHome", false);
            startActivityForResult(intent, 2000);
        });

        // Settlement needs an address first. Balance payment then asks for the pay password, while
        // WeChat Pay submits directly.
        tvJieSuan.setOnClickListener(v -> {
            if (addressMode == null) {
                showToast("请选择收货地址");
                return;
            }

            if (!isWxPay) {
                showPwdDialog();
            } else {
                save();
            }
        });

        // Loads the default address; onAddress fills addressMode if the server returns one.
        getPresenter().defaultAddress();
    }

    /**
     * The popup cannot be dismissed by back or by an outside touch, so it closes only through its
     * own controls. Confirming passes the entered text to checkPwd.
     */
    private void showPwdDialog() {
        InputPwdDialog inputPwdDialog = new InputPwdDialog(this);
        inputPwdDialog.setOnMenuClick(new InputPwdDialog.OnMenuClick() {
            @Override
            public void ok(String text) {
                checkPwd(text);
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.values()[0])
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(inputPwdDialog)
                .show();
    }

    /**
     * The password is sent under "payPwd". Only a successful check leads to save(); an error shows
     * the server message and submits nothing.
     */
    private void checkPwd(String text) {
        showLoading();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("payPwd", text);
        UseCaseHandler.getInstance().execute(new CheckPwdTask(), new CheckPwdTask.RequestValues(map),
                new UseCase.UseCaseCallback<CheckPwdTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CheckPwdTask.ResponseValue response) {
                        hideLoading();
                        save();
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        showToast(message);
                    }
                });
    }

    @Override
    public void onActionAvailable(boolean isAvailable) {

    }

    /**
     * Needs addressMode and shoppingModel to be set; the settle button checks the address. The
     * detailed address is the path followed by the street text, joined with no separator.
     */
    private void save() {
        CommitOrder.AddressBean addressBean = new CommitOrder.AddressBean(addressMode.getRejectaddress().getProvince(),
                addressMode.getRejectaddress().getCity(),
                addressMode.getRejectaddress().getPath() +
                        addressMode.getRejectaddress().getAddress());

        List<CommitOrder.SellersBean.ProductsBean> productsBeans = new ArrayList<>();

        // Only the product id and quantity of each line go into the request; no prices are sent.
        for (int i = 0; i < shoppingModel.getSellerInfo().size(); i++) {
            ProductModel productModel = shoppingModel.getSellerInfo().get(i);
            productsBeans.add(new CommitOrder.SellersBean.ProductsBean(productModel.getProductId(), productModel.getProductNum()));
        }

        if (couponModel == null) {
            couponModel = new CouponModel();
        }

        // The pay type is "1" for WeChat Pay and "5" for balance. The JSON built from this object
        // is what the presenter submits.
        CommitOrder requestCommitOrder = new CommitOrder(addressMode.getTitle(), addressMode.getRejectPhone(),
                addressBean.address, productsBeans, addressMode.getId(), isWxPay ? "1" : "5");
        String json = GsonUtils.fromObject(requestCommitOrder);

        getPresenter().saveOrder(json);

    }

    @Override
    protected WriteOrderContract.Presenter bindPresenter() {
        return new WriteOrderPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address list started with code 2000 replaces
        // addressMode.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            addressMode = (AddressMode) data.getSerializableExtra("bean");
            bindAddress();
        }
    }


    /**
     * Shows name and phone on the first line, and path, address and house info on the second.
     */
    private void bindAddress() {
        tvAddress.setGravity(Gravity.LEFT);
        tvAddress.setText(addressMode.getTitle() + "  " + addressMode.getRejectPhone() + "\n" +
                addressMode.getRejectaddress().getPath() +
                addressMode.getRejectaddress().getAddress() + "  " + addressMode.getHouseInfo());
    }

    @Override
    public void onAddress(AddressMode addressMode) {
        this.addressMode = addressMode;
        bindAddress();
    }

    @Override
    public void saveOrder(Order model) {
        if (isWxPay) {
            getPresenter().wxPay(model.getClassCode(), model.getId(), model.getYhjId());
        } else {
            PaySucceedActivity.start(getBaseActivity());
            finish();
        }
    }

    @Override
    public void onPay(WxPayModel wxPayModel) {
        new PayUtil.Builder(getBaseActivity())
                .startWxPay(wxPayModel);
    }

    @Override
    public void onPeiSongPrice(PeiSongPriceModel peiSongPriceModel) {

    }

    @Override
    public void onSendTime(List<SendTimeModel> sendTimeModelList) {

    }

    @Override
    public void overTime() {

    }

    @Override
    public void startToOrderActivity() {
        startActivity(new Intent(getBaseActivity(), MyOrderActivity.class));
        finish();
    }

    /**
     * Balance payment needs the balance to cover allPrice. For example, a balance of 17.0 against
     * a total of 17.0 is enough.
     */
    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(new getUserInfoTask(), new getUserInfoTask.RequestValues(),
                new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(getUserInfoTask.ResponseValue response) {
                        // A null data payload leaves initPop uncalled, so iHasMoney stays false.
                        if (response.getData() != null) {

                            String yuE = "" + response.getData().getBalance();
                            // The comparison uses >=, so a balance of 16.9 against a total of 17.0
                            // disables the option.
                            initPop(response.getData().getBalance() >= allPrice, yuE);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        initPop(false, "");
                    }
                });
    }

    /**
     * An inner class, so it can toast, open the success screen and finish this activity when the
     * pay broadcast arrives.
     */
    class WXPayBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.fz.water.WXPAY_BROAD".equals(action)) {
                ToastUtils.s(WriteOrderActivity.this, "支付成功");
                PaySucceedActivity.start(getBaseActivity());
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        PreferencesRepository.getDefaultInstance().setString("list", "");
    }
}
