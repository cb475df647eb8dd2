package com.ralmelor.android.index.home.bean;

/**
 * data is the number of goods in the cart, as text (parsed with Integer.parseInt).
 */
public class CartNumberBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
