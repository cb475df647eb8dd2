package com.ralmelor.android.order.bean;

/**
 * Reply to a pay request. data.payType 1 means Alipay with data.data as the pay string; 0 means the
 * shop paid it itself, and data.payChannel tells how (0 balance, 5 bank card with data.data holding
 * the SMS step ids as JSON, 6 member card).
 */
public class PayOrderBean {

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

        private Integer payType;
        private Integer payChannel;
        private String data;

        public Integer getPayType() {
            return payType;
        }

        public Integer getPayChannel() {
            return payChannel;
        }

        public String getData() {
            return data;
        }
    }
}
