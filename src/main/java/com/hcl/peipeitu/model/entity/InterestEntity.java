/*
 * Holds one interest option, an int id and a label, with plain getters and setters and no other
 * logic.
 */
package com.hcl.peipeitu.model.entity;

/**
 * 兴趣
 */
public class InterestEntity {
    private int id;// 兴趣id
    private String label;// 兴趣名称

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
