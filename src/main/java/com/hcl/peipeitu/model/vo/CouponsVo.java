/*
 * Describes a coupon: its id, type code, face value, name, validity window and minimum spend. The
 * face value is a BigDecimal, so amounts keep exact decimal values, while both dates stay as
 * server strings.
 */
package com.hcl.peipeitu.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 优惠券
 * id 为空表示不使用优惠券
 */
public class CouponsVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;// 优惠券id
    /**
     * Codes 1 to 3 as listed; other values are not checked here.
     */
    private Integer couponsType;// 1 平台券 2 机构券 3 领取
    private BigDecimal money;// 面额
    private String couponsName;// 名称
    private String effDate;// 生效日期
    private String expDate;// 失效日期
    /**
     * Defaults to 0, so a coupon built without a minimum has no threshold. setMeet(null) replaces
     * this default with null.
     */
    private Integer meet = 0;// 满多少可用，0 无限制

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(Integer couponsType) {
        this.couponsType = couponsType;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public Integer getMeet() {
        return meet;
    }

    public void setMeet(Integer meet) {
        this.meet = meet;
    }
}
