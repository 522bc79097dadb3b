// Stand-in for the outside library cn.sharesdk (ShareSDK, not served by any registry here): the name of
// the QZone platform, for ShareSDK.getPlatform and OnekeyShare.setPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
