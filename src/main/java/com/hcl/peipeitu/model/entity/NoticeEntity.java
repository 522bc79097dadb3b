/*
 * Read-only notice record with a title, content and creation time; it offers getters but has no
 * setters or constructor arguments.
 */
package com.hcl.peipeitu.model.entity;

/**
 * One notice of apiNoticeController/list, shown by NoticeActivity.
 */
public class NoticeEntity {

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
