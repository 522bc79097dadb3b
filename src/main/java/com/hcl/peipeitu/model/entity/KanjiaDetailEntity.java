/*
 * Carries the bargain activity detail payload: the activity itself, the current user's own bargain
 * record, the records still in progress, an overall status code, the course being bargained for,
 * and its comments. The course reuses IndexEntity.DeptCourseVosBean, so course fields match the
 * home screen bean. Because activityKanjiaVo and kanjiaRecords are both type names and field names
 * here, the same identifier means a type in a declaration and a field in an expression.
 */
package com.hcl.peipeitu.model.entity;

import com.hcl.peipeitu.model.vo.CommentStarVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 砍价活动详情
 * 嵌套类沿用接口的小写名称，KanjiaInfoEntity 也引用它们
 */
public class KanjiaDetailEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The field has the same name as its type; in an expression inside this class, an unqualified
     * activityKanjiaVo refers to the field, not the class.
     */
    private activityKanjiaVo activityKanjiaVo;// 砍价活动
    /**
     * Holds a single record and has the same type as each element of the kanjiaRecords list below.
     */
    private kanjiaRecords kanjiaRecordVo;// 我的砍价记录
    /**
     * The list field has the same name as its element type: kanjiaRecords.size() resolves to the
     * field, while List<kanjiaRecords> names the nested class.
     */
    private List<kanjiaRecords> kanjiaRecords;// 正在砍价的记录
    /**
     * -1 未开始 0 可发起 1 砍价中 2 砍价成功待支付 3 砍价成功 4 已结束 5 已结束且成功
     */
    private Integer hasStartedKanjia;
    /**
     * Reuses the home screen course bean, so its fields and null rules are those of
     * IndexEntity.DeptCourseVosBean.
     */
    private IndexEntity.DeptCourseVosBean deptCourseVo;// 课程
    private List<CommentStarVo> commentStarVos;// 评论

    public activityKanjiaVo getActivityKanjiaVo() {
        return activityKanjiaVo;
    }

    public void setActivityKanjiaVo(activityKanjiaVo activityKanjiaVo) {
        this.activityKanjiaVo = activityKanjiaVo;
    }

    public kanjiaRecords getKanjiaRecordVo() {
        return kanjiaRecordVo;
    }

    public void setKanjiaRecordVo(kanjiaRecords kanjiaRecordVo) {
        this.kanjiaRecordVo = kanjiaRecordVo;
    }

    public List<kanjiaRecords> getKanjiaRecords() {
        return kanjiaRecords;
    }

    public void setKanjiaRecords(List<kanjiaRecords> kanjiaRecords) {
        this.kanjiaRecords = kanjiaRecords;
    }

    public Integer getHasStartedKanjia() {
        return hasStartedKanjia;
    }

    public void setHasStartedKanjia(Integer hasStartedKanjia) {
        this.hasStartedKanjia = hasStartedKanjia;
    }

    public IndexEntity.DeptCourseVosBean getDeptCourseVo() {
        return deptCourseVo;
    }

    public void setDeptCourseVo(IndexEntity.DeptCourseVosBean deptCourseVo) {
        this.deptCourseVo = deptCourseVo;
    }

    public List<CommentStarVo> getCommentStarVos() {
        return commentStarVos;
    }

    public void setCommentStarVos(List<CommentStarVo> commentStarVos) {
        this.commentStarVos = commentStarVos;
    }

    /**
     * 砍价活动
     */
    public static class activityKanjiaVo implements Serializable {
        /**
         * Fixed serialization id, so serialized activities still read back after compatible field
         * edits.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The id is boxed and may be null; the counts below are primitives that read 0 when never
         * set.
         */
        private Long id;// 砍价活动id
        private int kanjiaNum;// 砍价人数
        /**
         * Primitive, so a remaining count of 0 looks the same as a value that was never set.
         */
        private int kanjiaNumRemain;// 剩余名额
        private String activityTitle;// 活动标题
        /**
         * BigDecimal keeps the price exact. Compare prices with compareTo, because equals also
         * checks scale, so 10.0 and 10.00 are not equal.
         */
        private BigDecimal originalPrice;// 原价
        private String deptCourseImage;// 课程图片
        /**
         * A millisecond time stored as a string. It needs Long.parseLong before any arithmetic,
         * and that call throws NumberFormatException on null or non-digit text.
         */
        private String activityEndDate;// 结束时间(毫秒)
        /**
         * Only 0 is labelled, and an int defaults to 0, so an activity whose start value was never
         * set reads as in progress.
         */
        private int start;// 0 进行中
        private String activityDesc;// 活动说明(html)

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public int getKanjiaNum() {
            return kanjiaNum;
        }

        public void setKanjiaNum(int kanjiaNum) {
            this.kanjiaNum = kanjiaNum;
        }

        public int getKanjiaNumRemain() {
            return kanjiaNumRemain;
        }

        public void setKanjiaNumRemain(int kanjiaNumRemain) {
            this.kanjiaNumRemain = kanjiaNumRemain;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(BigDecimal originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getDeptCourseImage() {
            return deptCourseImage;
        }

        public void setDeptCourseImage(String deptCourseImage) {
            this.deptCourseImage = deptCourseImage;
        }

        public String getActivityEndDate() {
            return activityEndDate;
        }

        public void setActivityEndDate(String activityEndDate) {
            this.activityEndDate = activityEndDate;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }
    }

    /**
     * 砍价记录
     */
    public static class kanjiaRecords implements Serializable {
        /**
         * Fixed serialization id for the record bean.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Boxed so it can be null; compare with equals rather than ==, since Long identity only
         * holds for small cached values.
         */
        private Long id;// 砍价记录id，发起失败时为空
        private String username;// 发起人
        private String avatar;// 发起人头像
        /**
         * The amount already cut and the current price are separate BigDecimal fields. This class
         * does not keep them in step, so an original 100.00 with 30.00 cut gives a current price
         * of 70.00 only if the server sends consistent values.
         */
        private BigDecimal hasKanjiaPrice;// 已砍金额
        private BigDecimal currentPrice;// 当前价格
        /**
         * Defaults to 0, the in-progress code, when never set.
         */
        private int kanjiaStatus;// 0 砍价中 1 时间到 2 达到最低价

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public BigDecimal getHasKanjiaPrice() {
            return hasKanjiaPrice;
        }

        public void setHasKanjiaPrice(BigDecimal hasKanjiaPrice) {
            this.hasKanjiaPrice = hasKanjiaPrice;
        }

        public BigDecimal getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(BigDecimal currentPrice) {
            this.currentPrice = currentPrice;
        }

        public int getKanjiaStatus() {
            return kanjiaStatus;
        }

        public void setKanjiaStatus(int kanjiaStatus) {
            this.kanjiaStatus = kanjiaStatus;
        }
    }
}
