/*
 * Wraps the single address returned after an image upload, stored as received.
 */
package com.hcl.peipeitu.model.entity;

/**
 * 图片上传结果
 */
public class UploadImageEntity {
    private String url;// 图片地址

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
