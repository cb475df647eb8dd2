/*
 * Lists the user's bank cards as payment choices, each showing the bank name, the card number in
 * brackets and an icon loaded by Glide. A check mark appears only on the row whose adapter
 * position equals the stored position.
 */
package com.ralmelor.android.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.user.bean.BankCardListBean;

import java.util.List;

/**
 * Description:支付方式适配器
 */
public class PayBankAdapter extends BaseQuickAdapter<BankCardListBean.Data.Records, BaseViewHolder> {

    private int thisPosition = 1001;
    Context mContext;
    public PayBankAdapter(Context context, List<BankCardListBean.Data.Records> list) {
        super(R.layout.item_pay_bank_list, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.Data.Records records) {
        if (records == null) {
            return;
        }
        // All asterisks are removed from the card number, so a masked ****1234 is shown as
        // Name(1234). A null card number throws.
        helper.setText(R.id.tv_item_bankname,records.getBankName()+"("+records.getCardNo().replace("*","")+")");
        ImageView iv_topReport_item = (ImageView) helper.getView(R.id.iv_card_type);
        Glide.with(mContext).load(records.getIcon()).into(iv_topReport_item);

        ImageView iv_check = (ImageView)helper.getView(R.id.iv_check);
        if (helper.getAdapterPosition() == getthisPosition()) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }

    }
    public int getthisPosition() {
        return thisPosition;
    }
    /**
     * Redrawing every row is what hides the check on the previously chosen card.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        notifyDataSetChanged();
    }
}
