/*
 * Carries the server's answer to a payment query: a status code, order number, product name, pay
 * time, amount and channel. WXpay receives it from the WeChat result query and puts it in a Bundle
 * under "data" for PayResultActivity, which needs it to be Serializable.
 */
package com.hcl.peipeitu.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 支付结果
 */
public class PayInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 1 支付中 2 支付成功 3 支付失败 4 订单号不存在 5 查询订单失败 6 账户余额不足 7 订单已支付
     */
    private int orderStatus;
    private String orderNum;// 订单号
    private String productName;// 订单名称
    private String payTime;// 支付时间
    private BigDecimal orderPrice;// 支付金额
    /**
     * Same channel codes as OrdersActivityVo; a primitive, so an absent value reads as 0.
     */
    private int payType;// 1 易宝 2 微信 3 支付宝 4 兔贝

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
