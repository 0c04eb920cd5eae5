/*
 * Fills the form from the AddressMode passed in when editing, and picks a place in
 * LocationAmapActivity for a result. It then checks the fields and saves them with
 * SaveMemberAddressTask, finishing on success. Province, city and path live in fields, not views.
 * A picked place replaces only path and the street text, so province and city keep the edited
 * address's values, or stay empty for a new address. The request is a nested map that GsonUtils
 * turns into JSON.
 */
package com.hzy.clproject.address;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.map.LocationAmapActivity;
import com.hzy.clproject.map.LocationGpsBean;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.AddressMode;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.SaveMemberAddressTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a delivery address, or edits the one passed in (its id is sent back so the server updates
 * it). The place comes from the map picker: its address line becomes rejectaddress.path and the
 * place name rejectaddress.address, which stays editable.
 */
public class InsertAddressActivity extends BaseToolbarActivity {

    /**
     * Matched in onActivityResult; any other result is left to the super class only.
     */
    private static final int REQUEST_LOCATION = 1001;

    private EditText mEtName;
    private EditText mEtPhone;
    private TextView mTvRegion;
    private EditText mEtAddress;
    private EditText mEtHouse;
    private CheckBox mCbDefault;
    private TextView mTvSave;

    private AddressMode mAddress;
    /**
     * These start as "" rather than null, so the region map never sends null values.
     */
    private String mProvince = "";
    private String mCity = "";
    /**
     * Shown in mTvRegion; replaced by the picked place's address line.
     */
    private String mPath = "";

    /**
     * @param address the address to edit, or null for a new one
     */
    public static void start(Activity activity, AddressMode address) {
        Intent intent = new Intent(activity, InsertAddressActivity.class);
        intent.putExtra("bean", address);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_insert_address;
    }

    @Override
    protected String toolbarTitle() {
        return mAddress == null ? "新增收货地址" : "编辑收货地址";
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when the screen is opened for a new address.
        mAddress = (AddressMode) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        super.initView();
        mEtName = findViewById(R.id.etName);
        mEtPhone = findViewById(R.id.etPhone);
        mTvRegion = findViewById(R.id.tvRegion);
        mEtAddress = findViewById(R.id.etAddress);
        mEtHouse = findViewById(R.id.etHouse);
        mCbDefault = findViewById(R.id.cbDefault);
        mTvSave = findViewById(R.id.tvSave);

        if (mAddress != null) {
            mEtName.setText(mAddress.getTitle());
            mEtPhone.setText(mAddress.getRejectPhone());
            mEtHouse.setText(mAddress.getHouseInfo());
            mCbDefault.setChecked(mAddress.isIsDefault());
            AddressMode.RejectaddressBean region = mAddress.getRejectaddress();
            if (region != null) {
                // Null region fields become "", so an edit saves them back as empty strings.
                mProvince = nonNull(region.getProvince());
                mCity = nonNull(region.getCity());
                mPath = nonNull(region.getPath());
                mTvRegion.setText(mPath);
                mEtAddress.setText(region.getAddress());
            }
        }

        // The picker searches the known city first, or starts at the current location.
        mTvRegion.setOnClickListener(v -> LocationAmapActivity.start(getBaseActivity(), mCity, REQUEST_LOCATION));
        mTvSave.setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns its choice as JSON in locationValue; a missing extra makes Gson
            // return null, and the result is then ignored.
            LocationGpsBean bean = new Gson().fromJson(data.getStringExtra("locationValue"), LocationGpsBean.class);
            if (bean == null) {
                return;
            }
            mPath = nonNull(bean.address);
            mTvRegion.setText(mPath);
            // The exact map-centre row has no name; the street is then typed by hand.
            mEtAddress.setText(nonNull(bean.blackName));
        }
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Only the length is checked: an entry of 10 characters is rejected, while 11 or more
        // pass, digits or not.
        if (phone.length() < 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }

        // Same shape as AddressMode, the region nested under rejectaddress.
        Map<String, Object> region = new HashMap<>();
        region.put("province", mProvince);
        region.put("city", mCity);
        region.put("path", mPath);
        region.put("address", address);
        Map<String, Object> map = new HashMap<>();
        // A new address sends no id key at all.
        if (mAddress != null) {
            map.put("id", mAddress.getId());
        }
        map.put("title", name);
        map.put("rejectPhone", phone);
        map.put("rejectaddress", region);
        map.put("houseInfo", mEtHouse.getText().toString().trim());
        // Sent as a boolean, not text; the map holds Objects for this value and the nested region.
        map.put("isDefault", mCbDefault.isChecked());

        showLoading();
        UseCaseHandler.getInstance().execute(new SaveMemberAddressTask(), new SaveMemberAddressTask.RequestValues(GsonUtils.fromObject(map)), new UseCase.UseCaseCallback<SaveMemberAddressTask.ResponseValue>() {
            @Override
            public void onSuccess(SaveMemberAddressTask.ResponseValue response) {
                hideLoading();
                showToast("保存成功");
                // The list screen below refetches in its onResume, so the saved address shows
                // there.
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private static String nonNull(String s) {
        // Turns null into "", so missing server or picker values show and are sent as empty text.
        return s == null ? "" : s;
    }
}
