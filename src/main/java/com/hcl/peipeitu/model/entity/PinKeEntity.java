/*
 * Carries the group-course activity detail: the activity itself, a share link, records of the
 * people who have joined, the course (reused from IndexEntity.DeptCourseVosBean) and its comments.
 * The nested ActivityPinkeVoBean holds the group size, the remaining count, the user's own status,
 * the start state, the activity time and the HTML description. Both the outer class and the nested
 * bean implement Serializable.
 */
package com.hcl.peipeitu.model.entity;

import com.hcl.peipeitu.model.vo.ActivityPinkeRecordVo;
import com.hcl.peipeitu.model.vo.CommentStarVo;

import java.io.Serializable;
import java.util.List;

/**
 * 拼课活动详情
 */
public class PinKeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private ActivityPinkeVoBean activityPinkeVo;// 拼课活动
    private String shareUrl;// 分享链接
    /**
     * Joined participants; null until set, like the comment list.
     */
    private List<ActivityPinkeRecordVo> pinkeRecords;// 已参与的人
    private IndexEntity.DeptCourseVosBean deptCourseVo;// 课程
    private List<CommentStarVo> commentStarVos;// 评论

    public ActivityPinkeVoBean getActivityPinkeVo() {
        return activityPinkeVo;
    }

    public void setActivityPinkeVo(ActivityPinkeVoBean activityPinkeVo) {
        this.activityPinkeVo = activityPinkeVo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<ActivityPinkeRecordVo> getPinkeRecords() {
        return pinkeRecords;
    }

    public void setPinkeRecords(List<ActivityPinkeRecordVo> pinkeRecords) {
        this.pinkeRecords = pinkeRecords;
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
     * 拼课活动
     */
    public static class ActivityPinkeVoBean implements Serializable {
        /**
         * Fixed serialization id for the nested activity bean.
         */
        private static final long serialVersionUID = 1L;

        private Long id;// 拼课活动id
        /**
         * The group size and the remaining count are stored separately and are not linked here. A
         * size of 5 with 2 remaining implies 3 joined only if the server keeps the two in step.
         */
        private int pinkeNum;// 成团人数
        private int pinkeNumRemain;// 还差人数
        /**
         * Primitive, so an unset value reads 0, which is not among the listed codes.
         */
        private int myPinkeStatus;// 1 已参与 2 拼课成功 -1 失败
        /**
         * Only -1 and 1 are listed; an unset field reads 0, which matches neither value.
         */
        private int start;// -1 未开始 1 已结束
        /**
         * The activity time is a display string and is not parsed here.
         */
        private String activityDate;// 活动时间
        private String activityDesc;// 活动说明(html)

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public int getPinkeNum() {
            return pinkeNum;
        }

        public void setPinkeNum(int pinkeNum) {
            this.pinkeNum = pinkeNum;
        }

        public int getPinkeNumRemain() {
            return pinkeNumRemain;
        }

        public void setPinkeNumRemain(int pinkeNumRemain) {
            this.pinkeNumRemain = pinkeNumRemain;
        }

        public int getMyPinkeStatus() {
            return myPinkeStatus;
        }

        public void setMyPinkeStatus(int myPinkeStatus) {
            this.myPinkeStatus = myPinkeStatus;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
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
}
