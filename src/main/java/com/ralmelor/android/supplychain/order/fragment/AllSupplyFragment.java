/*
 * Sets up a fragment for a supply order list, but so far it only names its layout and declares the
 * views that the matching binding class fills in. getInstance is the entry point: it stores the
 * status in a static field and the owning activity on the new instance. The fields for the token,
 * the page counter, the adapter and the record list are declared here but not yet read or written
 * by any method shown.
 */
package com.ralmelor.android.supplychain.order.fragment;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.pay.adapter.OrderAllAdapter;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.supplychain.order.SupplyOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class AllSupplyFragment extends BaseMvpFragment {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private OrderAllAdapter allAdapter;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    /**
     * The getInstance comment covers that this value is shared; it is read from the class, not
     * from any one fragment.
     */
    private static String status;
    String aaccessToken;
    int current=1;
    private SupplyOrderActivity activity;
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();

    /**
     * status is static, so each call replaces it for every instance of this
     * fragment, including instances already created.
     */
    public static Fragment getInstance(SupplyOrderActivity act, String status) {
        AllSupplyFragment.status = status;
        AllSupplyFragment fragment = new AllSupplyFragment();
        // This is the only place activity is set, so an instance built without getInstance keeps
        // activity null.
        fragment.activity = act;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all four ids bound above, because the binding class looks each
        // one up as required.
        return R.layout.fragment_order_supply;
    }

    @Override
    protected void initView() {

    }
}
