// Stand-in for the outside library cn.sharesdk (ShareSDK, not served by any registry here): the name of
// the SinaWeibo platform, for ShareSDK.getPlatform and OnekeyShare.setPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
