package com.ralmelor.android.index.offlinecenter.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.index.home.bean.HomeLike;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.HomeTodaySell;
import com.ralmelor.android.index.home.bean.LineNewBean;
import com.ralmelor.android.user.bean.ChangePwdBean;
import com.ralmelor.android.user.bean.NearbyShopBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Contract of the offline service centres: the nearby list and binding the user to one centre.
 */
public interface LineCenterContract {

    /**
     * The presenter calls the get* callbacks only for response code 200.
     */
    interface View extends BaseView {
        void getNearbyList(NearbyShopBean bean);

        void getCenterGoodsMap(HomeLike bean);

        void setHomePic(HomePicBean bean);

        void setTodaySell(HomeTodaySell bean);

        void setNewData(LineNewBean bean);

        void getBindUserServiceCenter(ChangePwdBean bean);
    }

    interface LineCenterModel {
        Observable<NearbyShopBean> getNearbyList(Map<String, String> map);

        Observable<ChangePwdBean> getBindUserServiceCenter(String token, String id);
    }

    interface LineCenterPresenter {
        /**
         * map holds lat, lng, current, size and, when searching, sellerName.
         */
        void getNearbyList(Map<String, String> map);

        void getBindUserServiceCenter(String token, String id);
    }
}
