/*
 * Holds one news article with its id, title, publish time, view count, HTML content, favourite
 * state and cover image, as a plain holder with getters and setters.
 */
package com.hcl.peipeitu.model.entity;

/**
 * 资讯(兔说)
 */
public class NewsEntity {
    /**
     * id and views are boxed and may be null, while collectType is a primitive that defaults to 0,
     * the not-favourited value.
     */
    private Integer id;// 资讯id
    private String title;// 标题
    /**
     * The publish time is stored as a string and is not parsed here.
     */
    private String createTime;// 发布时间
    private Integer views;// 阅读次数
    private String content;// 内容(html)
    private int collectType;// 收藏状态 0 未收藏
    private String logoUrl;// 封面

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getViews() {
        return views;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
