/*
 * Represents one participant of a group class by avatar alone; Serializable, so it can be written
 * into a Bundle or another serialized form.
 */
package com.hcl.peipeitu.model.vo;

import java.io.Serializable;

/**
 * 拼课参与记录
 */
public class ActivityPinkeRecordVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String avatar;// 参与人头像

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
