/*
 * Describes one payment scheme for a course, either full payment or instalments, with its fee,
 * interest and down-payment figures. parentId and children let schemes form a tree. The instalment
 * fields default to 0, so an unfilled scheme reads as zero stages and zero charges. getChildren
 * creates an empty list on its first call, so callers can add to it directly.
 */
package com.hcl.peipeitu.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeptCoursePaySchemeVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 课程id
     */
    private Long deptCourseId;

    /**
     * 支付id
     */
    private Long payId;

    /**
     * 支付方式名称
     */
    private String schemeName;

    /**
     * 父id
     */
    private Long parentId;

    /**
     * 方案类型 0 全款、1 分期
     */
    private Integer schemeType;


    /**
     * 分期期数
     */
    private Integer stageNum = 0;

    /**
     * 手续费
     */
    private Double serviceCharge = 0d;

    /**
     * 利息比例
     */
    private Double interestRate = 0d;

    /**
     * 首付比例
     */
    private Double firstPay = 0d;

    /**
     * Starts false and is independent of the other fields; setting it on one scheme does not clear
     * it on any other.
     */
    private boolean select = false;// 是否选中

    /**
     * Starts null; read it through getChildren so the null case is handled.
     */
    private List<DeptCoursePaySchemeVo> children;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeptCourseId() {
        return deptCourseId;
    }

    public void setDeptCourseId(Long deptCourseId) {
        this.deptCourseId = deptCourseId;
    }

    public Long getPayId() {
        return payId;
    }

    public void setPayId(Long payId) {
        this.payId = payId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(Integer schemeType) {
        this.schemeType = schemeType;
    }

    public Integer getStageNum() {
        return stageNum;
    }

    public void setStageNum(Integer stageNum) {
        this.stageNum = stageNum;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public Double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(Double interestRate) {
        this.interestRate = interestRate;
    }

    public Double getFirstPay() {
        return firstPay;
    }

    public void setFirstPay(Double firstPay) {
        this.firstPay = firstPay;
    }

    public List<DeptCoursePaySchemeVo> getChildren() {
        // Creates the ArrayList once and stores it, so later calls return that same list and
        // anything the caller adds is kept in this object.
        if (children == null) {
            children = new ArrayList<>();
        }

        return children;
    }

    /**
     * Accepts null; the next getChildren call then replaces it with a new empty list.
     */
    public void setChildren(List<DeptCoursePaySchemeVo> children) {
        this.children = children;
    }
}
