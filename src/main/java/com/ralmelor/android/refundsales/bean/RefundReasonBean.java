package com.ralmelor.android.refundsales.bean;

/**
 * Reply to an after-sales application; only the code and message are read.
 */
public class RefundReasonBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
