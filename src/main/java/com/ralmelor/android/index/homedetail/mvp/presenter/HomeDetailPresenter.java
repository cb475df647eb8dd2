/*
 * Drives the product detail screen: each public method first checks that a view is attached,
 * builds a request (directly through RetrofitClient for getSearch, otherwise through the model
 * field), moves results to the main thread and binds the subscription to the view with
 * bindAutoDispose. Responses are dispatched on their code field: 200 passes the bean to the
 * matching View callback, 400, 401, 404 and 500 show the server message as a toast, and any other
 * code is dropped without feedback. Most requests toggle a loading indicator around the call;
 * getCartNumber shows none.
 */
package com.ralmelor.android.index.homedetail.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.home.bean.AddCartShopBean;
import com.ralmelor.android.index.home.bean.CartNumberBean;
import com.ralmelor.android.index.home.bean.CommentBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.homedetail.mvp.contract.HomeDetailContract;
import com.ralmelor.android.index.homedetail.mvp.model.HomeDetailModel;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.user.bean.DictbizBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The generic argument types mView as HomeDetailContract.View, so every callback below can call
 * the screen's typed methods directly.
 */
public class HomeDetailPresenter extends BasePresenter<HomeDetailContract.View> implements HomeDetailContract.HomeDetailPresenter {
    /**
     * The model has no fields, so one instance per presenter is enough; each call just builds a
     * fresh Observable from it.
     */
    private HomeDetailContract.HomeDetailModel model = new HomeDetailModel();

    @Override
    public void getSearch(String code, String msg, int index, int size, boolean isToken) {
        // Returning before anything is built keeps the callbacks below from using mView when no
        // view is attached.
        if (!isViewAttached()) return;
        // The token is read on both branches but only sent by the logged-in endpoint below.
        String token = SPUtils.getString("AaccessToken", "AaccessToken");
        // Typed as a wildcard so either endpoint's result fits; onNext identifies items by
        // instanceof rather than by this declared type.
        Observable<?> observable;
        if (!isToken) {// 未登录
            observable = RetrofitClient.getInstance().getApi().getDetailInfo(code);
        } else { // 登录
            observable = RetrofitClient.getInstance().getApi().getDetailTokenInfo(token, code);
        }
        // The special-items query is fixed: first page, six items, isSpecial set to 1.
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("size", "6");
        params.put("isSpecial", "1");
        Observable<SearchBean> searchBeanObservable = RetrofitClient.getInstance().getApi().getSearchMap(params);
        // merge subscribes to both sources at once and forwards items in arrival order, so the
        // view may receive getDetailData before or after getDetailInfo; onComplete fires only
        // after both finish, and an error from either ends the whole stream and drops the other's
        // pending result.
        Observable.merge(observable, searchBeanObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull Object object) {
                        // Items are routed by runtime type: a SearchBean goes to getDetailData, a
                        // DetailInfoBean to getDetailInfo, and any other type is ignored.
                        if (object instanceof SearchBean) {
                            SearchBean data = (SearchBean) object;
                            // Only the listed codes have an effect; for example a SearchBean with
                            // code 403 matches no case, so neither the view nor a toast is
                            // triggered.
                            switch (data.getCode()) {
                                case 200:
                                    mView.getDetailData(data);
                                    break;
                                case 400:
                                    ToastUtils.show(data.getMsg());
                                    break;
                                case 401:
                                    ToastUtils.show(data.getMsg());
                                    break;
                                case 404:
                                    ToastUtils.show(data.getMsg());
                                    break;
                                case 500:
                                    ToastUtils.show(data.getMsg());
                                    break;
                            }
                        } else if (object instanceof DetailInfoBean) {
                            DetailInfoBean data = (DetailInfoBean) object;
                            switch (data.getCode()) {
                                case 200:
                                    mView.getDetailInfo(data);
                                    break;
                                case 400:
                                    ToastUtils.show(data.getMsg());
                                    break;
                                case 401:
                                    ToastUtils.show(data.getMsg());
                                    break;
                                case 404:
                                    ToastUtils.show(data.getMsg());
                                    break;
                                case 500:
                                    ToastUtils.show(data.getMsg());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v("详情----" + e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                        // Reached only after both merged sources have completed, so the indicator
                        // stays up until the slower one finishes.
                        mView.dismissLoading();
                    }
                });

    }

    @Override
    public void getComment(String goodsId, int index, int size) {
        if (!isViewAttached()) return;
        model.getComment(goodsId, index, size).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The indicator is raised on the view here but cleared through the
                        // presenter's own dismissLoading in onError and onComplete.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CommentBean data) {
                        switch (data.getCode()) {
                            case 200:
                                mView.getComment(data);
                                break;
                            case 400:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.v("comment---", e.getMessage());
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void getCartNumber() {
        if (!isViewAttached()) return;
        String token = SPUtils.getString("AaccessToken", "AaccessToken");
        model.getCartNumber(token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartNumberBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CartNumberBean data) {
                        // A 200 response updates the count through getCartNumber; a 401, for
                        // instance, only toasts the server message.
                        switch (data.getCode()) {
                            case 200:
                                mView.getCartNumber(data);
                                break;
                            case 400:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.v("detail---", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void getAddCartShop(RequestBody body) {
        if (!isViewAttached()) return;
        String token = SPUtils.getString("AaccessToken", "AaccessToken");
        model.getAddCartShop(token, body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<AddCartShopBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull AddCartShopBean data) {
                        switch (data.getCode()) {
                            case 200:
                                mView.getAddCartShop(data);
                                break;
                            case 400:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        LogUtils.e("detail--加入购物车", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void getDictbizListType(String itemsName) {
        if (!isViewAttached()) return;
        model.getDictbizListType(itemsName).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DictbizBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull DictbizBean data) {
                        switch (data.getCode()) {
                            case 200:
                                mView.getDictbizListType(data);
                                break;
                            case 400:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getDynamicInfo(String code) {
        if (!isViewAttached()) return;
        model.getDynamicInfo(code).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DynamicInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull DynamicInfoBean data) {
                        switch (data.getCode()) {
                            case 200:
                                mView.getDynamicInfo(data);
                                break;
                            case 400:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getSupplyWarehouseConfig() {
        if (!isViewAttached()) return;
        model.getSupplyWarehouseConfig().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplyWarehouseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull SupplyWarehouseBean data) {
                        switch (data.getCode()) {
                            case 200:
                                mView.getSupplyWarehouseConfig(data);
                                break;
                            case 400:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(data.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

}
