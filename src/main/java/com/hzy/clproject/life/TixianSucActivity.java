/*
 * Shows the outcome of a withdrawal. initData reads a serialized result bean from the intent extra
 * "bean", and initView fills the type, fee, amount, masked bank account, state and message from
 * it. Without a bean, the views keep their layout defaults. The back label finishes the activity.
 */
package com.hzy.clproject.life;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrinex.data.model.TiXianResultBean;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;

public class TixianSucActivity extends BaseToolbarActivity {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvBlank)
    TextView tvBlank;

    private TiXianResultBean bean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tixian_suc;
    }

    @Override
    protected String toolbarTitle() {
        return "提现结果";
    }


    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // Stays null if the extra is absent. initView then skips filling the views.
            bean = (TiXianResultBean) getIntent().getSerializableExtra("bean");
        }
    }

    @BindView(R.id.tvServiceMoney)
    TextView tvServiceMoney;
    @BindView(R.id.tvBack)
    TextView tvBack;

    @Override
    protected void initView() {
        super.initView();
        tvBack.setOnClickListener(v -> {
            finish();
        });
        if (bean != null) {
            tvType.setText(bean.getServiceType());
            tvServiceMoney.setText(bean.getService());
            // The amount is prefixed with a yuan sign, e.g. cash "100.00" shows as "¥100.00".
            tvMoney.setText("¥" + bean.getCash());
            // Shows the bank name and only the last four characters of the account, e.g.
            // "6222000011112345" gives "… 尾号2345". The account must be non-null and at least four
            // characters long, or substring throws.
            tvBlank.setText(bean.getBank() + " 尾号" + bean.getAccount().substring(bean.getAccount().length() - 4));
            tvState.setText(bean.getState());
            tvMsg.setText(bean.getMsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
