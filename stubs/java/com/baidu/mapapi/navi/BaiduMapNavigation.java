// Stand-in for the outside library com.baidu.mapapi (not served by any registry here): there is no map
// app here to navigate with, so opening one only tells the user so.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.widget.Toast;

public class BaiduMapNavigation {

    public static void openBaiduMapWalkNavi(NaviParaOption option, Context context) {
        Toast.makeText(context, "无法打开地图导航：前往" + (option.endName == null ? "目的地" : option.endName),
                Toast.LENGTH_SHORT).show();
    }
}
