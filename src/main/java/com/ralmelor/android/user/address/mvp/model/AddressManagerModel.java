/*
 * Maps each address operation of the contract to the call of the same name on the API from
 * RetrofitClient's shared instance and returns the resulting Observable as it is. Nothing is
 * subscribed here, so each request is made only when AddressManagerPresenter subscribes to it.
 */
package com.ralmelor.android.user.address.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.address.mvp.contract.AddressManagerContract;
import com.ralmelor.android.user.bean.AddressDeleteBean;
import com.ralmelor.android.user.bean.AddressListBean;
import com.ralmelor.android.user.bean.AddressSubmitBean;
import com.ralmelor.android.user.bean.AddressTreeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Thin pass-through to the shared Retrofit API; the presenter applies the schedulers.
 */
public class AddressManagerModel implements AddressManagerContract.AddressManagerModel {

    @Override
    public Observable<AddressListBean> getAddressList(String aaccessToken) {
        // The token is passed on unchanged; the list, delete and submit calls all take it in the
        // same way.
        return RetrofitClient.getInstance().getApi().getAddressList(aaccessToken);
    }

    @Override
    public Observable<AddressDeleteBean> getAddressDelete(String aaccessToken, RequestBody jsonObject) {
        return RetrofitClient.getInstance().getApi().getAddressDelete(aaccessToken, jsonObject);
    }

    @Override
    public Observable<AddressTreeBean> getAddressTree() {
        // The region tree is the only request here that is made without the access token.
        return RetrofitClient.getInstance().getApi().getAddressTree();
    }

    @Override
    public Observable<AddressSubmitBean> getAddressSubmit(String aaccessToken, RequestBody jsonObject) {
        return RetrofitClient.getInstance().getApi().getAddressSubmit(aaccessToken, jsonObject);
    }
}
