/*
 * Holds the firm-list reply: code, msg and a list of entries. Each entry carries only a name,
 * which RefundLogisticsActivity shows in its picker and sends as shippingName.
 */
package com.ralmelor.android.refundsales.bean;

import java.util.List;

/**
 * The logistics firms a return may be sent with.
 */
public class LogisticsFirmBean {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String name;

        public String getName() {
            return name;
        }
    }
}
