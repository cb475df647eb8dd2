package com.ralmelor.android.pay.fragment;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.pay.adapter.OrderSelledoffAdapter;
import com.ralmelor.android.pay.bean.OrderInfoBean;

/**
 * Order list of the 已回收 tab: the recycle (sell) orders of one status ("3").
 */
public class SelledoffFragment extends OrderTabFragment {

    /**
     * Static like the sibling tabs: the most recent getInstance call sets status.
     */
    private static String status;

    public static Fragment getInstance(PayInfoActivity activity, String status) {
        SelledoffFragment.status = status;
        return new SelledoffFragment();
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
        return 2;
    }

    @Override
    BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> newAdapter() {
        return new OrderSelledoffAdapter(context, R.layout.item_order_detail, list);
    }
}
