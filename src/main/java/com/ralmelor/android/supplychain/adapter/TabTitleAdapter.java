/*
 * Shows plain strings as tab titles and marks the one at the stored position with a selection
 * drawable. Other rows hide their icon but keep its space. Calling setThisPosition stores a new
 * index and rebinds all rows, so the mark moves.
 */
package com.ralmelor.android.supplychain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;

import java.util.List;

public class TabTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mcontext;
    /**
     * Defaults to 0, so the first title is marked until a selection is set.
     */
    private int thisPosition = 0;
    public TabTitleAdapter(Context context, List<String> list) {
        super(R.layout.item_title_supply,list);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (item!=null){
            final TextView textView = helper.getView(R.id.tv_item_title);
            final ImageView imageView = helper.getView(R.id.iv_item_supply);
            textView.setText(item);
            // The row's adapter position is compared with the stored index to decide the mark.
            if (helper.getAdapterPosition()==getthisPosition()){
                imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.supply_icon_select));
                imageView.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE, not GONE, keeps the row width stable as selection changes.
                imageView.setVisibility(View.INVISIBLE);
            }

        }

    }

    public int getthisPosition(){
        return thisPosition;
    }
    /**
     * No range check is made; an out-of-range index marks no title.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        notifyDataSetChanged();
    }
}
