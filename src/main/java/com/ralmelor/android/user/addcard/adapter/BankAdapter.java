/*
 * Binds bank card records into rows of a BaseQuickAdapter list. For each record, convert sets the
 * card number with asterisks removed, the bank name, a background drawable chosen by bank code, an
 * icon loaded with Glide, and a label chosen by card type. The context given to the constructor
 * supplies both the drawables and the Glide request.
 */
package com.ralmelor.android.user.addcard.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.user.bean.BankCardListBean;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<BankCardListBean.Data.Records, BaseViewHolder> {
    /**
     * Context from the constructor, used for the getResources() drawable lookups and as the Glide
     * request scope.
     */
    Context mContext;

    /**
     * Every row inflates item_bank_list, and records is handed to BaseQuickAdapter as its data
     * list.
     */
    public BankAdapter(Context context,List<BankCardListBean.Data.Records> records) {
        super(R.layout.item_bank_list,records);
        this.mContext=context;
    }


    @Override
    protected void convert(BaseViewHolder holder, BankCardListBean.Data.Records item) {
        // A null record returns before any view in the row is bound.
        if (item==null){
            return;
        }
        // Removes every asterisk, so a masked number such as "6222****1234" is shown as
        // "62221234".
        holder.setText(R.id.tv_card_number,item.getCardNo().replace("*",""));
        holder.setText(R.id.tv_card_name,item.getBankName());
        RelativeLayout rlthe= (RelativeLayout) holder.getView(R.id.ll_item_bank_bg);
        // The background is picked by exact, case-sensitive bank code. A code that matches no
        // branch reaches the final else, which uses the same blue drawable as the BOCOM group, so
        // any unlisted code renders blue.
        if (item.getBankCode().equals("CEB")){
            rlthe.setBackground(mContext.getResources().getDrawable(R.drawable.card_bag_purple));
        }else if (item.getBankCode().equals("PINGAN")){
            rlthe.setBackground(mContext.getResources().getDrawable(R.drawable.card_bag_orange));
        }else if (item.getBankCode().equals("CMBC")||item.getBankCode().equals("PSBC")){
            rlthe.setBackground(mContext.getResources().getDrawable(R.drawable.card_bag_green));
        }else if (item.getBankCode().equals("GDB")||item.getBankCode().equals("BOC")||item.getBankCode().equals("ICBC")||item.getBankCode().equals("HXBC")||item.getBankCode().equals("CITIC")||item.getBankCode().equals("HXBANK")){
            rlthe.setBackground(mContext.getResources().getDrawable(R.drawable.card_bag_red));
        }else if (item.getBankCode().equals("BOCOM")||item.getBankCode().equals("SPDB")||item.getBankCode().equals("CCB")||item.getBankCode().equals("COMM")){
            rlthe.setBackground(mContext.getResources().getDrawable(R.drawable.card_bag_blue));
        }else{
            rlthe.setBackground(mContext.getResources().getDrawable(R.drawable.card_bag_blue));
        }
        //iv_card_type
        ImageView ivCardType= (ImageView) holder.getView(R.id.iv_card_type);
        // Glide loads the icon into this row's ImageView asynchronously, after convert returns.
        Glide.with(mContext).load(item.getIcon()).into(ivCardType);
        // getCardType returns a boxed number, hence intValue(). Values 1 and 2 pick the two
        // labels, and any other value sets no text here.
        if (item.getCardType().intValue()==1){
            holder.setText(R.id.tv_card_type,"储蓄卡");
        }else if (item.getCardType().intValue()==2){
            holder.setText(R.id.tv_card_type,"信用卡");
        }
    }
}
