package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/*
 * Part of the stand-in for the shop's server (see ShopServer): the web API. JSON-RPC ("vela.")
 * methods come as one JSON object of string parameters posted to /jsonrpc; REST paths take the query
 * string and an optional JSON body. Every answer is the app's envelope {"result", "code", "info",
 * "error_msg"}; a JSON-RPC answer carries it as its "result".
 */

/** One call's parameters and whom it is from. */
class WebCall(val params: JsonObject, val shop: Shop) {
    fun str(name: String): String? = params.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun int(name: String, default: Int = 0): Int = str(name)?.toDoubleOrNull()?.toInt() ?: default
    val owner: String get() = shop.owner(str("sessionkey"), str("sid") ?: str("device"))

    /** A parameter that holds JSON (sent as text or as JSON). */
    fun json(name: String): JsonElement? = params.get(name)?.let {
        if (it.isJsonPrimitive) runCatching { JsonParser.parseString(it.asString) }.getOrNull() else it
    }

    /** One page of a list, by the page number and size parameters (pages count from 1). */
    fun <T> page(items: List<T>, no: String, size: String, defaultSize: Int): List<T> =
        int(size, defaultSize).coerceAtLeast(1).let { n -> items.drop((int(no, 1).coerceAtLeast(1) - 1) * n).take(n) }
}

/** A shopper's rating of the app (0 to 10), its text and the reason picked. */
class AppReview(val owner: String, val rating: Int, val content: String, val reason: String?)

/** An answer that a caller reads as it is, outside the envelope. */
class Raw(val json: JsonObject)

class WebApi(private val shop: Shop) {
    private val catalogue = shop.catalogue
    private val routes = HashMap<String, (WebCall) -> Any?>()
    /** Flash-deal reminders and push subscriptions that are on. */
    private val reminders = HashSet<String>()
    /** How often each word was searched, for the top search words. */
    private val searches = HashMap<String, Int>()
    /** The signed-in owners who claimed the new users' coupons. */
    private val couponsClaimed = HashSet<String>()
    /** The codes of what each owner said they like (their interests and whom they shop for, as UserLikesActivity sends them). */
    private val likes = HashMap<String, List<String>>()
    /** Short links' codes to the links they stand for. */
    private val links = LinkedHashMap<String, String>()
    /** Where this server answers ("http://host:port"), the start of its short links. */
    var address = ""
    /** The shoppers' ratings of the app by id. */
    private val appReviews = HashMap<Int, AppReview>()
    /** The A/B test group (A, B or C) each owner was put in, by feature key. */
    private val abGroups = HashMap<String, HashMap<String, String>>()

    init {
        // catalogue, search and product detail
        routes["vela.item.get"] = { c -> obj("item" to detailItem(product(c).also { shop.view(c.owner, it.id) }, c.owner)) }
        routes["/product/getProductDetails"] = { c ->
            val p = product(c, "pid")
            obj("info" to obj("categoryId" to p.categoryId, "productName" to p.name,
                // its specifications: a line an option, each value it is sold in an entry
                "specification" to array(catalogue.optionValues(p).flatMap { (o, values) ->
                    values.map { obj("groupTitle" to "Specifications", "valuesTitle" to o.name, "values" to it.name) } }),
                // its selling points, the catalogue's features
                "productKeyFeatures" to array(p.features.map { (title, value) -> obj("valuesTitle" to title, "values" to value) })))
        }
        routes["/frontSearch/itemList"] = ::search
        // words related to a search: the categories and names of the products that share a word with it
        routes["/bi/recommend/relatedQuery"] = { c ->
            val words = c.str("query").orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val matching = catalogue.products.filter { p -> words.any { p.name.lowercase().contains(it) } }
            val related = matching.mapNotNull { catalogue.category(it.categoryId)?.name } + matching.map { it.name }
            obj("relatedKeywords" to array(related.distinct().filter { !it.equals(c.str("query"), ignoreCase = true) }.take(10)))
        }
        routes["vela.keywords.autocomplete.get"] = { c -> array(catalogue.suggest(c.str("keyword") ?: c.str("q")).map { obj("keyword" to it) }) }
        routes["vela.cate.top.recommend.get"] = ::related
        routes["vela.item.ultimatelybuy.get"] = { c -> obj("ultimatelyBuy" to related(c)) }
        routes["/categories/path"] = { c -> array(catalogue.categoryPath(c.str("cid")).map { category(it) }) }
        routes["/categories/getCategoriesByProductId"] = { c -> array(catalogue.categoryPath(product(c, "pid").categoryId).map { category(it) }) }
        // the price of a chosen SKU: "attributes" is {option id: value id}
        routes["/price/itemPrice/get"] = { c ->
            val p = product(c, "product_id")
            val price = catalogue.skuPrice(p, values(c.json("attributes"))) ?: throw ShopException("Please choose the options")
            obj("currency" to "USD", "price" to "%.2f".format(price), "listingPrice" to "%.2f".format(p.originalPrice + price - p.price))
        }
        // accounts: LoginReq and RegisterReq as the body
        routes["/users/register"] = { c ->
            val phone = c.str("mobilephone")?.takeIf { it.isNotEmpty() }?.let { if (it.startsWith("+")) it else "+${c.str("countryPhoneCode").orEmpty().removePrefix("+")}$it" }
            obj("sessionKey" to shop.register(c.str("email"), phone, c.str("password"), c.owner))
        }
        routes["/users/login"] = { c -> obj("sessionKey" to shop.login(c.str("email"), c.str("mobilephone"), c.str("password"), c.owner), "email" to c.str("email")) }
        // outside sign-in (Facebook, Google) is a stand-in: it is refused
        routes["/users/thirdPartLogin"] = { throw ShopException("Signing in with another account is not available") }
        routes["/users/userExist"] = { c -> shop.userExists(c.str("email"), c.str("phone")) }
        routes["/users/modifyUserInfo"] = { c ->
            val user = shop.user(c.str("sessionkey")) ?: throw ShopException("Please sign in", 401)
            synchronized(shop) {
                c.str("gender")?.let { user.gender = it }
                c.str("birth")?.let { user.birth = it.toLong() }
                c.str("photoUrl")?.let { user.photoUrl = it }
                c.str("nick")?.let { user.nick = it }
            }
            true
        }
        // cart
        routes["vela.sys.sessionid.get"] = { obj("sid" to shop.newId().toString()) }
        routes["vela.shoppingcart.add"] = { c ->
            shop.addToCart(c.owner, c.str("item_id"), values(c.json("skus")), c.int("qty", 1))
            obj("totalResults" to shop.cart(c.owner).sumOf { it.qty })
        }
        // skus: the line's options as its code ("12-23", CartEntity's selectedSkuCode), which may change the line's SKU
        routes["vela.shoppingcart.update"] = { c -> shop.updateCart(c.owner, c.str("cart_item_key"), c.int("qty"), c.str("skus")?.split("-")?.filter { it.isNotEmpty() }); cart(c) }
        routes["/cartstore/get"] = ::cart
        // checks (activeStatus 1) or unchecks the items of the body ([{"first": cart item id, "second": qty}]), or all
        routes["/cartstore/active"] = { c ->
            shop.checkCart(c.owner, (c.json("body") as? JsonArray)?.map { it.asJsonObject.get("first").asString }.orEmpty(), c.int("activeStatus") == 1)
            cart(c)
        }
        // the body: [{"cartItemKey", "itemQty", "checked"}]
        routes["/cartstore/items/delete"] = { c ->
            shop.removeFromCart(c.owner, (c.json("body") as? JsonArray)?.map { it.asJsonObject.get("cartItemKey").asString }.orEmpty())
            cart(c)
        }
        // buy again: {"items": [{"product_id", "quantity", "attributes": [{"attributeId", "attributeValueId"}]}]}, each added or not
        routes["/cartstore/items/batch"] = { c ->
            val (valid, invalid) = (c.json("items") as? JsonArray).orEmpty().map { it.asJsonObject }.map { item ->
                val valueIds = (item.get("attributes") as? JsonArray).orEmpty().map { it.asJsonObject.get("attributeValueId").asString }
                val failure = runCatching { shop.addToCart(c.owner, item.get("product_id").asString, valueIds, item.get("quantity").asInt) }
                    .exceptionOrNull()?.message
                val p = catalogue.product(item.get("product_id").asString)
                failure to obj("productId" to p?.id?.toLong(), "productName" to p?.name, "quantity" to item.get("quantity").asInt,
                    "invalidStatusTitle" to failure, "displayAttributes" to array(valueIds.mapNotNull { catalogue.value(it) }
                        .map { (o, v) -> obj("attributeTitle" to o.name, "attributeValueTitle" to v.name) }))
            }.partition { it.first == null }
            obj("validProducts" to array(valid.map { it.second }), "invalidProducts" to array(invalid.map { it.second }))
        }
        // returns of placed orders; a return or exchange: {"orderId", "items": [{"productId", "qty", "sku", "title"}], "comment", "reasonId", "requestType", ...}
        routes["/ticket/createTicket"] = { c ->
            val items = (c.json("items") as? JsonArray)?.map { it.asJsonObject }
                ?.associate { it.get("productId").asString to (it.get("qty")?.asInt ?: 1) }.orEmpty()
            // the ticket keeps the reason picked and the shopper's words, whether it is a return or an exchange, the product's state and the photos
            val reason = listOfNotNull(RETURN_REASONS[c.int("reasonId")]?.first, c.str("comment")?.takeIf { it.isNotBlank() }).joinToString(": ")
            val ticket = shop.requestReturn(c.owner, c.str("orderId")?.toLongOrNull() ?: 0, items, reason)
            synchronized(shop) {
                ticket.requestType = c.int("requestType", 1)
                ticket.productStatus = PRODUCT_STATES.getOrNull(c.int("productStatusId") - 1)
                ticket.images = (c.json("images") as? JsonArray)?.map { it.asString }.orEmpty()
            }
            obj("ticketId" to ticket.id, "ticketCode" to ticket.id.toString())
        }
        // what a product may be returned (request 1), exchanged (2) or both (3) for, and the states it may be in
        routes["/ticket/getTicketSubReason"] = { c ->
            product(c, "productId")
            obj("items" to array(RETURN_REASONS.map { (id, r) -> obj("reasonId" to id, "subReasonId" to id, "name" to r.first, "request" to r.second,
                "attachmentRequest" to if (id == 120) 1 else 0, "commentRequest" to if (id == 120) 1 else 0) }),
                "productStatus" to array(PRODUCT_STATES.mapIndexed { i, name -> obj("id" to i + 1, "name" to name) }))
        }
        // whether an order has a return whose parcel is to be sent (status 1, with its id), one sent (2), or none: a shipped order's
        // products may be returned or exchanged (3), else nothing (0)
        routes["/ticket/getRoeEntranceInfo"] = { c ->
            val orderId = c.str("orderId")?.toLongOrNull() ?: 0
            val ticket = shop.returns(c.owner, orderId).lastOrNull()
            val shipped = shop.orders(c.owner).any { it.id == orderId && (it.status == SHIPPED || it.status == RECEIVED) }
            obj("status" to if (ticket == null) (if (shipped) 3 else 0) else if (ticket.logistics == null) 1 else 2, "returnOrderId" to ticket?.id)
        }
        // an order's products that may still be returned or exchanged (their quantities less those asked for), and its requests
        routes["/ticket/checkOrderByRoe"] = { c ->
            val order = shop.order(c.owner, c.str("orderId")?.toLongOrNull() ?: 0)
            val returns = shop.returns(c.owner, order.id)
            fun product(line: CartLine, qty: Int) = obj("productId" to line.product.id, "productName" to line.product.name,
                "price" to "%.2f".format(line.unitPrice), "qty" to qty, "skuCode" to line.id,
                "displaySkuList" to array(line.valueIds.mapNotNull { shop.catalogue.value(it) }.map { (o, v) -> obj("skuName" to o.name, "skuValue" to v.name) }))
            val open = order.status != AWAITING_PAYMENT && order.status != CANCELED
            obj("productsToReturn" to array(order.lines.filter { open }.map { l -> product(l, l.qty - returns.sumOf { it.items[l.product.id] ?: 0 }) }
                .filter { it.get("qty").asInt > 0 }),
                "currentRequests" to array(returns.map { t -> obj("ticketCode" to t.id.toString(), "title" to title(t),
                    "products" to array(t.items.mapNotNull { (id, qty) -> order.lines.firstOrNull { it.product.id == id }?.let { product(it, qty) } })) }))
        }
        // an order's returns, all of the current flow (none is early history)
        routes["/ticket/getRoeProgressList"] = { c ->
            obj("progressList" to array(shop.returns(c.owner, c.str("orderId")?.toLongOrNull() ?: 0).map { t ->
                obj("ticketId" to t.id, "items" to array(t.items.map { (id, qty) -> obj("productId" to id, "qty" to qty) }), "reason" to t.reason,
                    "isEarlyHistory" to false, "waybill" to t.waybill, "progress" to array(t.progress.map { obj("status" to it.first, "time" to it.second) }),
                    // as the progress list shows it: its stages, then the parcel's logistics (to give: status 1, given: 2)
                    "requestId" to t.id, "title" to title(t), "ticketCode" to t.id.toString(),
                    "nodes" to array(t.progress.map { obj("nodeTitle" to it.first, "nodeDes" to java.util.Date(it.second).toString()) } +
                        obj("nodeTitle" to "Return logistics", "nodeType" to 1, "nodeStatus" to if (t.logistics == null) 1 else 2)))
            }))
        }
        // the parcel of a return, sent back: {"orderId", "requestId" (the return's ticket), "logisticsSide", "waybillNumber", ...}
        routes["/ticket/createReturnLogisticsInfo"] = { c ->
            shop.returnShipped(c.owner, c.str("orderId")?.toLongOrNull() ?: 0, c.str("requestId")?.toLongOrNull() ?: 0,
                c.str("logisticsSide").orEmpty(), c.str("waybillNumber").orEmpty())
            synchronized(shop) { shop.returns(c.owner, c.str("orderId")?.toLongOrNull() ?: 0).first { it.id == c.str("requestId")?.toLongOrNull() }.logistics = c.params }
            true
        }
        // what was given for the parcel: {"logisticsSide", "waybillNumber", "returnDate", "logisticsWebsite", "pictures"}
        routes["/ticket/getReturnLogisticsInfo"] = { c ->
            shop.returns(c.owner, c.str("orderId")?.toLongOrNull() ?: 0).firstOrNull { it.id == c.str("requestId")?.toLongOrNull() }?.logistics
                ?: throw ShopException("No parcel has been sent for this return")
        }
        // addresses
        routes["vela.user.address.add"] = { c -> obj("address_book_id" to shop.saveAddress(c.owner, address(c, 0)).id.toString()) }
        routes["vela.user.address.update"] = { c ->
            obj("address_book_id" to shop.saveAddress(c.owner, address(c, c.int("address_book_id"))).id.toString())
        }
        routes["vela.user.address.remove"] = { c -> shop.deleteAddress(c.owner, c.int("address_book_id")); obj("delete_status" to "1") }
        routes["vela.user.address.get"] = { c ->
            addressJson(shop.addresses(c.owner).firstOrNull { it.id == c.int("address_book_id") } ?: throw ShopException("No such address"))
        }
        routes["vela.user.addresses.get"] = { c ->
            val key = if (c.str("address_type") == "bill") "billing_addresses" else "shipping_addresses"
            val all = shop.addresses(c.owner)
            obj(key to array(c.page(all, "page_no", "page_size", 20).map { addressJson(it) }), "total" to all.size)
        }
        // favourites, browsed products, reviews
        routes["vela.user.favorite.add"] = { c -> ids(c).forEach { shop.setFavourite(c.owner, it, true) }; true }
        routes["vela.user.favorite.remove"] = { c -> ids(c).forEach { shop.setFavourite(c.owner, it, false) }; true }
        routes["vela.user.favorite.isMy"] = { c -> c.str("item_id") in shop.favourites(c.owner) }
        routes["vela.user.favorites.search"] = { c -> obj("item_ids" to array(c.str("item_ids").orEmpty().split(",").filter { it in shop.favourites(c.owner) })) }
        routes["vela.user.favorites.get"] = { c -> page(c, shop.favourites(c.owner)) }
        // the app keeps the browse history and posts it ([{"item_id", "times", "visit_time"}]) for its products
        routes["/boughttogethers/recentlyview/get"] = { c ->
            val viewed = (c.json("body") as? JsonArray)?.map { it.asJsonObject.get("item_id").asString }.orEmpty()
            obj("items" to array(viewed.mapNotNull { catalogue.product(it) }.map { listItem(it, c.owner) }))
        }
        routes["/review/itemReviews"] = { c ->
            val all = shop.reviews(product(c).id)
            obj("totalResults" to all.size, "reviewAvgRating" to if (all.isEmpty()) 0.0 else round(all.sumOf { it.rating }.toDouble() / all.size),
                "reviews" to array(c.page(all, "page_no", "page_size", 10).map {
                    obj("reviewId" to it.id, "itemId" to it.productId.toLong(), "customerName" to it.author, "reviewRating" to it.rating,
                        "reviewText" to it.content, "hasContent" to it.content.isNotEmpty(), "reviewLike" to it.likes.size, "approved" to it.approved,
                        "isLike" to (c.owner in it.likes), "formatedDate" to java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US).format(it.time),
                        "reviewImgs" to array(it.images.map { name -> obj("originalImageUrl" to "$address/uploads/$name") }))
                }))
        }
        routes["vela.item.review.like"] = { c ->
            obj("likeStatus" to shop.likeReview(c.owner, c.str("reviewId")?.toLongOrNull() ?: 0, c.str("isLike") != "false"), "points" to 0)
        }
        routes["/reviews/like"] = routes.getValue("vela.item.review.like")
        routes["/reviews/approve"] = { c ->
            shop.review(c.str("reviewId")?.toLongOrNull() ?: 0).also { r -> synchronized(shop) { r.approved = c.int("approved") } }
            true
        }
        // ads are a stand-in: a position has none
        routes["vela.advertisement.get"] = { obj("main_carouselList" to array(emptyList()), "main_banner" to array(emptyList())) }
        // a category's products (or all), narrowed by words and to some product ids, a page of them
        routes["/items/query"] = { c ->
            val pids = c.str("pids")?.split(",")?.filter { it.isNotBlank() }
            val found = catalogue.search(c.str("keywords"), c.str("cid"), emptyMap(), null, 1, Int.MAX_VALUE).first
                .filter { pids == null || it.id in pids }
            obj("total" to found.size.toString(), "productItems" to array(c.page(found, "page_no", "page_size", 20).map { listItem(it, c.owner) }))
        }
        // home: the tabs over the home page, one for the whole shop, then one for each top category that holds products
        homeRoutes()
        promotionRoutes()
        settingsRoutes()
        productCartRoutes()
        accountExtraRoutes()
        dealsRoutes()
        consentAndAbTestRoutes()
        routes["/homepages/tab/list"] = { _ ->
            array(listOf(obj("tabId" to "0", "tabName" to "Home", "categoryIds" to "")) +
                catalogue.subCategoriesWithProducts("0").map { obj("tabId" to it.id, "tabName" to it.name, "categoryIds" to it.id) })
        }
    }

    private fun homeRoutes() {
        // a tab's floors: its categories that hold products (the top ones for the whole shop; a cell opens its category's list by the app's link
        // mini://category/<id>/<tag ids, none: 0>/<title>), today's flash deal of its discounted products (if it holds some), then
        // its best sellers
        routes["/homepages/tab/get"] = { c ->
            val tab = c.str("tabId")?.takeIf { it != "0" }
            val products = catalogue.search(null, tab, emptyMap(), "bestselling", 1, 10).second
            val flash = catalogue.products.any { p -> p.originalPrice > p.price && (tab == null || catalogue.inCategory(p, tab)) }
            array(listOfNotNull(obj("type" to "categoryOne", "templateSort" to 1, "layout" to obj("blocks" to array(
                catalogue.subCategoriesWithProducts(tab ?: "0").map { obj("name" to it.name, "categoryId" to it.id, "url" to "mini://category/${it.id}/0/${it.name}") }))),
                if (flash) obj("type" to "flashDeal", "templateSort" to 2, "flashCategoryId" to tab.orEmpty()) else null,
                obj("type" to "hotProducts", "templateSort" to 3, "layout" to obj("blocks" to array(products.map {
                    obj("name" to it.name, "productId" to it.id, "categoryId" to it.categoryId, "salePrice" to it.price, "originalPrice" to it.originalPrice,
                        "salePriceDesc" to "USD %.2f".format(it.price))
                })))))
        }
        routes["/items/popular/list"] = { c ->
            val ids = c.str("categoryIds").orEmpty().split(",").filter { it.isNotBlank() }
            recommended(c, catalogue.products.filter { p -> ids.isEmpty() || ids.any { catalogue.inCategory(p, it) } }.sortedByDescending { it.sales }, "pageNo", "pageSize")
        }
        // the tabs of the recommendations: all, then each top category that holds products; a tab's name is dark when selected, grey when not
        routes["/homepages/personalRecommend/tabList"] = { _ ->
            obj("tabs" to array((listOf(Category().apply { id = "0"; name = "All" }) + catalogue.subCategoriesWithProducts("0")).map {
                obj("tabId" to it.id.toInt(), "tabKey" to it.id, "tabName" to it.name, "iconNotSelected" to "", "colorSelected" to "#222222", "colorNotSelected" to "#888888")
            }))
        }
        // recommendations: the categories of the products asked about (productIds, themselves left out), of the owner's favourites,
        // cart and likes first, then the best sellers; a tab keeps its category's ("common", the notification centre's tab, all)
        // (page 1 brings the list's aggregation rows; an aggregation's own list is aggregationList)
        routes["/homepages/personalRecommend/items"] = { c -> if (!c.str("aggType").isNullOrEmpty()) aggregationList(c)
            // the account tab's "viewed": the products whose detail the owner asked for, the most recent first
            else if (c.str("tabKey") == "viewed") recommended(c, shop.viewed(c.owner).mapNotNull { catalogue.product(it) }, "pageNo", "pageSize") else run {
            var liked = (shop.favourites(c.owner).mapNotNull { catalogue.product(it) } + shop.cart(c.owner).map { it.product }).map { it.categoryId }.toSet() +
                synchronized(likes) { likes[c.owner].orEmpty() }.flatMap { catalogue.likes[it].orEmpty() }
            val tab = c.str("tabKey")?.takeIf { it.isNotEmpty() && it != "0" && it != "common" }
            val shown = c.str("productIds").orEmpty().split(",").mapNotNull { catalogue.product(it.trim()) }
            liked = liked + shown.map { it.categoryId }
            recommended(c, catalogue.products.filter { (tab == null || catalogue.inCategory(it, tab)) && it !in shown }
                .sortedWith(compareBy<Product> { p -> liked.none { catalogue.inCategory(p, it) } }.thenByDescending { it.sales }), "pageNo", "pageSize")
                .apply { if (c.int("pageNo", 1) <= 1) add("aggs", aggregations(c, tab)) }
        } }
        // products like one: its category's others, those sharing more of its options first
        routes["/homepages/similarRecommend"] = { c ->
            val p = product(c, "productId")
            recommended(c, catalogue.products.filter { it.categoryId == p.categoryId && it.id != p.id }
                .sortedByDescending { o -> o.options.count { (id, values) -> p.options[id].orEmpty().any { it in values } } }, "pageNo", "pageSize")
                .apply { add("mainInfo", listItem(p, c.owner)) }
        }
        // the check-in is a web page this server doesn't serve, so no one has checked in
        routes["/activities/ifCheckIn"] = { false }
        // today's flash deal ends at midnight (UTC) and holds the categories of the discounted products
        routes["/flashChannel/baseInfo"] = { _ ->
            array(listOf(flashBase().apply { add("categoryList", array(catalogue.products.filter { it.originalPrice > it.price }
                .mapNotNull { catalogue.category(it.categoryId) }.distinct().map { obj("cid" to it.id, "cateName" to it.name) })) }))
        }
        routes["/flashChannel/remind"] = { c ->
            val key = "${c.owner}/${c.str("flashId")}/${product(c, "productId").id}"
            (c.str("remind") != "false").also { synchronized(reminders) { if (it) reminders.add(key) else reminders.remove(key) } }
        }
        // push is a stand-in: only the subscription is kept, per user and type (subscribe 1 turns it on, 0 off; the answer: it took effect)
        routes["/push/subscribe"] = { c ->
            synchronized(reminders) { "push/${c.str("userId")}/${c.str("type")}".let { k -> if (c.str("subscribe") == "1") reminders.add(k) else reminders.remove(k) } }
            true
        }
        routes["/push/checkSubscribe"] = { c -> synchronized(reminders) { "push/${c.str("userId")}/${c.str("type")}" in reminders } }
        // an order awaiting payment may be cancelled for one of these reasons; other orders get none
        routes["/ticket/cancelOrder/reasons"] = { c ->
            val order = shop.order(c.owner, c.str("orderId")?.toLongOrNull() ?: 0)
            obj("items" to array(if (order.status == AWAITING_PAYMENT) CANCEL_REASONS.mapIndexed { i, r -> obj("id" to i + 1, "text" to r) } else emptyList()))
        }
        // what a shopper may ask customer service about an order (TicketItem): cancelling it (reason 30) while it awaits payment, and
        // anything else (a ticket on the web page); the shop keeps no tickets, so each can be written
        routes["/ticket/getTicketReasonsByOrderStatus/v2"] = { c ->
            val order = shop.order(c.owner, c.str("orderId")?.toLongOrNull() ?: 0)
            array(listOfNotNull(if (order.status == AWAITING_PAYMENT) 30 to "Cancel my order" else null, 40 to "Something else")
                .map { (id, name) -> obj("reasonId" to id, "displayName" to name, "canCreate" to true) })
        }
        // customer service is a stand-in: it has no automatic scenes to offer, so a ticket is written (a cancel request offers the cancel reasons first)
        routes["/ticket/system/reply"] = { c -> shop.order(c.owner, c.str("orderId")?.toLongOrNull() ?: 0); obj() }
        // a package's carrier page: no carrier is served, and only a shipped order has one
        routes["/order/tracking/url"] = { c ->
            val order = shop.order(c.owner, c.str("order_id")?.toLongOrNull() ?: 0)
            if (order.status != SHIPPED && order.status != RECEIVED) throw ShopException("This package has not shipped")
            array(emptyList())
        }
        // points tasks come from the check-in page, which this server doesn't serve, so there are none
        routes["/activities/getPointsTaskInfo"] = { throw ShopException("No such task") }
        routes["/activities/finishPointsTask"] = { throw ShopException("No such task") }
        // what the shop offers instead, for a reason: a change of mind or a better price keeps the order with the best coupon its
        // subtotal meets (scene 8005); a wrong order or address goes to the service team (8009, 8008)
        routes["/ticket/cancelOrder/tips"] = { c ->
            val order = shop.order(c.owner, c.str("orderId")?.toLongOrNull() ?: 0)
            if (order.status != AWAITING_PAYMENT) throw ShopException("This order can no longer be cancelled")
            when (c.int("reasonId")) {
                1, 3 -> catalogue.coupons.entries.filter { order.pricing.subtotal >= it.value.minSubtotal }.maxByOrNull { it.value.percent }.let { best ->
                    obj("eventId" to 8005, "msg" to if (best == null) "Keep your order: it ships as soon as it is paid." else
                        "Keep your order and take ${best.value.percent}% off with coupon ${best.key}.",
                        "action" to best?.let { obj("text" to "Keep my order", "link" to "coupon?key=${it.key}") })
                }
                2 -> obj("eventId" to 8009, "msg" to "Our service team can change the items of an order that has not shipped.", "action" to obj("text" to "Contact us"))
                4 -> obj("eventId" to 8008, "msg" to "Our service team can change the address of an order that has not shipped.", "action" to obj("text" to "Contact us"))
                else -> throw ShopException("No such reason")
            }
        }
    }

    private fun promotionRoutes() {
        // ads are a stand-in: no place has a popup, and no campaign gives rewards
        routes["/advertisement/popup/get"] = { null }
        routes["/advertisement/popup/record"] = { true }
        routes["/rewardcredits/promotion/getCouponAndRewards"] = { throw ShopException("This campaign has ended") }
        routes["/flashChannel/adList"] = { array(emptyList()) }
        routes["/channels/channelinfo/get"] = { obj() }
        // the new users' coupons (the catalogue's) are offered to an owner who has placed no order; a signed-in one claims them
        // the home page's view reads the body itself: {"data": [{"currency", "price", "condition", "type", "off", "received", "startDate",
        // "expireDate", "currencyCode"}]}; the new user's popup reads the same offer in the envelope's info
        routes["/coupons/queryHomePageNewUserCouponForApp"] = { c ->
            val offer = newUserCoupons(c)
            Raw(obj("result" to "success", "code" to 0, "info" to offer, "data" to array(offer.getAsJsonArray("couponList").map { it.asJsonObject }.map {
                obj("currency" to "$", "condition" to it.get("coupon_minimum_order"), "type" to it.get("coupon_kind"), "off" to 100 - it.get("coupon_discount").asInt,
                    "received" to offer.get("received"), "startDate" to it.get("coupon_start_date"), "expireDate" to it.get("coupon_expire_date"), "currencyCode" to "USD")
            })))
        }
        // the product page's view reads the whole body as the offer
        routes["/coupons/queryDetailPageNewUserCouponForApp"] = { c -> Raw(newUserCoupons(c)) }
        routes["/coupons/reward/receive"] = { c ->
            shop.user(c.str("sessionkey")) ?: throw ShopException("Please sign in", 401)
            if (shop.orders(c.owner).isNotEmpty()) throw ShopException("These coupons are for new customers")
            synchronized(couponsClaimed) { couponsClaimed.add(c.owner) }
            array(catalogue.coupons.keys.toList())
        }
        // the flash deal holds the discounted products (of a category, or all), those asked for first, one page at a time
        routes["/flashChannel/productList"] = { c ->
            val size = c.int("pageSize", 20).coerceAtLeast(1)
            array(flashProducts(c, c.str("cid")).drop(c.int("offset") * size).take(size))
        }
        routes["/flashChannel/nearestFlashProductList"] = { c ->
            // the home page's strip counts this one down in seconds (the flash page's sessions count in milliseconds)
            obj("baseInfoDto" to flashBase().apply { addProperty("countdownToEnd", get("countdownToEnd").asLong / 1000) },
                "productFlashSaleDtoList" to array(flashProducts(c, c.str("flashCategoryId"))))
        }
        // community: one floor of the best sellers, then the reviews and video posts, newest first, followed by the best sellers
        routes["/community/discover/floors"] = { _ ->
            array(listOf(obj("type" to 0, "sort" to 1, "blocks" to array(catalogue.products.sortedByDescending { it.sales }.map {
                obj("name" to it.name, "productId" to it.id, "salePrice" to it.price, "originPrice" to it.originalPrice)
            }))))
        }
        routes["/bi/recommend/recommendReviews"] = { c ->
            val favourites = shop.favourites(c.owner)
            val entries = (catalogue.products.flatMap { shop.reviews(it.id) }.map { r -> r.time to
                obj("type" to 1, "reviewId" to r.id, "reviewText" to r.content, "productId" to r.productId.toLong(), "customerName" to r.author,
                    "isFavourite" to (r.productId in favourites), "productRetrenchedInfoDto" to catalogue.product(r.productId)?.let { recommendItem(it, favourites) })
            } + videoPosts(favourites)).sortedByDescending { it.first }.map { it.second } + catalogue.products.sortedByDescending { it.sales }.map {
                obj("type" to 8, "productId" to it.id.toLong(), "isFavourite" to (it.id in favourites), "productRetrenchedInfoDto" to recommendItem(it, favourites))
            }
            obj("communityRecommendReviewList" to array(c.page(entries, "pageNo", "pageSize", 20)))
        }
        // the words searched most (those that find something in the category asked for), else its best sellers' names
        routes["/topKeywords/recommendV2"] = { c ->
            val category = c.str("categoryId")?.takeIf { it.isNotEmpty() && it != "0" }
            val searched = synchronized(searches) { searches.entries.sortedByDescending { it.value }.map { it.key } }
                .filter { catalogue.search(it, category, emptyMap(), null, 1, 1).first.isNotEmpty() }
            val words = searched.ifEmpty { catalogue.search(null, category, emptyMap(), "bestselling", 1, 10).second.map { it.name } }.take(10)
            obj("defaultItem" to words.firstOrNull()?.let { obj("keyword" to it) }, "items" to array(words.map { obj("keyword" to it) }))
        }
    }

    private fun newUserCoupons(c: WebCall): JsonObject {
        val coupons = if (shop.orders(c.owner).isEmpty()) catalogue.coupons.values.toList() else emptyList()
        return obj("hasCoupon" to coupons.isNotEmpty(), "received" to synchronized(couponsClaimed) { c.owner in couponsClaimed },
            "couponList" to array(coupons.map { obj("coupon_kind" to 2, "coupon_discount" to 100 - it.percent, "coupon_minimum_order" to it.minSubtotal,
                "coupon_start_date" to it.from, "coupon_expire_date" to it.to, "currencyCode" to "USD") }))
    }

    /** Today's flash deal, the one nearest now: it runs from midnight to midnight (UTC); its start and end in seconds. */
    private fun flashBase() = (System.currentTimeMillis() / 86_400_000 * 86_400).let { start ->
        obj("flashId" to "1", "countdownToStart" to 0, "countdownToEnd" to 86_400_000 - System.currentTimeMillis() % 86_400_000,
            "startTime" to start, "endTime" to start + 86_400, "nearest" to true)
    }

    private fun flashProducts(c: WebCall, categoryId: String?): List<JsonObject> {
        val first = c.str("productIdList").orEmpty().split(",").filter { it.isNotBlank() }
        return catalogue.products.filter { it.originalPrice > it.price && (categoryId.isNullOrEmpty() || categoryId == "0" || catalogue.inCategory(it, categoryId)) }
            .sortedBy { if (it.id in first) first.indexOf(it.id) else first.size }.map {
                val remind = synchronized(reminders) { "${c.owner}/1/${it.id}" in reminders }
                obj("productId" to it.id.toInt(), "productName" to it.name, "salePrice" to "%.2f".format(it.price), "listPrice" to "%.2f".format(it.originalPrice),
                    "currency" to "USD", "flashId" to "1", "stock" to it.stock, "remainStock" to it.stock, "saleStatus" to (it.stock > 0), "remindStatus" to remind,
                    "offNum" to Math.round((1 - it.price / it.originalPrice) * 100).toInt(), "commentScore" to it.rating.toInt())
            }
    }

    /** The community's video posts, each with when it was posted. */
    private fun videoPosts(favourites: List<String>) = catalogue.videos.map { v -> v.time to
        obj("type" to 3, "videoId" to v.id, "customerName" to v.author, "video" to obj("url" to address + v.file, "w" to v.width, "h" to v.height),
            "productRetrenchedInfoDtoList" to array(v.productIds.mapNotNull { catalogue.product(it) }.map { recommendItem(it, favourites) }))
    }

    private fun recommendItem(p: Product, favourites: List<String>) = obj("itemId" to p.id.toLong(), "displayText" to p.name, "itemName" to p.name, "currency" to "USD",
        "salePrice" to p.price, "originalPrice" to p.originalPrice, "reviewAvgRating" to p.rating, "isFavorite" to (p.id in favourites))

    private fun consentAndAbTestRoutes() {
        // the cookie-consent settings of the data file, read as they are (GDPRResp)
        routes["/gdpr/getGdprConfig"] = { Raw(obj("open" to catalogue.gdpr.open, "channels" to array(catalogue.gdpr.channels))) }
        // the text of a membership rule
        routes["/vip/ruleDesc"] = { c -> catalogue.memberRules[c.str("rule_id")] ?: throw ShopException("No such rule") }
        // a put gives the features ("featureKeys") and their groups ("featureKeysValues") in the same order; a get
        // answers each feature asked for with the owner's group, C (not in the test) where it has none, and the
        // share in percent of the owners in each group
        routes["/abtest/user/features/group"] = { c ->
            val keys = list(c.params.get("featureKeys"))
            synchronized(abGroups) {
                val values = c.params.get("featureKeysValues")?.let { list(it) }
                if (values != null) {
                    keys.zip(values).forEach { (key, group) -> abGroups.getOrPut(c.owner) { HashMap() }[key] = group }
                    true
                } else obj(*keys.map { key ->
                    val groups = abGroups.values.mapNotNull { it[key] }
                    key to obj("ratioBranch" to (abGroups[c.owner]?.get(key) ?: "C"), "ratioMap" to obj(*listOf("A", "B", "C")
                        .map { g -> g to if (groups.isEmpty()) 0 else groups.count { it == g } * 100 / groups.size }.toTypedArray()))
                }.toTypedArray())
            }
        }
    }

    private fun settingsRoutes() {
        // the server's settings ("namespace" attributes): those of SETTINGS, the others with no value
        routes["/namespace/getNameSpacesBatchInfo"] = { c ->
            array((c.json("body") as? JsonArray).orEmpty().map { it.asJsonObject.deepCopy().apply {
                val name = get("attrName")?.asString.orEmpty()
                add("value", JsonObject().apply { SETTINGS[name]?.let { addProperty(name, it) } })
            } })
        }
        routes["vela.sys.languages.get"] = { obj("languages" to array(LANGUAGES.map { (code, text) -> obj("language_code" to code, "language_text" to text) })) }
        // a device's registration keeps its push token, for the pushes sent to it
        routes["vela.sys.device.register"] = { c ->
            shop.registerDevice(c.str("device_uid") ?: throw ShopException("No device"), c.str("device_token").orEmpty())
            obj("save_status" to "ok")
        }
        // the app skin: the shop has none set
        routes["/homepages/AppSkin"] = { null }
        // an invite link's code tells a shopper offered the new users' coupons (no order yet) that they await; the invite gives no other
        routes["/inviteNewUser/getInviteRegisterBeforeTip"] = { c ->
            obj("displayTips" to (!c.str("inviteCode").isNullOrEmpty() && catalogue.coupons.isNotEmpty() && shop.orders(c.owner).isEmpty()))
        }
        routes["/homepages/likeCatesAndGroups"] = { c ->
            synchronized(likes) { likes[c.owner] = listOf("interestedIn", "shoppingFor").flatMap { c.str(it).orEmpty().split(",") }.map { it.trim() }.filter { it.isNotEmpty() } }
            true
        }
        // the account tab's messages: one for each order that awaits payment
        routes["/users/getPersonalCenterMessageList"] = { c ->
            shop.user(c.str("sessionkey")) ?: throw ShopException("Please sign in", 401)
            obj("contentList" to array(shop.orders(c.owner, AWAITING_PAYMENT).map { obj("id" to it.id, "content" to "Order ${it.id} awaits payment") }))
        }
        // the totals of the owner's newest order, for the checkout's tracking tags
        routes["/trackings/checkoutSuccessTag"] = { c ->
            val order = shop.orders(c.owner).firstOrNull() ?: throw ShopException("No order placed")
            obj("order" to obj("order_total" to obj("sub_total" to order.pricing.subtotal, "coupon" to order.pricing.discount,
                "subTotalWithoutEstVat" to order.pricing.subtotal)))
        }
    }

    private fun productCartRoutes() {
        // a chosen SKU's stock (the product's) and no more of it: shipping and processing times are not kept
        routes["/items/getOverseaSku"] = { c ->
            val p = product(c, "itemId")
            obj("overseaSku" to obj("stockQuantityMin" to minOf(1, p.stock), "stockQuantityMax" to p.stock))
        }
        // payment is a stand-in: cash on delivery is not offered
        routes["/payment/getCodInfo"] = { false }
        // text messages are an outside service that this server doesn't reach: no code is sent to a phone
        routes["/sms/verifyCode/send"] = { throw ShopException("A code can't be sent to this phone by text message now") }
        // PayPal's own checkout from the cart is a stand-in too: PayPal Express is not offered, and a start or a return is
        // refused as cancelled
        routes["vela.paypalexpress.get"] = { shop.payPalExpressOffered }
        routes["vela.paypalexpress.start"] = { throw ShopException("The PayPal payment was cancelled") }
        routes["vela.paypalexpress.detail.get"] = routes.getValue("vela.paypalexpress.start")
        // bought together: one offer of the other products of the product's category
        routes["/items/combination/list"] = { c ->
            val p = product(c, "productId")
            val others = catalogue.products.filter { it.categoryId == p.categoryId && it.id != p.id }
            obj("combinations" to array(if (others.isEmpty()) emptyList() else listOf(obj("discountName" to "Bought together",
                "products" to array(others.map { obj("productId" to it.id.toLong(), "cId" to it.categoryId, "name" to it.name) })))))
        }
        // the catalogue has no topics or fast-delivery SKUs, and no mail campaign gives discount keys
        routes["/items/getTopic"] = { c -> product(c, "productId"); null }
        routes["/items/fastDelivery"] = { c -> product(c); array(emptyList()) }
        routes["vela.item.set.discountkey"] = { throw ShopException("This discount has ended") }
        // who bought and who reviewed a product, newest first
        routes["/items/scroll/list"] = { c ->
            val p = product(c, "productId")
            obj("buyCustomers" to array(shop.buyers(p.id)), "reviewCustomers" to array(shop.reviews(p.id).map { it.author }.distinct()))
        }
        // a product's recommendation tabs: its category's ancestors (tab 0, its own category, is always there)
        routes["/bi/recommend/productDetail/tabs"] = { c ->
            obj("tabs" to array(catalogue.categoryPath(product(c, "productId").categoryId).dropLast(1).map { obj("tabId" to it.id.toInt(), "tabName" to it.name) }))
        }
        // the cart: no tips to show, no purchase limits, and the catalogue's coupons (percent off) for its products
        routes["/carts/getCartTopTips"] = { obj() }
        routes["/cartstore/checkPurchaseLimit"] = { array(emptyList()) }
        routes["/cartstore/batchUpdate"] = ::cart
        routes["/coupons/shoppingCart/get"] = { c ->
            val ids = c.str("product_ids").orEmpty().split(",").filter { catalogue.product(it) != null }
            obj("coupons" to array(if (ids.isEmpty()) emptyList() else catalogue.coupons.values.map { obj("couponType" to 2, "startDate" to it.from, "expireDate" to it.to) }))
        }
        // postcodes: the catalogue's rule for a country (ISO alpha-2), else none
        routes["/checkout/postcode/regex"] = { c ->
            catalogue.postcodes[c.str("country_code")]?.let { obj("regex" to it.regex, "template" to it.template) } ?: obj()
        }
        // a country's cities and their postcodes, those that start with the prefixes typed
        routes["/checkout/postcode"] = { c ->
            array(catalogue.cityPostcodes[c.str("country_code")].orEmpty().filter {
                it.cityName.startsWith(c.str("city_prefix").orEmpty(), true) && it.postcode.startsWith(c.str("post_prefix").orEmpty(), true)
            }.map { obj("cityName" to it.cityName, "stateName" to it.stateName, "postcode" to it.postcode) })
        }
        // a country's states, and the cities of each: {"zones": {country id: {state id: name}}, "cities": {state id: {city id: name}}}
        routes["/address/country/cities"] = { c ->
            val zones = catalogue.zones[c.str("countryId")].orEmpty()
            obj("zones" to obj(c.str("countryId").orEmpty() to names(zones)),
                "cities" to obj(*zones.keys.mapNotNull { id -> catalogue.cities[id]?.let { id to names(it) } }.toTypedArray()))
        }
    }

    private fun accountExtraRoutes() {
        // a category's sub-categories, with how many products each holds; a category with none (a head category such as Deals) is
        // its own one entry
        routes["/categories/secondThreeFloor"] = { c ->
            obj("cid" to c.str("cid"), "categoryList" to array(catalogue.categories.filter { it.parentId == c.str("cid") }.ifEmpty { listOfNotNull(catalogue.category(c.str("cid"))) }.map { sub ->
                val children = catalogue.categories.any { it.parentId == sub.id }
                obj("cid" to sub.id, "parent_cid" to sub.parentId, "category_name" to sub.name, "display_text" to sub.name,
                    "is_parent" to children.toString(), "count" to catalogue.products.count { catalogue.inCategory(it, sub.id) }.toString())
            }))
        }
        routes["vela.online.category.menu.get"] = routes.getValue("/categories/secondThreeFloor")
        // under the cart: products it doesn't hold, those that bring the checked subtotal to the promotion's threshold (cheapest first) ahead of the rest
        routes["/bi/recommend/shoppingCart"] = { c ->
            val lines = shop.cart(c.owner)
            val missing = (c.str("subtotalMin")?.toDoubleOrNull() ?: 0.0) - shop.toBuy(c.owner).sumOf { it.amount }
            val favourites = shop.favourites(c.owner)
            array(catalogue.products.filter { p -> p.stock > 0 && lines.none { it.product.id == p.id } }
                .sortedWith(compareBy<Product> { it.price < missing }.thenBy { it.price }).map { recommendItem(it, favourites) })
        }
        // the register offer is the new users' coupons: on (1) while the owner has placed no order
        routes["/users/registerForCoupon"] = { c -> obj("status" to if (catalogue.coupons.isNotEmpty() && shop.orders(c.owner).isEmpty()) 1 else 0) }
        // no invitation programme runs, and no rewards are won
        routes["/inviteNewUser/getInviteRewardsInfo"] = { obj("oldCustomerRewardsAmountByRegister" to 0, "oldCustomerRewardsAmountByFirstOrder" to 0) }
        routes["/rewards/get"] = { throw ShopException("No such reward") }
        // the shop writes in English only, so a text comes back as it is
        routes["/review/translate"] = { c -> obj("translatedText" to c.str("text").orEmpty(), "sourceLanguage" to "en") }
        // the home screen's category tree: each top category with its sub-categories and theirs
        routes["/categories/homeTree"] = { _ -> array(catalogue.categories.filter { it.parentId == "0" }.map { treeNode(it) }) }
        // a link to share, shortened: the same link keeps its code, and /s/<code> leads to it (see ShopServer)
        routes["/social/shortlink/create"] = { c ->
            val long = c.str("long_url").orEmpty().trim()
            if (!Regex("https?://\\S+").matches(long)) throw ShopException("Not a link")
            val code = synchronized(links) { links.entries.firstOrNull { it.value == long }?.key ?: (links.size + 1).toString(36).also { links[it] = long } }
            obj("short_url" to "$address/s/$code", "long_url" to long)
        }
        // a rating of the app: a new one gets an id; a send with its id adds the text and reason to it
        routes["/review/add/appReviewv2"] = { c ->
            if (c.int("rating", -1) !in 0..10) throw ShopException("Rating must be 0 to 10")
            synchronized(appReviews) {
                val id = c.str("id")?.toIntOrNull() ?: (appReviews.size + 1)
                if (c.str("id") != null && appReviews[id]?.owner != c.owner) throw ShopException("No such review")
                appReviews[id] = AppReview(c.owner, c.int("rating"), c.str("content").orEmpty().trim(), c.str("feedbackType"))
                id
            }
        }
        // no message centre messages and no policy pages are kept
        routes["/msgcenter/status/get"] = { obj() }
        routes["/knowledge/companyPolicies"] = { obj() }
    }

    /** The deals page: a category's discounted products, and the top categories that hold some. */
    private fun dealsRoutes() {
        // on sale: newest first; arriving today: those added today; ending soon: the fewest left first
        routes["/flashSales/new/list"] = { c ->
            val deals = catalogue.products.filter { p -> p.originalPrice > p.price && c.str("cid").let { it == null || it == "0" || catalogue.inCategory(p, it) } }
            val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date()).toInt()
            obj("flash_sales_new" to obj("today_arrival" to array(deals.filter { it.added == today }.map(::deal)),
                "current_sales" to array(deals.filter { it.added != today }.sortedByDescending { it.added }.map(::deal)),
                "ending_soon" to array(deals.filter { it.stock > 0 }.sortedBy { it.stock }.map(::deal))))
        }
        routes["/flashSales/new/categories"] = { _ ->
            obj("NavCategories" to array(catalogue.categories.filter { top -> top.parentId == "0" && catalogue.products.any { it.originalPrice > it.price && catalogue.inCategory(it, top.id) } }
                .map { obj("categoryId" to it.id.toInt(), "categoryName" to it.name) }))
        }
    }

    /** A return's or an exchange's title, as the return and progress lists show it: its type, then its reason. */
    private fun title(t: ReturnTicket) = (if (t.requestType == 2) "Exchange: " else "Return: ") + t.reason

    private fun deal(p: Product) = obj("item_id" to p.id, "item_name" to p.name, "currency" to "USD", "sale_price" to p.price, "original_price" to p.originalPrice)

    /** The link a short link's code stands for, if any. */
    fun link(code: String): String? = synchronized(links) { links[code] }

    /** A category with how many products it holds, and its sub-categories in the same form. */
    private fun treeNode(category: Category): JsonObject {
        val children = catalogue.categories.filter { it.parentId == category.id }
        return obj("category_id" to category.id, "parent_cid" to category.parentId, "category_name" to category.name,
            "is_parent" to children.isNotEmpty().toString(), "product_count" to catalogue.products.count { catalogue.inCategory(it, category.id) }.toString(),
            "children" to array(children.map { treeNode(it) }))
    }

    /**
     * The aggregation rows of a recommendation list (AggEntity: its type a HomeLayoutType, its dtype a HomeAggEnum), each object
     * (objId) a category, the whole shop's being empty: the list's three best sellers, then the four best sellers of each of
     * its categories that has four.
     */
    private fun aggregations(c: WebCall, tab: String?): JsonArray {
        val products = catalogue.products.filter { tab == null || catalogue.inCategory(it, tab) }.sortedByDescending { it.sales }
        fun items(list: List<Product>, objId: String) = array(list.map { listItem(it, c.owner).apply { addProperty("objId", objId) } })
        val groups = products.groupBy { it.categoryId }.filterValues { it.size >= 4 }.entries.mapIndexed { i, (id, list) ->
            obj("type" to "product4", "dtype" to "PRO_4S", "aggTitle1" to catalogue.category(id)?.name, "pos" to 2 + 4 * i, "items" to items(list.take(4), id))
        }
        return array(listOf(obj("type" to "topList", "dtype" to "BEST_SELLERS", "pos" to 0, "items" to items(products.take(3), tab.orEmpty()))) + groups)
    }

    /** An aggregation's list: its category's products (recObjId; the whole shop's without one) by sales, the one tapped (anchorId) first. */
    private fun aggregationList(c: WebCall): JsonObject {
        val category = catalogue.category(c.str("recObjId"))
        val anchor = catalogue.product(c.str("anchorId"))
        return recommended(c, catalogue.products.filter { category == null || catalogue.inCategory(it, category.id) }
            .sortedWith(compareBy<Product> { it != anchor }.thenByDescending { it.sales }), "pageNo", "pageSize")
            .apply { add("currentAgg", obj("type" to c.str("aggType"), "aggTitle1" to category?.name)) }
    }

    /** A page of products as HomePersonalRecommendEntity reads it. */
    private fun recommended(c: WebCall, products: List<Product>, no: String, size: String) =
        obj("total" to products.size, "items" to array(c.page(products, no, size, 20).map { listItem(it, c.owner) }))

    /** Answers one call: the envelope with the route's info, or with its error. */
    fun answer(method: String, params: JsonObject): JsonObject {
        // an id in a REST path ("/categories/101/path", "/categories/getCategoriesByProductId/1001") is its parameter
        val id = Regex("/([0-9]+)").find(method)?.groupValues?.get(1)
        val name = if (id == null) method else method.replace("/$id", "")
        if (id != null) params.addProperty(if (name.endsWith("ByProductId")) "pid" else "cid", id)
        return try {
            val route = routes[name] ?: throw ShopException("Unknown method $method", 404)
            val info = route(WebCall(params, shop))
            if (info is Raw) info.json else obj("result" to "success", "code" to 0, "info" to info)
        } catch (e: ShopException) {
            obj("result" to "fail", "code" to e.code, "error_msg" to e.message)
        }
    }

    /**
     * A search as SearchReq gives it: keyword, categoryId, sortedBy, pageNo, pageSize, and
     * selectedAttributes, filter id (an option id, or "Category") to the chosen values.
     */
    private fun search(c: WebCall): JsonObject {
        val selected = (c.json("selectedAttributes") as? JsonObject)?.entrySet()
            ?.associate { (id, values) -> id to values.asJsonArray.map { it.asJsonObject.get("valueId").asString }.toSet() }.orEmpty()
        val categoryId = selected["Category"]?.firstOrNull() ?: c.str("categoryId")
        // a Category search sends the category's name as its keyword: it lists the category's products
        val keyword = c.str("keyword").takeIf { c.str("searchType") != "Category" }
        keyword?.trim()?.lowercase()?.takeIf { it.isNotEmpty() && c.int("pageNo", 1) <= 1 }
            ?.let { word -> synchronized(searches) { searches[word] = (searches[word] ?: 0) + 1 } }
        val (found, page) = catalogue.search(keyword, categoryId, selected - "Category", c.str("sortedBy"),
            c.int("pageNo", 1), c.int("pageSize", 20))
        val groups = JsonObject()
        catalogue.options.filter { o -> found.any { o.id in it.options } }.forEach { o ->
            val offered = found.flatMap { it.options[o.id].orEmpty() }.toSet()
            groups.add(o.name, obj("name" to o.name, "attributeId" to o.id, "multiSelect" to true,
                "values" to array(o.values.filter { it.id in offered }.map { obj("label" to it.name, "valueId" to it.id, "attributesValuesId" to it.id, "attributesId" to o.id) })))
        }
        return obj("total" to found.size, "productDtoList" to array(page.map { listItem(it, c.owner) }),
            "sortByRefList" to array(SORTS.map { (id, label) -> obj("label" to label, "value" to id) }),
            "attributeGroupDtoMap" to groups, "relatedCategoriesDetail" to obj("childCategories" to
                array(catalogue.categories.filter { it.parentId == (categoryId ?: "0") }.map { obj("categoryId" to it.id, "name" to it.name) })))
    }

    /** Other products of the same category (or of the tab's, an ancestor's), a page of them. */
    private fun related(c: WebCall): JsonObject {
        val p = product(c)
        val tab = c.str("tabId")?.takeIf { it.isNotEmpty() && it != "0" }
        val others = catalogue.products.filter { (if (tab == null) it.categoryId == p.categoryId else catalogue.inCategory(it, tab)) && it.id != p.id }
        return obj("total" to others.size, "items" to array(c.page(others, "page_no", "page_size", 30).map { listItem(it, c.owner) }))
    }

    /** The cart as the app's CartEntity reads it: its items (in one group) and its totals. */
    private fun cart(c: WebCall): JsonObject {
        val lines = shop.cart(c.owner)
        val toBuy = shop.toBuy(c.owner)
        val subtotal = shop.price(toBuy, null).subtotal
        val original = round(toBuy.sumOf { (it.product.originalPrice + it.unitPrice - it.product.price) * it.qty })
        val currency = c.str("currency")?.takeIf { it in RATES } ?: "USD"
        val inCurrency = { usd: Double -> round(usd * RATES.getValue(currency)) }
        val items = array(lines.map { l ->
            obj("cartItemId" to l.id, "cartItemKey" to l.id, "itemId" to l.product.id.toLong(), "masterCategoriesId" to l.product.categoryId.toLong(),
                "itemTitle" to l.product.name, "currency" to currency, "salePrice" to inCurrency(l.unitPrice),
                "originalPrice" to inCurrency(l.product.originalPrice + l.unitPrice - l.product.price), "itemQty" to l.qty,
                "stockQuantity" to l.product.stock, "qtyOrderMax" to l.product.stock, "checked" to (l in toBuy),
                "saleStatus" to if (l.product.stock > 0) "normal" else "OOS", "isInvalidProduct" to (l.product.stock <= 0), "selectedSkuCode" to l.valueIds.joinToString("-"),
                "selectedSkus" to array(l.valueIds.mapNotNull { catalogue.value(it) }.map { (o, v) -> obj("skuId" to o.id, "attributeTitle" to o.name, "value" to v.id, "valueName" to v.name) }))
        })
        // the cart's total is its items' (shipping is chosen at checkout): the app shows it beside their original prices' total, cart-del-total
        val totals = listOf("cart-subtotal" to subtotal, "cart-del-total" to original, "cart-total" to subtotal)
        return obj("totalResults" to lines.sumOf { it.qty }, "total_results" to lines.sumOf { it.qty }, "cartItems" to items,
            // the lines whose product ran out stand in a group of their own, the invalid items'
            "cartItemsGroups" to items.partition { !it.asJsonObject.get("isInvalidProduct").asBoolean }.let { (valid, invalid) ->
                array(listOf(obj("groupTypeName" to "normal", "cartItems" to array(valid))) + if (invalid.isEmpty()) emptyList() else listOf(obj("groupTypeName" to "invalid", "cartItems" to array(invalid)))) },
            "cartTotals" to array(totals.map { (type, price) -> obj("type" to type, "price" to inCurrency(price), "currency" to currency) }))
    }

    private fun page(c: WebCall, productIds: List<String>): JsonObject = obj("total" to productIds.size,
        "items" to array(c.page(productIds, "page_no", "page_size", 20).mapNotNull { catalogue.product(it) }.map { listItem(it, c.owner) }))

    private fun product(c: WebCall, name: String = "item_id"): Product = catalogue.product(c.str(name)) ?: throw ShopException("No such product")

    private fun ids(c: WebCall): List<String> = c.str("item_id").orEmpty().split(",").filter { it.isNotBlank() }

    private fun address(c: WebCall, id: Int) = ShopAddress().apply {
        this.id = id
        firstName = c.str("firstname").orEmpty()
        lastName = c.str("lastname").orEmpty()
        line1 = c.str("address").orEmpty()
        line2 = c.str("address_extra").orEmpty()
        city = c.str("city").orEmpty()
        state = c.str("state").orEmpty()
        postCode = c.str("postcode").orEmpty()
        phone = listOfNotNull(c.str("phone_area_code"), c.str("phone_number")).joinToString(" ").trim()
        countryId = c.int("country_id")
        isDefault = c.str("is_default") == "1"
    }

    private fun addressJson(a: ShopAddress) = obj(
        "address_book_id" to a.id.toString(), "address_type" to "ship", "firstname" to a.firstName, "lastname" to a.lastName,
        "full_name" to "${a.firstName} ${a.lastName}".trim(), "address" to a.line1, "address_extra" to a.line2,
        "full_address" to a.line1, "full_address_extra" to a.line2, "city" to a.city, "state" to a.state, "postcode" to a.postCode,
        "country_id" to a.countryId.toString(), "full_phone" to a.phone, "is_default" to if (a.isDefault) "1" else "0", "is_valid" to true,
        "single_line_address" to listOf(a.line1, a.line2, a.city, a.state, a.postCode).filter { it.isNotEmpty() }.joinToString(", "))

    private fun names(map: Map<String, String>) = obj(*map.entries.map { it.key to it.value }.toTypedArray())

    private fun category(it: Category) = obj("categoryId" to it.id, "name" to it.name, "parentId" to it.parentId)

    /** A product in a list, under the names of both the listing's and the older lists' entities. */
    private fun listItem(p: Product, owner: String) = (p.id in shop.favourites(owner)).let { favourite ->
        // a product sold in colours: its colours as swatches, each with its picture, the product's picture at its position
        val colours = catalogue.optionValues(p).firstOrNull { (o, _) -> o.name == "Color" }
        obj("productId" to p.id, "item_id" to p.id, "itemId" to p.id.toLong(), "title" to obj("textInfo" to obj("content" to p.name)), "item_name" to p.name,
            "skus" to colours?.let { (o, values) -> array(values.mapIndexed { i, v -> obj("sku_id" to o.id, "sku_name" to o.name, "value_id" to v.id,
                "sku_value_name" to v.name, "sku_value_img" to "$address/images/${p.id}_${i + 1}.png", "image_position" to i + 1) }) },
            "productImgList" to colours?.let { (_, values) -> array(values.indices.map { obj("img_id" to "${p.id}_${it + 1}", "img_url" to "$address/images/${p.id}_${it + 1}.png", "position" to it + 1) }) },
            "salePrice" to p.price, "salePriceDesc" to "USD %.2f".format(p.price), "originalPriceDesc" to "USD %.2f".format(p.originalPrice), "sale_price" to p.price, "originalPrice" to p.originalPrice, "original_price" to p.originalPrice,
            "currency" to "USD", "reviewAvgRating" to p.rating, "categoryId" to p.categoryId, "masterCategoryId" to p.categoryId,
            "favourite" to favourite, "favorite" to favourite, "isFavorite" to favourite, "is_favorited" to favourite, "remainStock" to p.stock,
            "item_status" to if (p.stock > 0) "normal" else "soldout")
    }

    private fun detailItem(p: Product, owner: String) = obj(
        "item_id" to p.id.toLong(), "name" to p.name, "display_text" to p.name, "sale_price" to p.price, "original_price" to p.originalPrice, "currency" to "USD",
        "reviewAvgRating" to p.rating, "review_count" to shop.reviews(p.id).size, "qty_order_max" to p.stock,
        "item_status" to if (p.stock > 0) "normal" else "outofstock", "is_favorite" to (p.id in shop.favourites(owner)),
        // its two pictures, the first its cover, on this server (ShopServer answers them with the placeholder picture it ships)
        "item_imgs" to array((1..2).map { obj("img_id" to "${p.id}_$it", "img_url" to "$address/images/${p.id}_$it.png") }), "main_img_url" to "$address/images/${p.id}_1.png",
        // the product's page on this server's host, the link that sharing sends ("/p/<name>_p<id>.html", the site's form)
        "item_url" to "$address/p/${p.name.lowercase().replace(Regex("[^a-z0-9]+"), "-")}_p${p.id}.html",
        // every product may be bought and is sent to every country
        "isForbiddenCid" to false, "reachable_local" to true,
        // every combination of the product's options is sold from its one stock
        "sales_type" to "distribute", "distribute_unavailable_skus" to array(emptyList()),
        "skus" to array(catalogue.optionValues(p).map { (o, values) ->
            obj("sku_id" to o.id, "name" to o.name, "title" to o.name, "values" to array(values.map {
                obj("sku_id" to o.id, "value_id" to it.id, "name" to it.name, "title" to it.name, "price" to round(p.price + it.extra).toString())
            }))
        }))

    companion object {
        /** The sort orders that Catalogue.search knows. */
        private val SORTS = listOf("price_asc" to "Price: Low to High", "price_desc" to "Price: High to Low", "newest" to "Newest",
            "bestselling" to "Best Selling", "rating" to "Top Rated")

        private val CANCEL_REASONS = listOf("Changed my mind", "Ordered by mistake", "Found a better price", "Wrong address or payment")
        /**
         * The settings the shop has: returns and exchanges are open (ROE_OPEN); a product page
         * scrolls its buyers' and reviewers' messages in the United States (PRODUCT_INFO_SCROLL).
         */
        private val SETTINGS = mapOf("ROE_OPEN" to "Y", "PRODUCT_INFO_SCROLL" to "223")
        /** The languages the shop's pages are in. */
        private val LANGUAGES = listOf("en" to "English", "fr" to "Français", "de" to "Deutsch", "es" to "Español")
        /** What one US dollar is worth in each currency the shop takes (the cart's prices are in the shopper's one). */
        private val RATES = mapOf("USD" to 1.0, "EUR" to 0.9, "GBP" to 0.8, "CAD" to 1.4, "AUD" to 1.5, "BRL" to 5.0, "MXN" to 18.0, "JPY" to 150.0)
        /** The states a returned or exchanged product may be in, by their ids from 1. */
        private val PRODUCT_STATES = listOf("Unopened", "Opened", "Damaged")
        /** The return reasons by id: their names and whether they are for returns (1), exchanges (2) or both (3). */
        private val RETURN_REASONS = mapOf(100 to ("Changed my mind" to 1), 110 to ("Ordered by mistake" to 1), 120 to ("Arrived damaged" to 3), 130 to ("Wrong size" to 2))

        /** Value ids of a SKU choice: a JSON object's values ({"Color": "11"}) or an array's elements. */
        fun values(json: JsonElement?): List<String> = when {
            json == null || json.isJsonNull -> emptyList()
            json.isJsonObject -> json.asJsonObject.entrySet().map { it.value.asString }
            else -> list(json)
        }

        private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()

        fun list(json: JsonElement?): List<String> = when {
            json == null || json.isJsonNull -> emptyList()
            json.isJsonArray -> json.asJsonArray.map { it.asString }
            else -> json.asString.split(",").filter { it.isNotBlank() }
        }

        fun array(items: List<Any?>): JsonArray = JsonArray().apply { items.forEach { add(element(it)) } }

        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { add(it.first, element(it.second)) } }

        private fun element(value: Any?): JsonElement = when (value) {
            null -> com.google.gson.JsonNull.INSTANCE
            is JsonElement -> value
            is Number -> com.google.gson.JsonPrimitive(value)
            is Boolean -> com.google.gson.JsonPrimitive(value)
            else -> com.google.gson.JsonPrimitive(value.toString())
        }
    }
}
