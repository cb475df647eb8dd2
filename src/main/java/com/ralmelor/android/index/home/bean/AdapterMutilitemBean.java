/*
 * Holds one feed row: a fixed type number and five slots for section lists, filled through the
 * setters as each response arrives. Each setter keeps the list reference it is given, not a copy.
 * A list that keeps growing, such as the fragment's guess-you-like list, therefore shows its newer
 * contents after the next notify.
 */
package com.ralmelor.android.index.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the home feed. itemType picks the row layout in IndexMultiItemAdapter (1 banner,
 * 2 categories, 3 new goods, 4 today's sales, 5 guess-you-like); only the list of that type is
 * set, the others stay null.
 */
public class AdapterMutilitemBean implements MultiItemEntity {
    /**
     * Set only in the constructor, and there is no setter, so a row never changes its type.
     */
    private int itemType;
    private List<BannerBean.Data> bannerData;
    private List<HomePicBean.Data> homePicdata;
    private List<HomeNewBean.Data.Records> homenewdataLists;
    private List<HomeTodaySell.Data.Records> homeTodayDataLists;
    private List<HomeLike.Data.Records> homeLikeListdata;

    public AdapterMutilitemBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<BannerBean.Data> getBannerData() {
        // Null until setBannerData runs; IndexFragment skips that call for a null or empty banner
        // list.
        return bannerData;
    }

    public void setBannerData(List<BannerBean.Data> bannerData) {
        this.bannerData = bannerData;
    }

    public List<HomePicBean.Data> getHomePicdata() {
        return homePicdata;
    }

    public void setHomePicdata(List<HomePicBean.Data> homePicdata) {
        this.homePicdata = homePicdata;
    }

    public List<HomeNewBean.Data.Records> getHomenewdataLists() {
        return homenewdataLists;
    }

    public void setHomenewdataLists(List<HomeNewBean.Data.Records> homenewdataLists) {
        this.homenewdataLists = homenewdataLists;
    }

    public List<HomeTodaySell.Data.Records> getHomeTodayDataLists() {
        return homeTodayDataLists;
    }

    public void setHomeTodayDataLists(List<HomeTodaySell.Data.Records> homeTodayDataLists) {
        this.homeTodayDataLists = homeTodayDataLists;
    }

    public List<HomeLike.Data.Records> getHomeLikeListdata() {
        return homeLikeListdata;
    }

    /**
     * IndexFragment passes its own likeList each time, so records it appends show up in this row
     * without setting the list again.
     */
    public void setHomeLikeListdata(List<HomeLike.Data.Records> homeLikeListdata) {
        this.homeLikeListdata = homeLikeListdata;
    }
}
