/*
 * Final jump type codes 2 to 5; no type uses 1.
 */
package com.hcl.peipeitu.config.constant;

/*
 * 文件描述 ：跳转类型
 */

public class SchemeType {
    public final static int FenQi = 2;
    public final static int XianJin = 3;
    public final static int Tubei = 4;
    public final static int All = 5;
}
