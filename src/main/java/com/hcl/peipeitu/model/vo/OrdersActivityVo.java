/*
 * Holds the result of placing an order: the order number, the chosen payment channel code and the
 * exact total as a BigDecimal. payType is a primitive int, so a missing value reads as 0, which
 * matches none of the listed channels.
 */
package com.hcl.peipeitu.model.vo;

import java.math.BigDecimal;

/**
 * 下单结果
 */
public class OrdersActivityVo {
    private String orderNum;// 订单号
    private int payType;// 1 易宝 2 微信 3 支付宝 4 兔贝
    private BigDecimal orderPrice;// 订单金额

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }
}
