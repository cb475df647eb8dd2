/*
 * Holds the pop-up advert response: code and msg, plus one data object with the advertised goods'
 * image, serial, price and name, all kept as strings. With no setters, values arrive only by
 * parsing the response, and absent fields stay null.
 */
package com.ralmelor.android.index.home.bean;

/**
 * The goods advertised in the home pop-up.
 */
public class IndexAdBean {
    private int code;
    private String msg;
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
        private String goodsImg;
        private String goodsSn;
        private String goodsPrice;
        private String goodsName;

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
