/*
 * Holds a fee-quote reply: code and msg plus a Data object with the amount, the fee and the fee
 * rate, all kept as text.
 */
package com.ralmelor.android.user.bean;

/**
 * Fee quote for exchanging cloud beans into gold beans: the amount, the fee (subAmount) and
 * the fee rate in percent.
 */
public class YdtojdRateBean {

    private Integer code;
    private String msg;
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String amount;
        /**
         * The fee comes as sent; nothing here derives it from amount and ratio. For example, with
         * amount "100" and ratio "2" a percent fee works out to 2, but this bean does not check
         * that subAmount matches.
         */
        private String subAmount;
        /**
         * A percentage as text, so after parsing, divide by 100 to get a multiplier: "2" gives
         * 0.02.
         */
        private String ratio;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSubAmount() {
            return subAmount;
        }

        public void setSubAmount(String subAmount) {
            this.subAmount = subAmount;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }
}
