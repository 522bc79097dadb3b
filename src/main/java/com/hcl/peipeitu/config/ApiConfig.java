/*
 * Central list of server endpoints. BASE_URL ends in a slash, and each endpoint is a relative path
 * with no leading slash, grouped by server controller, while the *_URL constants hold complete
 * page addresses instead. Every field is a static final String literal, so Java inlines it into
 * callers at compile time, and code that uses a changed value must be recompiled. Some names share
 * one path, such as CouponList and CouponOwnedList, and AuthGetVerCode and CodeDealPassword.
 */
package com.hcl.peipeitu.config;

/*
 * 文件描述 ：请求接口常量管理
 */

public class ApiConfig {

    /**
     * Root for the relative paths below; none of them starts with a slash, so appending one
     * directly gives a single separator.
     */
    public static final String BASE_URL = "https://203.0.113.10/api/";

    public static final String AppInfo = "apiSoftwareController/info";//app信息
    /**
     * The only path here under a bare version/ prefix rather than a controller or the app/ and
     * oss/ groups.
     */
    public static final String CheckUpdateApp = "version/info";//更新apk

    /**
     * Lives under the news controller, next to NewsList, NewsInfo and CollectNewsSave.
     */
    public static final String AddViews = "apiNewsController/views";//添加阅读次数

    /**集团列表**/
    public static final String JGList = "apiDeptController/list";
    /**集团详情**/
    public static final String JGInfo = "apiDeptController/info";
    /**集团收藏**/
    public static final String CollectDeptSave = "apiDeptController/collectDeptSave";
    /**集团收藏列表**/
    public static final String DeptCollects = "apiDeptController/deptCollects";

    /**兴趣列表**/
    public static final String Interest = "apiAppInterestController/list";
    /**兴趣保存**/
    public static final String InterestSave = "apiAppInterestController/save";
    /**兴趣选中列表**/
    public static final String InterestList = "apiAppInterestController/selectInterest";
    /**首页兴趣列表**/
    public static final String FirstCategory = "apiAppInterestController/firstInterest";

    /**用户优惠券**/
    public static final String CouponAllList = "apiCouponsInfoController/list";
    /**用户优惠券**/
    public static final String CouponList = "apiCouponsController/list";
    /**用户优惠券**/
    public static final String CouponOwnedList = "apiCouponsController/list";
    /**红包券领取**/
    public static final String HongbaoCoupons = "apiCouponsController/save";
    /**免费券领取**/
    public static final String CouponGet = "apiCouponsController/getCoupon";


    /**登录接口**/
    public static final String Login = "app/login"; //登录
    /**其他接口**/
    public static final String OtherLogin = "app/otherLogin";     //其他方式登录
    /**注册接口**/
    public static final String Register = "app/register";  //注册
    /**短信验证码**/
    public static final String Smscode = "app/smscode";  //短信验证码

    /**基金项目列表**/
    public static final String IndexList = "apiAppIndexController/list";//基金项目列表
    /**活动列表**/
    public static final String ActiveList = "apiActivityController/list";//活动列表
    /**课程列表**/
    public static final String KCList = "apiDeptCourseController/list";//课程列表
    /**资讯列表**/
    public static final String NewsList = "apiNewsController/list";//资讯列表
    /**资讯详情**/
    public static final String NewsInfo = "apiNewsController/info";//资讯详情
    /**活动收藏**/
    public static final String CollectActivitySave = "apiActivityController/collectActivitySave";
    /**课程收藏**/
    public static final String CollectDeptCourseSave = "apiDeptCourseController/collectDeptCourseSave";
    /**资讯收藏**/
    public static final String CollectNewsSave = "apiNewsController/collectNewsSave";

    /**活动详情**/
    public static final String ActiveInfo = "apiActivityController/info";//活动详情
    /**课程详情**/
    public static final String KCInfo = "apiDeptCourseController/info";//课程详情
    /**活动评论保存**/
    public static final String HDCommentSave = "apiActivityController/saveActivityComment";//评论保存
    /**课程评论保存**/
    public static final String KCCommentSave = "apiDeptCourseController/saveCourseComment";//课程评论保存


    /**用户协议**/
    public static final String YHFWXY_URL = "http://www.portal.example/home/p_software_user_agreement.html";//用户服务协议
    /**隐私政策**/
    public static final String XXCXSQS_URL = "http://www.portal.example/home/p_use_authorization.html";//信息采集授权书
    /**分期说明**/
    public static final String FQSM_URL = "http://www.portal.example/home/p_use_statement.html";//分期使用说明
    /**立即分享**/
    public static final String Share_URL = "http://www.portal.example/home/m_fx.html";//分享链接
    /**消费贷款合同**/
    public static final String XFDKHT_URL = "http://www.portal.example/home/p_loan_contract.html";//消费贷款合同

    /**订单列表**/
    public static final String OrderList = "apiOrdersActivityController/list";//订单列表
    /**下单**/
    public static final String OrderSave = "apiOrdersActivityController/save";
    /**设置**/
    public static final String SaveDealPassword = "apiDealPasswordController/save";//设置密码
    /**忘记密码**/
    public static final String UpdataDealPassword = "apiDealPasswordController/update";//更改密码
    /**输入密码校验**/
    public static final String CheckPassword = "apiDealPasswordController/verdictPassWord";//密码输入是否匹配
    /**修改密码校验**/
    public static final String CompareDealPassword = "apiDealPasswordController/compare";//密码重置时比较新旧密码
    /**验证码**/
    public static final String VerificationCode = "apiDealPasswordController/verification";//验证码是否正确
    /**获取验证码**/
    public static final String AuthGetVerCode = "apiVerificationCodeController/getVerCode";//获取验证码
    /**发送验证码**/
    public static final String CodeDealPassword = "apiVerificationCodeController/getVerCode";//验证码

    /** 身份证上传**/
    public static final String UploadIdCard = "oss/usercard";//上传身份证
    /** 身份证验证**/
    public static final String RealName = "apiUserCardController/idAuth";//身份证验证
    /** 手机验证资信**/
    public static final String AuthPhoneCheck = "apiUserCardController/phoneAuth";//手机号验证

    /**
     * Same oss/ prefix as UploadIdCard; both are upload paths rather than controller actions.
     */
    public static final String UploadUserAvatar = "oss/avatar";//上传头像


    /**
     * Uses the user controller, which AccountInfo also calls for account data.
     */
    public static final String UpdateUser = "apiUserController/updateUser";//修改用户信息
    /**分期**/
    public static final String FenQiPrePayMentList = "apiOrdersActivityStagesController/prepayment";//订单先期费用
    /**
     * Together with the prepayment path above and the two lines below, this shares the
     * apiOrdersActivityStagesController prefix, so renaming that controller touches all four.
     */
    public static final String FenQiList = "apiOrdersActivityStagesController/aging";//分期订单
    public static final String FenQiRepayList = "apiOrdersActivityStagesController/repayLog";//还款记录
    /**
     * Stage order detail, kept apart from the order list and save paths under
     * apiOrdersActivityController.
     */
    public static final String OrderDetail = "apiOrdersActivityStagesController/info";//订单详情
    public static final String AccountInfo = "apiUserController/getUserAccount";//用户账户信息
    /**
     * JiFenInfo, getTuiTionDetail and JiFenSave go to the integral record controller, while
     * JiFenExchange and IntoTB go to the user account controller.
     */
    public static final String JiFenInfo = "apiIntegralRecordController/info";//流水页面
    /** 用户积分相关**/
    public static final String JiFenExchange = "apiUserAccountController/exchange";//积分兑换
    public static final String getTuiTionDetail = "apiIntegralRecordController/getDetail";
    public static final String JiFenSave = "apiIntegralRecordController/save";//保存积分
    /**预设只能跟投呗**/
    public static final String IntoTB = "apiUserAccountController/intoTB";//跟投呗

    public static final String FeedBackSave = "apiAdviseController/save";//反馈建议

    public static final String NoticeList = "apiNoticeController/list";//通知

    /**
     * These three collection lists mirror DeptCollects and pair with the Collect...Save paths on
     * the same controllers.
     */
    public static final String NewsCollects = "apiNewsController/newsCollects";//资讯收藏列表
    public static final String ActivityCollects = "apiActivityController/activityCollects";//活动收藏列表
    public static final String DeptCourseCollects = "apiDeptCourseController/deptCourseCollects";//课程收藏列表

    /**砍价**/
    public static final String KanjiaInfo = "apiActivityKanjiaController/kanjiaInfo";//扫描二维码后的活动详情
    /**
     * StartKanjia, Kanjia and ActiveCutPriceInfo share the kanjia controller with KanjiaInfo
     * above.
     */
    public static final String StartKanjia = "apiActivityKanjiaController/startKanjia";//发起砍价后的活动详情
    public static final String Kanjia = "apiActivityKanjiaController/kanjia";//砍价
    public static final String ActiveCutPriceInfo = "apiActivityKanjiaController/kanjiaCourseInfo";//砍价活动详情

    /**拼课**/
    public static final String PinkeInfo = "apiActivityPinkeController/pinkeCourseInfo";//活动详情


    /**付款**/
    public static final String PayByEbao = "apiPayController/payment";//e宝支付
    public static final String PayByWX = "apiPayController/paymentWX";//微信支付
    public static final String PayByAli = "apiPayController/getSignZFB";//支付宝

    /**
     * PayByTB and PayByZero have no matching query-result path in this class.
     */
    public static final String PayByTB = "apiPayController/paymentTB";//跟投呗支付
    public static final String PayByZero = "apiPayController/paymentZero";//免费订单
    /**
     * Result queries pair with the payment paths by suffix: none for PayByEbao, WX for PayByWX,
     * ZFB for PayByAli.
     */
    public static final String PayByEbaoResult = "apiPayController/queryPayResult";
    public static final String PayByWXResult = "apiPayController/queryPayResultWX";
    public static final String PayByAliResult = "apiPayController/queryPayResultZFB";

    /**
     * Uses saveBuyComment on the course controller, a different action from the saveCourseComment
     * behind KCCommentSave.
     */
    public static final String OrderComment = "apiDeptCourseController/saveBuyComment";
    //提交评价内容
    public static final String PrePayDetail = "apiDeptCourseController/detail";//获取预订课程详情
}
