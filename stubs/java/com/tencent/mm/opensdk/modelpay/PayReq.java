// Stand-in for the outside library com.tencent.mm.opensdk (WeChat open SDK, not served by any registry
// here): the fields of a WeChat pay request, as the server signed them.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
