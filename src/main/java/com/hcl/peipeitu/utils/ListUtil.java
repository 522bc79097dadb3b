/*
 * Null-safe emptiness checks for raw lists, where null and size zero count the same, plus a
 * fallback to a new empty list.
 */
package com.hcl.peipeitu.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具类
 */
public class ListUtil {

    /**
     * 判断列表是否为空
     *
     * @param list 要判断的列表
     * @return true  : 为空</br>
     * false :不为空
     */
    public static boolean isEmpty(List list) {
        return (list == null || list.size() < 1);
    }

    public static boolean notEmpty(List list) {
        return (list != null && list.size() >= 1);
    }

    /**
     * A non-empty input comes back as the same instance, not a copy.
     */
    public static <T> List<T> getList(List<T> list) {
        return isEmpty(list) ? new ArrayList<T>() : list;
    }
}
