/*
 * Plain mutable holder for two string identifiers, one kept in hanpayOrderId and one in payNo;
 * setters store any value, null included, without checks.
 */
package com.ralmelor.android.order.bean;

public class BankPayBean {
    private String hanpayOrderId;
    private String payNo;
    public String getHanpayOrderId() {
        return hanpayOrderId;
    }

    public void setHanpayOrderId(String hanpayOrderId) {
        this.hanpayOrderId = hanpayOrderId;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }
}
