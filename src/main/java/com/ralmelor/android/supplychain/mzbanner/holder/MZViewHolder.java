/*
 * createView builds the View for a banner page, and onBind fills that View with the item at a
 * position.
 */
package com.ralmelor.android.supplychain.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /**
     * 创建页面要展示的View
     */
    View createView(Context context);

    /**
     * 绑定数据到View中
     */
    void onBind(Context context, int position, T data);
}
