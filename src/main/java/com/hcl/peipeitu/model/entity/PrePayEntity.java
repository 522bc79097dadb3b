/*
 * Holds the data for one course checkout: the chosen payment scheme, the course item, two coupon
 * lists with a per-account usage count for each, the total price and the amount paid. It has no
 * logic of its own, so callers compute any discount or total and write it back through the
 * setters; nothing here keeps price and totlePrice consistent.
 */
package com.hcl.peipeitu.model.entity;

import com.hcl.peipeitu.model.vo.CouponsVo;
import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;

import java.io.Serializable;
import java.util.List;

/**
 * 课程结算集合
 */
public class PrePayEntity implements Serializable {
    private DeptCoursePaySchemeVo paySchemeVo;// 选择支付方式
    private IndexEntity.DeptCourseVosBean deptCourseVo;// 课程
    /**
     * Both coupon lists start null and their getters return them as stored, so callers must check
     * for null before iterating.
     */
    private List<CouponsVo> pTCoupons;// 拼团优惠券
    private List<CouponsVo> jGCoupons;// 砍价优惠券
    /**
     * The counts are primitives and read 0 when never set.
     */
    private int pTCount;// 每个账户拼团优惠券使用数量
    private int jGCount;// 每个账户砍价优惠券使用数量
    /**
     * The amounts are binary doubles, so adding 0.1 and 0.2 gives 0.30000000000000004; round them
     * before showing or comparing.
     */
    private double totlePrice;// 选中的课程类型的总价
    private double price;// 实付金额

    public List<CouponsVo> getpTCoupons() {
        return pTCoupons;
    }

    public void setpTCoupons(List<CouponsVo> pTCoupons) {
        this.pTCoupons = pTCoupons;
    }

    public List<CouponsVo> getjGCoupons() {
        return jGCoupons;
    }

    public void setjGCoupons(List<CouponsVo> jHCoupons) {
        this.jGCoupons = jHCoupons;
    }

    public IndexEntity.DeptCourseVosBean getDeptCourseVo() {
        return deptCourseVo;
    }

    public void setDeptCourseVo(IndexEntity.DeptCourseVosBean deptCourseVo) {
        this.deptCourseVo = deptCourseVo;
    }

    public int getJGCount() {
        return jGCount;
    }

    public void setJGCount(int jGCount) {
        this.jGCount = jGCount;
    }

    public double getTotlePrice() {
        return totlePrice;
    }

    public void setTotlePrice(double totlePrice) {
        this.totlePrice = totlePrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public DeptCoursePaySchemeVo getPaySchemeVo() {
        return paySchemeVo;
    }

    public void setPaySchemeVo(DeptCoursePaySchemeVo paySchemeVo) {
        this.paySchemeVo = paySchemeVo;
    }

    public int getPTCount() {
        return pTCount;
    }

    public void setPTCount(int pTCount) {
        this.pTCount = pTCount;
    }
}
