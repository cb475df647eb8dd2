/*
 * Declares the three roles of the address screens: the model returns RxJava Observables of server
 * replies, the presenter methods take the same arguments and return nothing, and the view receives
 * each parsed bean through a callback of the same name.
 */
package com.ralmelor.android.user.address.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.AddressDeleteBean;
import com.ralmelor.android.user.bean.AddressListBean;
import com.ralmelor.android.user.bean.AddressSubmitBean;
import com.ralmelor.android.user.bean.AddressTreeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * 地址管理
 */
public interface AddressManagerContract {
    interface AddressManagerModel   {

        /**
         * Every call but getAddressTree takes the access token; delete and submit also take a
         * prepared request body.
         */
        Observable<AddressListBean> getAddressList(String aaccessToken);

        Observable<AddressDeleteBean> getAddressDelete(String aaccessToken, RequestBody jsonObject);

        Observable<AddressTreeBean> getAddressTree();

        Observable<AddressSubmitBean> getAddressSubmit(String aaccessToken, RequestBody jsonObject);

    }

    interface AddressManagerPresenter  {

        void getAddressList(String aaccessToken);

        void getAddressDelete(String aaccessToken, RequestBody jsonObject);

        void getAddressTree();

        void getAddressSubmit(String aaccessToken, RequestBody jsonObject);

    }

    /**
     * getAddressTree and getAddressSubmit belong to this view too, so every screen implementing it
     * must provide them even if it leaves them empty.
     */
    interface View extends BaseView {

        void getAddressList(AddressListBean bean);
        void getAddressDelete(AddressDeleteBean bean);
        void getAddressTree(AddressTreeBean bean);
        void getAddressSubmit(AddressSubmitBean bean);

        /**
         * The loading, empty and error hooks come from BaseView and are redeclared here.
         */
        @Override
        void showLoading();

        @Override
        void dismissLoading();

        @Override
        void onEmpty(Object tag);

        @Override
        void onError(String msg);

    }
}
