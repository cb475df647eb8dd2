package com.ralmelor.android.supplychain.bean;

import java.util.List;

/**
 * One page of supply warehouses to pick from.
 */
public class SupplyPageBean {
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
        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }

        /**
         * id is an int: PaymentOrderActivity stores it in its int addressId.
         */
        public static class Records {
            private int id;
            private String supplyWarehouse;

            public int getId() {
                return id;
            }

            public String getSupplyWarehouse() {
                return supplyWarehouse;
            }
        }
    }
}
