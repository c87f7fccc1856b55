package stubserver;

/** The company's orders (issue 10). */
final class OrderApi {

    private OrderApi() {
    }

    static void register(StubServer s) {
        // to come: orderList, orderDetail, homeOrderDetail, companyUnreadOrderNum, biddingInfo, cancleReasonList,
        // cancleOrder, orderAddMoney, payOrderAddFee, companyOrderConfirm, companyDeleteOrder, companyRecovery,
        // companyEvaluate, arbitrateReasonList, addAppeal, appealResult, appealList, feedbackList, feedbackInfo
    }
}
