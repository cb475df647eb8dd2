/*
 * Holds one page of nearby service centres: code and msg, a Data page with records and total, and
 * each record keeping only an id and the seller's name.
 */
package com.ralmelor.android.user.bean;

import java.util.List;

/**
 * One page of service centres near the user.
 */
public class NearbyShopBean {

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
         * records stays null if never set, while total is an independent int that reads 0 when
         * unset.
         */
        private List<Records> records;
        private int total;

        public List<Records> getRecords() {
            return records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class Records {

            /**
             * id is a String key for the centre; sellerName is the only display text a record
             * carries.
             */
            private String id;
            private String sellerName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }
        }
    }
}
