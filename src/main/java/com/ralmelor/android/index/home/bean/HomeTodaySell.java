/*
 * Carries one response of the best-seller request: a status code and message, plus a data object
 * whose records list holds one goods card per entry. There are no setters or constructors, so
 * every value comes from whatever fills the fields when the response is parsed. Fields that are
 * never filled keep Java defaults: null for data, records and the strings, and 0 for the ints.
 */
package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * Today's best sellers (isRecommend) of the home feed.
 */
public class HomeTodaySell {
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
        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }

        /**
         * One goods card; goodsForm 7 and 8 are supply-chain goods.
         */
        public static class Records {
            private String id;
            private String goodsName;
            private String goodsImg;
            /**
             * The price is kept as the text received; nothing here converts it to a number.
             */
            private String goodsPrice;
            private int goodsType;
            private int goodsForm;
            /**
             * The ints read 0 when absent from the response, which looks the same as a real zero
             * stock or zero sales count.
             */
            private int goodsStocksTotal;
            private int salesVolume;
            private String unit;

            public String getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public int getGoodsForm() {
                return goodsForm;
            }

            public int getGoodsStocksTotal() {
                return goodsStocksTotal;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
