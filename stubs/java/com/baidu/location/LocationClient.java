// Stand-in for the outside library com.baidu.location (not served by any registry here): there is no
// positioning service here, so start() reports one fix, on the main thread, from the Java system property
// "baidu.location" = "latitude,longitude[,city[,province]]" (default "30.2741,120.1551,杭州市,浙江省").
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String DEFAULT = "30.2741,120.1551,杭州市,浙江省";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = read(option.needAddress);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    /**
     * The context is ignored in this stub, unlike the Baidu SDK, which uses it to reach its
     * positioning service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private static BDLocation read(boolean needAddress) {
        String[] parts = System.getProperty("baidu.location", DEFAULT).split(",");
        if (parts.length < 2) {
            parts = DEFAULT.split(",");
        }
        String city = parts.length > 2 && needAddress ? parts[2].trim() : null;
        String province = parts.length > 3 && needAddress ? parts[3].trim() : null;
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), city, province);
    }
}
