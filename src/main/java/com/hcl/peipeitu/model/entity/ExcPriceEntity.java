/*
 * Wraps one excPrice value, kept as a String rather than a number, behind a plain getter and
 * setter.
 */
package com.hcl.peipeitu.model.entity;

public class ExcPriceEntity {

    private String excPrice;

    public String getExcPrice() {
        return excPrice;
    }

    public void setExcPrice(String excPrice) {
        this.excPrice = excPrice;
    }
}
