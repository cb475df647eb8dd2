/*
 * Holds the settlement detail reply: code and msg around one Data record. Data has the money and
 * unit supply price as text, the order number, supplyNum as an int, and createTime and remark. The
 * fields have only getters and are filled when the reply is parsed.
 */
package com.ralmelor.android.supplychain.bean;

/**
 * One settlement record. money and supplyPrice are decimal strings for Utils.formatZeroNumber.
 */
public class SettleRecordInfoBean {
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
        private String money;
        private String supplyPrice;
        private String orderNo;
        /**
         * The only numeric field; if the reply leaves it out it reads as 0, the int default.
         */
        private int supplyNum;
        private String createTime;
        private String remark;

        public String getMoney() {
            return money;
        }

        public String getSupplyPrice() {
            return supplyPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getSupplyNum() {
            return supplyNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
