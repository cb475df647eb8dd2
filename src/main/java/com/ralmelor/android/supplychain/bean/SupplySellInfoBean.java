/*
 * Holds the sell-quote reply: code and msg around one Data record with goodsNum as an int and both
 * prices as text, read through getters only.
 */
package com.ralmelor.android.supplychain.bean;

/**
 * Sell quote of a supply order: quantity, unit supply price and total.
 */
public class SupplySellInfoBean {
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
        private int goodsNum;
        private String supplyPrice;
        /**
         * Taken as text from the reply; it is not recomputed here from goodsNum and supplyPrice.
         */
        private String supplyPriceTotal;

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getSupplyPrice() {
            return supplyPrice;
        }

        public String getSupplyPriceTotal() {
            return supplyPriceTotal;
        }
    }
}
