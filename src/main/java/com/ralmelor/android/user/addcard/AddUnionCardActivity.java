/*
 * Collects a bank card for the logged-in user and sends it to the server through
 * AddUnionCardPresenter. initView attaches the presenter, reads the saved access token, puts the
 * form into debit mode and requests the user info whose real name fills tvName. Tapping the bank
 * field fetches the bank dictionary and shows it as a picker that sets bankCode and bankName
 * together. commit checks the fields and the agreement box, then builds a JSON body whose shape
 * depends on cardType and hands it to the presenter. A save reply toasts and closes the screen,
 * and any error routed to onError drops the login state and asks the user to log in again.
 */
package com.ralmelor.android.user.addcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.widget.EdittextUtils;
import com.ralmelor.android.user.addcard.mvp.contract.AddUnionCardContract;
import com.ralmelor.android.user.addcard.mvp.presenter.AddUnionCardPresenter;
import com.ralmelor.android.user.bean.BankCardInfoBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.updatedetail.AgreePayActivity;
import com.ralmelor.android.user.updatedetail.AgreementActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡: pick the bank, choose debit or credit card (a credit card also needs its expiry date
 * and security code), enter the card and phone numbers, agree to the agreements and save. The
 * card holder is the verified user, whose name is shown.
 */
public class AddUnionCardActivity extends BaseActionBarActivity<AddUnionCardPresenter> implements AddUnionCardContract.View {

    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.iv_clear_issuecard)
    ImageView ivClearIssuecard;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.iv_clear_card_number)
    ImageView ivClearCardNumber;
    @BindView(R.id.et_card_phone_number)
    EditText etCardPhoneNumber;
    @BindView(R.id.iv_clear_phone_number)
    ImageView ivClearPhoneNumber;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.cb_login_must)
    CheckBox cbLoginMust;
    @BindView(R.id.btn_jiejika)
    TextView btnJiejika;
    @BindView(R.id.btn_xinyongka)
    TextView btnXinyongka;
    @BindView(R.id.et_card_date)
    EditText etCardDate;
    @BindView(R.id.iv_clear_card_date)
    ImageView ivClearCardDate;
    @BindView(R.id.ll_card_date)
    LinearLayout llCardDate;
    @BindView(R.id.et_card_code)
    EditText etCardCode;
    @BindView(R.id.iv_clear_card_code)
    ImageView ivClearCardCode;
    @BindView(R.id.ll_card_code)
    LinearLayout llCardCode;
    @BindView(R.id.tv_login_privacy_agreement)
    TextView tvLoginPrivacyAgreement;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bank_pay_agreement)
    TextView tvBankPayAgreement;

    /**
     * Read once in initView and passed unchanged to every presenter request this screen makes: the
     * user info, the bank list and the save.
     */
    private String aaccessToken;
    /**
     * Set only when a bank is picked in the dialog; commit refuses to send while it is empty, so a
     * bank must be chosen before saving.
     */
    private String bankCode;
    /**
     * Shown in tvBank and sent next to bankCode; both are read from the same dictionary entry.
     */
    private String bankName;
    /**
     * 1 debit card, 2 credit card.
     */
    private int cardType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_union_card;
    }

    @Override
    protected void initView() {
        setCenterText("添加银行卡");
        mPresenter = new AddUnionCardPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        EdittextUtils.setClearImage(etCardNumber, ivClearCardNumber);
        EdittextUtils.setClearImage(etCardPhoneNumber, ivClearPhoneNumber);
        EdittextUtils.setClearImage(etCardDate, ivClearCardDate);
        EdittextUtils.setClearImage(etCardCode, ivClearCardCode);
        // Applies the default state so the button colours and the hidden date and code rows agree
        // with cardType before the first tap.
        setCardType(1);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        mPresenter.getUserInfo(aaccessToken);
    }

    /**
     * The bank list is requested again on every tap rather than kept, so the picker always opens
     * with the rows of the latest reply.
     */
    @OnClick({R.id.tv_bank, R.id.btn_jiejika, R.id.btn_xinyongka, R.id.tv_login_privacy_agreement, R.id.tv_bank_pay_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                mPresenter.getBankType(aaccessToken);
                break;
            case R.id.btn_jiejika:
                setCardType(1);
                break;
            case R.id.btn_xinyongka:
                setCardType(2);
                break;
            case R.id.tv_login_privacy_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_bank_pay_agreement:
                startActivity(new Intent(this, AgreePayActivity.class));
                break;
        }
    }

    /**
     * Only a credit card asks for the expiry date and the security code.
     */
    private void setCardType(int type) {
        cardType = type;
        btnJiejika.setTextColor(ContextCompat.getColor(this, type == 1 ? R.color.home_new_color : R.color.color_333333));
        btnXinyongka.setTextColor(ContextCompat.getColor(this, type == 2 ? R.color.home_new_color : R.color.color_333333));
        // Hiding the rows does not clear their text, but commit reads them only when cardType is
        // 2, so input typed in credit mode is never sent with a debit card.
        llCardDate.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        llCardCode.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    private void commit() {
        // Values are trimmed first, so a field holding only spaces counts as empty; missing fields
        // are reported before the agreement box is checked.
        if (TextUtils.isEmpty(bankCode) || etCardNumber.getText().toString().trim().isEmpty() || etCardPhoneNumber.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请填写完整的银行卡信息");
            return;
        }
        if (!cbLoginMust.isChecked()) {
            ToastUtils.show("请阅读并同意相关协议");
            return;
        }
        // Example: a debit card gives bankCode, bankName, cardNo, mobileNo and cardType 1;
        // switching to credit sends cardType 2 and adds validDate and cvv from the two extra rows.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankCode", bankCode);
            jsonObject.put("bankName", bankName);
            jsonObject.put("cardNo", etCardNumber.getText().toString().trim());
            jsonObject.put("mobileNo", etCardPhoneNumber.getText().toString().trim());
            jsonObject.put("cardType", cardType);
            if (cardType == 2) {
                jsonObject.put("validDate", etCardDate.getText().toString().trim());
                jsonObject.put("cvv", etCardCode.getText().toString().trim());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getBankSave(aaccessToken, Utils.getRequestBody(jsonObject));
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // The holder is not typed in; the form shows the real name from the user info reply.
        tvName.setText(userInfoBean.getData().getRealName());
    }

    @Override
    public void getBankType(DictbizBean dictbizBean) {
        // The dialog rows follow the order of getData(), so the tapped index maps straight back to
        // the entry: tapping the third row reads getData().get(2) for both the key and the value.
        final String[] names = new String[dictbizBean.getData().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = dictbizBean.getData().get(i).getDictValue();
        }
        final DictbizBean bean = dictbizBean;
        new AlertDialog.Builder(this)
                .setTitle("选择银行")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new pick overwrites the code and the name together, so the two always
                        // describe the same bank.
                        bankCode = bean.getData().get(which).getDictKey();
                        bankName = bean.getData().get(which).getDictValue();
                        tvBank.setText(bankName);
                    }
                })
                .show();
    }

    @Override
    public void getBankSave(ExitLoginBean exitLoginBean) {
        // The screen closes right after the toast, returning to the screen that opened it.
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    public void getBankList(BankCardListBean bankCardListBean) {

    }

    @Override
    public void getBankRemove(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getBankUpdate(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getBankInfo(BankCardInfoBean bankCardInfoBean) {

    }

    @Override
    public void onError(String msg) {
        // Whatever msg says, the error is handled as an expired session: the in-memory and the
        // saved login flags are cleared before a popup offers to log in again.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");
    }
}
