/*
 * Holds the profile of a store: its name, type number, short text, address and a video string.
 * There are no setters, so the fields keep the values they were filled with.
 */
package com.ralmelor.android.index.home.bean;

/**
 * Store profile shown at the top of the store home.
 */
public class DynamicInfoBean {
    private int code;
    private String msg;
    /**
     * Stays null if the response has no data, so check it before reading the profile.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String sellerName;
        private int sellerType;
        private String sellerBrief;
        private String address;
        /**
         * Null when the response leaves it out.
         */
        private String facadeVideo;

        public String getSellerName() {
            return sellerName;
        }

        public int getSellerType() {
            return sellerType;
        }

        public String getSellerBrief() {
            return sellerBrief;
        }

        public String getAddress() {
            return address;
        }

        public String getFacadeVideo() {
            return facadeVideo;
        }
    }
}
