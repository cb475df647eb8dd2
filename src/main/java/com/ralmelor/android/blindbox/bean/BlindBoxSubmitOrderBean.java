/*
 * Carries the reply to placing an order as code, msg and success around a Data of two strings,
 * with getters and setters only and no checks.
 */
package com.ralmelor.android.blindbox.bean;

/**
 * Reply of placing a blind-box order: its number and the amount to pay.
 */
public class BlindBoxSubmitOrderBean {

    /**
     * Boxed, so a missing code is null rather than 0; check it before unboxing.
     */
    private Integer code;
    private String msg;
    private Boolean success;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * orderNo and orderPrice stay null until set; the price is text, so any arithmetic has to
         * parse it first.
         */
        private String orderNo;
        private String orderPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }
    }
}
