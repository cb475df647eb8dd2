/*
 * Drives the home screen. Each public method returns at once if no view is attached; otherwise it
 * starts network requests, ties the subscription to the view through bindAutoDispose, and routes
 * responses to View methods. getHomePic and getisSpecial merge several API Observables and
 * dispatch each emission by its runtime type. getHomeTitle, getIsRefresh and getIsHotBoxList go
 * through the model and branch on the response code. Loading is shown on subscribe and hidden on
 * completion or error, except in getisSpecial, which touches neither.
 */
package com.ralmelor.android.index.home.mvp.presenter;

import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomeLike;
import com.ralmelor.android.index.home.bean.HomeNewBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.HomeTitleBean;
import com.ralmelor.android.index.home.bean.HomeTodaySell;
import com.ralmelor.android.index.home.mvp.contract.HomePicContract;
import com.ralmelor.android.index.home.mvp.model.HomePicModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

public class HomePicPresenter extends BasePresenter<HomePicContract.View> implements HomePicContract.HomePicPresenter {

    /**
     * Created in the constructor and used only by getHomeTitle, getIsRefresh and getIsHotBoxList.
     */
    private HomePicContract.HomePicModel model;

    public HomePicPresenter() {
          model = new HomePicModel();
    }

    /**
     * Fetches the category data and a like-list page together. If isNand is "0", the request is
     * getIdxHomePic("0", Constant.isIdxShow); any other value, such as "2", gives getHomePic("2").
     * isNand is also passed as the type for getLike. A null isNand throws NullPointerException at
     * the equals call before any request starts.
     */
    @Override
    public void getHomePic(String isNand,int page,int pageSize) {
        // With no view attached, no request is made and no view method is called.
        if (!isViewAttached()) {
            return;
        }
        /**
         * ※ concat和merge操作符都是用来合并Observable的,
         *  不同点在于merge不会保证顺序,并且会并行处理Observable,
         *  而concat会按照顺序处理 Observable.
         */
        Observable.merge(isNand.equals("0") ?RetrofitClient.getInstance().getApi().getIdxHomePic(isNand,Constant.isIdxShow) : RetrofitClient.getInstance().getApi().getHomePic(isNand),
                RetrofitClient.getInstance().getApi().getLike(isNand,page,pageSize)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .to(mView.bindAutoDispose())//防止RxJava 内存泄漏，也可以不加
                .subscribe(new Subject<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown once for both merged requests and hidden only when the merged
                        // stream completes, which happens after both requests finish, or on the
                        // first error.
                        mView.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // merge ends at the first failing request and disposes the other, so a
                        // category error also loses a like-list response that has not arrived yet.
                        NetErrorException.apiError(e,mView);
                        mView.dismissLoading();
                        LogUtils.v("合拼请求的异常"+e.getMessage());
                    }

                    @Override
                    protected void subscribeActual(Observer<? super Object> observer) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Emissions are typed Object, so dispatch is by instanceof, and the two
                        // beans may arrive in either order. Objects of any other type are ignored,
                        // and no response code is checked before a bean reaches the view.
                        if (o instanceof HomePicBean) {
                            HomePicBean homePicBean = (HomePicBean) o;
                            mView.setHomePic(homePicBean);
                            LogUtils.e("首页分类"+ homePicBean.toString());
                        } else if (o instanceof HomeLike) {
                            HomeLike homeLike = (HomeLike) o;
                            mView.setHomeLikeList(homeLike);
                            LogUtils.e("猜你喜欢"+homeLike.toString());
                        }
                    }

                    @Override
                    public Throwable getThrowable() {
                        return null;
                    }

                    @Override
                    public boolean hasThrowable() {
                        return false;
                    }

                    @Override
                    public boolean hasComplete() {
                        return false;
                    }

                    @Override
                    public boolean hasObservers() {
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getisSpecial(String applyType) {
        if (!isViewAttached()) {
            return;
        }
        // Fires three requests at once: getisSpecial and getisRecommend with the same applyType,
        // and getBanner(0). Whichever answers first reaches the view first.
        Observable.merge(RetrofitClient.getInstance().getApi().getisSpecial(applyType),
                RetrofitClient.getInstance().getApi().getisRecommend(applyType),
                RetrofitClient.getInstance().getApi().getBanner(0)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .to(mView.bindAutoDispose())//防止RxJava 内存泄漏，也可以不加
                .subscribe(new Subject<Object>() {
                    @Override
                    protected void subscribeActual(Observer<? super Object> observer) {
                    }

                    // No loading indicator is shown for this call, so onError and onComplete below
                    // have nothing to dismiss.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Routed by runtime type: HomeNewBean goes to setIsSpecial, HomeTodaySell
                        // to setTodaySell, and BannerBean to setBannerlist. Objects of other types
                        // are dropped, and the response code is not checked here.
                        if (o instanceof HomeNewBean) {
                            HomeNewBean homeNewBean = (HomeNewBean) o;
                            mView.setIsSpecial(homeNewBean);
                            LogUtils.e("推荐新品"+homeNewBean.toString());
                        } else if (o instanceof  HomeTodaySell){
                            HomeTodaySell homeTodaySell = (HomeTodaySell) o;
                            mView.setTodaySell(homeTodaySell);
                            LogUtils.e("今日爆款"+ homeTodaySell.toString());
                        } else if (o instanceof BannerBean){
                            BannerBean bannerBean = (BannerBean) o;
                            mView.setBannerlist(bannerBean);
                            LogUtils.e("HomePicPresenter---","banner" + bannerBean.toString());
                        }
                    }



                    @Override
                    public void onError(Throwable e) {
                        // The first failure ends the merged stream, so any of the three responses
                        // still pending are never delivered.
                        NetErrorException.apiError(e,mView);
                        LogUtils.v("今日爆款和推荐新品异常打印" + e.getMessage());
                    }

                    @Override
                    public Throwable getThrowable() {
                        return null;
                    }

                    @Override
                    public boolean hasThrowable() {
                        return false;
                    }

                    @Override
                    public boolean hasComplete() {
                        return false;
                    }

                    @Override
                    public boolean hasObservers() {
                        return false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the category titles through the model, passing both arguments in the same order.
     */
    @Override
    public void getHomeTitle(String isNand,String isRecommend) {
        if (!isViewAttached()) {
            return;
        }
        model.getHomeTitle(isNand,isRecommend)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())//防止RxJava 内存泄漏，也可以不加
                .subscribe(new Observer<HomeTitleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(HomeTitleBean homeTitleBean) {
                        // Only 200 reaches the view. For 400, 401, 404 and 500 the server message
                        // is shown as a toast. Any other code, for example 403, is dropped with no
                        // toast and no view call. onComplete still dismisses loading in every
                        // case.
                        switch (homeTitleBean.getCode()){
                            case 200:
                                mView.getHomeTitle(homeTitleBean);
                                break;
                            case 401:
                                ToastUtils.show(homeTitleBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(homeTitleBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(homeTitleBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(homeTitleBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e,mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Reloads one page of the like list through the model, apart from getHomePic, which fetches
     * the same endpoint merged with the categories.
     */
    @Override
    public void getIsRefresh(String type,int page,int pagsize) {
        if (!isViewAttached()) {
            return;
        }
        model.getisRefresh(type,page,pagsize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())//防止RxJava 内存泄漏，也可以不加
                .subscribe(new Observer<HomeLike>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown on every page load, including refreshes, and hidden in onError or
                        // onComplete.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(HomeLike homeLike) {
                        // Unlike the switch in getHomeTitle, every non-200 code goes to onEmpty
                        // with the server message as its tag; for example, code 500 with msg m
                        // calls onEmpty(m).
                        if (homeLike.getCode() == 200){
                            mView.setHomeLikeList(homeLike);
                        }else {
                            mView.onEmpty(homeLike.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorException.apiError(e,mView);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Loads a page of the hot blind-box list; page, pagSize and sample pass through the model
     * unchanged.
     */
    @Override
    public void getIsHotBoxList(int page, int pagSize, String sample) {
        if (!isViewAttached()) {
            return;
        }
        model.getIsHotBoxList(page,pagSize,sample)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())//防止RxJava 内存泄漏，也可以不加
                .subscribe(new Observer<BlindBoxListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxListBean blindBoxListBean) {
                        // Same code handling as getHomeTitle: only 200 calls the view's
                        // getIsHotBoxList, the four listed error codes toast the message, and any
                        // other code passes silently.
                        switch (blindBoxListBean.getCode()){
                            case 200:
                                mView.getIsHotBoxList(blindBoxListBean);
                                break;
                            case 401:
                                ToastUtils.show(blindBoxListBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(blindBoxListBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(blindBoxListBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(blindBoxListBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the error is reported and logged. Together with
                        // onComplete, this means the indicator is cleared after either terminal
                        // event.
                        mView.dismissLoading();
                        NetErrorException.apiError(e,mView);
                        LogUtils.e("qqqqqqq:onError:"+e+"fff"+ e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }




}
