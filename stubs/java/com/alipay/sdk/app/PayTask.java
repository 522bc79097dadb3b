// Stand-in for the outside library com.alipay.sdk (Alipay SDK, not served by any registry here): there is
// no Alipay here, so a payment never happens and payV2 answers unpaid (resultStatus "4000", not "9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Runs off the main thread, as the real SDK must; answers at once. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用，未支付");
        return result;
    }
}
