/*
 * Wraps the exchange-rules reply: code and msg plus a Data object with the minimum, the fee rate,
 * the member-card ratio and its description.
 */
package com.ralmelor.android.user.bean;

/**
 * Exchange rules for cloud beans: the minimum (fixed), the fee rate in percent (subRatio) and
 * the member-card benefit ratio in percent with its description.
 */
public class YdwithdrawalBean {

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

        /**
         * The minimum is text, so it must be parsed before being compared with an entered amount;
         * string order puts "100" before "20".
         */
        private String fixed;
        private String subRatio;
        /**
         * Unlike subRatio this ratio is a double and reads 0.0 when unset; as a percentage, 5.0
         * means 5 of every 100.
         */
        private double giveClMemberCarRatio;
        /**
         * The text shown with the member-card ratio; null when unset.
         */
        private String remark;

        public String getFixed() {
            return fixed;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public String getSubRatio() {
            return subRatio;
        }

        public void setSubRatio(String subRatio) {
            this.subRatio = subRatio;
        }

        public double getGiveClMemberCarRatio() {
            return giveClMemberCarRatio;
        }

        public void setGiveClMemberCarRatio(double giveClMemberCarRatio) {
            this.giveClMemberCarRatio = giveClMemberCarRatio;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
