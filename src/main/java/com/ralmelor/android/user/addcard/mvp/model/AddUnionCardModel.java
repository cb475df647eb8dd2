/*
 * Implements the contract's model by passing each call, with its arguments unchanged, to the API
 * object from RetrofitClient's singleton and returning that Observable. Nothing here subscribes,
 * picks threads or checks response codes; the presenter does all of that.
 */
package com.ralmelor.android.user.addcard.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.addcard.mvp.contract.AddUnionCardContract;
import com.ralmelor.android.user.bean.BankCardInfoBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class AddUnionCardModel implements AddUnionCardContract.AddUnionCardModel {

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    @Override
    public Observable<BankCardInfoBean> getBankInfo(String token, String bankCode) {
        return RetrofitClient.getInstance().getApi().getBankInfo(token, bankCode);
    }

    @Override
    public Observable<BankCardListBean> getBankList(String token, int pageNum, int pageSize) {
        return RetrofitClient.getInstance().getApi().getBankList(token, pageNum, pageSize);
    }

    @Override
    public Observable<DictbizBean> getBankType(String token) {
        // The token is not forwarded. Bank types come from the dictionary endpoint keyed by the
        // fixed string "bank_type", and that key is the only argument the request carries.
        return RetrofitClient.getInstance().getApi().getDictbizList("bank_type");
    }

    @Override
    public Observable<ExitLoginBean> getBankSave(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getBankSave(token,body);
    }

    @Override
    public Observable<ExitLoginBean> getBankUpdate(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getBankUpdate(token,body);
    }

    @Override
    public Observable<ExitLoginBean> getBankRemove(String token,String id) {
        // The card id is passed through as given, and nothing here checks it for null or empty.
        return RetrofitClient.getInstance().getApi().getBankRemove(token,id);
    }

}
