package com.ralmelor.android.user.bean;

/**
 * Plain reply of the actions that return no data: code, msg and the success flag.
 * Fields are boxed, so any the response leaves out stay null.
 */
public class ExitLoginBean {

    private Integer code;
    private String msg;
    private Boolean success;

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

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
