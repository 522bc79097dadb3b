/*
 * Holds one recharge record, carrying only its order number as received from the server.
 */
package com.hcl.peipeitu.model.vo;

/**
 * 兔贝充值记录
 */
public class AccountRecordVo {
    private String accountSn;// 充值单号

    public String getAccountSn() {
        return accountSn;
    }

    public void setAccountSn(String accountSn) {
        this.accountSn = accountSn;
    }
}
