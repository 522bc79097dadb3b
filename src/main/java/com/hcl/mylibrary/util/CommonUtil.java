package com.hcl.mylibrary.util;

import java.util.Collection;

public class CommonUtil {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
