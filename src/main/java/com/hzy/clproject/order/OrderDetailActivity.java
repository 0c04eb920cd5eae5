/*
 * Shows one order's details, fetched by id, and lets the user pay for it, cancel it or confirm its
 * receipt. initView reads the order id from the launch intent and then calls request. A successful
 * request hands the loaded model to bindData, which fills the text views and lists and decides
 * which action buttons show. The cancel and receipt buttons first fetch a config text for their
 * code and show a confirm dialog with it. On confirmation they post the matching path through
 * cancelOrder, which reloads the order on success, while the pay button sends a payment request
 * and passes the returned data to PayUtil.
 */
package com.hzy.clproject.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.OrderDetailModel;
import com.talrinex.data.model.WXOrder;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CancelOrderTask;
import com.talrinex.domain.common.ConfigTask;
import com.talrinex.domain.common.OrderDetailTask;
import com.talrinex.domain.common.OrderTimeLineTask;
import com.talrinex.domain.common.WxPayTask;
import com.hzy.clproject.R;
import com.hzy.clproject.adapter.OrderDetailProductAdapter;
import com.hzy.clproject.adapter.TimeLineAdapter;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.pay.PayUtil;
import com.hzy.clproject.util.StringUtil;
import com.hzy.clproject.view.DeleteDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseToolbarActivity {

    /**
     * OrderDetailActivity_ViewBinding assigns these fields directly, so they must stay non-private
     * and their ids must exist in the layout.
     */
    @BindView(R.id.tvObject)
    TextView tvObject;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.pRy)
    RecyclerView pRy;
    @BindView(R.id.tvSendMoney)
    TextView tvSendMoney;
    @BindView(R.id.tvProductMoney)
    TextView tvProductMoney;
    @BindView(R.id.tvYouhuiQuan)
    TextView tvYouhuiQuan;
    @BindView(R.id.tvYouHuiMoney)
    TextView tvYouHuiMoney;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvSendTime)
    TextView tvSendTime;
    @BindView(R.id.tvSendAddress)
    TextView tvSendAddress;
    @BindView(R.id.tvLianxi)
    TextView tvLianxi;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.timeRy)
    RecyclerView timeRy;
    @BindView(R.id.toTouSu)
    TextView toTouSu;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvHeji)
    TextView tvHeji;
    @BindView(R.id.llYouhui)
    View llYouhui;
    @BindView(R.id.llJian)
    View llJian;
    @BindView(R.id.llJianLine)
    View llJianLine;
    @BindView(R.id.llYouhuiLine)
    View llYouhuiLine;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvCLB)
    TextView tvCLB;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.cancelOrder)
    TextView cancelOrder;
    @BindView(R.id.toReciev)
    TextView toReciev;
    @BindView(R.id.toPay)
    TextView toPay;
    /**
     * Returns the same color resource as getStatusBarColor, so the toolbar and the status bar
     * share the theme color.
     */
    @Override
    protected int toolbarBackGroundColorResId() {
        return R.color.color_theme;
    }

    /**
     * Set from the launch intent in initView and sent as the id for the detail, payment and cancel
     * or receipt requests; it stays null if the intent has no orderId extra.
     */
    private String orderId;
    /**
     * Read from the launch intent; it defaults to false when the extra is absent.
     */
    private boolean isShow;
    /**
     * Holds the model from the most recent successful load; each call to bindData replaces it.
     */
    OrderDetailModel mModel;

    /**
     * The extra keys "orderId" and "isShow" must match the keys that initView reads.
     */
    public static void start(Activity ac, String orderId, boolean isShow) {
        Intent intent = new Intent(ac, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isShow", isShow);
        ac.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent()!=null){
            orderId = getIntent().getStringExtra("orderId");
            isShow = getIntent().getBooleanExtra("isShow",false);
        }
        // Runs after the extras are read, so the request carries the order id. The click listeners
        // below are set at once, so a tap before the load finishes still uses this orderId.
        request();
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // configInfo and showTipDialog both branch on these exact code strings, so R0009
                // and R0008 must stay identical in all three places.
                configInfo("R0009");
            }
        });
        toReciev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                configInfo("R0008");
            }
        });
        toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pays with an empty coupon id.
                wxPay(orderId,"");
            }
        });
    }


    /**
     * Serialises a WXOrder for this order to JSON with Gson and sends it through WxPayTask. The
     * loading indicator is hidden on either outcome, and only a response with non-null data
     * reaches PayUtil's startWxPay.
     */
    public void wxPay(String orderId,String couponId){
        WXOrder order = new WXOrder("OrderManage",orderId,"WX_APP_ID_PLACEHOLDER",couponId);
        String json = GsonUtils.fromObject(order);
        showLoading();
        UseCaseHandler.getInstance().execute(new WxPayTask(),new WxPayTask.RequestValues(json),
                new UseCase.UseCaseCallback<WxPayTask.ResponseValue>() {
                    @Override
                    public void onSuccess(WxPayTask.ResponseValue response) {
                        hideLoading();
                        if (response != null&&response.getData()!=null){
                            new PayUtil.Builder(OrderDetailActivity.this)
                                    .startWxPay(response.getData());
                        }
                    }

                    @Override
                    public void onError(int error, String errorMessage) {
                        hideLoading();
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * A failed load shows its message and leaves every view in its layout state; the action
     * buttons keep their layout visibility.
     */
    public void request(){
        // HashMap accepts null values, so a missing orderId is put into the params as null rather
        // than throwing here.
        Map<String,String> params = new HashMap<>();
        params.put("id",orderId);
        UseCaseHandler.getInstance().execute(new OrderDetailTask(),new OrderDetailTask.RequestValues(params),
                new UseCase.UseCaseCallback<OrderDetailTask.ResponseValue>() {
                    @Override
                    public void onSuccess(OrderDetailTask.ResponseValue response) {
                        // A success with a null response or null data leaves the page unchanged.
                        if (response != null&&response.getData() != null){
                            bindData(response.getData());
                        }
                    }

                    @Override
                    public void onError(int error, String errorMessage) {
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Button visibility is decided in two passes: sendState chooses between cancel and receipt,
     * then state 11 overrides that choice. For example, state 11 with sendState 20 first shows
     * receipt and hides cancel, then ends with pay and cancel shown and receipt hidden. A
     * sendState other than 10 or 20, together with a state other than 11, leaves the buttons as
     * they were, whether from the layout or from an earlier bind.
     */
    private void bindData(OrderDetailModel model){
        mModel = model;
        if (model.getSendState() == 10){
            cancelOrder.setVisibility(View.VISIBLE);
            toReciev.setVisibility(View.GONE);
        }else if (model.getSendState() == 20){
            cancelOrder.setVisibility(View.GONE);
            toReciev.setVisibility(View.VISIBLE);
        }
        if (model.getState() == 11){
            toPay.setVisibility(View.VISIBLE);
            cancelOrder.setVisibility(View.VISIBLE);
            toReciev.setVisibility(View.GONE);
        }
        // llBo is only ever hidden, so once one of these states is loaded it stays hidden across
        // later reloads of this screen.
        if (model.getState() == 100 || model.getState() == 50||model.getSendState()==30){
            llBo.setVisibility(View.GONE);
        }
        tvObject.setText(model.getObjectStateTitle());
        tvHeji.setText("订单总额：");
        // The amount is turned into a string, formatted by StringUtil.toDecimal, then prefixed
        // with the yen sign and a space.
        tvAll.setText("\u00A5 "+ StringUtil.toDecimal(model.getAmount()+""));
        tvOrderNo.setText(model.getOrderNo());
        tvCreateTime.setText(model.getCreateDate());
        tvOrderTime.setText(model.getPayDate());
        tvPayType.setText(model.getPayType());
        tvCLB.setText(model.getNotice());
        // tvLianxi joins the name and mobile with a space and tvName joins them with a full-width
        // comma; string concatenation shows a null part as the text null.
        tvLianxi.setText(model.getConsigneeName() + " " + model.getMobile());
        tvName.setText(model.getConsigneeName()+"\uFF0C"+model.getMobile());
        tvAddress.setText(model.getAddress());
        // Each load builds a new adapter over the returned items; when items are null, the list
        // keeps its previous adapter.
        if (model.getItems() != null){
            productAdapter = new OrderDetailProductAdapter(model.getItems());
            pRy.setAdapter(productAdapter);
        }
        // The listener is reset on every bind and captures that bind's model, so a copy always
        // takes the order number of the latest load.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringUtil.copy(model.getOrderNo());
            }
        });
        // Tracks from the detail response fill the timeline; when tracks are null, the previous
        // adapter stays.
        if (model.getTracks()!=null){
            TimeLineAdapter adapter = new TimeLineAdapter(model.getTracks());
            timeRy.setAdapter(adapter);
        }
        // Replaces the fixed detail title from toolbarTitle with the order's state title.
        setToolbarTitle(model.getObjectStateTitle());
    }

    /**
     * Loads the timeline on its own and replaces whatever adapter bindData set on timeRy; errors
     * are ignored, so the current timeline stays.
     */
    public void requestOrderTime(String orderId){
        Map<String,String> params = new HashMap<>();
        params.put("id",orderId);
        UseCaseHandler.getInstance().execute(new OrderTimeLineTask(),new OrderTimeLineTask.RequestValues(params),
                new UseCase.UseCaseCallback<OrderTimeLineTask.ResponseValue>() {
                    @Override
                    public void onSuccess(OrderTimeLineTask.ResponseValue response) {
                        if (response != null&&response.getData() != null){
                            TimeLineAdapter adapter = new TimeLineAdapter(response.getData());
                            timeRy.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(int error, String errorMessage) {

                    }
                });

    }

    /**
     * Adapter for the product list, replaced on each bind that has items.
     */
    private OrderDetailProductAdapter productAdapter;
    /**
     * Fetches the config entry for the given code, then opens a confirm dialog whose message is
     * that entry's value. A code other than R0009 or R0008 gets an empty title.
     */
    public void configInfo(String type){
        Map<String,String> params = new HashMap<>();
        params.put("code",type);
        UseCaseHandler.getInstance().execute(new ConfigTask(),new ConfigTask.RequestValues(params),
                new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {
                    @Override
                    public void onSuccess(ConfigTask.ResponseValue response) {
                        String title = "";
                        if ( "R0009".equals(type)){
                            title = "请确定是否取消订单？";
                        }
                        if ( "R0008".equals(type)){
                            title = "请确定是否收货？";
                        }
                        // Only a receipt is confirmed for a shipped order.
                        showTipDialog(type,title,("R0008".equals(type) ? "商品已发货，" : "")+response.getData().getValue());
                    }

                    @Override
                    public void onError(int error, String errorMessage) {
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * On confirm, R0009 maps to the clientCancelOrder path and R0008 to clientReceiveOrder, and
     * both go through cancelOrder; any other type does nothing.
     */
    private void showTipDialog(String type,String title,String value){
        DeleteDialog deleteDialog = new DeleteDialog(this,title,value);
        deleteDialog.setOnMenuClick(() -> {
            if ( "R0009".equals(type)){
                cancelOrder(orderId,"clientCancelOrder");
            }
            if ( "R0008".equals(type)){
                cancelOrder(orderId,"clientReceiveOrder");
            }
        });

        // Uses the first declared PopupAnimation constant; autoOpenSoftInput asks XPopup to raise
        // the keyboard when the dialog shows.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.values()[0])
                .autoOpenSoftInput(true)
                .asCustom(deleteDialog)
                .show();
    }
    /**
     * Serves both cancel and receipt: path selects the server action and id selects the order.
     * Loading stays shown until the callback, and an error shows its message without reloading.
     */
    public void cancelOrder(String orderId,String path){
        Map<String,String> params = new HashMap<>();
        params.put("id",orderId);
        params.put("path",path);
        showLoading();
        UseCaseHandler.getInstance().execute(new CancelOrderTask(),new CancelOrderTask.RequestValues(params),
                new UseCase.UseCaseCallback<CancelOrderTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CancelOrderTask.ResponseValue response) {
                        hideLoading();
                        // The page shows the order's new state
                        request();
                    }

                    @Override
                    public void onError(int error, String errorMessage) {
                        hideLoading();
                        showToast(errorMessage);
                    }
        });
    }

    /**
     * Declared apart from the other bound fields but injected the same way; bindData only ever
     * hides it.
     */
    @BindView(R.id.llBo)
    View llBo;

    /**
     * Every id looked up by OrderDetailActivity_ViewBinding must exist in this layout with a
     * matching view type, or binding throws.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected String toolbarTitle() {
        // Shown until bindData replaces it with the order's state title.
        return "订单详情";
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_theme;
    }
}
