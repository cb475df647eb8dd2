/*
 * Holds the address list reply: a status code and message checked by the presenter, plus the rows
 * in data. Each Data row carries an id and the consignee, mobile, province, city, district and
 * detail address. The edit screen reads these back to prefill its fields and puts the id into the
 * save body when editing.
 */
package com.ralmelor.android.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved addresses. Data is Serializable because the list hands a row to the edit
 * screen under "addressData".
 */
public class AddressListBean {

    private Integer code;
    private String msg;
    /**
     * Only forwarded to a view after the presenter has seen code 200.
     */
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Every field is an Integer or a String, which keeps a row serializable so it can travel in an
     * Intent and be read back with getSerializableExtra.
     */
    public static class Data implements Serializable {

        /**
         * Integer, so an absent id stays null; the edit screen puts it into its JSON as given, and
         * a null value there leaves the id key out of the body.
         */
        private Integer id;
        private String consignee;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String address;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
