/*
 * Declares the three MVP roles for the rule page and the settlement record screens. The model
 * returns one Observable per endpoint, and the presenter mirrors those calls with the same
 * arguments. The two record calls take the access token first, while the rule lookup takes only a
 * key.
 */
package com.ralmelor.android.supplychain.web.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.supplychain.bean.Chainrules;
import com.ralmelor.android.supplychain.bean.SettleRecordInfoBean;
import com.ralmelor.android.supplychain.bean.SettleRecordListBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * MVP contract shared by the rule page and the two settlement record screens.
 */
public interface SupplywebContract {

    interface View extends BaseView {
        void getRuleInfoByKeyGoods(Chainrules bean);

        void getOrderSupplyRecordPage(SettleRecordListBean bean);

        void getOrderSupplyRecordInfo(SettleRecordInfoBean bean);

        void getShareCode(ShareCodeBean bean);
    }

    /**
     * Each method stands for one request; the presenter, not the model, handles threading and
     * response codes.
     */
    interface SupplywebModel {
        Observable<Chainrules> getRuleInfoByKeyGoods(String key);

        /**
         * map: current, size, orderNo.
         */
        Observable<SettleRecordListBean> getOrderSupplyRecordPage(String token, Map<String, String> map);

        Observable<SettleRecordInfoBean> getOrderSupplyRecordInfo(String token, String id);
    }

    /**
     * Each method returns nothing; results reach the caller only through the View callbacks.
     */
    interface SupplywebPresenter {
        void getRuleInfoByKeyGoods(String key);

        void getOrderSupplyRecordPage(String token, Map<String, String> map);

        void getOrderSupplyRecordInfo(String token, String id);
    }
}
