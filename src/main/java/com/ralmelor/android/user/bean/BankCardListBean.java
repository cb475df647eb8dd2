/*
 * Holds one page of a bank-card reply: a status code and message at the top, a Data page with the
 * card records and a separate total count, and one Records entry per card. Callers check code and
 * msg first, then reach into data.records for the cards.
 */
package com.ralmelor.android.user.bean;

import java.util.List;

/**
 * One page of the user's bank cards. cardType is 1 for a debit card and 2 for a credit card.
 */
public class BankCardListBean {

    /**
     * code is boxed, so it stays null until set, and comparing it with == against an int unboxes
     * it and throws NullPointerException in that case.
     */
    private Integer code;
    private String msg;
    /**
     * data stays null when never set, so callers must check it before reaching records or total.
     */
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

        private List<Records> records;
        /**
         * total is a primitive int, so an unset total reads as 0 rather than null; it is held
         * apart from the size of records.
         */
        private int total;

        public List<Records> getRecords() {
            return records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class Records {

            /**
             * id is kept as a String, so two ids must be compared with equals, not ==.
             */
            private String id;
            private String bankCode;
            private String bankName;
            private String cardNo;
            /**
             * cardType is boxed, so an unset type stays null; a switch or an == against 1 or 2
             * unboxes it and throws NullPointerException then.
             */
            private Integer cardType;
            private String mobileNo;
            private String icon;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public Integer getCardType() {
                return cardType;
            }

            public void setCardType(Integer cardType) {
                this.cardType = cardType;
            }

            public String getMobileNo() {
                return mobileNo;
            }

            public void setMobileNo(String mobileNo) {
                this.mobileNo = mobileNo;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
