package com.ralmelor.android.order.bean;

/**
 * Reply to the order submit. code is boxed because callers compare it with equals(200).
 */
public class SubmitPayBean {

    private Integer code;
    private Data data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
