package com.ralmelor.android.orderinfo.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;
import com.ralmelor.android.orderinfo.mvp.contract.PayorderInfoContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * Pass-through to the Retrofit API: every method fetches the shared client and returns its
 * Observable unchanged.
 */
public class PayorderInfoModel implements PayorderInfoContract.PayorderInfoModel {
    @Override
    public Observable<OrderDetailBean> getOrderInfo(String token, String orderNo) {
        return RetrofitClient.getInstance().getApi().getOrderInfo(token, orderNo);
    }

    /**
     * Goes to getRedBao on the API, not to a method of the same name.
     */
    @Override
    public Observable<RedBaoBean> getClPayment(String key) {
        return RetrofitClient.getInstance().getApi().getRedBao(key);
    }
}
