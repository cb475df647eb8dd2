/*
 * Binds search-history entries into item_history rows, putting each entry's keyword text into
 * tv_item_shop_flow_name. A null entry is skipped, so its recycled row keeps its previous text.
 */
package com.ralmelor.android.index.search.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.index.home.bean.KeyWordsHositoryBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<KeyWordsHositoryBean, BaseViewHolder> {

        private Context mcontext;

        public SearchHistoryAdapter(Context context, List<KeyWordsHositoryBean> data) {
             super(R.layout.item_history,data);
            this.mcontext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, KeyWordsHositoryBean item) {
            if (item!=null){
                TextView textView = helper.getView(R.id.tv_item_shop_flow_name);
                textView.setText(item.getKeyWords());
            }
        }
}
