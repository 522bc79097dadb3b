/*
 * Holds one sign-in status: the current streak length, today's points and a per-day points list
 * for the week. Plain getters and setters with no checks, so any field may be null.
 */
package com.hcl.peipeitu.model.entity;

import java.util.List;

/**
 * 签到信息
 */
public class SignInEntity {
    private Integer day;// 连续签到天数
    private Integer num;// 今日签到积分
    private List<Integer> numList;// 本周一至周日每天所得积分，0 为未签到

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public List<Integer> getNumList() {
        return numList;
    }

    public void setNumList(List<Integer> numList) {
        this.numList = numList;
    }
}
