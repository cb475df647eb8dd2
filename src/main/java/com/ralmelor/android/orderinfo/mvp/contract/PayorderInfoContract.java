package com.ralmelor.android.orderinfo.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * Links model, view and presenter of the order detail screens (OrderInfoActivity and the supply
 * SupplyOrderInfoActivity).
 */
public interface PayorderInfoContract {

    interface PayorderInfoModel {
        //订单详情
        Observable<OrderDetailBean> getOrderInfo(String token, String orderNo);
        //获取会员卡支付名称
        Observable<RedBaoBean> getClPayment(String key);
    }

    /**
     * getOrderInfoRefundLogCount and getOrderSupplyTypeChoose are answers the detail screens
     * handle; no request of this presenter produces them.
     */
    interface View extends BaseView {
        void getOrderInfo(OrderDetailBean orderDetailBean);

        void getOrderInfoRefundLogCount(ShareCodeBean shareCodeBean);

        void getOrderSupplyTypeChoose(ExitLoginBean exitLoginBean);

        void getClPayment(RedBaoBean redBaoBean);
    }

    interface PayorderInfoPresenter {
        void getOrderInfo(String token, String orderNo);

        void getClPayment(String key);
    }
}
