package com.ralmelor.android.pay.fragment;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.pay.adapter.OrderCommentOrderAdapter;
import com.ralmelor.android.pay.bean.OrderInfoBean;

/**
 * Order list of the 评价 tab: the orders of one status ("3", finished).
 */
public class CommentOrderFragment extends OrderTabFragment {

    /**
     * Static like the sibling tabs: the most recent getInstance call sets status.
     */
    private static String status;

    public static Fragment getInstance(PayInfoActivity activity, String status) {
        CommentOrderFragment.status = status;
        return new CommentOrderFragment();
    }

    @Override
    PayInfoActivity activity() {
        return (PayInfoActivity) getActivity();
    }

    @Override
    String status() {
        return status;
    }

    @Override
    int listType() {
        return 1;
    }

    @Override
    BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> newAdapter() {
        return new OrderCommentOrderAdapter(context, R.layout.item_order_detail, list);
    }
}
