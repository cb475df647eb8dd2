package com.ralmelor.android.cart.bean;

/**
 * Reply of the cart quantity change (getCartUpdate). Fields are boxed, so any the response leaves
 * out stay null.
 */
public class CartUpdateBean {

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
