package com.hcl.peipeitu.config.constant;

/*
 * 文件描述 ：订单状态
 */

public class OrderStatus {
    public static int  DZF = 1; //待支付
    public static int  YZF = 3;//已支付
    public static int  YTK = 4;//已退款
    public static int  FQZ = 2;//分期中
}
