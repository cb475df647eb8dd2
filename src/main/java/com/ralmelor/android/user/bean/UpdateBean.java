/*
 * Holds the version-check reply: code and msg plus a Data object with the version text, the forced
 * flag and the download url.
 */
package com.ralmelor.android.user.bean;

/**
 * Latest published version: dotted version name, download url, and isForced 1 when older
 * versions must update.
 */
public class UpdateBean {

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
         * version is text, so comparing it with the running version needs a part-by-part numeric
         * comparison; plain string order puts "1.10" before "1.9".
         */
        private String version;
        /**
         * A primitive int, so an unset flag reads 0, the not-forced value.
         */
        private int isForced;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsForced() {
            return isForced;
        }

        public void setIsForced(int isForced) {
            this.isForced = isForced;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
