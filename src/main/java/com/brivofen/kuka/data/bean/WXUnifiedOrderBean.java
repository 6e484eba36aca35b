/*
 * Gson target for a WeChat Pay unified order. It holds the fields a client payment request needs,
 * plus orderSn for checking the order later with queryOrdersGame. Every value is a string,
 * timestamp included, and each is null if missing.
 */
package com.brivofen.kuka.data.bean;

/**
 * 微信统一下单 (PayReq 参数)
 */
public class WXUnifiedOrderBean {
    private String orderSn;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageValue because package is a Java keyword. The default Gson that AppRepository
     * uses maps by field name, so the JSON key has to be packageValue.
     */
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrderSn() {
        return orderSn;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
