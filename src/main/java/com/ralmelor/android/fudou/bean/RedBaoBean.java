package com.ralmelor.android.fudou.bean;

/**
 * A reply whose data is one plain string (e.g. the member payment's name, or a switch value "1" /
 * "2"). Fields are boxed, so any the response leaves out stay null.
 */
public class RedBaoBean {

    private Integer code;
    private String data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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
