/*
 * Carries the home screen payload: a carousel list, two rows of icon entries that share the
 * OneIndexsBean type, recommended institutions, recommended courses, and the new-user red packet
 * claim state. The nested beans are plain holders. SysDeptGoodsBean and DeptCourseVosBean
 * implement Serializable, while the outer class and the carousel and icon beans do not.
 * DeptCourseVosBean is also the course type in the course, bargain and group-course detail classes
 * of this package, so a field change here reaches all of them.
 */
package com.hcl.peipeitu.model.entity;

import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;
import com.hcl.peipeitu.model.vo.PackageStatisticalVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 首页数据
 */
public class IndexEntity {
    /**
     * Every list field here starts null, because none has an initializer; check for null before
     * iterating.
     */
    private List<TopIndexsBean> topIndexs;// 顶部轮播
    private List<OneIndexsBean> oneIndexs;// 第一行图标
    /**
     * Uses the same bean type as oneIndexs, so both icon rows expose the same three fields.
     */
    private List<OneIndexsBean> twoIndexs;// 第二行图标
    private List<SysDeptGoodsBean> sysDeptGoods;// 推荐机构
    private List<DeptCourseVosBean> deptCourseVos;// 推荐课程
    /**
     * Boxed Integer, so it can be null as well as 0. A test such as acquireState == 0 unboxes the
     * value and throws NullPointerException when it is null.
     */
    private Integer acquireState;// 新人红包领取状态 0 未领取

    public List<TopIndexsBean> getTopIndexs() {
        return topIndexs;
    }

    public void setTopIndexs(List<TopIndexsBean> topIndexs) {
        this.topIndexs = topIndexs;
    }

    public List<OneIndexsBean> getOneIndexs() {
        return oneIndexs;
    }

    public void setOneIndexs(List<OneIndexsBean> oneIndexs) {
        this.oneIndexs = oneIndexs;
    }

    public List<OneIndexsBean> getTwoIndexs() {
        return twoIndexs;
    }

    public void setTwoIndexs(List<OneIndexsBean> twoIndexs) {
        this.twoIndexs = twoIndexs;
    }

    public List<SysDeptGoodsBean> getSysDeptGoods() {
        return sysDeptGoods;
    }

    public void setSysDeptGoods(List<SysDeptGoodsBean> sysDeptGoods) {
        this.sysDeptGoods = sysDeptGoods;
    }

    public List<DeptCourseVosBean> getDeptCourseVos() {
        return deptCourseVos;
    }

    public void setDeptCourseVos(List<DeptCourseVosBean> deptCourseVos) {
        this.deptCourseVos = deptCourseVos;
    }

    public Integer getAcquireState() {
        return acquireState;
    }

    public void setAcquireState(Integer acquireState) {
        this.acquireState = acquireState;
    }

    /**
     * 轮播图
     */
    public static class TopIndexsBean {
        private String imgUrl;// 图片地址

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * 首页图标
     */
    public static class OneIndexsBean {
        private String explain;// 名称
        private String imgUrl;// 图标地址
        /**
         * Boxed, so a missing id reads as null rather than 0.
         */
        private Integer btnId;// 分类id

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Integer getBtnId() {
            return btnId;
        }

        public void setBtnId(Integer btnId) {
            this.btnId = btnId;
        }
    }

    /**
     * 机构
     */
    public static class SysDeptGoodsBean implements Serializable {
        /**
         * Java serialization compares this value when it reads an instance back, so keeping it
         * fixed avoids an InvalidClassException after compatible field edits.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Boxed Long, unlike the primitive coordinates and flags below, which read 0 when never
         * set.
         */
        private Long deptId;// 机构id
        private String name;// 机构名称
        private String url;// 首页展示图
        private String deptLogoUrl;// 机构logo
        private String courseRemark;// 课程
        private String interestRemark;// 对象
        /**
         * These are primitive doubles, so an absent coordinate reads as 0.0. That is a real
         * position, and nothing marks it as missing.
         */
        private double latitude;// 纬度
        private double longitude;// 经度
        /**
         * The int flags default to 0, so an unset flag never equals the listed value 1.
         */
        private int deptBrand;// 品牌 1 是
        private int deptType;// 分店 1 是
        /**
         * The rating is a BigDecimal here, whereas DeptCourseVosBean stores its rating as a
         * Double.
         */
        private BigDecimal commentStar;// 评分

        public Long getDeptId() {
            return deptId;
        }

        public void setDeptId(Long deptId) {
            this.deptId = deptId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDeptLogoUrl() {
            return deptLogoUrl;
        }

        public void setDeptLogoUrl(String deptLogoUrl) {
            this.deptLogoUrl = deptLogoUrl;
        }

        public String getCourseRemark() {
            return courseRemark;
        }

        public void setCourseRemark(String courseRemark) {
            this.courseRemark = courseRemark;
        }

        public String getInterestRemark() {
            return interestRemark;
        }

        public void setInterestRemark(String interestRemark) {
            this.interestRemark = interestRemark;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getDeptBrand() {
            return deptBrand;
        }

        public void setDeptBrand(int deptBrand) {
            this.deptBrand = deptBrand;
        }

        public int getDeptType() {
            return deptType;
        }

        public void setDeptType(int deptType) {
            this.deptType = deptType;
        }

        public BigDecimal getCommentStar() {
            return commentStar;
        }

        public void setCommentStar(BigDecimal commentStar) {
            this.commentStar = commentStar;
        }
    }

    /**
     * 课程
     */
    public static class DeptCourseVosBean implements Serializable {
        /**
         * Fixed serialization id, kept for the same reason as in SysDeptGoodsBean.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Every id in this bean is a boxed Long and may be null; compare ids with equals, because
         * == on Long only matches reliably for small cached values.
         */
        private Long id;// 课程id
        private Long deptId;// 机构id
        private Long ptId;// 拼课活动id
        private String title;// 课程名称
        private String image;// 头图
        private String remarkObj;// 适合对象
        private String remarkCourse;// 课程
        private String interestRemark;// 兴趣
        private String deptName;// 机构名称
        private String deptAddress;// 机构地址
        private String contactMobile;// 联系电话
        /**
         * All times are strings, and no format is enforced here; parsing is left to callers.
         */
        private String applyStartTime;// 报名开始时间
        private String applyEndTime;// 报名结束时间
        private String trainStartTime;// 开课时间
        /**
         * Holds markup rather than plain text, so it must be rendered as HTML to display as
         * intended.
         */
        private String trainRemark;// 课程介绍(html)
        /**
         * Both counts are boxed. A value such as applyNum - nowApplyNum throws
         * NullPointerException if either is null; with 20 and 13 it gives 7 places left.
         */
        private Integer nowApplyNum;// 已报名人数
        private Integer applyNum;// 限报人数
        /**
         * Boxed Double, while SysDeptGoodsBean uses primitive double, so here a missing coordinate
         * is null instead of 0.0.
         */
        private Double latitude;// 纬度
        private Double longitude;// 经度
        /**
         * Boxed Double rating; it is null when absent, unlike the BigDecimal rating of
         * SysDeptGoodsBean.
         */
        private Double commentStar;// 评分
        /**
         * Boxed Integer; activityClass == 3 unboxes the value and fails on null, so check for null
         * first or use equals.
         */
        private Integer activityClass;// 活动类型 3 拼课
        private PackageStatisticalVo packageStatistical;// 价格统计
        private List<DeptCoursePaySchemeVo> deptCoursePaySchemes;// 支付方案

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getDeptId() {
            return deptId;
        }

        public void setDeptId(Long deptId) {
            this.deptId = deptId;
        }

        public Long getPtId() {
            return ptId;
        }

        public void setPtId(Long ptId) {
            this.ptId = ptId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getRemarkObj() {
            return remarkObj;
        }

        public void setRemarkObj(String remarkObj) {
            this.remarkObj = remarkObj;
        }

        public String getRemarkCourse() {
            return remarkCourse;
        }

        public void setRemarkCourse(String remarkCourse) {
            this.remarkCourse = remarkCourse;
        }

        public String getInterestRemark() {
            return interestRemark;
        }

        public void setInterestRemark(String interestRemark) {
            this.interestRemark = interestRemark;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDeptAddress() {
            return deptAddress;
        }

        public void setDeptAddress(String deptAddress) {
            this.deptAddress = deptAddress;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getApplyStartTime() {
            return applyStartTime;
        }

        public void setApplyStartTime(String applyStartTime) {
            this.applyStartTime = applyStartTime;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }

        public void setApplyEndTime(String applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public String getTrainStartTime() {
            return trainStartTime;
        }

        public void setTrainStartTime(String trainStartTime) {
            this.trainStartTime = trainStartTime;
        }

        public String getTrainRemark() {
            return trainRemark;
        }

        public void setTrainRemark(String trainRemark) {
            this.trainRemark = trainRemark;
        }

        public Integer getNowApplyNum() {
            return nowApplyNum;
        }

        public void setNowApplyNum(Integer nowApplyNum) {
            this.nowApplyNum = nowApplyNum;
        }

        public Integer getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(Integer applyNum) {
            this.applyNum = applyNum;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getCommentStar() {
            return commentStar;
        }

        public void setCommentStar(Double commentStar) {
            this.commentStar = commentStar;
        }

        public Integer getActivityClass() {
            return activityClass;
        }

        public void setActivityClass(Integer activityClass) {
            this.activityClass = activityClass;
        }

        public PackageStatisticalVo getPackageStatistical() {
            return packageStatistical;
        }

        public void setPackageStatistical(PackageStatisticalVo packageStatistical) {
            this.packageStatistical = packageStatistical;
        }

        public List<DeptCoursePaySchemeVo> getDeptCoursePaySchemes() {
            return deptCoursePaySchemes;
        }

        public void setDeptCoursePaySchemes(List<DeptCoursePaySchemeVo> deptCoursePaySchemes) {
            this.deptCoursePaySchemes = deptCoursePaySchemes;
        }
    }
}
