/*
 * Describes one page of a goods listing response: code and msg, then data with the total count of
 * matching goods and the records of this page. Each record is a flat set of goods attributes read
 * by list screens. Most money amounts arrive as strings; only the two cloud-warehouse funds are
 * doubles. Without setters, values come only from parsing: unset object fields stay null and unset
 * number fields read zero.
 */
package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * One page of goods from getSearchMap (search, store goods, recommendations, supply lists).
 */
public class SearchBean {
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

    /**
     * total is boxed: the supply screens call intValue() on it.
     */
    public static class Data {
        /**
         * A response without total leaves null here, so callers that unbox it with intValue() need
         * total to be present; a primitive int field would have read 0 instead.
         */
        private Integer total;
        /**
         * Holds only the requested page's goods; the count of all matches is in total.
         */
        private List<Records> records;

        public Integer getTotal() {
            return total;
        }

        public List<Records> getRecords() {
            return records;
        }

        public static class Records {
            private String id;
            private String goodsName;
            private String goodsImg;
            /**
             * goodsPrice and marketPrice are both strings, so any arithmetic or comparison between
             * them needs parsing first.
             */
            private String goodsPrice;
            private int goodsType;
            private int goodsForm;
            private int goodsStocksTotal;
            private int salesVolume;
            private String unit;
            private String categoryId;
            private String marketPrice;
            /**
             * giveHmbc and giveBeans are whole counts, while giveStartupFund and startupFund are
             * strings and the two cloud-warehouse amounts are doubles; each keeps the type the
             * response is parsed into.
             */
            private int giveHmbc;
            private int giveBeans;
            private String giveStartupFund;
            private String startupFund;
            /**
             * The isPorW, isLimitTime and isPresale flags are ints, not booleans, so each reads 0
             * when absent.
             */
            private int isPorW;
            private int isLimitTime;
            private int isPresale;
            private double deductCloudWarehouseFund;
            private double giveCloudWarehouseFund;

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

            public String getCategoryId() {
                return categoryId;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public int getGiveHmbc() {
                return giveHmbc;
            }

            public int getGiveBeans() {
                return giveBeans;
            }

            public String getGiveStartupFund() {
                return giveStartupFund;
            }

            public String getStartupFund() {
                return startupFund;
            }

            public int getIsPorW() {
                return isPorW;
            }

            public int getIsLimitTime() {
                return isLimitTime;
            }

            public int getIsPresale() {
                return isPresale;
            }

            public double getDeductCloudWarehouseFund() {
                return deductCloudWarehouseFund;
            }

            public double getGiveCloudWarehouseFund() {
                return giveCloudWarehouseFund;
            }
        }
    }
}
