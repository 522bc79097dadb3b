/*
 * Holds one comment as shown in a list: who wrote it, their avatar, when and the text. The time is
 * kept as the server's string and never parsed, so any formatting is up to the caller.
 * Serializable so it can be passed in serialized form.
 */
package com.hcl.peipeitu.model.vo;

import java.io.Serializable;

/**
 * 评论
 */
public class CommentStarVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String username;// 评论人
    private String avatar;// 评论人头像
    private String addTime;// 评论时间
    private String commentContent;// 评论内容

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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
