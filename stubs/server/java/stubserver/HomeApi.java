package stubserver;

/** The home tabs (issue 8). */
final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer s) {
        // to come: unReadMessageNum, apkVersion, carouselList, homepageOrderCarousel, caseList, caseInfo,
        // courseList, homepageOrderStatistic, userMessageList and the message actions, customerInfo
    }
}
