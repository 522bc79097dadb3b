/*
 * Builds JSON request bodies for paged list queries of two listing kinds, JG and KC, by passing
 * key, value pairs to JsonUtil.getJson. Paging is the same everywhere: offset is page times Limit,
 * so page 0 starts at offset 0, and limit is sent as the string LimitStr. A flag field marks
 * searches and filtered queries with "1", plain lists with "-1" and a department query with "0".
 */
package com.hcl.peipeitu.utils;

import com.hcl.peipeitu.config.LocationConfig;

/**
 * 输入参数工具
 */
public class ParamsUtils {
    /**
     * Page size; LimitStr is computed once when the class loads, so assigning a new Limit later
     * changes offsets but leaves the sent limit at "12".
     */
    public static int Limit = 12;
    public static String LimitStr = String.valueOf(Limit);

    /**
     * Example: page 2 gives offset 24 (an int) and limit "12", with the query text under name,
     * where the KC search uses title instead.
     */
    public static String searchJGList(int page, String content) {
        return JsonUtil.getJson("flag", "1",
                "offset", page * Limit,
                "limit", LimitStr,
                "name", content
        );
    }

    /**
     * Longitude and latitude come from the caller here, unlike getJGListById, which reads them
     * from LocationConfig.
     */
    public static String searchJGListById(int page,
                                          String id,
                                          String content,
                                          String screen,
                                          String longitude,
                                          String latitude,
                                          String age) {
        return JsonUtil.getJson("flag", "1",
                "offset", page * Limit,
                "id", id,
                "limit", LimitStr,
                "title", content,
                "screen", screen,
                "longitude", longitude,
                "latitude", latitude,
                "age", age
        );
    }

    public static String searchKCList(int page, String content) {
        return JsonUtil.getJson("flag", "1",
                "offset", page * Limit,
                "limit", LimitStr,
                "title", content
        );
    }

    public static String searchKCListById(int page,
                                          String id,
                                          String content,
                                          String screen,
                                          String longitude,
                                          String latitude,
                                          String age) {
        return JsonUtil.getJson("flag", "1",
                "offset", page * Limit,
                "id", id,
                "limit", LimitStr,
                "title", content,
                "screen", screen,
                "longitude", longitude,
                "latitude", latitude,
                "age", age
        );
    }

    public static String getJGList(int page) {
        return JsonUtil.getJson("flag", "-1",
                "offset", page * Limit,
                "limit", LimitStr
        );
    }

    /**
     * With id, age and screen all empty it sends the plain-list flag "-1" and no location; if any
     * one is set it sends flag "1" with screen and LocationConfig's coordinates turned into
     * strings by + "".
     */
    public static String getJGListById(int page, String id, String screen, String age) {
        if (StringUtil.isEmpty(id)
                && StringUtil.isEmpty(age)
                && StringUtil.isEmpty(screen)
                ) {
            return JsonUtil.getJson("flag", "-1",
                    "offset", page * Limit,
                    "id", id,
                    "limit", LimitStr,
                    "age", age
            );
        } else {
            return JsonUtil.getJson("flag", "1",
                    "offset", page * Limit,
                    "id", id,
                    "limit", LimitStr,
                    "age", age,
                    "screen", screen,
                    "longitude", LocationConfig.getLongitude() + "",
                    "latitude", LocationConfig.getLatitude() + ""
            );
        }
    }

    public static String getKCList(int page) {
        return JsonUtil.getJson("flag", "-1",
                "offset", page * Limit,
                "limit", LimitStr
        );
    }

    public static String getKCListById(int page, String id) {
        return JsonUtil.getJson("flag", "1",
                "offset", page * Limit,
                "id", id,
                "limit", LimitStr
        );
    }

    /**
     * flag is "-1" when deptId is empty and "0" otherwise; deptId itself is sent either way.
     */
    public static String getKCListByDept(int page, String deptId) {
        return JsonUtil.getJson("flag", StringUtil.isEmpty(deptId) ? "-1" : "0",
                "offset", page * Limit,
                "deptId", deptId,
                "limit", LimitStr
        );
    }
}
