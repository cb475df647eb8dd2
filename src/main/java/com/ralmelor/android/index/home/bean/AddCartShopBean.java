package com.ralmelor.android.index.home.bean;

/**
 * Answer of getAddCartSave; success tells whether the goods went into the cart.
 */
public class AddCartShopBean {
    private int code;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getSuccess() {
        return success;
    }
}
