// Stand-in for the outside library com.tencent.mm.opensdk (WeChat open SDK, not served by any registry
// here): there is no WeChat app here, so the link it makes sends nothing: sendReq returns false, no
// payment happens and no pay result ever comes back (unpaid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
