package com.ralmelor.android.order.bean;

/**
 * Supply warehouse settings; startShopNum is the smallest quantity that may be ordered.
 */
public class SupplyWarehouseBean {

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

        private int startShopNum;

        public int getStartShopNum() {
            return startShopNum;
        }
    }
}
