/*
 * Holds the reply of a box-list request: code, msg and success for the call, and one page of boxes
 * in data. The page's boxes are in records and the count is in total; total is a plain int and
 * reads 0 when the reply leaves it out. The boxed wrapper fields stay null when absent.
 */
package com.ralmelor.android.blindbox.bean;

import java.util.List;

/**
 * One page of blind boxes (the list, the hot list and the search results).
 */
public class BlindBoxListBean {

    private Integer code;
    private String msg;
    private Boolean success;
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

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Boxes of this page in server order; null if the reply leaves the list out.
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

        /**
         * One box: id (sent as "BLINDBOXID"), name, price of one draw and cover image.
         */
        public static class Records {

            private String id;
            private String blindBoxName;
            /**
             * Price of one draw, kept as a decimal string as in BlindBoxInfoBean.
             */
            private String onePrice;
            private String blindBoxCover;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBlindBoxName() {
                return blindBoxName;
            }

            public void setBlindBoxName(String blindBoxName) {
                this.blindBoxName = blindBoxName;
            }

            public String getOnePrice() {
                return onePrice;
            }

            public void setOnePrice(String onePrice) {
                this.onePrice = onePrice;
            }

            public String getBlindBoxCover() {
                return blindBoxCover;
            }

            public void setBlindBoxCover(String blindBoxCover) {
                this.blindBoxCover = blindBoxCover;
            }
        }
    }
}
