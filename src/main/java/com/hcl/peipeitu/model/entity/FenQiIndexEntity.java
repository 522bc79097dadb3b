/*
 * Holds an instalment plan summary: the total amount as a BigDecimal, the start and end dates kept
 * as strings, and one OrdersActivityStagesVo row per instalment. It is a plain holder with paired
 * getters and setters.
 */
package com.hcl.peipeitu.model.entity;

import com.hcl.peipeitu.model.vo.OrdersActivityStagesVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 分期订单
 */
public class FenQiIndexEntity {
    /**
     * BigDecimal keeps the total exact, unlike the Double amounts that OrderEntity uses.
     */
    private BigDecimal totalPrice;// 分期总额
    /**
     * Both dates are plain strings, so any parsing or comparison is left to callers.
     */
    private String startDate;// 分期开始
    private String startEnd;// 分期结束
    private List<OrdersActivityStagesVo> stagesList;// 每期明细

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartEnd() {
        return startEnd;
    }

    public void setStartEnd(String startEnd) {
        this.startEnd = startEnd;
    }

    public List<OrdersActivityStagesVo> getStagesList() {
        return stagesList;
    }

    public void setStagesList(List<OrdersActivityStagesVo> stagesList) {
        this.stagesList = stagesList;
    }
}
