/*
 * Runs the four address requests for an attached view. Each public method returns at once when no
 * view is attached; otherwise it takes the Observable from AddressManagerModel, applies
 * RxScheduler.Obs_io_main, passes it through the view's bindAutoDispose and subscribes. Every
 * subscription shows the loading indicator on subscribe and hides it on complete or on error. A
 * reply with code 200 is forwarded to the view method of the same name, codes 400, 401, 404 and
 * 500 toast the server's msg, and other codes are dropped with no toast and no view call. Failures
 * go to NetErrorException.apiError together with the view.
 */
package com.ralmelor.android.user.address.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.address.mvp.contract.AddressManagerContract;
import com.ralmelor.android.user.address.mvp.model.AddressManagerModel;
import com.ralmelor.android.user.bean.AddressDeleteBean;
import com.ralmelor.android.user.bean.AddressListBean;
import com.ralmelor.android.user.bean.AddressSubmitBean;
import com.ralmelor.android.user.bean.AddressTreeBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Address list, deletion, region tree and saving. Only code 200 reaches the view; the other
 * known codes toast the server message.
 */
public class AddressManagerPresenter extends BasePresenter<AddressManagerContract.View> implements AddressManagerContract.AddressManagerPresenter {

    /**
     * Created in the constructor and used by every request; the presenter never replaces it.
     */
    private AddressManagerContract.AddressManagerModel model;

    public AddressManagerPresenter() {
        model = new AddressManagerModel();
    }

    @Override
    public void getAddressList(String aaccessToken) {
        // Without an attached view there is no mView to bind or call back, so nothing is
        // requested.
        if (!isViewAttached()) {
            return;
        }
        model.getAddressList(aaccessToken)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<AddressListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown when the subscription starts; onComplete or onError hides it
                        // again, whichever ends the stream.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(AddressListBean bean) {
                        // Example: a reply with code 401 never reaches the view; its msg is
                        // toasted and onComplete then hides the loading indicator.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getAddressList(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            // A code outside the listed ones, such as 403, gets no toast and no
                            // view call; only the loading indicator is hidden when the stream
                            // completes.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden first so it does not stay up, whatever apiError
                        // does next.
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
    public void getAddressDelete(String aaccessToken, RequestBody jsonObject) {
        if (!isViewAttached()) {
            return;
        }
        // The same flow as the list request; the JSON body built by the caller is passed through
        // untouched.
        model.getAddressDelete(aaccessToken, jsonObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<AddressDeleteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(AddressDeleteBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getAddressDelete(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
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
    public void getAddressTree() {
        if (!isViewAttached()) {
            return;
        }
        // The tree request carries no token and still shows the loading indicator, so the address
        // editor's early load shows it as soon as the screen opens.
        model.getAddressTree()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<AddressTreeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(AddressTreeBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getAddressTree(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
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
    public void getAddressSubmit(String aaccessToken, RequestBody jsonObject) {
        if (!isViewAttached()) {
            return;
        }
        // On code 200 the view is told the save succeeded, which closes AddressEditActivity; an
        // error code only toasts and leaves the form open for another try.
        model.getAddressSubmit(aaccessToken, jsonObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<AddressSubmitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(AddressSubmitBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getAddressSubmit(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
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
