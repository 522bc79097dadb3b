// Stand-in for the outside library cn.sharesdk (ShareSDK, not served by any registry here): the name of
// the QQ platform, for ShareSDK.getPlatform and OnekeyShare.setPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
