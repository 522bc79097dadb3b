/*
 * Holds one drop-down option's value and label; the constructor sets both and no setter changes
 * them afterwards.
 */
package com.hcl.peipeitu.model.entity;

/**
 * 下拉菜单单选项
 */
public class DropDownMenuEntity {
    private int id;// 选项值
    private String text;// 选项文字

    public DropDownMenuEntity(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
