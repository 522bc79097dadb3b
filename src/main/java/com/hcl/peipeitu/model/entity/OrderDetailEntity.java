/*
 * Wraps a single OrdersActivityVo reference with a plain getter and setter, and does not implement
 * Serializable.
 */
package com.hcl.peipeitu.model.entity;

import com.hcl.peipeitu.model.vo.OrdersActivityVo;

public class OrderDetailEntity {
    private OrdersActivityVo ordersActivityVo;
    public OrdersActivityVo getOrdersActivityVo() {
        return ordersActivityVo;
    }

    public void setOrdersActivityVo(OrdersActivityVo ordersActivityVo) {
        this.ordersActivityVo = ordersActivityVo;
    }
}
