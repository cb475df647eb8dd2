package com.ralmelor.android.index.home.bean;

/**
 * Answer of a like or unlike of a store post.
 */
public class StoreLikeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
