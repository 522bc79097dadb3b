// Stand-in for the outside library cn.sharesdk (ShareSDK, not served by any registry here): the name of
// the WechatMoments platform, for ShareSDK.getPlatform and OnekeyShare.setPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
