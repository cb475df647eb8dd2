package com.ralmelor.android.user.bean;

/**
 * Reply of the red-code coupon exchange; the screen shows msg.
 */
public class BeansListBean {

    private Integer code;
    private String msg;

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
}
