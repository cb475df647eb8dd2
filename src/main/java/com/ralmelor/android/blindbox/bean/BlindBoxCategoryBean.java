/*
 * Holds the reply of the category request: code, msg and success describe the call, and data is a
 * list of id and name pairs. The wrapper fields are boxed, so any that the reply leaves out stay
 * null rather than 0 or false.
 */
package com.ralmelor.android.blindbox.bean;

import java.util.List;

/**
 * Blind-box categories, in server order, for the category tabs.
 */
public class BlindBoxCategoryBean {

    private Integer code;
    private String msg;
    private Boolean success;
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

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One category: its id and its display name.
     */
    public static class Data {

        private String id;
        private String categoryName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
