/*
 * Gson target for one top-up product from getProductList. payAmount and originalPrice are strings,
 * so any discount shown from them has to be computed after parsing.
 */
package com.brivofen.kuka.data.bean;

/**
 * 充值商品
 */
public class ProductListBean {
    private String id;
    private String payAmount;
    private String goodsName;
    private String goodsDescribe;
    private String label;
    private String originalPrice;

    public String getId() {
        return id;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getLabel() {
        return label;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
