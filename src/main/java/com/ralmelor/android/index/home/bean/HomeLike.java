/*
 * Carries one page of guess-you-like goods. IndexFragment returns early when data is null.
 * Otherwise it merges the records into its list and passes total, the page number and the page
 * size to stopLoadMoreRefresh.
 */
package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * One page of the guess-you-like list; total lets the feed stop loading more.
 */
public class HomeLike {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * When this is null, IndexFragment ends the spinner and leaves the list unchanged.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Counts all pages, not just this one. For example, 25 goods in pages of 10 make three
         * pages, and the third page holds 5.
         */
        private int total;
        /**
         * Must be present whenever data is, because IndexFragment passes it straight to addAll.
         */
        private List<Records> records;

        public int getTotal() {
            return total;
        }

        public List<Records> getRecords() {
            return records;
        }

        /**
         * giveStartupFund and startupFund arrive as text such as "0.0", which the adapters compare against.
         */
        public static class Records {
            private String id;
            private String goodsName;
            private String goodsImg;
            /**
             * Price as text, like the two fund fields below.
             */
            private String goodsPrice;
            private int goodsType;
            private int goodsForm;
            private int goodsStocksTotal;
            private int salesVolume;
            private String unit;
            /**
             * Plain ints, unlike the boxed rewards in DetailInfoBean, so a missing value reads 0.
             */
            private int giveHmbc;
            private int giveBeans;
            private String giveStartupFund;
            private String startupFund;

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
        }
    }
}
