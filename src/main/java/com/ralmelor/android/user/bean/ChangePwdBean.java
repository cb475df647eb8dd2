/*
 * Holds only a status code and message; code is boxed, so it is null when the reply never sets it.
 */
package com.ralmelor.android.user.bean;

/**
 * Plain code and msg reply.
 */
public class ChangePwdBean {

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
