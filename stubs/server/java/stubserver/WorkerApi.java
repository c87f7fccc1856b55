package stubserver;

/** Workers and bidding (issue 11). */
final class WorkerApi {

    private WorkerApi() {
    }

    static void register(StubServer s) {
        // to come: companyWorkerInfo, collectWorker, companyCollectList, removeCollect, workerOpusList,
        // companyWorkerOrderList, biddingList, checkBidding, payOrderTradeFee
    }
}
