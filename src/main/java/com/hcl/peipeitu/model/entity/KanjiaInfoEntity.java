/*
 * Groups the data for one kanjia record: an activityKanjiaVo and a kanjiaRecordVo typed from
 * KanjiaDetailEntity, a list of kanjiaDetails entries, two Integer flags, a reducePrice, a
 * shareUrl and a course bean typed from IndexEntity. Every accessor stores or returns the
 * reference unchanged, so nested objects and the list stay shared with the caller. The nested
 * kanjiaDetails class describes one entry of that list, and its fields are boxed types or Strings,
 * so each can be null.
 */
package com.hcl.peipeitu.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class KanjiaInfoEntity implements Serializable {
    /**
     * Both types are nested classes of KanjiaDetailEntity, so changes to that class change what
     * this bean holds.
     */
    private KanjiaDetailEntity.activityKanjiaVo activityKanjiaVo;
    private KanjiaDetailEntity.kanjiaRecords kanjiaRecordVo;
    /**
     * The element type and the field share the name kanjiaDetails. Java reads the name as the
     * nested class in type positions and as the field in expressions, so List<kanjiaDetails> here
     * means the static class declared below.
     */
    private List<kanjiaDetails> kanjiaDetails;
    /**
     * hasBangkan and selfView are boxed Integers and may be null. Writing getHasBangkan() == 1
     * unboxes and throws NullPointerException on null, while
     * Integer.valueOf(1).equals(getHasBangkan()) returns false instead.
     */
    private Integer hasBangkan;
    private Integer selfView;
    /**
     * This reducePrice belongs to the whole record and is separate from the reducePrice on each
     * kanjiaDetails entry; nothing here keeps the two in step.
     */
    private BigDecimal reducePrice;
    private String shareUrl;
    /**
     * Has the same type as the elements of JiGouDetailEntity.deptCourseVos, so one course bean can
     * be passed between the two entities.
     */
    private IndexEntity.DeptCourseVosBean deptCourseVo;

    public KanjiaDetailEntity.activityKanjiaVo getActivityKanjiaVo() {
        return activityKanjiaVo;
    }

    public void setActivityKanjiaVo(KanjiaDetailEntity.activityKanjiaVo activityKanjiaVo) {
        this.activityKanjiaVo = activityKanjiaVo;
    }

    public KanjiaDetailEntity.kanjiaRecords getKanjiaRecordVo() {
        return kanjiaRecordVo;
    }

    public void setKanjiaRecordVo(KanjiaDetailEntity.kanjiaRecords kanjiaRecordVo) {
        this.kanjiaRecordVo = kanjiaRecordVo;
    }

    public List<kanjiaDetails> getKanjiaDetails() {
        return kanjiaDetails;
    }

    public void setKanjiaDetails(List<kanjiaDetails> kanjiaDetails) {
        this.kanjiaDetails = kanjiaDetails;
    }

    public Integer getHasBangkan() {
        return hasBangkan;
    }

    public void setHasBangkan(Integer hasBangkan) {
        this.hasBangkan = hasBangkan;
    }

    public Integer getSelfView() {
        return selfView;
    }

    public void setSelfView(Integer selfView) {
        this.selfView = selfView;
    }

    public BigDecimal getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(BigDecimal reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public IndexEntity.DeptCourseVosBean getDeptCourseVo() {
        return deptCourseVo;
    }

    public void setDeptCourseVo(IndexEntity.DeptCourseVosBean deptCourseVo) {
        this.deptCourseVo = deptCourseVo;
    }

    /**
     * Being static, this class can be instantiated without a KanjiaInfoEntity.
     */
    public static class kanjiaDetails implements Serializable {
        /**
         * Pinning the value stops Java serialization from deriving one from the class shape, so
         * adding a field does not by itself prevent reading older streams. Changing the number
         * does prevent it, with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        /**
         * id
         */
        private Long id;

        /**
         * 帮砍人id
         */
        private Long userId;

        /**
         * 活动id
         */
        private Long kanjiaId;

        /**
         * 砍价记录id
         */
        private Long kanjiaRecordId;

        /**
         * 是否发起人
         */
        private Integer organiser;

        /**
         * 砍前金额
         */
        private java.math.BigDecimal beforePrice;

        /**
         * 砍后金额
         */
        private java.math.BigDecimal reducePrice;


        /**
         * 创建时间
         */
        private String createTime;

        /**
         * 更新时间
         */
        private String updateTime;

        /**
         * 删除标识
         */
        private Integer delFlag = 0;

        /**
         * 帮砍人名称
         */
        private String username;

        /**
         * 头像
         */
        private String avatar;
        /**
         * kanjiaDesc and createTimeStr are extra Strings. createTimeStr is stored independently of
         * createTime, so setting one leaves the other unchanged.
         */
        private String kanjiaDesc;
        private String createTimeStr;

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getKanjiaDesc() {
            return kanjiaDesc;
        }

        public void setKanjiaDesc(String kanjiaDesc) {
            this.kanjiaDesc = kanjiaDesc;
        }

        /**
         * id
         */
        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        /**
         * 帮砍人id
         */
        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        /**
         * 活动id
         */
        public Long getKanjiaId() {
            return kanjiaId;
        }

        public void setKanjiaId(Long kanjiaId) {
            this.kanjiaId = kanjiaId;
        }

        /**
         * 砍价记录id
         */
        public Long getKanjiaRecordId() {
            return kanjiaRecordId;
        }

        public void setKanjiaRecordId(Long kanjiaRecordId) {
            this.kanjiaRecordId = kanjiaRecordId;
        }

        /**
         * 是否发起人
         */
        public Integer getOrganiser() {
            return organiser;
        }

        public void setOrganiser(Integer organiser) {
            this.organiser = organiser;
        }

        /**
         * 砍前金额
         */
        public java.math.BigDecimal getBeforePrice() {
            return beforePrice;
        }

        /**
         * BigDecimal values are stored exactly as given. equals also checks scale, so 1.0 and 1.00
         * differ under equals but compare as equal with compareTo.
         */
        public void setBeforePrice(java.math.BigDecimal beforePrice) {
            this.beforePrice = beforePrice;
        }

        /**
         * 砍后金额
         */
        public java.math.BigDecimal getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(java.math.BigDecimal reducePrice) {
            this.reducePrice = reducePrice;
        }


        /**
         * 创建时间
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * 更新时间
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * 删除标识
         */
        public Integer getDelFlag() {
            return delFlag;
        }

        /**
         * The field starts as a boxed 0, but this setter accepts null. After that, getDelFlag
         * returns null, and unboxing the result throws NullPointerException.
         */
        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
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
    }
}
