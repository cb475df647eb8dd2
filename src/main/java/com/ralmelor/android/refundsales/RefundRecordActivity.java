/*
 * Shows the after-sales record list for one id passed in the starting Intent. initView attaches a
 * ReFundsalesPresenter, reads the id and an access token from SPUtils, builds the adapter over the
 * shared list and requests the records. The presenter answers through getRefundRecord, which
 * appends rows and switches between the list panel and the empty-state panel. The other View
 * callbacks belong to the shared contract and do nothing here.
 */
package com.ralmelor.android.refundsales;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.refundsales.adapter.RefundRecordAdapter;
import com.ralmelor.android.refundsales.bean.LogisticsFirmBean;
import com.ralmelor.android.refundsales.bean.RefundInfoBean;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;
import com.ralmelor.android.refundsales.bean.RefundReasonBean;
import com.ralmelor.android.refundsales.bean.RefundRecordBean;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;
import com.ralmelor.android.refundsales.mvp.contract.ReFundsalesContract;
import com.ralmelor.android.refundsales.mvp.presenter.ReFundsalesPresenter;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RefundRecordActivity extends BaseActionBarActivity<ReFundsalesPresenter> implements ReFundsalesContract.View{
    /**
     * Intent extra key read in initView; the starting Intent must carry extras holding the record
     * id under it.
     */
    public static final String ID = "ID";
    public static final String ORDERNO= "ORDERNO";
    String getId,getOrderno;
    String aaccessToken;
    @BindView(R.id.RV_refund_record)
    RecyclerView RVRefundRecord;
    /**
     * Backing list shared with recordAdapter; replies are appended to it rather than replacing it,
     * so notifyDataSetChanged is enough to refresh the rows.
     */
    List<RefundRecordBean.Data> list=new ArrayList<>();
    private RefundRecordAdapter recordAdapter;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCenterText("售后记录");
        // The presenter must be attached before the request below, since its reply is delivered to
        // this view.
        mPresenter = new ReFundsalesPresenter();
        mPresenter.attachView(this);
        getId=getIntent().getExtras().getString(ID);
        aaccessToken= SPUtils.getString("AaccessToken","AaccessToken");
        initAdapter();
        // Runs after initAdapter, so the reply always finds an adapter to notify.
        mPresenter.getRefundRecord(aaccessToken,getId);

    }

    private void initAdapter() {
        recordAdapter = new RefundRecordAdapter(context, list);
        // Vertical scrolling is switched off, so the list does not scroll by its own gestures.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager( context);
        manager.setScrollEnabled(false);
        RVRefundRecord.setLayoutManager(manager);//LinearLayoutManager实现布局
        RVRefundRecord.setAdapter(recordAdapter);

    }

    @Override
    public void getRefundRecord(RefundRecordBean bean) {
        // A non-empty reply shows the list and appends every row; for example, a list already
        // holding 2 rows plus a reply of 3 ends with 5 rows.
        if (bean.getData().size()>0){
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().size(); i++) {
                list.add(bean.getData().get(i));
            }
            recordAdapter.notifyDataSetChanged();
        }else{
            // An empty reply shows the empty-state panel only when nothing was loaded before; if
            // earlier rows exist, both panels are left as they are.
            if (list.isEmpty()){
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void getUserInfo(UserInfoBean bean) {

    }
    @Override
    public void getApplyOrderRefund(RefundReasonBean bean) {
    }

    @Override
    public void getRefundInfo(RefundInfoBean bean) {

    }

    @Override
    public void getReason(DictbizBean bean) {

    }


    @Override
    public void getCancelOrderRefund(ExitLoginBean bean) {

    }

    @Override
    public void getRefundLogistics(ExitLoginBean bean) {


    }

    @Override
    public void getLogisticsFirm(LogisticsFirmBean bean) {

    }

    @Override
    public void getOrderDetailByIds(RefundbyIdsBean bean) {

    }

    @Override
    public void getOrderDetailByOrderNo(RefundOrderNoBean bean) {

    }

    @Override
    public void getOrderRefundLogCount(ExitLoginBean bean) {

    }

    /**
     * LinearLayoutManager whose vertical scrolling can be turned off; it starts turned on.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
