/*
 * Holds the price ranges for a package: the highest and lowest primary and sale prices, plus the
 * clazzMax and clazzMin strings. Every field starts non-null, so an object that was never filled
 * reads as zero prices and empty strings rather than null.
 */
package com.hcl.peipeitu.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PackageStatisticalVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * new BigDecimal(0) has scale 0, so equals against a value such as 0.00 is false; use
     * compareTo when testing for zero.
     */
    private BigDecimal primaryPriceMax = new BigDecimal(0);
    private BigDecimal primaryPriceMin = new BigDecimal(0);

    private String clazzMax = "";
    private String clazzMin = "";

    private BigDecimal salePriceMax = new BigDecimal(0);
    private BigDecimal salePriceMin = new BigDecimal(0);

    public BigDecimal getPrimaryPriceMax() {
        return primaryPriceMax;
    }

    public void setPrimaryPriceMax(BigDecimal primaryPriceMax) {
        this.primaryPriceMax = primaryPriceMax;
    }

    public BigDecimal getPrimaryPriceMin() {
        return primaryPriceMin;
    }

    public void setPrimaryPriceMin(BigDecimal primaryPriceMin) {
        this.primaryPriceMin = primaryPriceMin;
    }

    public String getClazzMax() {
        return clazzMax;
    }

    public void setClazzMax(String clazzMax) {
        this.clazzMax = clazzMax;
    }

    public String getClazzMin() {
        return clazzMin;
    }

    public void setClazzMin(String clazzMin) {
        this.clazzMin = clazzMin;
    }

    public BigDecimal getSalePriceMax() {
        return salePriceMax;
    }

    public void setSalePriceMax(BigDecimal salePriceMax) {
        this.salePriceMax = salePriceMax;
    }

    public BigDecimal getSalePriceMin() {
        return salePriceMin;
    }

    public void setSalePriceMin(BigDecimal salePriceMin) {
        this.salePriceMin = salePriceMin;
    }
}
