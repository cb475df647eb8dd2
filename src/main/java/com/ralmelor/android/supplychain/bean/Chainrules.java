package com.ralmelor.android.supplychain.bean;

/**
 * One rule text looked up by its key (getRuleInfoByKeyGoods). content is HTML.
 */
public class Chainrules {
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
        private String ruleName;
        private String content;

        public String getRuleName() {
            return ruleName;
        }

        public String getContent() {
            return content;
        }
    }
}
