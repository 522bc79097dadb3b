/*
 * Account data in three parts: balance, points and name in UserAccountVoBean, service phone
 * numbers in ConnectUsBean, and an unread notice count.
 */
package com.hcl.peipeitu.model.entity;

import java.math.BigDecimal;

/**
 * 用户账户信息
 * 无参实例也作为EventBus的"账户已变化"通知
 */
public class AccountEntity {
    private UserAccountVoBean userAccountVo;// 账户
    private ConnectUsBean connectUs;// 联系我们
    /**
     * Unlike the boxed fields, this cannot be null and defaults to 0.
     */
    private int noticeCount;// 未读通知数

    /**
     * The nested beans are null until set, so getUserAccountVo and getConnectUs can return null.
     */
    public UserAccountVoBean getUserAccountVo() {
        return userAccountVo;
    }

    public void setUserAccountVo(UserAccountVoBean userAccountVo) {
        this.userAccountVo = userAccountVo;
    }

    public ConnectUsBean getConnectUs() {
        return connectUs;
    }

    public void setConnectUs(ConnectUsBean connectUs) {
        this.connectUs = connectUs;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public static class UserAccountVoBean {
        /**
         * BigDecimal keeps the balance exact. Both it and integral are null until set, so callers
         * check before unboxing or formatting them.
         */
        private BigDecimal price;// 兔贝余额
        private Integer integral;// 可用积分
        private String username;// 昵称

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Integer getIntegral() {
            return integral;
        }

        public void setIntegral(Integer integral) {
            this.integral = integral;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    public static class ConnectUsBean {
        private String phone;// 客服电话
        /**
         * Two separate strings with no link enforced here; setting one leaves the other unchanged.
         */
        private String phoneShow;// 客服电话(展示)

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneShow() {
            return phoneShow;
        }

        public void setPhoneShow(String phoneShow) {
            this.phoneShow = phoneShow;
        }
    }
}
