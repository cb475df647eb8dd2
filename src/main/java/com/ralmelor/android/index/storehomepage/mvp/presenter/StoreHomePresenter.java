/*
 * Turns each store-home request from the screen into a call on the model, subscribes to the
 * returned Observable and routes the outcome back to the attached view. Every public method
 * follows the same sequence: it returns early if no view is attached, composes the stream with
 * RxScheduler.Obs_io_main, converts it with mView.bindAutoDispose() and subscribes an anonymous
 * Observer. Responses with code 200 go to the matching View callback, while codes 400, 401, 404
 * and 500 show the response message as a toast. The loader that onSubscribe shows is removed only
 * in onComplete or onError, so both paths must keep their dismissLoading call.
 */
package com.ralmelor.android.index.storehomepage.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.DynamicListBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;
import com.ralmelor.android.index.home.bean.StoreLikeBean;
import com.ralmelor.android.index.storehomepage.mvp.contract.StoreHomeContract;
import com.ralmelor.android.index.storehomepage.mvp.model.StoreHomeModel;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

public class StoreHomePresenter extends BasePresenter<StoreHomeContract.View> implements StoreHomeContract.StoreHomePresenter {
    /**
     * Each presenter builds its own StoreHomeModel. The field is typed by the contract interface,
     * so only this initializer ties the presenter to that concrete model.
     */
    private StoreHomeContract.StoreHomeModel model = new StoreHomeModel();

    /**
     * Loads the dictionary list for dictType. On code 200 the whole DictbizBean reaches
     * View.getDictbizListType; each other listed code only toasts bean.getMsg().
     */
    @Override
    public void getDictbizListType(String dictType) {
        // The request starts only when isViewAttached() is true. Otherwise the method returns
        // without touching the model or the view, so the caller gets no callback at all.
        if (!isViewAttached()) {
            return;
        }
        // Order matters: compose applies the scheduler transformer to the Observable, then to()
        // hands the stream to mView.bindAutoDispose(), and subscribe is called on whatever to()
        // returns rather than on the raw Observable.
        model.getDictbizListType(dictType)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DictbizBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe before any item arrives, so the loader appears
                        // before the response is handled.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(DictbizBean bean) {
                        // The switch reads the code carried inside the response body. For example,
                        // 200 is delivered and 404 toasts the message, but a code matching no
                        // case, such as 403, is dropped silently, and the loader still closes in
                        // onComplete.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getDictbizListType(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            // 401 has its own case, but it does the same as the group above: it
                            // toasts bean.getMsg().
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // the loader must also be dismissed here. The throwable's message is
                        // toasted and logged at debug level.
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                       LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // This is the normal end of the stream: once onNext has run, it closes the
                        // loader shown in onSubscribe.
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches one dynamic by dynamicId and passes a code-200 DynamicInfoBean to
     * View.getDynamicInfo.
     */
    @Override
    public void getDynamicInfo(String dynamicId) {
        if (!isViewAttached()) {
            return;
        }
        model.getDynamicInfo(dynamicId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DynamicInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(DynamicInfoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getDynamicInfo(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        // Unlike getDictbizListType, this error path logs at error level; it also
                        // toasts the message and dismisses the loader.
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }

    /**
     * Requests the coupon list of storeId and delivers a code-200 CouponSellerListBean to
     * View.getConponList.
     */
    @Override
    public void getConponList(String storeId) {
        if (!isViewAttached()) {
            return;
        }
        model.getConponList(storeId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CouponSellerListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CouponSellerListBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getConponList(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        // A failure is toasted and logged at warn level after the loader is
                        // dismissed.
                        LogUtils.w(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Loads one page of a store's dynamics. pageNum and pageSize are forwarded unchanged, so page
     * 2 with size 10 becomes model.getDynamicList(storeId, 2, 10).
     */
    @Override
    public void getDynamicList(String storeId, int pageNum, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        model.getDynamicList(storeId, pageNum, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DynamicListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(DynamicListBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                // The whole page bean goes to the view, which decides how to merge
                                // it with earlier pages.
                                mView.getDynamicList(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        // Failures here are logged at verbose level, after the toast.
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Runs a search described by the key/value pairs in map, which reach the model as is. Unlike
     * the other requests it shows no loader, and a failed stream produces only a log line.
     */
    @Override
    public void getSearch(Map<String, String> map) {
        if (!isViewAttached()) {
            return;
        }
        model.getSearch(map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SearchBean>() {
                    // Left empty so searches run without the loading indicator. The matching
                    // onComplete is empty too, so showing and dismissing stay balanced.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSearch(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                // For searches, error codes are toasted and also logged at verbose
                                // level.
                                LogUtils.v(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                LogUtils.v(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No dismissLoading is needed because none was shown, and no toast is
                        // raised, so the user sees nothing on a stream failure.
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the classification data of storeId and hands a code-200 StoreClassifyBean to
     * View.getStoreClassify.
     */
    @Override
    public void getStoreClassify(String storeId) {
        if (!isViewAttached()) {
            return;
        }
        model.getStoreClassify(storeId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<StoreClassifyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(StoreClassifyBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getStoreClassify(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        // Same error handling as getConponList: dismiss the loader, toast, and log
                        // at warn level.
                        LogUtils.w(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Sends storeId together with a RequestBody the caller built; this method does not inspect the
     * body. A code-200 StoreLikeBean reaches View.getStoreLike.
     */
    @Override
    public void getStoreLike(String storeId, RequestBody request) {
        if (!isViewAttached()) {
            return;
        }
        model.getStoreLike(storeId, request)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<StoreLikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(StoreLikeBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getStoreLike(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        LogUtils.w(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches a dynamic's detail using an authorization string. The model receives that string as
     * its accessToken argument, unchanged and in the same position.
     */
    @Override
    public void getDetailTokenInfo(String authorization, String dynamicId) {
        if (!isViewAttached()) {
            return;
        }
        model.getDetailTokenInfo(authorization, dynamicId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DetailInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(DetailInfoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getDetailTokenInfo(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike most handlers here, a failure is only logged at warn level, with
                        // no toast, once the loader is dismissed.
                        mView.dismissLoading();
                        LogUtils.w(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }

    /**
     * Claims the coupon couponId with the caller's request body. The reply is an ExitLoginBean,
     * and code 200 forwards it to View.getReceiveCoupon.
     */
    @Override
    public void getReceiveCoupon(String couponId, RequestBody request) {
        if (!isViewAttached()) {
            return;
        }
        model.getReceiveCoupon(couponId, request)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getReceiveCoupon(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Stream failures go to NetErrorException.apiError together with the view,
                        // instead of a direct toast and log; the loader is dismissed first so it
                        // closes even if that call throws.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
