/*
 * Wraps the membership-card reply: code and msg plus a Data object holding a single status value.
 */
package com.ralmelor.android.user.bean;

/**
 * Membership-card state of the user; status 1 means the card is active.
 */
public class ClUserInfo {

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
         * status is a primitive int, so when unset it reads 0, which differs from the active value
         * 1 and looks the same as any other non-active status.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
