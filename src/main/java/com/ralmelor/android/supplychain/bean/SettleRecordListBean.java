package com.ralmelor.android.supplychain.bean;

import java.util.List;

/**
 * One page of settlement records of a supply order.
 */
public class SettleRecordListBean {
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

    /**
     * total is boxed: SettleRecordActivity calls intValue() on it.
     */
    public static class Data {
        private Integer total;
        private List<Records> records;

        public Integer getTotal() {
            return total;
        }

        public List<Records> getRecords() {
            return records;
        }

        /**
         * id is a String: it travels as the "id" extra read with getStringExtra.
         */
        public static class Records {
            private String id;
            private String remark;
            private String createTime;
            private int supplyNum;

            public String getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getSupplyNum() {
                return supplyNum;
            }
        }
    }
}
