package com.ralmelor.android.supplychain.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.user.bean.DictbizBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * MVP contract of the supply landing and goods-list screens. The three goods lists (carousel,
 * pre grid, paged grid) are the same goods search with different parameters, each answered
 * through its own callback.
 */
public interface SupplyHomeContract {

    interface View extends BaseView {
        void getBanner(BannerBean bean);

        void getPageList(SearchBean bean);

        void getBannerList(SearchBean bean);

        void getPreSupplyList(SearchBean bean);

        void getSupplyTitleList(HomePicBean bean);

        void getSupplypre(DictbizBean bean);
    }

    interface SupplyHomeModel {
        Observable<SearchBean> getSearchMap(Map<String, String> params);

        /**
         * Child categories of the given parent category id.
         */
        Observable<HomePicBean> getHomePic(String categoryId);

        Observable<DictbizBean> getDictbizList(String dictType);

        Observable<BannerBean> getBanner(int bannerType);
    }

    interface SupplyHomePresenter {
        void getBannerList(Map<String, String> params);

        void getSupplyTitleList(String categoryId);

        void getPageList(Map<String, String> params);

        void getSupplypre(String dictType);

        void getPreSupplyList(Map<String, String> params);

        void getBanner(int bannerType);
    }
}
