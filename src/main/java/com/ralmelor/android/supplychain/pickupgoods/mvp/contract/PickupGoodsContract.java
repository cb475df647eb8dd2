package com.ralmelor.android.supplychain.pickupgoods.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.supplychain.bean.SupplyApplyMessage;
import com.ralmelor.android.supplychain.bean.SupplySellInfoBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * MVP contract of the pickup and sell screens of a supply order. Every call takes the access
 * token first.
 */
public interface PickupGoodsContract {

    interface View extends BaseView {
        /**
         * The supply type change (sell "0", keep "1", apply for pickup "2") was accepted.
         */
        void getOrderSupplyType(ExitLoginBean bean);

        void getOrderSupplySellInfo(SupplySellInfoBean bean);

        void getOrderSupplyInfo(SupplyApplyMessage bean);
    }

    interface PickupGoodsModel {
        Observable<SupplyApplyMessage> getOrderSupplyInfo(String token, String orderNo);

        /**
         * body: {"orderNo", "supplyType"}.
         */
        Observable<ExitLoginBean> getOrderSupplyType(String token, RequestBody body);

        Observable<SupplySellInfoBean> getOrderSupplySellInfo(String token, String orderNo);
    }

    interface PickupGoodsPresenter {
        void getOrderSupplyInfo(String token, String orderNo);

        void getOrderSupplyType(String token, RequestBody body);

        void getOrderSupplySellInfo(String token, String orderNo);
    }
}
