/*
 * Holds the string page identifiers used for tracking, and getPage maps an activity name plus an
 * optional intent key to one of them. It tests substrings of the name in a fixed order, and the
 * first branch that matches decides the result. For web-view activities the intent key picks the
 * page. For RootActivity the shared static tab index picks it. Any name or tab that is not covered
 * falls back to "othercookieloadingpage".
 */
package com.zalleren.android.analytics.ctr

import com.zalleren.android.ui.activity.RootActivity

/**
 * Represents the pages' name of CTR
 */
object CtrPageEnum {
    const val TAB_CATEGORY = "tab_category"
    const val HOME_PAGE_PARAM = "index"
    const val ACCOUNT_ZONE = "myaccount"
    const val APP_ICON = "appicon"
    const val PRODUCT_DETAIL = "product_info"
    const val PRODUCT_DETAIL2 = "product_detail"
    const val GOLD_MEMBER_PAGE = "Gold_member_payPage"
    const val FLASH_SALE_2 = "flash_sale"
    const val CATEGORY_PRODUCTS = "products_category"
    const val SEARCH_RESULT = "advanced_search_result"
    const val CATEGORY_GRID = "category_grid"
    const val CATEGORY_LIST = "category_list"
    const val SETTING = "setting"
    const val COMMUNITY = "community"
    const val COMMUNITY_EXPLORE = "community_explore"
    const val COMMUNITY_RCMD_VIDEO = "community_recommend_video"
    const val COMMUNITY_RCMD_TWEETS = "community_recommend_tweets"
    const val COMMUNITY_RECOMMEND = "community_recommend"
    const val LOGIN = "login"
    const val CART = "shopping_cart"
    const val RECOMMEND_RESULT = "recommend_result"
    const val FAST_CART = "fastcart"
    const val NEW_INVITE = "newinvite"
    const val PURCHASE_POPUP = "repurchase_popup"
    const val REPURCHASE_UNAVAILABLE_POP = "repurchase_unavailable_popup"
    const val NORROW_SEARCH = "narrow_search"
    const val CHANGE_ADDRESS = "change_address"
    const val MY_ACCOUNT = "my_account"
    const val MY_FAVORITE = "my_favorites"
    const val ORDER_LIST = "order_list"
    const val ORDER_DETAIL = "order_detail"
    const val ORDER_TRACK = "order_track"
    const val PLACE_HOLDER = "place_order"
    const val PAY_SUCCESS = "paysuccess"
    const val FIND_SIMILAR = "findsimilar"
    const val APP_INBOX = "app_inbox"
    /**
     * NOTIFICATION has the same value as APP_INBOX, so both report one identical page string.
     */
    const val NOTIFICATION = "app_inbox"
    const val YOU_MAY_ALSO_LIKE = "youmayalsolike"
    const val FORCE_UPDATE = "forced_updating_popup"
    const val WRITE_REVIEW = "write_review"
    const val REVIEW_LIST = "review_list"
    const val REVIEW_PICTURE = "review_picture_mode"
    const val REVIEW_SUCCESS = "reviewsuccess"
    const val SHOPPING_SURVEY = "shoppingsurvey"
    /**
     * Branches are tested top to bottom and the first substring match wins. A name containing
     * several of the listed class names gets the value of the earliest one.
     */
    fun getPage(pageName: String, intentKey: String? = null): String {
        if (pageName.contains("ProductListActivity")) {
            return CATEGORY_PRODUCTS
        } else if (pageName.contains("SearchListActivity")) {
            return SEARCH_RESULT
        } else if (pageName.contains("ProductActivity")) {
            return PRODUCT_DETAIL
        } else if (pageName.contains("LitbWebViewActivity") || pageName.contains("ParseDeepLinkActivity") ||
            pageName.contains("CategoryWebViewActivity")
        ) {
            return if (intentKey?.contains("gate") == true) {
                "gatepage"
            } else if ((intentKey != null && Regex(".*\\/active\\/.*\\/.*.html.*").matches(intentKey)) ||
                (intentKey != null && Regex(".*\\/promotions\\/.*.html.*").matches(intentKey))
            ) {
                "tights"
            } else "othercookieloadingpage"
        } else if (pageName.contains("SettingsActivity")) {
            return SETTING
        } else if (pageName.contains("CartActivityV2")) {
            return CART
        } else if (pageName.contains("RootActivity")) {
            // Reads RootActivity.mCurrentPage at call time, so the result depends on which tab is
            // active at that moment. Only tabs 0, 3 and 4 have their own names.
            return when (RootActivity.mCurrentPage) {
                0 -> HOME_PAGE_PARAM
                3 -> CART
                4 -> ACCOUNT_ZONE
                else -> "othercookieloadingpage"
            }
        }
        // Reached when no listed class-name substring occurs in pageName.
        return "othercookieloadingpage"
    }
}
