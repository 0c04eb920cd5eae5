/*
 * Centered popup for buying a quantity of a CircleModel item. It shows the title, the unit price
 * and the logged-in user's balance, and recomputes the total while the user types. On confirm it
 * passes the quantity text and unit price to an OnMenuClick callback and does not dismiss itself.
 * setContent must run before the popup is created, because onCreate reads model straight away. The
 * recharge link opens ChongZhiMoneyActivity and the close icon dismisses.
 */
package com.hzy.clproject.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.Config;
import com.talrinex.data.model.CircleModel;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.life.ChongZhiMoneyActivity;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 购买弹窗选择
 *
 */
public class BuyDialog extends CenterPopupView {


    private ImageView ivClose;
    private TextView tvname;
    private TextView tvPrice;
    private TextView tvMoney;
    private EditText edtNum;
    private TextView tvOk;
    private TextView tvChongzhi;
    private TextView tvAllPrice;
    private CircleModel model;

    OnMenuClick onMenuClick;

    public void setContent(CircleModel model) {
        this.model = model;
    }

    public BuyDialog(Context context) {
        super(context);

    }


    /**
     * Works only after onCreate has bound the views and setContent has set model. It writes the
     * price without the " 元/CL" suffix that onCreate adds.
     */
    public BuyDialog setText() {
        tvname.setText(model.getTitle());
        tvPrice.setText(model.getSalesPrice() + "");
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.ivClose);
        tvMoney = findViewById(R.id.tvMoney);
        tvOk = findViewById(R.id.tvBuy);
        edtNum = findViewById(R.id.edtNum);
        tvChongzhi = findViewById(R.id.tvChongzhi);
        tvAllPrice = findViewById(R.id.tvAllPrice);
        tvname = findViewById(R.id.tvname);
        tvPrice = findViewById(R.id.tvPrice);
        tvname.setText(model.getTitle() + "");
        tvPrice.setText(model.getSalesPrice() + " 元/CL");
        // The balance is read once, when the popup is created.
        tvMoney.setText(AppImpl.getInstance().getLoginData().getBalance() + "");
        tvChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), ChongZhiMoneyActivity.class));
            }
        });
        ivClose.setOnClickListener((v) -> dismiss());

        tvOk.setOnClickListener(v -> {
            // The quantity is trimmed, and a blank value shows a toast and stops before the
            // callback.
            String num = edtNum.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                ToastUtils.s(Config.getApplicationContext(), "请输入数量");
                return;
            }
            if (onMenuClick != null) {
                // Passes the raw quantity string and the unit price as a string. Closing the popup
                // is left to the callback's owner.
                onMenuClick.ok(num, model.getSalesPrice() + "");
            }
        });
        edtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // The total is the unit price multiplied by the integer quantity. For example,
                    // price 2.5 and input "4" give 10.0, shown as "10.0".
                    double sum = model.getSalesPrice() * Integer.parseInt(s.toString().trim());
                    tvAllPrice.setText(sum + "");
                } else {
                    // Clearing the field also clears the total.
                    tvAllPrice.setText("");

                }
            }
        });
    }

    public void setOnMenuClick(OnMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_buy;
    }

    /**
     * Receives the quantity text and the unit-price text when the buy button is pressed with a
     * non-empty quantity.
     */
    public interface OnMenuClick {
        void ok(String num, String price);
    }


}
