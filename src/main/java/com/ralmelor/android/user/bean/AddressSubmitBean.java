package com.ralmelor.android.user.bean;

/**
 * Reply of an address save (new or edited); only code and msg are read.
 */
public class AddressSubmitBean {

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
