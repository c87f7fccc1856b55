package stubserver;

/** Publishing orders (issue 9); the categories are table "category" (id, categoryName, parentId, imgUrl). */
final class PublishApi {

    private PublishApi() {
    }

    static void register(StubServer s) {
        s.route("api/param/categoryList", req -> s.store.find("category", "parentId", req.lng("parentId")));
        // to come: api/order/addOrder, api/order/editOrder, api/pay/payOrderMessageFee
    }
}
