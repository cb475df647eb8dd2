/*
 * Holds the after-sales log reply: code, msg and a list of entries. Each entry is a remark with
 * its createTime string, kept in the order the reply lists them.
 */
package com.ralmelor.android.refundsales.bean;

import java.util.List;

/**
 * The log of one after-sales request, newest entry first.
 */
public class RefundRecordBean {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String remark;
        private String createTime;

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
