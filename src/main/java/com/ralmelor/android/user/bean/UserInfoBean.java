/*
 * Holds the signed-in user's profile reply: code, msg and a success flag, plus a Data object with
 * identity fields, level, creation time and many separate balances. Data has no behaviour beyond
 * getters and setters, and no balance is derived from another here. Readers take what they need
 * field by field.
 */
package com.ralmelor.android.user.bean;

/**
 * The signed-in user's profile and balances. Amounts the screens format as text are Strings;
 * cloudWarehouseFund and myStartupFund are doubles because the user tab floors and compares them.
 */
public class UserInfoBean {

    private Integer code;
    private String msg;
    /**
     * A primitive boolean, so unlike ExitLoginBean's Boolean it reads false when never set;
     * isSuccess() cannot tell a missing flag from a false one.
     */
    private boolean success;
    /**
     * data stays null when unset, and every profile field and balance is reached through it, so
     * check it first.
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String account;
        private String nickName;
        private String realName;
        private String avatar;
        private String mobile;
        private String idCard;
        /**
         * A primitive int, so an absent level reads 0 and cannot be told apart from a real level
         * 0.
         */
        private int level;
        private String createTime;
        private String credit;
        /**
         * money and the other String balances keep the reply's own text form; they must be parsed
         * before any arithmetic and are null when unset.
         */
        private String money;
        private String startupFundIncome;
        private String beans;
        private String businessBeans;
        private String integral;
        private String redCodeCoupon;
        /**
         * totalCoupon and redCodeCoupon are independent text fields; nothing here keeps one in
         * step with the other.
         */
        private String totalCoupon;
        private String cloudMoney;
        /**
         * Defaults to 0.0 when unset; as a double it carries binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004, so flooring or comparing needs that in mind.
         */
        private double cloudWarehouseFund;
        /**
         * Also defaults to 0.0, so a comparison against zero treats an unset fund the same as a
         * real zero balance.
         */
        private double myStartupFund;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStartupFundIncome() {
            return startupFundIncome;
        }

        public void setStartupFundIncome(String startupFundIncome) {
            this.startupFundIncome = startupFundIncome;
        }

        public String getBeans() {
            return beans;
        }

        public void setBeans(String beans) {
            this.beans = beans;
        }

        public String getBusinessBeans() {
            return businessBeans;
        }

        public void setBusinessBeans(String businessBeans) {
            this.businessBeans = businessBeans;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getRedCodeCoupon() {
            return redCodeCoupon;
        }

        public void setRedCodeCoupon(String redCodeCoupon) {
            this.redCodeCoupon = redCodeCoupon;
        }

        public String getTotalCoupon() {
            return totalCoupon;
        }

        public void setTotalCoupon(String totalCoupon) {
            this.totalCoupon = totalCoupon;
        }

        public String getCloudMoney() {
            return cloudMoney;
        }

        public void setCloudMoney(String cloudMoney) {
            this.cloudMoney = cloudMoney;
        }

        public double getCloudWarehouseFund() {
            return cloudWarehouseFund;
        }

        public void setCloudWarehouseFund(double cloudWarehouseFund) {
            this.cloudWarehouseFund = cloudWarehouseFund;
        }

        public double getMyStartupFund() {
            return myStartupFund;
        }

        public void setMyStartupFund(double myStartupFund) {
            this.myStartupFund = myStartupFund;
        }
    }
}
