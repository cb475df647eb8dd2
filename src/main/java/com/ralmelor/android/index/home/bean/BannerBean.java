package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * Banner list; getBanner(bannerType) answers it for the home feed and the blind-box and supply screens.
 */
public class BannerBean {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One slide: img is the picture shown, name its caption.
     */
    public static class Data {
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
