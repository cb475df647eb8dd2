/*
 * Wraps a list of display strings in the code, msg and success envelope, storing and returning
 * each value as given.
 */
package com.ralmelor.android.blindbox.bean;

import java.util.List;

/**
 * Recent winners of one blind box, one display line each.
 */
public class BoxBarrageBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * getData returns this list itself, not a copy; it is null until set, so check before
     * iterating.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
