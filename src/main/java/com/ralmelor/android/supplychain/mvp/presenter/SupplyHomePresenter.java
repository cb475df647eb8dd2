/*
 * Turns the supply-home view's requests into subscriptions on SupplyHomeModel and routes each
 * accepted reply to the View callback of the same purpose. The three goods lists share search(),
 * which differs only in the callback it is given. Categories, dictionary labels and banners each
 * repeat the same observer pattern inline. No request waits for another, and no result is stored
 * here, so the view must keep whatever it shows.
 */
package com.ralmelor.android.supplychain.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.ralmelor.android.supplychain.mvp.model.SupplyHomeModel;
import com.ralmelor.android.user.bean.DictbizBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Presenter of the supply landing and goods-list screens. Every request returns when no view is
 * attached, runs through RxScheduler.Obs_io_main bound with bindAutoDispose, shows loading on
 * subscribe and hides it on the terminal event. Code 200 reaches the view; any other code toasts
 * the server message.
 */
public class SupplyHomePresenter extends BasePresenter<SupplyHomeContract.View> implements SupplyHomeContract.SupplyHomePresenter {

    /**
     * Set once in the constructor, so each presenter owns its own SupplyHomeModel.
     */
    private SupplyHomeContract.SupplyHomeModel model;

    public SupplyHomePresenter() {
        model = new SupplyHomeModel();
    }

    /**
     * Carousel goods (isCarousel=1) on the list screen, the goodsForm 7 hot grid on the landing
     * screen.
     */
    @Override
    public void getBannerList(Map<String, String> params) {
        // Which list this is depends only on the params the view builds; the reply can reach only
        // getBannerList, whatever the query.
        search(params, bean -> mView.getBannerList(bean));
    }

    @Override
    public void getPageList(Map<String, String> params) {
        // Paging state such as the current page or appending to earlier pages is not kept here;
        // the view must track it from the params it sends.
        search(params, bean -> mView.getPageList(bean));
    }

    @Override
    public void getPreSupplyList(Map<String, String> params) {
        // The view can tell these replies apart from the other two lists only by which callback
        // fires.
        search(params, bean -> mView.getPreSupplyList(bean));
    }

    /**
     * The three goods lists are one goods search; only the view callback differs.
     */
    private void search(Map<String, String> params, Consumer<SearchBean> callback) {
        // Checked once, before subscribing; a view that detaches after this point is left to the
        // bindAutoDispose binding.
        if (!isViewAttached()) {
            return;
        }
        // compose applies the shared scheduler transformer, .to hands the stream to
        // mView.bindAutoDispose(), and only subscribe() starts the request.
        model.getSearchMap(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown as soon as the subscription starts, before any reply
                        // arrives.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SearchBean bean) {
                        // For example, a reply with code 500 toasts its msg and skips the
                        // callback, yet onComplete still hides loading, so the screen keeps its
                        // old content.
                        switch (bean.getCode()) {
                            case 200:
                                // The lambda reads mView when the reply arrives, not when search()
                                // was called.
                                callback.accept(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the error is passed on, so
                        // NetErrorException.apiError acts with the spinner already gone.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after any reply, accepted or not, so loading always closes on a
                        // normal finish.
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Category tabs: the child categories of categoryId.
     */
    @Override
    public void getSupplyTitleList(String categoryId) {
        if (!isViewAttached()) {
            return;
        }
        // categoryId goes to getHomePic unchanged; an accepted reply carries the child categories
        // to getSupplyTitleList.
        model.getHomePic(categoryId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<HomePicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(HomePicBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSupplyTitleList(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Section labels from the dictionary of the given type.
     */
    @Override
    public void getSupplypre(String dictType) {
        if (!isViewAttached()) {
            return;
        }
        // dictType selects the dictionary; an accepted reply is passed whole to getSupplypre.
        model.getDictbizList(dictType)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DictbizBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(DictbizBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSupplypre(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBanner(int bannerType) {
        if (!isViewAttached()) {
            return;
        }
        // bannerType is sent as an int as given; it is not range-checked here.
        model.getBanner(bannerType)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BannerBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                // Only this path reaches the view's getBanner; a refused code
                                // leaves the current banner untouched.
                                mView.getBanner(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
