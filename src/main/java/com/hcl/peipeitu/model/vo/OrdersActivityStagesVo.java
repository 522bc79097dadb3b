/*
 * Holds one instalment of an order: its period, amounts, payment status and order identifiers,
 * plus late-payment data. It only stores values. Nothing here derives overDay from payTime, checks
 * it against intervalDay, or computes penalSum or nonePay, so those arrive already filled. Times
 * are plain strings and are never parsed. penalSum defaults to 0, and every other field starts
 * null.
 */
package com.hcl.peipeitu.model.vo;

import java.io.Serializable;

public class OrdersActivityStagesVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer periods;
    /**
     * The amounts are Double, so arithmetic on them carries binary rounding error; for example,
     * 100.1 - 100.0 gives 0.09999999999999432.
     */
    private Double orderPrice;
    private Double orderPricePay;
    // 支付时间
    private String payTime;
    // 支付状态 0待支付 1已支付 2已取消 3待确认
    private Integer payStatus;
    // 订单号
    private String orderNum;
    // 删选时间
    private String payTimeTerm;
    // 支付编码
    private String epayCode;
    // 支付单号
    private String supOrderNum;
    // 超出天数
    private Integer overDay;
    // 原订单号
    private String batchNum;
    // 超过多少天仍未缴费 产生罚金
    private Integer intervalDay;
    // 罚金金额
    private Double penalSum = 0d;
    // 未缴费金额
    private Double nonePay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPeriods() {
        return periods;
    }

    public void setPeriods(Integer periods) {
        this.periods = periods;
    }

    public Double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Double getOrderPricePay() {
        return orderPricePay;
    }

    public void setOrderPricePay(Double orderPricePay) {
        this.orderPricePay = orderPricePay;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayTimeTerm() {
        return payTimeTerm;
    }

    public void setPayTimeTerm(String payTimeTerm) {
        this.payTimeTerm = payTimeTerm;
    }

    /**
     * Returns payTimeTerm exactly as stored, with no formatting, so it always equals
     * getPayTimeTerm.
     */
    public String getPayTimeTermStr() {
        return payTimeTerm;
    }

    public String getEpayCode() {
        return epayCode;
    }

    public void setEpayCode(String epayCode) {
        this.epayCode = epayCode;
    }

    public String getSupOrderNum() {
        return supOrderNum;
    }

    public void setSupOrderNum(String supOrderNum) {
        this.supOrderNum = supOrderNum;
    }

    public Integer getOverDay() {
        return overDay;
    }

    public void setOverDay(Integer overDay) {
        this.overDay = overDay;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public Integer getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(Integer intervalDay) {
        this.intervalDay = intervalDay;
    }

    public Double getPenalSum() {
        return penalSum;
    }

    /**
     * Accepts null, which replaces the 0 default, so code that sums penalties must still check for
     * null.
     */
    public void setPenalSum(Double penalSum) {
        this.penalSum = penalSum;
    }

    public Double getNonePay() {
        return nonePay;
    }

    public void setNonePay(Double nonePay) {
        this.nonePay = nonePay;
    }
}
