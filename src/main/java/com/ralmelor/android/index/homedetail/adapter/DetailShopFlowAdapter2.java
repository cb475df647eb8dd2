package com.ralmelor.android.index.homedetail.adapter;

import android.content.Context;

import com.ralmelor.android.index.home.bean.DetailInfoBean;

import java.util.List;

/**
 * Options of the goods' second spec key in the add-to-cart popup, shown like the first key's.
 */
public class DetailShopFlowAdapter2 extends DetailShopFlowAdapter {

    public DetailShopFlowAdapter2(Context context, List<DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList> data, int type) {
        super(context, data, type);
    }
}
