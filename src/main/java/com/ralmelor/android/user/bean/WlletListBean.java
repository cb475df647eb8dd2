/*
 * Holds one page of account records: code and msg, a DataBean page with records and total, and
 * each RecordsBean keeping amount, remark and createTime as text. Unlike the other page beans in
 * this package, the nested types are named DataBean and RecordsBean.
 */
package com.ralmelor.android.user.bean;

import java.util.List;

/**
 * One page of account records (red-code coupons, cloud beans...). amount carries its sign.
 */
public class WlletListBean {

    private Integer code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records stays null when unset, while total is a primitive int that reads 0.
         */
        private List<RecordsBean> records;
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean {

            /**
             * Because the sign is part of the text, parsing each amount keeps it, so summing
             * parsed amounts gives the net change; the field is null when unset.
             */
            private String amount;
            /**
             * The record's description text, shown as received.
             */
            private String remark;
            private String createTime;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
