/*
 * Parses the region tree reply. Data nodes nest through children, and AddressEditActivity walks
 * them by depth, treating depth 0 as province, 1 as city and 2 as district.
 */
package com.ralmelor.android.user.bean;

import java.util.List;

/**
 * Region tree for the address editor: provinces, their cities in children, and the cities'
 * districts in theirs.
 */
public class AddressTreeBean {

    private Integer code;
    private String msg;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String name;
        /**
         * Null or empty ends the picker at this node, and children of districts are never shown.
         */
        private List<Data> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Data> getChildren() {
            return children;
        }

        public void setChildren(List<Data> children) {
            this.children = children;
        }
    }
}
