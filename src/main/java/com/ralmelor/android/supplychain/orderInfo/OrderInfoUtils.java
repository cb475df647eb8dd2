/*
 * Static helpers that open detail screens with startActivity on the given context. One opens the
 * supply order detail for an order number. The other opens one of two item screens, chosen by an
 * index, and passes an id to it.
 */
package com.ralmelor.android.supplychain.orderInfo;

import android.content.Context;
import android.content.Intent;

import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;

public class OrderInfoUtils {

    public static void startOrderInfoActivity(Context context,String orderinfoNo) {
        Intent intent = new Intent(context, SupplyOrderInfoActivity.class);
        // The order number goes in under the extra key orderinfoNo, so whatever reads the intent
        // must use that exact key.
        intent.putExtra("orderinfoNo",orderinfoNo);
        context.startActivity(intent);
    }


    public static void startInfoActivity(Context context,int index,String id) {
        // Only index 7 or 8 opens HomeInfoActivity, and every other value opens
        // HomeDetailActivity. For example, index 8 leads to HomeInfoActivity and index 3 leads to
        // HomeDetailActivity. Both branches pass the same id extra.
        if (index==7||index==8){
            Intent intent = new Intent(context, HomeInfoActivity.class);
            intent.putExtra("id",id);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, HomeDetailActivity.class);
            intent.putExtra("id",id);
            context.startActivity(intent);
        }

    }
}
