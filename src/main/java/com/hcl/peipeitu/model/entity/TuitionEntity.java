/*
 * Carries a user's incentive-points summary: the current balance, the points earned from each
 * source, the sign-in status and the recommendation status. All fields are boxed Integers with no
 * logic linking them. Only tjStatus has a starting value; the rest stay null until set, so
 * unboxing an unset field into an int throws NullPointerException.
 */
package com.hcl.peipeitu.model.entity;

/**
 * 激励相关
 */
public class TuitionEntity {
    private static final long serialVersionUID = 1L;
    private Integer integral;// 当前积分
    private Integer qdIntegral;// 签到获得积分
    /**
     * Null means the value was never set, and callers must tell that apart from 0 because this
     * field has no default.
     */
    private Integer qdStatus;// 签到状态 0 未签到 1已签到
    private Integer yqNum;// 已邀请 几人
    private Integer yqIntegral;// 邀请获得积分
    /**
     * Starts at 0, so a new object reads as not recommended even if setTjStatus is never called.
     */
    private Integer tjStatus = 0;// 推荐状态 0 未推荐 1 已推荐
    private Integer tjIntegral;// 推荐获得积分
    private Integer hdIntegral;// 活动获得积分
    private Integer kcIntegral;// 更新课程获得积分

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getQdStatus() {
        return qdStatus;
    }

    public void setQdStatus(Integer qdStatus) {
        this.qdStatus = qdStatus;
    }

    public Integer getQdIntegral() {
        return qdIntegral;
    }

    public void setQdIntegral(Integer qdIntegral) {
        this.qdIntegral = qdIntegral;
    }

    public Integer getYqNum() {
        return yqNum;
    }

    public void setYqNum(Integer yqNum) {
        this.yqNum = yqNum;
    }

    public Integer getYqIntegral() {
        return yqIntegral;
    }

    public void setYqIntegral(Integer yqIntegral) {
        this.yqIntegral = yqIntegral;
    }

    public Integer getTjStatus() {
        return tjStatus;
    }

    public void setTjStatus(Integer tjStatus) {
        this.tjStatus = tjStatus;
    }

    public Integer getTjIntegral() {
        return tjIntegral;
    }

    public void setTjIntegral(Integer tjIntegral) {
        this.tjIntegral = tjIntegral;
    }

    public Integer getHdIntegral() {
        return hdIntegral;
    }

    public void setHdIntegral(Integer hdIntegral) {
        this.hdIntegral = hdIntegral;
    }

    public Integer getKcIntegral() {
        return kcIntegral;
    }

    public void setKcIntegral(Integer kcIntegral) {
        this.kcIntegral = kcIntegral;
    }

    /**
     * A static accessor for the constant above; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
