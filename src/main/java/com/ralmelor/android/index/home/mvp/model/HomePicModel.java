/*
 * Implements the home model by forwarding each call, with its arguments unchanged, to the matching
 * endpoint of the shared RetrofitClient API. It returns that Observable as is, adding no
 * schedulers or error handling; the presenter supplies both.
 */
package com.ralmelor.android.index.home.mvp.model;

import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.index.home.bean.HomeLike;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.HomeTitleBean;
import com.ralmelor.android.index.home.mvp.contract.HomePicContract;

import io.reactivex.rxjava3.core.Observable;

public class HomePicModel implements HomePicContract.HomePicModel {
    @Override
    public Observable<HomePicBean> getHomePic(String isNand,String isShow) {
        return RetrofitClient.getInstance().getApi().getIdxHomePic(isNand,isShow);
    }

    /**
     * The second argument reaches getHometitle in the same position, whatever the caller names it.
     */
    @Override
    public Observable<HomeTitleBean> getHomeTitle(String isNand,String isRecommend) {
        return RetrofitClient.getInstance().getApi().getHometitle(isNand,isRecommend);
    }

    /**
     * Backs the like list: type, page and page size go straight to getLike, the same endpoint the
     * presenter merges into getHomePic.
     */
    @Override
    public Observable<HomeLike>  getisRefresh(String type,int page,int pagsize) {
        return RetrofitClient.getInstance().getApi().getLike(type,page,pagsize);
    }

    @Override
    public Observable<BlindBoxListBean> getIsHotBoxList(int page, int pageSize, String sample) {
        return RetrofitClient.getInstance().getApi().getIsHotBoxList(page,pageSize,sample);
    }
}
