package com.hcl.peipeitu.model.event;

/**
 * 订单已变化，订单列表收到后刷新
 */
public class OrderEvent {
}
