// Stand-in for the outside library cn.sharesdk (ShareSDK, not served by any registry here): the name of
// the Wechat platform, for ShareSDK.getPlatform and OnekeyShare.setPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
