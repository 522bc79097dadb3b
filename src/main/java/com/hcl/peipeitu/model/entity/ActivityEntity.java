/*
 * One page of the activity list. PageBean carries the total page count and this page's activities
 * as ListBean items.
 */
package com.hcl.peipeitu.model.entity;

import java.util.List;

/**
 * 活动列表(分页)
 */
public class ActivityEntity {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        /**
         * Compare the number of the page just loaded with this value to tell whether more pages
         * remain; after page 3 of 3 there is no next page.
         */
        private int totalPage;// 总页数
        /**
         * Null until set, so check it before iterating or reading its size.
         */
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 活动
         */
        public static class ListBean {
            /**
             * A primitive long, so it is never null and reads 0 when unset, whereas the detail
             * bean's id is a boxed Long.
             */
            private long id;// 活动id
            /**
             * Uses the same codes as the detail bean's activityClass; it is boxed, so it may be
             * null.
             */
            private Integer activityClass;// 1 活动 2 砍价 3 拼课
            private String activityTitle;// 活动标题
            private String activityDate;// 活动时间
            private String imgUrl;// 活动图片
            /**
             * An int, so an unset value reads 0, which this field's own values treat as in
             * progress.
             */
            private int start;// 0 进行中 1 已结束

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public Integer getActivityClass() {
                return activityClass;
            }

            public void setActivityClass(Integer activityClass) {
                this.activityClass = activityClass;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public String getActivityDate() {
                return activityDate;
            }

            public void setActivityDate(String activityDate) {
                this.activityDate = activityDate;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }
        }
    }
}
