/*
 * Holds the reply for a single bulletin: code and msg plus a Data object with id, title, content
 * and creation time. BulletinActivity uses title as a dialog title and joins content and
 * createTime into the HTML it shows as the dialog message.
 */
package com.ralmelor.android.user.bean;

/**
 * One bulletin with its text.
 */
public class BulletinInfoBean {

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

        private String id;
        private String title;
        /**
         * The bulletin screen passes content through Html.fromHtml, so markup in it is rendered
         * rather than shown as literal tags.
         */
        private String content;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
