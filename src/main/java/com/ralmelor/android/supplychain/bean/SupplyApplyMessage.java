/*
 * Holds the pickup-details reply: code and msg around one Data record of four strings, the
 * consignee, mobile, warehouse name and warehouse address, read through getters only.
 */
package com.ralmelor.android.supplychain.bean;

/**
 * Pickup details of a supply order. supplyWarehouseAddress stays empty until the pickup
 * application is approved.
 */
public class SupplyApplyMessage {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String consignee;
        private String mobile;
        private String supplyWarehouse;
        /**
         * If the key is absent from the reply this field is null rather than "", so treat null and
         * empty alike.
         */
        private String supplyWarehouseAddress;

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSupplyWarehouse() {
            return supplyWarehouse;
        }

        public String getSupplyWarehouseAddress() {
            return supplyWarehouseAddress;
        }
    }
}
