package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * Home categories (and the supply-chain title tabs). categoryName decides where a tap on the icon goes.
 */
public class HomePicBean {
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

    /**
     * SupplyHomeActivity builds a fixed first tab with the (categoryName, id) constructor.
     */
    public static class Data {
        private String id;
        private String categoryName;
        private String icon;

        public Data(String categoryName, String id) {
            this.categoryName = categoryName;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
