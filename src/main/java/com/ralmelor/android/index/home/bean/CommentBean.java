/*
 * Holds one page of comments: a total count and this page's records, which use the comment shape
 * from the goods detail.
 */
package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * One page of a goods' comments (getCommment).
 */
public class CommentBean {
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
        /**
         * Counts comments across all pages, not the size of records.
         */
        private int total;
        private List<DetailInfoBean.Data.GoodsCommentList> records;

        public int getTotal() {
            return total;
        }

        public List<DetailInfoBean.Data.GoodsCommentList> getRecords() {
            return records;
        }
    }
}
