/*
 * Implements the blind-box model by passing each request to the API object returned by
 * RetrofitClient.getInstance().getApi(). The Observable is returned unchanged. The class holds no
 * state and adds no threading, retry or error mapping, so scheduling and error handling belong to
 * whoever subscribes. The API object is looked up again on every call rather than kept in a field.
 */
package com.ralmelor.android.blindbox.mvp.model;

import com.ralmelor.android.blindbox.bean.BlindBoxCategoryBean;
import com.ralmelor.android.blindbox.bean.BlindBoxInfoBean;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOGSDBean;
import com.ralmelor.android.blindbox.bean.BlindBoxSubmitOrderBean;
import com.ralmelor.android.blindbox.bean.BoxBarrageBean;
import com.ralmelor.android.blindbox.bean.BoxGoodaInfoBean;
import com.ralmelor.android.blindbox.mvp.contract.BlindBoxContract;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 盲盒model
 */
public class BlindBoxModel implements BlindBoxContract.BlindBoxModel {

    /**
     * Takes no arguments, so the category list comes back whole, not page by page.
     */
    @Override
    public Observable<BlindBoxCategoryBean> getBoxCateoryList() {
        return RetrofitClient.getInstance().getApi().getBoxCateoryList();
    }

    /**
     * The banner type is passed as an int; its allowed values are set by the API, not checked
     * here.
     */
    @Override
    public Observable<BannerBean> getBanner(int bannerType) {
        return RetrofitClient.getInstance().getApi().getBanner(bannerType);
    }

    @Override
    public Observable<BlindBoxInfoBean> getBoxInfo(String id) {
        return RetrofitClient.getInstance().getApi().getBoxInfo(id);
    }

    /**
     * The id is passed as given; its value is not checked here.
     */
    @Override
    public Observable<BoxBarrageBean> getSelectUserPage(String id) {
        return RetrofitClient.getInstance().getApi().getSelectUserPage(id);
    }

    @Override
    public Observable<BoxGoodaInfoBean> getboxGoodsInfo(String id) {
        return RetrofitClient.getInstance().getApi().getboxGoodsInfo(id);
    }

    @Override
    public Observable<BlindBoxSubmitOrderBean> getBoxSubmitOder(String boxgoodsId, RequestBody mMap) {
        return RetrofitClient.getInstance().getApi().getBoxSubmitOder(boxgoodsId,mMap);
    }

    @Override
    public Observable<PayTypeBean> getPayType(String blindBoxId) {
        return RetrofitClient.getInstance().getApi().getPayType(blindBoxId);
    }

    /**
     * This is the only method whose API call has a different name from the contract method:
     * getPayOrder goes to getBoxPayOrder.
     */
    @Override
    public Observable<PayOrderBean> getPayOrder(String orderNo, RequestBody mMap) {
        return RetrofitClient.getInstance().getApi().getBoxPayOrder(orderNo,mMap);
    }

    /**
     * The id and the prepared body are passed on in the same order the contract declares.
     */
    @Override
    public Observable<BlindBoxOGSDBean> getBlindBoxOGSD(String boxgoodsId, RequestBody mMap) {
        return RetrofitClient.getInstance().getApi().getBlindBoxOGSD(boxgoodsId,mMap);
    }

    /**
     * The result is typed as ExitLoginBean, the same bean used elsewhere for a simple status
     * reply.
     */
    @Override
    public Observable<ExitLoginBean> getBlindonLineRecovery(String boxgoodsId, RequestBody mMap) {
        return RetrofitClient.getInstance().getApi().getBlindonLineRecovery(boxgoodsId,mMap);
    }

    @Override
    public Observable<PayTypeBean> getTypeMethon() {
        return RetrofitClient.getInstance().getApi().getTypeMethon();
    }

    /**
     * pageNum, pageSize and isHot keep their order from the contract into the API call.
     */
    @Override
    public Observable<BlindBoxListBean> getIsHotBoxList(int pageNum, int pageSize, String isHot) {
        return RetrofitClient.getInstance().getApi().getIsHotBoxList(pageNum,pageSize,isHot);
    }

    /**
     * The map is forwarded as it is, so the caller decides which query keys and values are sent.
     */
    @Override
    public Observable<BlindBoxListBean> getBoxList( Map<String, String> mMap) {
        return RetrofitClient.getInstance().getApi().getBoxList(mMap);
    }
}
