/*
 * Wraps one page of the order list: the outer object holds a PageBean, which holds the total page
 * count and the orders on that page as OrderBean items. Each OrderBean carries display fields,
 * amounts and status codes, plus the ids that link the order to a payment scheme, a course, an
 * activity and an institution. All three classes are plain holders with getters and setters.
 */
package com.hcl.peipeitu.model.entity;

import java.util.List;

/**
 * 订单列表(分页)
 */
public class OrderEntity {
    /**
     * Null until set; orders are reached through getPage().getList(), so both steps need a null
     * check.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        /**
         * Compare a page number against this to tell whether more pages exist: with totalPage 3,
         * page 3 is the last. A primitive int, so it reads 0 when absent.
         */
        private int totalPage;// 总页数
        /**
         * Orders on the current page only; null until set.
         */
        private List<OrderBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<OrderBean> getList() {
            return list;
        }

        public void setList(List<OrderBean> list) {
            this.list = list;
        }

        /**
         * 订单
         */
        public static class OrderBean {
            private String title;// 课程名称
            /**
             * The order time arrives as a ready-made string and is not parsed here.
             */
            private String addTimeStr;// 下单时间
            /**
             * Kept as a String, so leading zeros and long values are preserved exactly.
             */
            private String orderNum;// 订单号
            private String imgUrl;// 课程图片
            private String batchNum;// 批次号
            /**
             * Boxed Integer quantity, so it may be null.
             */
            private Integer orderAmount;// 数量
            /**
             * The amounts are Double, so arithmetic on them can show binary rounding: 0.1 + 0.2
             * gives 0.30000000000000004. Format the values before display.
             */
            private Double orderPrice;// 订单金额
            private Double orderPricePay;// 实付金额
            /**
             * Primitive, so an unset status reads 0, which is none of the listed codes.
             */
            private int orderStatus;// 1 待支付 2 分期中 3 已支付 4 已退款
            /**
             * Primitive as well; an unset type reads 0, outside the listed range of 1 to 4.
             */
            private int orderRelaType;// 1 课程 2 活动 3 拼课 4 砍价
            /**
             * Boxed, unlike orderStatus and orderRelaType, so it can be null as well as one of the
             * listed codes.
             */
            private Integer myPinkeStatus;// 拼课状态 1 拼课中 2 拼课成功
            /**
             * All four link ids are boxed Long and may be null; compare them with equals.
             */
            private Long payShcemeId;// 支付方案id
            private Long deptCourseId;// 课程id
            private Long orderRelaId;// 活动id
            private Long deptId;// 机构id

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddTimeStr() {
                return addTimeStr;
            }

            public void setAddTimeStr(String addTimeStr) {
                this.addTimeStr = addTimeStr;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public Integer getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(Integer orderAmount) {
                this.orderAmount = orderAmount;
            }

            public Double getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(Double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public Double getOrderPricePay() {
                return orderPricePay;
            }

            public void setOrderPricePay(Double orderPricePay) {
                this.orderPricePay = orderPricePay;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getOrderRelaType() {
                return orderRelaType;
            }

            public void setOrderRelaType(int orderRelaType) {
                this.orderRelaType = orderRelaType;
            }

            public Integer getMyPinkeStatus() {
                return myPinkeStatus;
            }

            public void setMyPinkeStatus(Integer myPinkeStatus) {
                this.myPinkeStatus = myPinkeStatus;
            }

            public Long getPayShcemeId() {
                return payShcemeId;
            }

            public void setPayShcemeId(Long payShcemeId) {
                this.payShcemeId = payShcemeId;
            }

            public Long getDeptCourseId() {
                return deptCourseId;
            }

            public void setDeptCourseId(Long deptCourseId) {
                this.deptCourseId = deptCourseId;
            }

            public Long getOrderRelaId() {
                return orderRelaId;
            }

            public void setOrderRelaId(Long orderRelaId) {
                this.orderRelaId = orderRelaId;
            }

            public Long getDeptId() {
                return deptId;
            }

            public void setDeptId(Long deptId) {
                this.deptId = deptId;
            }
        }
    }
}
