/*
 * Carries the course detail payload: the course itself and a recommended course list, both typed
 * as IndexEntity.DeptCourseVosBean, plus the favourite state and comments. It implements
 * Serializable and has no logic beyond getters and setters.
 */
package com.hcl.peipeitu.model.entity;

import com.hcl.peipeitu.model.vo.CommentStarVo;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class KeChengDetailEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private IndexEntity.DeptCourseVosBean deptCourseVo;// 课程
    /**
     * Primitive int, so an unset favourite state reads as 0, which is the not-favourited value.
     */
    private int collectType;// 收藏状态 0 未收藏
    /**
     * Uses the same element type as deptCourseVo, so each recommended course has the full course
     * field set.
     */
    private List<IndexEntity.DeptCourseVosBean> deptCourseList;// 推荐课程
    private List<CommentStarVo> commentStarVos;// 评论

    public IndexEntity.DeptCourseVosBean getDeptCourseVo() {
        return deptCourseVo;
    }

    public void setDeptCourseVo(IndexEntity.DeptCourseVosBean deptCourseVo) {
        this.deptCourseVo = deptCourseVo;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public List<IndexEntity.DeptCourseVosBean> getDeptCourseList() {
        return deptCourseList;
    }

    public void setDeptCourseList(List<IndexEntity.DeptCourseVosBean> deptCourseList) {
        this.deptCourseList = deptCourseList;
    }

    public List<CommentStarVo> getCommentStarVos() {
        return commentStarVos;
    }

    public void setCommentStarVos(List<CommentStarVo> commentStarVos) {
        this.commentStarVos = commentStarVos;
    }
}
