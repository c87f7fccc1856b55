/*
 * Holds the server endpoint URLs as string constants, each made by appending a path to one base
 * URL. The base is read once from the system property cloudfactory.server, with a fixed default,
 * and every URL is built from it when the class first loads.
 */
package com.talteto.cloudfactory.net;

public class HttpConfig {

    /**
     * BASE_URL is not a compile-time constant, so every URL below is computed at class
     * initialization. Setting the property after HttpConfig has loaded changes nothing, so it must
     * be set before first use.
     */
    private static final String BASE_URL = System.getProperty("cloudfactory.server", "https://api.service.example/svc/");

    /**
     * File upload sits under common/ rather than api/.
     */
    public static final String UPLOAD_FILE = BASE_URL + "common/upload";                                                 //上传文件
    /**
     * Endpoint for the app package version, under api/param.
     */
    public static final String UPDATE_VERSION = BASE_URL + "/api/param/apkVersion";
    /**
     * Login and registration: phone code login, password login, a check of whether an account is
     * registered, and registration.
     */
    public static final String LOGIN_MOBILE_CODE = BASE_URL + "api/user/companyPhoneLogin";
    public static final String LOGIN_PWD = BASE_URL + "api/user/companyPwdLogin";                     //账号密码登录
    public static final String IS_REGISTER = BASE_URL + "api/user/companyRegisterFlag";
    public static final String PWD_REGISTER = BASE_URL + "api/user/companyRegister";
    /**
     * Category list, then the order endpoints for adding, listing, fetching detail, editing and
     * cancelling an order.
     */
    public static final String TYPE_LIST = BASE_URL + "api/param/categoryList";
    public static final String ISSUE_ORDER = BASE_URL + "api/order/addOrder";
    public static final String ORDER_LIST = BASE_URL + "api/order/orderList";
    public static final String ORDER_DETAILS = BASE_URL + "api/order/orderDetail";
    public static final String EDIT_ORDER = BASE_URL + "api/order/editOrder";
    public static final String CANCEL_ORDER = BASE_URL + "api/order/cancleOrder";
    /**
     * Home page order data: per-status counts and the carousel list.
     */
    public static final String ORDER_NUMBER = BASE_URL + "api/order/homepageOrderStatistic";                       //获取订单对应条数
    public static final String HOME_ORDER_LIST = BASE_URL + "api/order/homepageOrderCarousel";                     //首页订单列表轮播
    /**
     * Company side order steps: confirming, evaluating and the recovery path.
     */
    public static final String ENSURE_ORDER = BASE_URL + "api/order/companyOrderConfirm";
    public static final String EVALUATE_ORDER = BASE_URL + "api/order/companyEvaluate";
    public static final String COLLECT_ORDER = BASE_URL + "/api/order/companyRecovery"; //回收工人
    /**
     * Appeal submission and its result, plus the cancel and arbitration reason lists under
     * api/param.
     */
    public static final String APPLY_ZC = BASE_URL + "api/order/addAppeal";
    public static final String APPLY_ZC_RESULT = BASE_URL + "api/order/appealResult";         //申诉仲裁结果
    public static final String CANCEL_REASONS = BASE_URL + "api/param/cancleReasonList";         //取消原因
    public static final String ZC_REASONS = BASE_URL + "api/param/arbitrateReasonList"; //仲裁原因
    /**
     * Company profile, home banner, unread order count and the call that marks orders as read.
     */
    public static final String USER_INFO = BASE_URL + "api/user/companyInfo";
    public static final String HOME_BANNER = BASE_URL + "api/param/carouselList";
    public static final String UNREAD_COUNT = BASE_URL + "api/order/companyUnreadOrderNum";              //首页未读数
    public static final String ORDER_UPDATE = BASE_URL + "api/order/companyEditReadFlag"; //未读订单修改为已读
    /**
     * Worker browsing: works list, customer info, cases, worker details, evaluations, and
     * collecting or removing a collected worker.
     */
    public static final String WORKER_LIST = BASE_URL + "api/user/workerOpusList";
    public static final String CUSTOM_INFO = BASE_URL + "api/param/customerInfo";
    public static final String COLLECT_CANCEL = BASE_URL + "api/user/removeCollect";
    public static final String CASE_LIST = BASE_URL + "api/param/caseList";
    public static final String CASE_DETAILS = BASE_URL + "api/param/caseInfo";
    public static final String WORKER_DETAILS = BASE_URL + "api/user/companyWorkerInfo";
    public static final String EVALUATE_LIST = BASE_URL + "api/user/companyEvaluateList";
    public static final String COLLECT_WORKER = BASE_URL + "api/user/collectWorker"; //收藏工人
    public static final String COLLECT_LIST = BASE_URL + "api/user/companyCollectList";
    public static final String ZC_DATA = BASE_URL + "/api/user/appealList"; //申诉数据
    public static final String FK_DATA = BASE_URL + "/api/user/feedbackList"; //反馈数据
    /**
     * Money record list and detail, then cash out.
     */
    public static final String MONEY_LIST = BASE_URL + "api/user/moneyRecordList"; //获取收支列表
    public static final String RECORD_MONEY_DETAILS = BASE_URL + "api/user/moneyRecordInfo"; //获取收支明细
    public static final String WITHDRAW_MONEY = BASE_URL + "api/user/userCashOut"; //提现
    /**
     * Profile edit, feedback, user messages and the worker order list.
     */
    public static final String UPDATE_USER_INFO = BASE_URL + "api/user/editCompany";
    public static final String FEEDBACK = BASE_URL + "api/user/addFeedback";
    public static final String MESSAGE_LIST = BASE_URL + "api/user/userMessageList";
    public static final String MESSAGE_STATUS = BASE_URL + "api/user/editMessageReadFlag";
    public static final String ORDER_LIST_WORKER = BASE_URL + "api/order/companyWorkerOrderList";
    public static final String NEW_LIST = BASE_URL + "api/order/homeOrderDetail";
    /**
     * One-click and WeChat login, plus account and phone binding.
     */
    public static final String LOGIN_DIRECT = BASE_URL + "/api/user/oneclickLogin";//一键登录
    public static final String WX_LOGIN = BASE_URL + "/api/user/companyWechatLogin";
    public static final String BIND_WX_INFO = BASE_URL + "/api/user/companyBindAccount ";
    public static final String WX_BIND = BASE_URL + "/api/user/companyBindPhone";
    /**
     * Cash list and detail, WeChat info, appeal and feedback detail, and the course list and
     * detail.
     */
    public static final String CASH_LIST = BASE_URL + "/api/user/cashList";
    public static final String CASH_DETAILS = BASE_URL + "/api/user/cashInfo";
    public static final String WX_INFO = BASE_URL + "/api/user/userWechatInfo"; //微信信息
    public static final String ZC_DETAILS = BASE_URL + "/api/user/appealInfo";
    public static final String FK_DETAILS = BASE_URL + "/api/user/feedbackInfo";
    public static final String XS_LIST = BASE_URL + "/api/param/courseList";
    public static final String XS_DETAILS = BASE_URL + "/api/param/courseInfo";
    /**
     * Unread message count, clearing it, and deleting single or batched messages.
     */
    public static final String UNREAD_NUM = BASE_URL + "api/user/unReadMessageNum"; //获取未读数
    public static final String CLEAR_MESSAGE_STATUS = BASE_URL + "api/user/cleanUnreadMessage"; //清空未读数
    public static final String DELETE_INFO = BASE_URL + "/api/user/delMeassage"; //删除消息
    public static final String DELETE_ALL_INFO = BASE_URL + "/api/user/delMeassageBatch"; //批量删除消息
    /**
     * Order deletion and payment of the order fee.
     */
    public static final String DELETE_ORDER = BASE_URL + "api/order/companyDeleteOrder"; //删除订单
    public static final String PAY_ORDER_FEE = BASE_URL + "api/pay/payOrderTradeFee"; //支付订单费用
    /**
     * Bidding list, the bidding permission check and bidding detail.
     */
    public static final String BIDDING_LIST = BASE_URL + "api/order/biddingList"; //竞价列表
    public static final String CHECK_BIDDING = BASE_URL + "api/order/checkBidding"; //允许可否竞价
    public static final String COMPLETE_DATA = BASE_URL + "api/order/biddingInfo"; //竞价详情
    /**
     * NOTICE_INFO and NOTICE_LIST resolve to the same URL, so code using either reaches the same
     * endpoint; editing one path leaves the other unchanged.
     */
    public static final String NOTICE_INFO = BASE_URL + "api/param/noticeList"; //获取公告
    public static final String PROTOCOL_INFO = BASE_URL + "api/param/protocolInfo"; //获取协议
    public static final String SEND_MSG = BASE_URL + "api/param/sendMessage"; //获取验证码
    public static final String NOTICE_LIST = BASE_URL + "api/param/noticeList"; //获取公告
    /**
     * Adding bonus money to an order and paying it, then paying the order message fee.
     */
    public static final String ADD_MONEY = BASE_URL + "api/order/orderAddMoney"; //追加奖金
    public static final String ADD_MONEY_PAY = BASE_URL + "api/pay/payOrderAddFee"; //支付追加奖金费用
    public static final String PAY_INFO_ORDER = BASE_URL + "api/pay/payOrderMessageFee"; //支付订单信息费用
}
