/*
 * Defines the MVP contract for the home screen. View receives whole response beans along with
 * loading, empty and error signals. HomePicModel exposes network requests as Observables.
 * HomePicPresenter lists the requests the screen can start; its implementation fetches data and
 * pushes each result into the matching View method.
 */
package com.ralmelor.android.index.home.mvp.contract;

import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomeLike;
import com.ralmelor.android.index.home.bean.HomeNewBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.HomeTitleBean;
import com.ralmelor.android.index.home.bean.HomeTodaySell;

import io.reactivex.rxjava3.core.Observable;

/**
 * MVP合同
 */
public interface HomePicContract {
    interface View extends BaseView {
        // 首页相关接口
        void setHomePic(HomePicBean homePicBean); // 获取首页分类
        void setIsSpecial(HomeNewBean homeNewBean);// 获取推荐新品
        void setBannerlist(BannerBean bannerBean);// 获取Banner栏
        void setTodaySell(HomeTodaySell homeTodaySell);// 获取今日爆款
        void setHomeLikeList(HomeLike homeLike);// 获取猜你喜欢
        //常规接口
        void showLoading();
        void dismissLoading();
        /**
         * Takes an Object tag; the presenter passes the server message string here when a
         * like-list response code is not 200.
         */
        void onEmpty(Object tag);
        void onError(String msg);

        //盲盒相关接口
        void getIsHotBoxList(BlindBoxListBean boxListBean);//热销盲盒榜单


        /**
         * Despite the get prefix, this and getIsHotBoxList are callbacks that deliver data into
         * the view, and the presenter calls them only for response code 200.
         */
        void getHomeTitle(HomeTitleBean titleBean);//获取首页分类数据
    }
    /**
     * The presenter uses getHomeTitle, getisRefresh and getIsHotBoxList through this interface;
     * its merged requests call the API directly instead.
     */
    interface  HomePicModel {
        Observable<HomePicBean> getHomePic(String isNand,String isShow);

        Observable<HomeTitleBean> getHomeTitle(String isNand,String applyType);

        Observable<HomeLike>  getisRefresh(String type,int page,int pageSize);

        Observable<BlindBoxListBean> getIsHotBoxList(int page,int pageSize,String sample); // 火热盲盒
    }
    interface  HomePicPresenter {
        void getHomePic(String isNand,int page,int pagSize);

        void getisSpecial(String applyType);

        void getHomeTitle(String isNand,String applyType);

        void getIsRefresh(String type,int page,int pagsize);

        void getIsHotBoxList(int page,int pagSize,String sample);
    }
}
