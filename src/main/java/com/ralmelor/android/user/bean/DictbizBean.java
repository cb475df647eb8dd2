/*
 * Holds a dictionary reply: code and msg plus data as a flat list of key/value entries, with no
 * paging wrapper around it.
 */
package com.ralmelor.android.user.bean;

import java.util.List;

/**
 * A dictionary list (refund reasons, supply prefixes, banks...). dictKey is the stored code,
 * dictValue the text shown.
 */
public class DictbizBean {

    private Integer code;
    private String msg;
    /**
     * data is the list itself rather than a page object, so there is no total; an unset list stays
     * null.
     */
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

        /**
         * Both key and value are Strings, so an entry is found by comparing dictKey with equals.
         */
        private String dictKey;
        private String dictValue;

        public String getDictKey() {
            return dictKey;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
