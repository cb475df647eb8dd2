/*
 * Hands the three rule and settlement record requests to the shared Retrofit API unchanged and
 * returns each Observable. Nothing is cached or validated here; SupplywebPresenter does the
 * subscribing and the code check.
 */
package com.ralmelor.android.supplychain.web.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.supplychain.bean.Chainrules;
import com.ralmelor.android.supplychain.bean.SettleRecordInfoBean;
import com.ralmelor.android.supplychain.bean.SettleRecordListBean;
import com.ralmelor.android.supplychain.web.mvp.contract.SupplywebContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Pass-through to the shared Retrofit API.
 */
public class SupplywebModel implements SupplywebContract.SupplywebModel {
    @Override
    public Observable<Chainrules> getRuleInfoByKeyGoods(String key) {
        return RetrofitClient.getInstance().getApi().getRuleInfoByKeyGoods(key);
    }

    @Override
    public Observable<SettleRecordListBean> getOrderSupplyRecordPage(String token, Map<String, String> map) {
        // The map goes through as built, so the caller chooses the page, page size and order
        // number.
        return RetrofitClient.getInstance().getApi().getOrderSupplyRecordPage(token, map);
    }

    @Override
    public Observable<SettleRecordInfoBean> getOrderSupplyRecordInfo(String token, String id) {
        return RetrofitClient.getInstance().getApi().getOrderSupplyRecordInfo(token, id);
    }
}
