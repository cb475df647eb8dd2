/*
 * Shows category names as tab titles and marks one as selected. The row whose adapter position
 * equals thisPosition shows the selection drawable; every other row keeps its icon invisible.
 * setThisPosition moves the mark by storing the new index and rebinding all rows.
 */
package com.ralmelor.android.supplychain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.index.home.bean.HomePicBean;

import java.util.List;

public class SupplytitleAdapter extends BaseQuickAdapter<HomePicBean.Data, BaseViewHolder> {
    private Context mcontext;
    /**
     * Starts at 0, so the first row is marked before any selection is made.
     */
    private int thisPosition = 0;
    public SupplytitleAdapter(Context context, List<HomePicBean.Data> list) {
        super(R.layout.item_title_supply,list);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePicBean.Data item) {

        if (item!=null){
            final TextView textView = helper.getView(R.id.tv_item_title);
            final ImageView imageView = helper.getView(R.id.iv_item_supply);
            textView.setText(item.getCategoryName());
            // getAdapterPosition is the row's place in the adapter, compared directly with the
            // stored index.
            if (helper.getAdapterPosition()==getthisPosition()){
                // The drawable is set again on every bind of the selected row, not only on the
                // first.
                imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.supply_icon_select));
                imageView.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the icon's space, so titles do not shift when the mark moves.
                imageView.setVisibility(View.INVISIBLE);
            }

        }

    }

    public int getthisPosition(){
        return thisPosition;
    }
    /**
     * Any int is accepted; a value matching no row leaves every icon invisible.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        notifyDataSetChanged();
    }
}
