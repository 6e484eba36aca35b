/*
 * Gson target for the Alipay order response, holding the order string and the order number.
 */
package com.brivofen.kuka.data.bean;

/**
 * 支付宝下单
 */
public class ALiPayBean {
    private String code;     //订单串
    private String orderNo;

    public String getCode() {
        return code;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
