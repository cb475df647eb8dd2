/*
 * Wraps a file-upload reply: code and msg plus a Data object holding a single link string.
 */
package com.ralmelor.android.user.bean;

/**
 * Reply of a file upload; link is the stored file's URL.
 */
public class PutFileBean {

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
         * link stays null when unset, and data itself may be null, so check getData() before
         * calling getLink().
         */
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
