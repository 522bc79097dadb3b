/*
 * Holds one detail record as a mutable bean: two int flags, a SysDeptEntityBean, and lists of
 * course, image and banner items, with plain getters and setters that do no validation or copying.
 * Data goes in through setters and comes out through getters that return the stored references, so
 * lists and nested beans stay shared with whoever set or read them. Every class in the file
 * implements Serializable, so Java serialization of an instance walks the whole object graph,
 * including whatever sits in the Object-typed fields. Instances share no state and no call order
 * is needed, though every reference field reads as null until it is set.
 */
package com.hcl.peipeitu.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class JiGouDetailEntity implements Serializable {

    /**
     * As a primitive int this starts at 0 and can never be null, so a value that was never set
     * reads the same as an explicit 0.
     */
    private int couponsCharEmpty;

    public int getCouponsCharEmpty() {
        return couponsCharEmpty;
    }

    public void setCouponsCharEmpty(int couponsCharEmpty) {
        this.couponsCharEmpty = couponsCharEmpty;
    }

    /**
     * Like couponsCharEmpty, this defaults to 0 and cannot record that no value was given.
     */
    private int collectType;
    /**
     * Null until setSysDeptEntity is called, so a caller reading nested fields must check for null
     * first.
     */
    private SysDeptEntityBean sysDeptEntity;
    /**
     * Elements are IndexEntity.DeptCourseVosBean, the same type KanjiaInfoEntity uses for
     * deptCourseVo. This is not the DeptCourseVosBean nested further down in this class; the two
     * are distinct types and neither can be assigned to the other.
     */
    private List<IndexEntity.DeptCourseVosBean> deptCourseVos;
    /**
     * Each list is whatever the setter received, so it may be null, empty or shared. For Java
     * serialization, the concrete List implementation and its elements must be serializable.
     */
    private List<ImgsVosBean> imgsVos;
    private List<BannerVosBean> bannerVos;

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public SysDeptEntityBean getSysDeptEntity() {
        return sysDeptEntity;
    }

    public void setSysDeptEntity(SysDeptEntityBean sysDeptEntity) {
        this.sysDeptEntity = sysDeptEntity;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing elements through the result
     * changes this entity.
     */
    public List<IndexEntity.DeptCourseVosBean> getDeptCourseVos() {
        return deptCourseVos;
    }

    public void setDeptCourseVos(List<IndexEntity.DeptCourseVosBean> deptCourseVos) {
        this.deptCourseVos = deptCourseVos;
    }

    public List<ImgsVosBean> getImgsVos() {
        return imgsVos;
    }

    public void setImgsVos(List<ImgsVosBean> imgsVos) {
        this.imgsVos = imgsVos;
    }

    public List<BannerVosBean> getBannerVos() {
        return bannerVos;
    }

    public void setBannerVos(List<BannerVosBean> bannerVos) {
        this.bannerVos = bannerVos;
    }

    /**
     * A static nested class, so it can be created without an enclosing JiGouDetailEntity. Besides
     * its accessors, it adds only a toString.
     */
    public static class SysDeptEntityBean implements Serializable {

        /**
         * Starts as a BigDecimal of 3 with scale 0, so a bean that never receives a value reports
         * 3 rather than null or 0. compareTo treats it as equal to 3.0, but equals does not,
         * because equals also compares scale.
         */
        private BigDecimal commentStar = new BigDecimal(3);

        public BigDecimal getCommentStar() {
            return commentStar;
        }

        /**
         * Accepts null and overwrites the default of 3; after that, getCommentStar returns null.
         */
        public void setCommentStar(BigDecimal commentStar) {
            this.commentStar = commentStar;
        }

        /**
         * deptId and parentId are boxed Longs, so they may be null. Unboxing one, as in long id =
         * getDeptId(), throws NullPointerException when it is null.
         */
        private Long deptId;
        private Long parentId;
        private String name;
        private String contactMobile;
        private String deptAddress;
        private String deptLogoUrl;
        /**
         * Primitive doubles default to 0.0, so an unset position reads as 0.0, 0.0 and cannot be
         * told apart from a real coordinate of zero.
         */
        private double longitude;
        private double latitude;
        /**
         * deptBrand, deptSeq and deptType are primitive ints that read 0 until set.
         */
        private int deptBrand;
        private int deptSeq;
        private int deptType;
        private String deptVerifyState;
        /**
         * Object-typed fields hold whatever runtime type the setter is given, so code reading them
         * must check with instanceof before casting. For Java serialization, the held value must
         * be Serializable, or writeObject throws NotSerializableException.
         */
        private Object deptVerifyDesc;
        private String deptDesc;
        /**
         * A primitive long that is 0 until set; nothing in the code attaches a unit to it.
         */
        private long createTime;
        private Object parentName;
        private String courseRemark;
        private String interestRemark;
        private String portalDesc;
        private String portalLogoUrl;
        private Object open;
        private Object list;
        private Object fileList;
        private Object bannerList;

        public Long getDeptId() {
            return deptId;
        }

        public void setDeptId(Long deptId) {
            this.deptId = deptId;
        }

        public Long getParentId() {
            return parentId;
        }

        public void setParentId(Long parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getDeptAddress() {
            return deptAddress;
        }

        public void setDeptAddress(String deptAddress) {
            this.deptAddress = deptAddress;
        }

        public String getDeptLogoUrl() {
            return deptLogoUrl;
        }

        public void setDeptLogoUrl(String deptLogoUrl) {
            this.deptLogoUrl = deptLogoUrl;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getDeptBrand() {
            return deptBrand;
        }

        public void setDeptBrand(int deptBrand) {
            this.deptBrand = deptBrand;
        }

        public int getDeptSeq() {
            return deptSeq;
        }

        public void setDeptSeq(int deptSeq) {
            this.deptSeq = deptSeq;
        }

        public int getDeptType() {
            return deptType;
        }

        public void setDeptType(int deptType) {
            this.deptType = deptType;
        }

        public String getDeptVerifyState() {
            return deptVerifyState;
        }

        public void setDeptVerifyState(String deptVerifyState) {
            this.deptVerifyState = deptVerifyState;
        }

        public Object getDeptVerifyDesc() {
            return deptVerifyDesc;
        }

        public void setDeptVerifyDesc(Object deptVerifyDesc) {
            this.deptVerifyDesc = deptVerifyDesc;
        }

        public String getDeptDesc() {
            return deptDesc;
        }

        public void setDeptDesc(String deptDesc) {
            this.deptDesc = deptDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getParentName() {
            return parentName;
        }

        public void setParentName(Object parentName) {
            this.parentName = parentName;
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

        public String getPortalDesc() {
            return portalDesc;
        }

        public void setPortalDesc(String portalDesc) {
            this.portalDesc = portalDesc;
        }

        public String getPortalLogoUrl() {
            return portalLogoUrl;
        }

        public void setPortalLogoUrl(String portalLogoUrl) {
            this.portalLogoUrl = portalLogoUrl;
        }

        public Object getOpen() {
            return open;
        }

        public void setOpen(Object open) {
            this.open = open;
        }

        public Object getList() {
            return list;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public Object getFileList() {
            return fileList;
        }

        public void setFileList(Object fileList) {
            this.fileList = fileList;
        }

        public Object getBannerList() {
            return bannerList;
        }

        public void setBannerList(Object bannerList) {
            this.bannerList = bannerList;
        }

        /**
         * Builds a one-line dump by string concatenation, so null fields print as the text null
         * and Object fields use their own toString. String fields are wrapped in single quotes,
         * and so are longitude and latitude even though they are doubles. With deptId 5, name "A"
         * and longitude 1.5, the output begins SysDeptEntityBean{deptId=5, parentId=null, name='A'
         * and later contains longitude='1.5'. commentStar is not printed, so two beans that differ
         * only in it give the same text.
         */
        @Override
        public String toString() {
            // A field added to the class is left out of this output until it is appended here by
            // hand.
            return "SysDeptEntityBean{" +
                    "deptId=" + deptId +
                    ", parentId=" + parentId +
                    ", name='" + name + '\'' +
                    ", contactMobile='" + contactMobile + '\'' +
                    ", deptAddress='" + deptAddress + '\'' +
                    ", deptLogoUrl='" + deptLogoUrl + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", deptBrand=" + deptBrand +
                    ", deptSeq=" + deptSeq +
                    ", deptType=" + deptType +
                    ", deptVerifyState='" + deptVerifyState + '\'' +
                    ", deptVerifyDesc=" + deptVerifyDesc +
                    ", deptDesc='" + deptDesc + '\'' +
                    ", createTime=" + createTime +
                    ", parentName=" + parentName +
                    ", courseRemark='" + courseRemark + '\'' +
                    ", interestRemark='" + interestRemark + '\'' +
                    ", portalDesc='" + portalDesc + '\'' +
                    ", portalLogoUrl='" + portalLogoUrl + '\'' +
                    ", open=" + open +
                    ", list=" + list +
                    ", fileList=" + fileList +
                    ", bannerList=" + bannerList +
                    '}';
        }
    }

    /**
     * Carries one image item. Its fields match BannerVosBean in name and type, but the two classes
     * share no supertype, so moving an item between imgsVos and bannerVos means copying it field
     * by field.
     */
    public static class ImgsVosBean implements Serializable {

        /**
         * id, fileType and deptId are primitive ints defaulting to 0. This deptId is an int,
         * whereas SysDeptEntityBean stores deptId as a nullable Long.
         */
        private int id;
        private String fileUrl;
        private String fileName;
        private int fileType;
        /**
         * activeId and courseId are Object-typed and may be null or of any type, so check with
         * instanceof before casting.
         */
        private Object activeId;
        private int deptId;
        private Object courseId;
        /**
         * A primitive long, 0 until set.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public Object getActiveId() {
            return activeId;
        }

        public void setActiveId(Object activeId) {
            this.activeId = activeId;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public Object getCourseId() {
            return courseId;
        }

        public void setCourseId(Object courseId) {
            this.courseId = courseId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Has the same field set as ImgsVosBean, but as a separate type it cannot be placed in
     * imgsVos, nor an ImgsVosBean in bannerVos, without copying.
     */
    public static class BannerVosBean implements Serializable {

        private int id;
        private String fileUrl;
        private String fileName;
        private int fileType;
        /**
         * As in ImgsVosBean, these Object fields carry no fixed type, and the value must be
         * Serializable for the bean to serialize.
         */
        private Object activeId;
        private int deptId;
        private Object courseId;
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public Object getActiveId() {
            return activeId;
        }

        public void setActiveId(Object activeId) {
            this.activeId = activeId;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public Object getCourseId() {
            return courseId;
        }

        public void setCourseId(Object courseId) {
            this.courseId = courseId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Unrelated to the deptCourseVos list above, whose element type is
     * IndexEntity.DeptCourseVosBean. A value of this class must be copied field by field to go
     * into that list.
     */
    public static class DeptCourseVosBean implements Serializable {

        private int id;
        private int deptId;
        private String title;
        private int packageId;
        private int trainObj;
        /**
         * All time values here are plain Strings with no parsing or format check. Sorting them
         * compares text, which follows time order only when every value uses the same zero-padded
         * format: "10:00" sorts before "9:00".
         */
        private String addTime;
        private String updataTime;
        private String trainStartTime;
        private String trainEndTime;
        private String applyStartTime;
        private String applyEndTime;
        private String trainRemark;
        private String trainFilePath;
        /**
         * interestId, plan, trainObj and packageId are primitive ints that read 0 until set.
         */
        private int interestId;
        private Object courseId;
        private int plan;
        /**
         * sort is a String, not a number, so string comparison puts "10" before "9". Numeric
         * ordering needs Integer.parseInt, which throws NumberFormatException for null or
         * non-digit text.
         */
        private String sort;
        /**
         * isHot is an Object that may hold any type or null, so it cannot be used as a boolean
         * without a type check and cast.
         */
        private Object isHot;
        private String image;
        /**
         * A primitive count that is 0 until set.
         */
        private int applyNum;
        private String deptName;
        private Object label;
        private Object courseName;
        /**
         * primaryPrice and salePrice are ints, unlike the BigDecimal commentStar, so arithmetic on
         * them stays integer. With primaryPrice 100 and salePrice 80, the difference is 20, and 80
         * / 100 evaluates to 0 unless one side is converted first.
         */
        private int primaryPrice;
        private String clazz;
        private int salePrice;
        /**
         * Coordinates here are Strings, unlike the double fields in SysDeptEntityBean.
         * Double.parseDouble converts them, throwing NullPointerException for null and
         * NumberFormatException for non-numeric text.
         */
        private String longitude;
        private String latitude;
        private String deptAddress;
        /**
         * Shares its name with SysDeptEntityBean's interestRemark but is a separate field; setting
         * one does not change the other.
         */
        private String interestRemark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public int getTrainObj() {
            return trainObj;
        }

        public void setTrainObj(int trainObj) {
            this.trainObj = trainObj;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdataTime() {
            return updataTime;
        }

        public void setUpdataTime(String updataTime) {
            this.updataTime = updataTime;
        }

        public String getTrainStartTime() {
            return trainStartTime;
        }

        public void setTrainStartTime(String trainStartTime) {
            this.trainStartTime = trainStartTime;
        }

        public String getTrainEndTime() {
            return trainEndTime;
        }

        public void setTrainEndTime(String trainEndTime) {
            this.trainEndTime = trainEndTime;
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

        public String getTrainRemark() {
            return trainRemark;
        }

        public void setTrainRemark(String trainRemark) {
            this.trainRemark = trainRemark;
        }

        public String getTrainFilePath() {
            return trainFilePath;
        }

        public void setTrainFilePath(String trainFilePath) {
            this.trainFilePath = trainFilePath;
        }

        public int getInterestId() {
            return interestId;
        }

        public void setInterestId(int interestId) {
            this.interestId = interestId;
        }

        public Object getCourseId() {
            return courseId;
        }

        public void setCourseId(Object courseId) {
            this.courseId = courseId;
        }

        public int getPlan() {
            return plan;
        }

        public void setPlan(int plan) {
            this.plan = plan;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public Object getIsHot() {
            return isHot;
        }

        public void setIsHot(Object isHot) {
            this.isHot = isHot;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public Object getLabel() {
            return label;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public Object getCourseName() {
            return courseName;
        }

        public void setCourseName(Object courseName) {
            this.courseName = courseName;
        }

        public int getPrimaryPrice() {
            return primaryPrice;
        }

        public void setPrimaryPrice(int primaryPrice) {
            this.primaryPrice = primaryPrice;
        }

        public String getClazz() {
            return clazz;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDeptAddress() {
            return deptAddress;
        }

        public void setDeptAddress(String deptAddress) {
            this.deptAddress = deptAddress;
        }

        public String getInterestRemark() {
            return interestRemark;
        }

        public void setInterestRemark(String interestRemark) {
            this.interestRemark = interestRemark;
        }
    }
}
