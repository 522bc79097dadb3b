/*
 * Payment type codes 1 to 4; public static but not final, so they can be reassigned.
 */
package com.hcl.peipeitu.config.constant;

/*
 * 文件描述 ：判断支付类型
 */

public class PayTypeConstant {
    public static int EbaoPayType = 1;
    public static int WXPayType = 2;
    public static int AliPayType = 3;
    public static int TubeiPayType = 4;
}
