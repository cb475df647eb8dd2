package com.ralmelor.android.pay.bean;

/**
 * The user's wallet: balance and member-card balance. code is boxed because callers compare it with
 * equals(200).
 */
public class UserMoneyDataBean {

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

        private double money;
        private double clMemberCarMoney;

        public double getMoney() {
            return money;
        }

        public double getClMemberCarMoney() {
            return clMemberCarMoney;
        }
    }
}
