/*
 * Turns each view request into one model call and routes the reply back. Every public method
 * checks isViewAttached() and returns at once if it is false. Otherwise it composes the model's
 * observable with RxScheduler.Obs_io_main(), converts it with mView.bindAutoDispose() and
 * subscribes an anonymous Observer. That observer calls showLoading() on subscribe and
 * dismissLoading() in onError or onComplete, whichever ends the stream, and passes transport
 * failures to NetErrorException.apiError. The model and the inherited mView are the only state; no
 * reply is kept, so overlapping requests each call showLoading() and dismissLoading()
 * independently.
 */
package com.ralmelor.android.blindbox.mvp.presenter;

import com.ralmelor.android.blindbox.bean.BlindBoxCategoryBean;
import com.ralmelor.android.blindbox.bean.BlindBoxInfoBean;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOGSDBean;
import com.ralmelor.android.blindbox.bean.BlindBoxSubmitOrderBean;
import com.ralmelor.android.blindbox.bean.BoxBarrageBean;
import com.ralmelor.android.blindbox.bean.BoxGoodaInfoBean;
import com.ralmelor.android.blindbox.mvp.contract.BlindBoxContract;
import com.ralmelor.android.blindbox.mvp.model.BlindBoxModel;
import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 盲盒presenter. Builds its own BlindBoxModel. Each request shows loading while it runs; code 200
 * reaches the view callback of the same name, and 400, 401, 404 and 500 toast the server message.
 */
public class BlindBoxPresenter extends BasePresenter<BlindBoxContract.View>
        implements BlindBoxContract.BlindBoxPresenter {

    /**
     * Assigned only in the constructor, so every request of one presenter goes through the same
     * model instance.
     */
    private BlindBoxContract.BlindBoxModel model;

    /**
     * Creates the model itself, so nothing has to be supplied before the first request; mView
     * comes from BasePresenter.
     */
    public BlindBoxPresenter() {
        model = new BlindBoxModel();
    }

    @Override
    public void getBoxList(Map<String, String> mMap) {
        // A detached view drops the request rather than queuing it: no model call is made, and
        // neither a callback nor a toast follows, so the caller gets no sign it was skipped.
        if (!isViewAttached()) {
            return;
        }
        // The map reaches the model unchanged; nothing here adds paging or filter keys, so the
        // caller supplies every field the list request needs.
        model.getBoxList(mMap)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BlindBoxListBean>() {
                    // Runs when the subscription starts, before any reply arrives, so loading
                    // covers the whole round trip. The Disposable is not stored; how long the
                    // subscription lives is left to the converter from mView.bindAutoDispose().
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxListBean blindBoxListBean) {
                        // getCode() returns an Integer that the switch unboxes, so each reply must
                        // carry a code. Any code outside the five cases, say 201 or 403, matches
                        // nothing and passes silently: no view callback and no toast.
                        switch (blindBoxListBean.getCode()) {
                            case 200:
                                // On 200 the bean goes whole to the view's getBoxList; nothing in
                                // it is read or checked first.
                                mView.getBoxList(blindBoxListBean);
                                break;
                            case 400:
                                // Cases 400, 401, 404 and 500 are listed apart, but each just
                                // toasts getMsg() as the reply sent it.
                                ToastUtils.show(blindBoxListBean.getMsg());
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
                        }
                    }

                    // onError ends the stream without onComplete, so loading has to be dismissed
                    // here as well; without this call the indicator would stay up after a failed
                    // request.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // The throwable and the view go to NetErrorException.apiError, which
                        // decides what the user sees for a transport failure; onNext is not called
                        // on this path.
                        NetErrorException.apiError(e, mView);
                    }

                    // Clears loading after a normal end; together with onError this covers both
                    // ways the stream can finish.
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getIsHotBoxList(int pageNum, int pageSize, String isHot) {
        // Same guard as every request here: nothing is sent while the view is detached.
        if (!isViewAttached()) {
            return;
        }
        // pageNum, pageSize and isHot pass to the model as given, with no range check here. A page
        // of 0 or a negative size reaches the model unchanged, and isHot is a string whose exact
        // value the caller chooses.
        model.getIsHotBoxList(pageNum, pageSize, isHot)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BlindBoxListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // When a page runs this alongside getBoxList, each request calls
                        // showLoading here, and whichever finishes first calls dismissLoading.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxListBean blindBoxListBean) {
                        switch (blindBoxListBean.getCode()) {
                            case 200:
                                // Success goes to getIsHotBoxList on the view, not getBoxList,
                                // though both carry a BlindBoxListBean, so the view can keep the
                                // hot list apart from the general list.
                                mView.getIsHotBoxList(blindBoxListBean);
                                break;
                            case 400:
                                ToastUtils.show(blindBoxListBean.getMsg());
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
    public void getTypeMethon() {
        if (!isViewAttached()) {
            // Dropped with no callback when detached; the pay types arrive only if this is called
            // again once a view is attached.
            return;
        }
        // Takes no argument, unlike getPayType, yet yields the same PayTypeBean type from the
        // model.
        model.getTypeMethon()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayTypeBean payTypeBean) {
                        switch (payTypeBean.getCode()) {
                            case 200:
                                // Success reaches getTypeMethon on the view, while getPayType
                                // sends its PayTypeBean to the view's getPayType, so the two
                                // pay-type replies arrive through separate callbacks.
                                mView.getTypeMethon(payTypeBean);
                                break;
                            case 400:
                                ToastUtils.show(payTypeBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(payTypeBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(payTypeBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(payTypeBean.getMsg());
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
     * The first argument is the access token, as the order screens pass it.
     */
    @Override
    public void getBlindonLineRecovery(String boxgoodsId, RequestBody mMap) {
        if (!isViewAttached()) {
            return;
        }
        // Both arguments pass straight to the model; the RequestBody is built by the caller and is
        // neither read nor checked here.
        model.getBlindonLineRecovery(boxgoodsId, mMap)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        // The reply type is ExitLoginBean, read here only for its code and msg; on
                        // 200 the whole bean goes to the view's getBlindonLineRecovery.
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getBlindonLineRecovery(exitLoginBean);
                                break;
                            case 400:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(exitLoginBean.getMsg());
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
     * The first argument is the access token; the body names the paid order.
     */
    @Override
    public void getBlindBoxOGSD(String boxgoodsId, RequestBody mMap) {
        if (!isViewAttached()) {
            return;
        }
        // Forwards the string and the caller-built body unchanged, as the recovery request does;
        // the reply is typed BlindBoxOGSDBean.
        model.getBlindBoxOGSD(boxgoodsId, mMap)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BlindBoxOGSDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxOGSDBean blindBoxOGSDBean) {
                        switch (blindBoxOGSDBean.getCode()) {
                            case 200:
                                // Only a 200 reaches the view's getBlindBoxOGSD, so that callback
                                // never sees a refused reply; refusals surface only as the toast.
                                mView.getBlindBoxOGSD(blindBoxOGSDBean);
                                break;
                            case 400:
                                ToastUtils.show(blindBoxOGSDBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(blindBoxOGSDBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(blindBoxOGSDBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(blindBoxOGSDBean.getMsg());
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
     * Every reply reaches the view, whatever its code: the view tells paid (200), password needed (409) and refused apart.
     */
    @Override
    public void getPayOrder(String orderNo, RequestBody mMap) {
        if (!isViewAttached()) {
            return;
        }
        // orderNo and the caller-built body go to the model as given; the reply is typed
        // PayOrderBean.
        model.getPayOrder(orderNo, mMap)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading goes up as soon as the payment request is subscribed and stays
                        // until onError or onComplete, so it covers the whole payment call.
                        mView.showLoading();
                    }

                    // There is no switch here, unlike every other request in this class, so no
                    // toast is raised for any code. Whatever message a refused payment needs has
                    // to come from the view's getPayOrder.
                    @Override
                    public void onNext(PayOrderBean payOrderBean) {
                        // Called for each reply before onComplete clears loading, so the view's
                        // getPayOrder runs while the indicator is still shown.
                        mView.getPayOrder(payOrderBean);
                    }

                    // Transport failures still go through apiError, so only replies that arrive
                    // skip the code check; the view's getPayOrder is not called on this path.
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
     * The argument is the access token, as for the other pay-type requests.
     */
    @Override
    public void getPayType(String blindBoxId) {
        if (!isViewAttached()) {
            return;
        }
        // The string goes to the model unchanged; nothing here checks it for null or emptiness
        // before the request is sent.
        model.getPayType(blindBoxId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayTypeBean payTypeBean) {
                        switch (payTypeBean.getCode()) {
                            case 200:
                                // A 200 goes to the view's getPayType. A 401 only toasts here;
                                // nothing in this method leads to a fresh login.
                                mView.getPayType(payTypeBean);
                                break;
                            case 400:
                                ToastUtils.show(payTypeBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(payTypeBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(payTypeBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(payTypeBean.getMsg());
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
     * The first argument is the access token; the body names the box and the number of draws.
     */
    @Override
    public void getBoxSubmitOder(String boxgoodsId, RequestBody mMap) {
        if (!isViewAttached()) {
            return;
        }
        // The string and the caller-built body go to the model as given. Nothing here tracks a
        // request in flight, so each call sends a request of its own.
        model.getBoxSubmitOder(boxgoodsId, mMap)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BlindBoxSubmitOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxSubmitOrderBean blindBoxSubmitOrderBean) {
                        switch (blindBoxSubmitOrderBean.getCode()) {
                            case 200:
                                // The whole bean goes to the view; its Data, when present, holds
                                // orderNo and orderPrice as strings, and no amount is parsed here.
                                mView.getBoxSubmitOder(blindBoxSubmitOrderBean);
                                break;
                            case 400:
                                ToastUtils.show(blindBoxSubmitOrderBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(blindBoxSubmitOrderBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(blindBoxSubmitOrderBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(blindBoxSubmitOrderBean.getMsg());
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
    public void getboxGoodsInfo(String id) {
        if (!isViewAttached()) {
            return;
        }
        // The id goes to the model unchanged; the reply is typed BoxGoodaInfoBean.
        model.getboxGoodsInfo(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BoxGoodaInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BoxGoodaInfoBean boxGoodaInfoBean) {
                        switch (boxGoodaInfoBean.getCode()) {
                            case 200:
                                // On 200 the view gets the bean as sent, including the
                                // comma-joined image string, which is not split here.
                                mView.getboxGoodsInfo(boxGoodaInfoBean);
                                break;
                            case 400:
                                ToastUtils.show(boxGoodaInfoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(boxGoodaInfoBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(boxGoodaInfoBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(boxGoodaInfoBean.getMsg());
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
    public void getSelectUserPage(String id) {
        if (!isViewAttached()) {
            return;
        }
        // The id goes to the model unchanged; the reply is typed BoxBarrageBean.
        model.getSelectUserPage(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BoxBarrageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BoxBarrageBean boxBarrageBean) {
                        switch (boxBarrageBean.getCode()) {
                            case 200:
                                // The view receives the data list as sent, which may be null or
                                // empty; no check is made before the callback.
                                mView.getSelectUserPage(boxBarrageBean);
                                break;
                            case 400:
                                ToastUtils.show(boxBarrageBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(boxBarrageBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(boxBarrageBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(boxBarrageBean.getMsg());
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
    public void getBoxInfo(String id) {
        if (!isViewAttached()) {
            return;
        }
        model.getBoxInfo(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BlindBoxInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxInfoBean blindBoxInfoBean) {
                        switch (blindBoxInfoBean.getCode()) {
                            case 200:
                                // A 200 passes the BlindBoxInfoBean straight to the view's
                                // getBoxInfo with no field checked first, so the view must cope
                                // with any null inside it.
                                mView.getBoxInfo(blindBoxInfoBean);
                                break;
                            case 400:
                                ToastUtils.show(blindBoxInfoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(blindBoxInfoBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(blindBoxInfoBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(blindBoxInfoBean.getMsg());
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
    public void getBoxCateoryList() {
        if (!isViewAttached()) {
            return;
        }
        // Takes no argument: the category request carries nothing from the caller.
        model.getBoxCateoryList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BlindBoxCategoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxCategoryBean blindBoxCategoryBean) {
                        switch (blindBoxCategoryBean.getCode()) {
                            case 200:
                                // On 200 the view's getBoxCateoryList receives the
                                // BlindBoxCategoryBean whole. Any other listed code only toasts,
                                // leaving the view's category state as it was.
                                mView.getBoxCateoryList(blindBoxCategoryBean);
                                break;
                            case 400:
                                ToastUtils.show(blindBoxCategoryBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(blindBoxCategoryBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(blindBoxCategoryBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(blindBoxCategoryBean.getMsg());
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
        // bannerType is an int passed unchanged to the model. The reply type BannerBean is
        // imported from the home package rather than defined with the blind-box beans.
        model.getBanner(bannerType)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BannerBean bannerBean) {
                        switch (bannerBean.getCode()) {
                            case 200:
                                // A 200 hands the BannerBean to the view's getBanner; codes
                                // outside the five cases fall through here too, leaving no
                                // callback and no toast.
                                mView.getBanner(bannerBean);
                                break;
                            case 400:
                                ToastUtils.show(bannerBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bannerBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bannerBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bannerBean.getMsg());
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
