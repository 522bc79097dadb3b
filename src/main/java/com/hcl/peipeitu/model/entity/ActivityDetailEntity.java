/*
 * Detail of one activity: the activity record, its course with a price summary and payment
 * schemes, a favourite flag and a list of comments. The class and its nested beans implement
 * Serializable with a fixed serialVersionUID. The whole graph can therefore be written out, as
 * long as the element types of the two lists allow it too.
 */
package com.hcl.peipeitu.model.entity;

import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;

import java.io.Serializable;
import java.util.List;

/**
 * 活动详情
 */
public class ActivityDetailEntity implements Serializable {
    /**
     * Fixed at 1L so serialized forms stay readable after compatible field changes. Change it when
     * a change breaks that compatibility.
     */
    private static final long serialVersionUID = 1L;

    private ActivityVoBean activityVo;// 活动
    private DeptCourseVoBean deptCourseVo;// 活动课程
    /**
     * A primitive, so an absent value reads as 0, the not-collected state.
     */
    private int collectType;// 收藏状态 0 未收藏
    /**
     * Null until set; callers check before iterating.
     */
    private List<CommentStarVo> commentStarVos;// 评论

    public ActivityVoBean getActivityVo() {
        return activityVo;
    }

    public void setActivityVo(ActivityVoBean activityVo) {
        this.activityVo = activityVo;
    }

    public DeptCourseVoBean getDeptCourseVo() {
        return deptCourseVo;
    }

    public void setDeptCourseVo(DeptCourseVoBean deptCourseVo) {
        this.deptCourseVo = deptCourseVo;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public List<CommentStarVo> getCommentStarVos() {
        return commentStarVos;
    }

    public void setCommentStarVos(List<CommentStarVo> commentStarVos) {
        this.commentStarVos = commentStarVos;
    }

    /**
     * 活动
     */
    public static class ActivityVoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The ids are boxed Long, so they can be null, and unboxing a null one into a long throws
         * NullPointerException.
         */
        private Long id;// 活动id
        private Long deptId;// 机构id
        private Long deptCourseId;// 课程id
        /**
         * Also boxed. A comparison such as activityClass == 2 unboxes and throws on null, so check
         * for null first.
         */
        private Integer activityClass;// 1 活动 2 砍价 3 拼课
        private String activityTitle;// 活动标题
        private String activityDate;// 活动时间
        /**
         * Holds HTML markup, so it needs an HTML-capable view or parser to display it.
         */
        private String activityDesc;// 活动说明(html)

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

        public Long getDeptCourseId() {
            return deptCourseId;
        }

        public void setDeptCourseId(Long deptCourseId) {
            this.deptCourseId = deptCourseId;
        }

        public Integer getActivityClass() {
            return activityClass;
        }

        public void setActivityClass(Integer activityClass) {
            this.activityClass = activityClass;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityDate() {
            return activityDate;
        }

        public void setActivityDate(String activityDate) {
            this.activityDate = activityDate;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }
    }

    /**
     * 活动课程，价格以 double 参与计算
     */
    public static class DeptCourseVoBean implements Serializable {
        /**
         * Each nested class carries its own serialVersionUID, because each one is serialized as a
         * separate class.
         */
        private static final long serialVersionUID = 1L;

        private Long id;// 课程id
        private Long deptId;// 机构id
        private String title;// 课程名称
        private String image;// 头图
        private String interestRemark;// 适合对象
        /**
         * Null when no price summary is set; read getSalePriceMin only after checking it.
         */
        private PackageStatisticalBean packageStatistical;// 价格统计
        /**
         * Both null and empty are possible, so check both before indexing.
         */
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

        public String getInterestRemark() {
            return interestRemark;
        }

        public void setInterestRemark(String interestRemark) {
            this.interestRemark = interestRemark;
        }

        public PackageStatisticalBean getPackageStatistical() {
            return packageStatistical;
        }

        public void setPackageStatistical(PackageStatisticalBean packageStatistical) {
            this.packageStatistical = packageStatistical;
        }

        public List<DeptCoursePaySchemeVo> getDeptCoursePaySchemes() {
            return deptCoursePaySchemes;
        }

        public void setDeptCoursePaySchemes(List<DeptCoursePaySchemeVo> deptCoursePaySchemes) {
            this.deptCoursePaySchemes = deptCoursePaySchemes;
        }

        /**
         * Static, so it can be created and deserialized without an enclosing DeptCourseVoBean.
         */
        public static class PackageStatisticalBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * A double, so sums can show binary rounding; for example, 0.1 + 0.2 gives
             * 0.30000000000000004. Format it before showing it.
             */
            private double salePriceMin;// 最低售价

            public double getSalePriceMin() {
                return salePriceMin;
            }

            public void setSalePriceMin(double salePriceMin) {
                this.salePriceMin = salePriceMin;
            }
        }
    }
}
