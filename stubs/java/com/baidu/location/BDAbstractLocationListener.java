// Stand-in for the outside library com.baidu.location (not served by any registry here): receives the
// fixes a LocationClient reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
