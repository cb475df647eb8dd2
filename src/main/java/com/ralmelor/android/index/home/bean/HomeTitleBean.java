package com.ralmelor.android.index.home.bean;

/**
 * Answer of getHometitle; only code and msg are read.
 */
public class HomeTitleBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
