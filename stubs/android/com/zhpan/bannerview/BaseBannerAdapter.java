/*
 * Stand-in for the zhpan BannerViewPager library (com.zhpan.bannerview), written for this project
 * from its call sites; it is not the library's code.
 */
package com.zhpan.bannerview;

/** Supplies the layout of the pages and fills each page with its item. */
public abstract class BaseBannerAdapter<T> {

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    /** View type of the page at the position (one type unless overridden). */
    public int getViewType(int position) {
        return 0;
    }
}
