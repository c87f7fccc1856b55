package stubserver;

/** The Mine pages (issue 12). */
final class MineApi {

    private MineApi() {
    }

    static void register(StubServer s) {
        // to come: companyEvaluateList, addFeedback, moneyRecordList, moneyRecordInfo, userCashOut, cashList, cashInfo,
        // userWechatInfo, companyBindAccount
    }
}
