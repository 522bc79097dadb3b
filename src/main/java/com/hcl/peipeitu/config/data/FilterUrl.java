/*
 * Process-wide holder of the filter menu's current choices, created on the first instance() call.
 * Every later call returns that same object, so its public fields are shared state.
 */
package com.hcl.peipeitu.config.data;

/**
 * 筛选菜单当前选中的内容，全局唯一
 */
public class FilterUrl {
    private static FilterUrl filterUrl;

    public int position;// 当前选中的菜单下标
    public String positionTitle;// 当前选中的标题
    public String doubleRecyclerRight;// 分类(三级)选中项
    public String doubleListLeft;// 双列表左侧选中项
    public String doubleListRight;// 双列表右侧选中项
    public String singleGridPosition;// 网格选中项

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        if (filterUrl == null) {
            filterUrl = new FilterUrl();
        }
        return filterUrl;
    }
}
