/*
 * Mutable response model with a top-level result (code, msg, success) over a Data object that
 * splits integer flags between an App group and a MiniProgram group. Readers go through getData(),
 * then getApp() or getMiniProgram(), then a flag getter. Any link in that chain may be null, since
 * nothing here fills defaults.
 */
package com.ralmelor.android.order.bean;

public class PayTypeBean {

    /**
     * Boxed rather than primitive, so an absent code stays null; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer code;
    private Data data;
    private String msg;
    /**
     * Also boxed: null is distinct from false, so testing getSuccess() directly in an if throws
     * when the value was never set.
     */
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class Data {

        private App app;
        private MiniProgram miniProgram;

        public App getApp() {
            return app;
        }

        public void setApp(App app) {
            this.app = app;
        }

        public MiniProgram getMiniProgram() {
            return miniProgram;
        }

        public void setMiniProgram(MiniProgram miniProgram) {
            this.miniProgram = miniProgram;
        }

        /**
         * Four independent Integer flags; their values are not interpreted here and any of them
         * may be null.
         */
        public static class App {

            private Integer clMemberCarPay;
            private Integer expPay;
            private Integer aliPay;
            private Integer wxPay;

            public Integer getClMemberCarPay() {
                return clMemberCarPay;
            }

            public void setClMemberCarPay(Integer clMemberCarPay) {
                this.clMemberCarPay = clMemberCarPay;
            }

            public Integer getExpPay() {
                return expPay;
            }

            public void setExpPay(Integer expPay) {
                this.expPay = expPay;
            }

            public Integer getAliPay() {
                return aliPay;
            }

            public void setAliPay(Integer aliPay) {
                this.aliPay = aliPay;
            }

            public Integer getWxPay() {
                return wxPay;
            }

            public void setWxPay(Integer wxPay) {
                this.wxPay = wxPay;
            }
        }

        /**
         * Holds only its own wxPay value, separate from App's wxPay, so reading one says nothing
         * about the other.
         */
        public static class MiniProgram {

            private Integer wxPay;

            public Integer getWxPay() {
                return wxPay;
            }

            public void setWxPay(Integer wxPay) {
                this.wxPay = wxPay;
            }
        }
    }
}
