// Stand-in for the old WeChat SDK com.tencent.mm.sdk (outside service, not served): a WeChat pay
// request; its fields are set by the caller, nothing ever sends it.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
