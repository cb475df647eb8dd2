/*
 * Shows a consignment-sale confirmation for one order. It reads an OrderDetailBean from the
 * launching intent, lists the order's detail rows and asks the presenter for the sale figures
 * (quantity, unit price and total), which come back through getOrderSupplySellInfo. The sale
 * button submits only after the agreement checkbox is ticked, sending the order number with
 * supplyType "0" through getOrderSupplyType. The presenter's reply then closes this screen and
 * opens SalesApplyActivity with status 100. Both requests use the access token read in onCreate,
 * so it has to be loaded before initAdapter runs.
 */
package com.ralmelor.android.supplychain.pickupgoods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;
import com.ralmelor.android.supplychain.bean.SupplyApplyMessage;
import com.ralmelor.android.supplychain.bean.SupplySellInfoBean;
import com.ralmelor.android.supplychain.orderInfo.SupplyOrderInfoAdapter;
import com.ralmelor.android.supplychain.pickupgoods.mvp.contract.PickupGoodsContract;
import com.ralmelor.android.supplychain.pickupgoods.mvp.presenter.PickupGoodsPresenter;
import com.ralmelor.android.supplychain.web.SupplywebActivity;
import com.ralmelor.android.user.bean.ExitLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SalegoodsActivity extends BaseFullScreenActivity<PickupGoodsPresenter> implements PickupGoodsContract.View {

    /**
     * Intent extra key under which the caller must put a Serializable OrderDetailBean; onCreate
     * casts it without checking its type.
     */
    public static final String ORDERBEAN = "ORDERBEAN";
    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.tv_cart_sellername)
    TextView tvCartSellername;
    @BindView(R.id.rv_pay_info)
    RecyclerView rvPayInfo;
    @BindView(R.id.tv_sales_number)
    TextView tvSalesNumber;
    @BindView(R.id.tv_dan_price)
    TextView tvDanPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_youhui_money)
    RelativeLayout rlYouhuiMoney;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.cb_closeaccount)
    CheckBox cbCloseaccount;
    @BindView(R.id.tv_sales_rules)
    TextView tvSalesRules;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.btn_sale_goods)
    TextView btnSaleGoods;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private SupplyOrderInfoAdapter orderadapter;
    private OrderDetailBean orderDetailBean;
    /**
     * Read once in onCreate and passed as the token argument to both presenter requests.
     */
    String aaccessToken;
    /**
     * Mirrors the agreement checkbox: it stays false until the user ticks the box and gates the
     * sale request in onViewClicked.
     */
    boolean ischeck=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_goods);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);

        // The presenter is created and attached before initAdapter because initAdapter sends a
        // request through it, and the result is delivered back to this view.
        mPresenter = new PickupGoodsPresenter();
        mPresenter.attachView(this);

        // Has to be read before initAdapter, which passes it to the first request.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");

        Bundle extras = getIntent().getExtras();
        orderDetailBean = (OrderDetailBean) extras.getSerializable(ORDERBEAN);

        initAdapter();

        // Keeps ischeck equal to the checkbox state on every change, ticked or unticked.
        cbCloseaccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ischeck = isChecked;
                } else {
                    ischeck = isChecked;
                }
            }
        });

    }
    /**
     * When an order was passed in, this starts the sell-info request and fills the list from the
     * order's detail rows; with no order, nothing is requested and the list stays empty.
     */
    private void initAdapter() {
        if (orderDetailBean != null) {
            mPresenter.getOrderSupplySellInfo(aaccessToken,orderDetailBean.getData().getOrderNo() );

            orderadapter = new SupplyOrderInfoAdapter(this, R.layout.item_comfirm_carts_bean_supply, orderDetailBean.getData().getOrderDetailList());
            rvPayInfo.setLayoutManager(new LinearLayoutManager(this));
            rvPayInfo.setAdapter(orderadapter);
            orderadapter.notifyDataSetChanged();
        }

    }
    /**
     * One handler for the rules text, the sale button and the back area, dispatched by view id.
     */
    @OnClick({R.id.btn_sale_goods,  R.id.tv_sales_rules,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sales_rules:
                // Opens the rules web page, which is chosen by the fixed value of the RULES extra.
                startActivity(new Intent(this, SupplywebActivity.class).putExtra("RULES", "gylspgz"));
                break;
            case R.id.btn_sale_goods:
                // Without agreement, only a toast is shown and no request is sent.
                if (ischeck) {
                    JSONObject param=new JSONObject();
                    try {
                        // The body has two keys, for example {"orderNo": <this order's number>,
                        // "supplyType": "0"}, with the type sent as a string.
                        param.put("orderNo",orderDetailBean.getData().getOrderNo() );
                        param.put("supplyType","0" );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mPresenter.getOrderSupplyType(aaccessToken,Utils.getRequestBody(param));
                } else {
                    ToastUtils.show("请同意蓝鲸商城交易规则后");
                }
                break;
        }
    }



    /**
     * Required by the view contract; this screen takes no action on it.
     */
    @Override
    public void getOrderSupplyInfo(SupplyApplyMessage supplyApplyMessage) {

    }

    /**
     * Presenter callback that fills the three summary fields; prices pass through
     * Utils.formatZeroNumber, and + "" turns each value into a String for setText.
     */
    @Override
    public void getOrderSupplySellInfo(SupplySellInfoBean supplySellInfoBean) {
        tvSalesNumber.setText(supplySellInfoBean.getData().getGoodsNum() + "");
        tvDanPrice.setText(Utils.formatZeroNumber(supplySellInfoBean.getData().getSupplyPrice()) + "");
        tvTotalPrice.setText(Utils.formatZeroNumber(supplySellInfoBean.getData().getSupplyPriceTotal()) + "");
    }


    /**
     * Runs when the sale submission returns; the bean's contents are not read, and only its
     * arrival triggers the move to the result screen.
     */
    @Override
    public void getOrderSupplyType(ExitLoginBean exitLoginBean) {
        // finish only schedules this activity to close, so the following lines still run and the
        // next screen still starts.
        finish();
        SPUtils.setInt("SupplyType", 100);
        // Status 100 makes SalesApplyActivity show its consignment-success texts.
        startActivity(new Intent(this, SalesApplyActivity.class).putExtra(SalesApplyActivity.SELLSTATUS, 100));

    }
}
