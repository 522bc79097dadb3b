package com.hcl.peipeitu.utils;

import java.math.BigDecimal;

/**
 * 分期计算，金额保留两位小数(四舍五入)
 */
public class FenQiUtils {

    /**
     * 首付 = 总价 × 首付比例，例如 1000 × 0.3 = 300.00
     */
    public static String getFirstPay(double totalPrice, double firstPayRatio) {
        return firstPay(totalPrice, firstPayRatio).toPlainString();
    }

    /**
     * 月供 = (总价 - 首付) ÷ 期数，例如 (1000 - 300) ÷ 6 = 116.67；没有期数时为剩余全部
     */
    public static String getMonthPay(double totalPrice, double firstPayRatio, Integer stageNum) {
        BigDecimal rest = BigDecimal.valueOf(totalPrice).subtract(firstPay(totalPrice, firstPayRatio));
        if (stageNum == null || stageNum <= 0) {
            return rest.toPlainString();
        }
        return rest.divide(BigDecimal.valueOf(stageNum), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal firstPay(double totalPrice, double firstPayRatio) {
        return BigDecimal.valueOf(totalPrice).multiply(BigDecimal.valueOf(firstPayRatio)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
