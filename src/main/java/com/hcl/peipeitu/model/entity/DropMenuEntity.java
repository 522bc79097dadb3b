/*
 * Models a three-level filter category tree: each top-level entry holds second-level ChildrenBeanX
 * items, and each of those holds third-level ChildrenBean leaves. Only the top level and the
 * leaves carry a selected flag. The leaves also record parentPosition, the index of their
 * second-level item, next to the ids and labels. All three classes are plain mutable holders with
 * getters and setters and no other logic.
 */
package com.hcl.peipeitu.model.entity;

import java.util.List;

/**
 * 筛选分类：一级 → 二级(ChildrenBeanX) → 三级(ChildrenBean)
 */
public class DropMenuEntity {
    private int id;// 分类id
    private String label;// 分类名称
    /**
     * A new instance starts unselected, since a boolean field defaults to false.
     */
    private boolean selected;// 是否选中(本地状态)
    /**
     * Null until setChildren is called, because the field has no initializer.
     */
    private List<ChildrenBeanX> children;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Second-level category; unlike the levels above and below it, it has no selected flag.
     */
    public static class ChildrenBeanX {
        private int id;// 分类id
        private String label;// 分类名称
        /**
         * Third-level leaves of this category; also null until set.
         */
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf category, the only nested level that carries its own selection flag.
         */
        public static class ChildrenBean {
            private int id;// 分类id
            private String label;// 分类名称
            private boolean selected;// 是否选中(本地状态)
            /**
             * Defaults to 0 when never set, and 0 is also a valid index, so a leaf whose parent
             * was never recorded looks as if it belongs to the first second-level item.
             */
            private int parentPosition;// 所属二级分类的下标(本地状态)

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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getParentPosition() {
                return parentPosition;
            }

            public void setParentPosition(int parentPosition) {
                this.parentPosition = parentPosition;
            }
        }
    }
}
