/*
 * Lets the user fill in a delivery address and save it through AddressManagerPresenter. initView
 * binds the views, fills them from an address passed in the intent, and starts loading the region
 * tree at once so that the region picker is usually ready. If the user taps the region before the
 * tree arrives, pickAfterLoad makes getAddressTree open the picker as soon as the reply comes.
 * pickRegion walks the tree one dialog per level, setting province, city and district, and submit
 * sends these with the text fields, adding the id when editing. A save reply closes the screen,
 * and any error is handled as an expired login.
 */
package com.ralmelor.android.user.address;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.address.mvp.contract.AddressManagerContract;
import com.ralmelor.android.user.address.mvp.presenter.AddressManagerPresenter;
import com.ralmelor.android.user.bean.AddressDeleteBean;
import com.ralmelor.android.user.bean.AddressListBean;
import com.ralmelor.android.user.bean.AddressSubmitBean;
import com.ralmelor.android.user.bean.AddressTreeBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an address, or edits the one passed as "addressData". The region is picked from the
 * region tree: province, then city, then district.
 */
public class AddressEditActivity extends BaseActionBarActivity<AddressManagerPresenter> implements AddressManagerContract.View {

    private EditText etConsignee;
    private EditText etMobile;
    private TextView tvRegion;
    private EditText etAddress;
    private Button btnSave;

    /**
     * The address being edited; null when adding.
     */
    private AddressListBean.Data addressData;
    /**
     * Provinces from the latest tree reply; null until a reply with data arrives, which is what
     * the region tap tests.
     */
    private List<AddressTreeBean.Data> tree;
    /**
     * province, city and district hold the picked region; when editing they start from the saved
     * address, and a new pick at one level clears the levels below it.
     */
    private String province;
    private String city;
    private String district;
    /**
     * True only while a region tap is waiting for the tree; the reply clears it when it opens the
     * picker.
     */
    private boolean pickAfterLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView() {
        mPresenter = new AddressManagerPresenter();
        mPresenter.attachView(this);
        etConsignee = findViewById(R.id.et_address_consignee);
        etMobile = findViewById(R.id.et_address_mobile);
        tvRegion = findViewById(R.id.tv_address_region);
        etAddress = findViewById(R.id.et_address_detail);
        btnSave = findViewById(R.id.btn_address_submit);

        // getSerializableExtra gives null when no address was passed, and that null is what puts
        // the screen in add mode.
        addressData = (AddressListBean.Data) getIntent().getSerializableExtra("addressData");
        if (addressData != null) {
            setCenterText("编辑收货地址");
            etConsignee.setText(addressData.getConsignee());
            etMobile.setText(addressData.getMobile());
            etAddress.setText(addressData.getAddress());
            province = addressData.getProvince();
            city = addressData.getCity();
            district = addressData.getDistrict();
            tvRegion.setText(province + " " + city + " " + district);
        } else {
            setCenterText("新增收货地址");
        }

        tvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a tree has arrived the tap requests it again and defers the dialog
                // instead of showing an empty list.
                if (tree == null) {
                    pickAfterLoad = true;
                    mPresenter.getAddressTree();
                } else {
                    pickRegion(tree, 0);
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Loaded up front so that the first region tap can usually open the picker at once.
        mPresenter.getAddressTree();
    }

    /**
     * Shows one level of the tree (0 province, 1 city, 2 district); picking an entry opens the
     * next level.
     */
    private void pickRegion(final List<AddressTreeBean.Data> items, final int level) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(level == 0 ? "选择省份" : level == 1 ? "选择城市" : "选择区县")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddressTreeBean.Data item = items.get(which);
                        // Picking a higher level clears the levels below it, so a changed province
                        // never keeps an old city or district.
                        if (level == 0) {
                            province = item.getName();
                            city = null;
                            district = null;
                        } else if (level == 1) {
                            city = item.getName();
                            district = null;
                        } else {
                            district = item.getName();
                        }
                        // The chain goes deeper only from province or city and only when the entry
                        // has children; an entry without children ends the pick with the lower
                        // levels still null.
                        if (level < 2 && item.getChildren() != null && !item.getChildren().isEmpty()) {
                            pickRegion(item.getChildren(), level + 1);
                        } else {
                            tvRegion.setText(province + " " + city + " " + district);
                        }
                    }
                })
                .show();
    }

    private void submit() {
        String consignee = etConsignee.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Requiring district means the region counts as filled only after a full province, city
        // and district chain; a chain that ended early or a later province or city pick leaves it
        // empty.
        if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(district) || TextUtils.isEmpty(address)) {
            ToastUtils.show("请填写完整的收货信息");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Only an edit carries the id; a new address is sent with the same fields and no id.
            if (addressData != null) {
                jsonObject.put("id", addressData.getId());
            }
            jsonObject.put("consignee", consignee);
            jsonObject.put("mobile", mobile);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("district", district);
            jsonObject.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getAddressSubmit(SPUtils.getString("AaccessToken", "AaccessToken"), Utils.getRequestBody(jsonObject));
    }

    @Override
    public void getAddressTree(AddressTreeBean bean) {
        // Each reply replaces the stored tree, and the deferred picker opens only when the reply
        // actually has data.
        tree = bean.getData();
        if (pickAfterLoad && tree != null) {
            pickAfterLoad = false;
            pickRegion(tree, 0);
        }
    }

    @Override
    public void getAddressSubmit(AddressSubmitBean bean) {
        ToastUtils.show("保存成功");
        finish();
    }

    @Override
    public void getAddressList(AddressListBean bean) {

    }

    @Override
    public void getAddressDelete(AddressDeleteBean bean) {

    }

    @Override
    public void onError(String msg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        // Any error is handled as an expired login: both login flags are cleared and a popup
        // offers to log in again.
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }
}
