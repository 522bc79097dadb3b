// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served here): the header holder the app hands to
// EasyHttp.addCommonHeaders.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders(String key, String value) {
        headersMap.put(key, value);
    }
}
