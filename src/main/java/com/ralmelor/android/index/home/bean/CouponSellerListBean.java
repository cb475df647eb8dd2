/*
 * Holds a store's coupons as one flat list with no total, so there is nothing to page. Each entry
 * carries its id, two texts and two amounts.
 */
package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * A store's coupons.
 */
public class CouponSellerListBean {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * money is the discount, minPrice the spend it needs.
     */
    public static class Data {
        private String id;
        private String name;
        private String brief;
        /**
         * money and minPrice both stay strings, so any comparison between them needs parsing
         * first.
         */
        private String money;
        private String minPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBrief() {
            return brief;
        }

        public String getMoney() {
            return money;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }
}
