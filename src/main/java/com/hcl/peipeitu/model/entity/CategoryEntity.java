/*
 * Interest category as an int id and a label; id reads 0 and label is null until set.
 */
package com.hcl.peipeitu.model.entity;

/**
 * 兴趣分类
 */
public class CategoryEntity {
    private int id;// 分类id
    private String label;// 分类名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
