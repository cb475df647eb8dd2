package com.ralmelor.android.pay.bean;

/**
 * Reply to confirm-receipt and activate requests; only the code and message are read.
 */
public class OrderReceicedBean {

    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
