/*
 * Collects the backend request names as string constants. Most are slash paths relative to a host,
 * many are dotted vela names, one is a full web address and two carry a %s placeholder. Every
 * member is a compile-time const except TICKETS_DETAIL_PATH, which is built from the match
 * interface's host and the stored language when the object is first initialized.
 */
package com.zalleren.android.api

import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil

/**
 * Because these values are const, the compiler copies each one into the code that reads it. A
 * changed value only takes effect in callers that are recompiled, and reading a const member does
 * not initialize this object.
 */
object LitbApi {


    //跨境
    const val PRODUCT_ZEUS_OVERSEA_SKU = "/items/getOverseaSku"

    // 付款验证码
    const val PAYMENT_VERIFICATION_CODE = "/sms/verifyCode/send"

    const val ADDRESS_POST_CODE = "/checkout/postcode"

    const val PRODUCT_SUPPORT_COD_INFO = "/payment/getCodInfo"
    const val PAYMENT_GROSSPROFIT = "/orders/grossprofit"

    //支付日志记录
    const val PAYMENT_LOG_PAYMENT_INFO = "/payment/logPaymentInfo"
    const val QUERY_PACKAGE_RECEIVED = "/orders/isPackageReceived"
    /**
     * Built once, when LitbApi is first initialized, from jupiterHost, the pref_language value
     * read through FileUtil.loadString with "en" as its second argument, and a fixed ticket/detail
     * segment. For host H and language fr it reads H/fr/ticket/detail/. A language saved later is
     * not picked up, and because of the trailing slash anything appended becomes the next path
     * segment.
     */
    val TICKETS_DETAIL_PATH =
        "${MatchInterfaceFactory.getMatchInterface().jupiterHost}/${FileUtil.loadString("pref_language", "en")}/ticket/detail/"

    const val PRODUCT_DETAILS = "/product/getProductDetails"
    const val TAB_LIST = "/homepages/personalRecommend/tabList"
    const val FIND_SIMILAR = "/homepages/similarRecommend"
    /**
     * Uses the dotted vela form with no leading slash, unlike the slash paths around it; the
     * object mixes both forms, so check a value's form before joining it to anything.
     */
    const val PRODUCT_VELA_MIGHT_ALSO_LIKE = "vela.item.ultimatelybuy.get"
    const val PRODUCT_ITEM_REVIEWS = "/review/itemReviews"
    const val EDIT_REVIEW = "/review/editReviewByCusService"
    const val CART_ITEM_DELETE = "/cartstore/items/delete"
    const val HOME_JUST_FOR_YOU = "/homepages/personalRecommend/items"
    const val BUY_AGAIN = "/cartstore/items/batch"
    const val RELATED_SEARCH_LIST = "/bi/recommend/relatedQuery"
    const val REVIEW_LIKE = "vela.item.review.like"
    const val PRODUCT_FLIP_MSG = "/items/scroll/list"
    const val PRODUCT_TOPIC = "/items/getTopic"
    const val COMBINATION_LIST = "/items/combination/list"
    const val CART_TOP_TIPS = "/carts/getCartTopTips"
    const val CHECK_CANCEL_ORDER = "/ticket/checkAndGetTicketSubReason"
    const val GET_POINTS_TASK_INFO = "/activities/getPointsTaskInfo"
    const val FINISH_POINTS_TASK = "/activities/finishPointsTask"
    const val CLAIM_REWARDS = "/ticket/claimRewards"
    const val ADVERTISEMENT_POPUP_REWARDS = "/rewardcredits/promotion/getCouponAndRewards"
    const val PRODUCT_FAST_DELIVERY = "/items/fastDelivery"
    const val GDPR_CONFIG = "/gdpr/getGdprConfig"


    //评论相关
    const val USER_FEED_BACK_V2 = "/review/add/appReviewv2"

    //帮助相关
    const val CREATE_TICKET = "/ticket/createTicket"
    const val GET_TICKET_REASON = "/ticket/getTicketSubReason"

    //用户信息
    const val PERSONAL_CENTER_NOTIFICATION = "/users/getPersonalCenterMessageList"

    const val PAYMENT_ACTION_RECORD = "/orders/action/record"
    const val PAYPAL_EXPRESS_DETAIL_GET = "vela.paypalexpress.detail.get"
    const val PAYPAL_EXPRESS_START = "vela.paypalexpress.start"
    /** Whether PayPal Express is offered (the cart's PayPal button). */
    const val PAYPAL_EXPRESS_GET = "vela.paypalexpress.get"
    const val CART_STORE_ACTIVE = "/cartstore/active"
    const val PAYPAL_STAND_START = "vela.paypal.stand.start"
    /**
     * Holds a complete https address rather than a path, so it is already absolute and needs no
     * host in front of it.
     */
    const val PAYMENT_EBANX_POLICY = "https://www.ebanx.com/br/termos/"
    const val CART_STORE_INFO = "/cartstore/get"
    const val SHOPPING_COUPON_CART_INFO = "/coupons/shoppingCart/get"
    const val LOGISTICS_ENTRANCE = "/ticket/getRoeEntranceInfo"

    const val PURCHASE_LIMIT_CHECK = "/cartstore/checkPurchaseLimit"
    const val PURCHASE_LIMIT_UPDATE = "/cartstore/batchUpdate"

    //推荐列表
    const val RECOMMEND_TAB = "/bi/recommend/getRecommendTabList"
    const val RECOMMEND_LIST = "/bi/recommend/getRecommendIdListByTabId"
    const val GET_REFUND_INFO: String = "/ticket/getRoePlayModeTips"
    const val ROE_PROGRESS_LIST: String = "/ticket/getRoeProgressList"
    const val GET_TIP_BY_REASON: String = "/ticket/getTipByReason"
    const val SHOW_INVITE_TIP: String = "/inviteNewUser/getInviteRegisterBeforeTip"
    const val GET_RETURN_INFO: String = "/ticket/getReturnLogisticsInfo"
    const val CREATE_RETURN_INFO: String = "/ticket/createReturnLogisticsInfo"

    // 搜索
    const val PRODUCT_WHAT_HOT = "vela.cate.top.recommend.get"
    /**
     * The %s placeholder is filled with String.format: QUERY_CATEGORY.format("123") gives
     * /categories/getCategoriesByProductId/123. If the value is used unformatted, the literal %s
     * stays in the path.
     */
    const val QUERY_CATEGORY = "/categories/getCategoriesByProductId/%s"
    /**
     * Same placeholder, in the middle: QUERY_TOP_CATEGORY.format("45") gives /categories/45/path.
     */
    const val QUERY_TOP_CATEGORY = "/categories/%s/path"

    /**
     * Adding to the cart uses a dotted name, while deleting cart items (CART_ITEM_DELETE) uses a
     * slash path.
     */
    const val PRODUCT_ADD_CART = "vela.shoppingcart.add"
    const val PRODUCT_ADD_DISCOUNT_KEY = "vela.item.set.discountkey"

    const val PRODUCT_LIST_FRONT_SEARCH_ITEM_LIST = "/frontSearch/itemList"
    const val PRODUCT_VELA_ITEM_GET = "vela.item.get"
    const val PRODUCT_ITEM_PRICE = "/price/itemPrice/get"

    const val PRODUCT_TAB_LIST = "/bi/recommend/productDetail/tabs"

    const val CANCEL_ORDER_TIPS = "/ticket/getTicketReasonsByCancelOrder"


    const val PRODUCT_DETAILS_FAVORITE_ADD = "vela.user.favorite.add"
    const val PRODUCT_DETAILS_FAVORITE_REMOVE = "vela.user.favorite.remove"
    const val PRODUCT_DETAILS_IS_FAVORITE = "vela.user.favorite.isMy"

    const val COMMUNITY_RECOMMEND = "/bi/recommend/recommendReviews"
    const val COMMUNITY_EXPLORE = "/bi/recommend/recommendOrders"

    const val COLLECT_USER_LIKES = "/homepages/likeCatesAndGroups"

    /**
     * The names here do not mirror the path segments: HOME_PAGES_FLOORS is the tab/get path and
     * HOME_PAGES_TAB the tab/list path, so match routes by value.
     */
    const val HOME_PAGES_FLOORS = "/homepages/tab/get"
    const val HOME_PAGES_TAB = "/homepages/tab/list"
    const val HOME_PAGE_COUPON = "/coupons/queryHomePageNewUserCouponForApp"
    const val PRODUCT_DETAIL_COUPON = "/coupons/queryDetailPageNewUserCouponForApp"

    const val ADVERTISEMENT_POPUP = "/advertisement/popup/get"
    const val ADVERTISEMENT_POPUP_RECORD = "/advertisement/popup/record"
    const val CART_UPDATE = "vela.shoppingcart.update"

    const val BATCH_NAME_SPACE = "/namespace/getNameSpacesBatchInfo"
    const val HOME_PAGES_PRODUCT = "/items/popular/list"
    const val PRE_CHECK_TICKETS = "/ticket/checkOrderByRoe"
    const val KEY_WORDS_AUTO_COMPLETE = "vela.keywords.autocomplete.get"
    const val TICKET_SYSTEM_REPLY = "/ticket/system/reply"
    const val TOP_KEY_WORDS_V2 = "/topKeywords/recommendV2"

    const val HOME_FLASH = "/flashChannel/nearestFlashProductList"

    const val TYPE_ACTIVITY_IFCHECKIN = "/activities/ifCheckIn"               //签到类型接口
    const val TRACKINGS_CHECKOUTSUCCESSTAG = "/trackings/checkoutSuccessTag"


}
