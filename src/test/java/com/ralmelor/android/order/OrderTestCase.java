package com.ralmelor.android.order;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralmelor.android.AppTestCase;

/** Steps shared by the cart, confirm, pay and order-list tests. */
public abstract class OrderTestCase extends AppTestCase {

    /** The intent the goods detail's buy-now sends to the confirm screen. */
    protected static Intent buyNow(String goodsId, String skuId, int num, int goodsType, int isCenter) {
        return intent(ComfirmOrderActivity.class).putExtra("giftId", "")
                .putExtra("goodsId", goodsId).putExtra("goodsNum", num).putExtra("GOODSTYPE", goodsType)
                .putExtra("isPorW", 0).putExtra("goodsSkuId", skuId).putExtra("GOODSFORM", 0)
                .putExtra("GOODSISLIMITTIME", 0).putExtra("isCenter", isCenter);
    }

    protected static JsonObject order(String orderNo) {
        return backend.store().find("orders", "orderNo", orderNo);
    }
}
