/*
 * Carries one page of browse records: code and msg, then a Data page with a total count and the
 * record list. Data.records and every Records field have getters only, unlike total, so their
 * values come from whatever writes the fields directly.
 */
package com.ralmelor.android.user.bean;

import java.util.List;

/**
 * Browse-record page; the user tab shows only the total, the browse-record screen the records.
 */
public class BrowseRecordBean {

    private Integer code;
    private String msg;
    private Data data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * A primitive int, so an unset total reads 0.
         */
        private int total;
        private List<Records> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Records> getRecords() {
            return records;
        }

        /**
         * A goods the user looked at, and when.
         */
        public static class Records {

            private String goodsName;
            /**
             * The price is kept as text and shown as received; any arithmetic on it needs parsing
             * first.
             */
            private String goodsPrice;
            private String createTime;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
