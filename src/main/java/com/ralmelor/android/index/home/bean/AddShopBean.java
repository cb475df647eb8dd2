package com.ralmelor.android.index.home.bean;

/**
 * One goods line of the store's own cart bar: the goods, its quantity and unit price. The store
 * home logs the list as JSON with Gson.
 */
public class AddShopBean {
    private String goodsImg;
    private String id;
    private int number;
    private String price;
    private String marketPrice;
    private String goodsName;
    private boolean checked;

    public AddShopBean(String goodsImg, String id, int number, String price, String marketPrice, String goodsName, boolean checked) {
        this.goodsImg = goodsImg;
        this.id = id;
        this.number = number;
        this.price = price;
        this.marketPrice = marketPrice;
        this.goodsName = goodsName;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }
}
