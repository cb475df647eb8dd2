package com.ralmelor.android.pay.bean;

/**
 * The Alipay H5 pay string, parsed with fastjson, so every class keeps a no-argument constructor and
 * setters. expend.pay_info is the address opened in the browser.
 */
public class AlipayH5 {

    private Expend expend;

    public Expend getExpend() {
        return expend;
    }

    public void setExpend(Expend expend) {
        this.expend = expend;
    }

    public static class Expend {

        private String pay_info;

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }
    }
}
