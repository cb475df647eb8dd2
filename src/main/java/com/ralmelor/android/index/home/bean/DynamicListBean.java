/*
 * Holds one page of a store's posts, with a total across pages. Only isLike and likeNum have
 * setters. A screen can therefore show a like at once by changing the record in place, while every
 * other field keeps its parsed value.
 */
package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * One page of a store's posts.
 */
public class DynamicListBean {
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
         * Counts all posts across pages, not the size of this page.
         */
        private int total;
        private List<Records> records;

        public int getTotal() {
            return total;
        }

        /**
         * Null, not empty, if the response leaves it out.
         */
        public List<Records> getRecords() {
            return records;
        }

        /**
         * isLike is 1 when the signed-in user liked the post; the screens update isLike and likeNum after a like.
         */
        public static class Records {
            private String id;
            private String title;
            private String cover;
            private String createTime;
            /**
             * Set through setIsLike on its own; likeNum is a separate count, and neither setter
             * changes the other.
             */
            private int isLike;
            private int likeNum;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }
        }
    }
}
