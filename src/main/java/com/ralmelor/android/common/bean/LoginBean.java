/*
 * Carries the reply of APIService.getLogin (POST auth/login) as plain getters and setters, with
 * the per-account fields in the nested Data; nothing here checks or derives a value.
 */
package com.ralmelor.android.common.bean;

/**
 * Sign-in reply: code and msg, and in data the tokens and the basic profile of the signed-in
 * account. Fields are boxed, so any the response leaves out stay null.
 */
public class LoginBean {

    /**
     * Boxed, so comparing it with an int literal unboxes it and throws NullPointerException when
     * the reply had no code; check for null first or use equals.
     */
    private Integer code;
    private String msg;
    /**
     * Null when the reply has no data object, so check getData() before reading the token or
     * profile fields.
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

    /**
     * Static, so a Data can be built or kept without a LoginBean around it.
     */
    public static class Data {
        /**
         * The value the signed-in APIService calls put in their Authorization header.
         */
        private String accessToken;
        private String refreshToken;
        private String userId;
        private String nickname;
        private String avatar;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
