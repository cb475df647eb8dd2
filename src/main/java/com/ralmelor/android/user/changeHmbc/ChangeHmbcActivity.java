/*
 * Screen for exchanging an amount for red-code coupons: the user types an amount or taps a 10, 100
 * or 1000 chip, and the save button sends the amount with the stored token to ChangeHmbcPresenter.
 * A text watcher keeps the chips, the clear icon and the save button in step with the field's
 * text, so tapping a chip and typing the same number end in the same visual state. Presenter
 * results come back through the contract callbacks; on this screen only the exchange result and
 * errors change anything.
 */
package com.ralmelor.android.user.changeHmbc;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.bean.BeansListBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.changeHmbc.mvp.contract.ChangeHmbcContract;
import com.ralmelor.android.user.changeHmbc.mvp.presenter.ChangeHmbcPresenter;
import com.ralmelor.android.user.login.LoginActivity;

/**
 * 红码券Activity
 */
public class ChangeHmbcActivity extends BaseActionBarActivity<ChangeHmbcPresenter> implements ChangeHmbcContract.View
{

    @BindView(R.id.et_change_price)
    EditText etChangePrice;
    @BindView(R.id.iv_change_delete)
    ImageView ivChangeDelete;
    @BindView(R.id.tv_price_10)
    TextView tvPrice10;
    @BindView(R.id.tv_price_100)
    TextView tvPrice100;
    @BindView(R.id.tv_price_1000)
    TextView tvPrice1000;
    @BindView(R.id.btn_change_save)
    Button btnChangeSave;
    /**
     * Token read once in initView and reused for every exchange request made from this screen.
     */
    private String aaccessToken;

    @Override
    protected void initView() {
        // The presenter must be created and attached here, before any click can reach
        // mPresenter.getexchangeHmbc.
        mPresenter = new ChangeHmbcPresenter();
        mPresenter.attachView(this);
        setCenterText("红码券");
        // Reads the token stored under the key AaccessToken, with the second argument as the
        // fallback when none is stored.
        aaccessToken = SPUtils.getString("AaccessToken","AaccessToken");

        setRightText("红码券记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLogin comes from the base activity and is cleared in onError, so after an
                // expired session this link leads to login instead of the record list.
                if (isLogin) {
                    startActivity(new Intent(ChangeHmbcActivity.this, ChangeHmbcRecordActivity.class));
                } else {
                    startActivity(new Intent(ChangeHmbcActivity.this, LoginActivity.class));
                }

            }
        });

        etChangePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All chips are reset first, then at most one is highlighted by exact match.
                // Typing 1000 digit by digit: 1 highlights none, 10 the 10 chip, 100 only the 100
                // chip, 1000 only the 1000 chip.
                setDefult();
                if ("10".equals(s.toString())) {
                    tvPrice10.setTextColor(getResources().getColor(R.color.home_new_color));
                    tvPrice10.setBackground(getResources().getDrawable(R.drawable.change_select_shape_8));
                }
                if ("100".equals(s.toString())) {
                    tvPrice100.setTextColor(getResources().getColor(R.color.home_new_color));
                    tvPrice100.setBackground(getResources().getDrawable(R.drawable.change_select_shape_8));
                }
                if ("1000".equals(s.toString())) {
                    tvPrice1000.setTextColor(getResources().getColor(R.color.home_new_color));
                    tvPrice1000.setBackground(getResources().getDrawable(R.drawable.change_select_shape_8));
                }
                // Empty text disables save and hides the clear icon; any other text enables save
                // and shows the icon, even when the field has no focus.
                if (s.toString().isEmpty()) {
                    btnChangeSave.setEnabled(false);
                    ivChangeDelete.setVisibility(View.GONE);
                    btnChangeSave.setBackground(getResources().getDrawable(R.drawable.login_corner_shape_disable));
                } else {
                    btnChangeSave.setEnabled(true);
                    ivChangeDelete.setVisibility(View.VISIBLE);
                    btnChangeSave.setBackground(getResources().getDrawable(R.drawable.login_corner_shape));
                }
            }
        });

        etChangePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On a focus change the clear icon shows only when the field is focused and holds
                // text.
                if (hasFocus && !etChangePrice.getText().toString().isEmpty()) {
                    ivChangeDelete.setVisibility(View.VISIBLE);
                } else {
                    ivChangeDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_hmbc;
    }


    @Override
    public void onError(String msg) {
        // Every onError call on this screen is handled as an expired login: both the in-memory
        // flag and the stored ISLOGIN value are cleared before the login prompt appears.
        super.onError(msg);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录","登录");
    }

    @Override
    public void getexchangeHmbc(BeansListBean result) {
        // The server message is shown whatever code the exchange returned.
        ToastUtils.show(result.getMsg());
    }

    @Override
    public void getRedCodeCouponList(WlletListBean result) {

    }

    @Override
    public void getTelephoneChargesRecord(BeansListBean result) {

    }


    @OnClick({R.id.iv_change_delete, R.id.tv_price_10, R.id.tv_price_100, R.id.tv_price_1000, R.id.btn_change_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_change_delete:
                // Clearing the text also runs the watcher, which disables save and hides this
                // icon.
                etChangePrice.setText("");
                setDefult();
                break;
            case R.id.tv_price_10:
                setDefult();
                tvPrice10.setTextColor(getResources().getColor(R.color.home_new_color));
                tvPrice10.setBackground(getResources().getDrawable(R.drawable.change_select_shape_8));
                // setText also runs the watcher, which resets and highlights this same chip again
                // and enables save.
                etChangePrice.setText("10");
                // Moves the cursor past the new text so further typing appends to it.
                etChangePrice.setSelection(etChangePrice.getText().length());
                break;
            case R.id.tv_price_100:
                setDefult();
                tvPrice100.setTextColor(getResources().getColor(R.color.home_new_color));
                tvPrice100.setBackground(getResources().getDrawable(R.drawable.change_select_shape_8));
                etChangePrice.setText("100");
                etChangePrice.setSelection(etChangePrice.getText().length());
                break;
            case R.id.tv_price_1000:
                setDefult();
                tvPrice1000.setTextColor(getResources().getColor(R.color.home_new_color));
                tvPrice1000.setBackground(getResources().getDrawable(R.drawable.change_select_shape_8));
                etChangePrice.setText("1000");
                etChangePrice.setSelection(etChangePrice.getText().length());
                break;
            case R.id.btn_change_save:
                // Guards against an empty amount even though the watcher keeps save disabled while
                // the field is empty.
                if (etChangePrice.getText().toString().isEmpty()) {
                    return;
                }
                // Only the exact text 0 is rejected here; any other text is sent to the presenter
                // as typed.
                if ("0".equals(etChangePrice.getText().toString())) {
                    ToastUtils.show("兑换数量必须大于0");
                    return;
                }
                // The amount goes to the presenter as the raw field string, not as a number.
                mPresenter.getexchangeHmbc(aaccessToken, etChangePrice.getText().toString());
                break;
        }
    }

    /**
     * Restores all three chips to the unselected color and background; callers then highlight at
     * most one.
     */
    private void setDefult() {
        tvPrice10.setTextColor(getResources().getColor(R.color.colorTextDesc));
        tvPrice10.setBackground(getResources().getDrawable(R.drawable.change_unselect_shape_8));
        tvPrice100.setTextColor(getResources().getColor(R.color.colorTextDesc));
        tvPrice100.setBackground(getResources().getDrawable(R.drawable.change_unselect_shape_8));
        tvPrice1000.setTextColor(getResources().getColor(R.color.colorTextDesc));
        tvPrice1000.setBackground(getResources().getDrawable(R.drawable.change_unselect_shape_8));
    }
}
