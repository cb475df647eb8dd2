package com.ralmelor.android.supplychain.mzbanner.holder;

/**
 * 创建MzViewHolder的接口
 *
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    /**
     * @return 返回一个 MZViewHolder 实例
     */
    VH createViewHolder();
}
