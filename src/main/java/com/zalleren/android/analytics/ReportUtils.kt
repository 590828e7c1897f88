/*
 * Builds click-through logging records and sends them. Nearly every function is a factory that
 * creates one new CTRLogBean for a given screen and area. It fills the bean with fixed strings
 * plus the ids, positions and keys the caller passes, then returns it without sending anything.
 * Callers pass such a bean, with an ECtrLogAction, to sendReportEvent. That function copies the
 * bean's fields into a map and hands the map to CTRLogUtil. reportHotProductClick is the one
 * shortcut that builds and sends in a single call. No state is kept between calls, so factories
 * can run in any order.
 */
package com.zalleren.android.analytics

import com.zalleren.android.entity.product.ProductEntity
import android.text.TextUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.util.CTRLogUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * As a Kotlin object there is one shared instance. Its factories only read their arguments and
 * build a new bean each time, so concurrent callers never share a bean.
 */
object ReportUtils {
    // action
    const val CLICK = "click"
    const val SHOW = "show"

    /**
     * Gives the same mp, entity and area as createHomeFloorTwClickEvent below. Any difference
     * between the two reports therefore comes only from the action passed to sendReportEvent.
     */
    fun createHomeFloorTwoEvent(): CTRLogBean =
        CTRLogBean(
            "index",
            entity = "more",
            area = "tab1_Home_floor_category2"
        )

    // 直接点击more埋点
    fun createHomeFloorTwClickEvent(): CTRLogBean =
        CTRLogBean(
            "index",
            entity = "more",
            area = "tab1_Home_floor_category2"
        )

    /**
     * No pos is set here, so the report carries whatever pos CTRLogBean starts with.
     * sendReportEvent drops that pos if it is null or empty.
     */
    fun createHomeFavEvent(): CTRLogBean =
        CTRLogBean(
            "index",
            entity = "favorite",
            area = "firstrow"
        )

    /**
     * Uses the same first-row area as createHomeFavEvent, with the entity checkin and a fixed pos
     * of 1.
     */
    fun createHomeChainClickEvent(): CTRLogBean =
        CTRLogBean(
            "index",
            entity = "checkin",
            area = "firstrow"
        ).apply {
            pos = "1"
        }

    /**
     * Account-page counterpart of createHomeChainClickEvent: same entity, area and pos, but with
     * myaccount as the first argument.
     */
    fun createAccountChainClickEvent(): CTRLogBean =
        CTRLogBean("myaccount", "checkin", "firstrow").apply {
            pos = "1"
        }

    // myAccount --- 未支付
    fun createunpaidEvent(): CTRLogBean = CTRLogBean(
        "myaccount",
        "unpaid",
        "myorder"
    ).apply {
        // The pos values in these account shortcuts are fixed per button. Unpaid is 1, processing
        // 2, shipped 3 and to pay 5, all in the myorder area. Notification also uses 2, but in the
        // firstrow area.
        pos = "1"
    }

    // myAccount --- 通知
    fun createNotivicationEvent(): CTRLogBean = CTRLogBean(
        "myaccount",
        "notification",
        "firstrow"
    ).apply {
        pos = "2"
    }

    // myAccount --- 正在处理
    fun createProcessEvent(): CTRLogBean = CTRLogBean(
        "myaccount",
        "processing",
        "myorder"
    ).apply {
        pos = "2"
    }

    // myAccount --- 已发货
    fun createShippedEvent(): CTRLogBean = CTRLogBean(
        "myaccount",
        "shipped",
        "myorder"
    ).apply {
        pos = "3"
    }

    // myAccount --- 去付款
    fun createTopayEvent(): CTRLogBean = CTRLogBean(
        "myaccount",
        "to pay",
        "myorder"
    ).apply {
        pos = "5"
    }

    /**
     * Area is an empty string, yet the report still carries an area key. Empty optional fields, by
     * contrast, are dropped by sendReportEvent.
     */
    fun createMyAccountEvent(entity:String?):CTRLogBean= CTRLogBean(
        "myaccount",
        entity,
        ""
    )

    /**
     * Because area after it has no default, entity can only be omitted when the call uses named
     * arguments. pos is copied as given, including null.
     */
    fun createMineCenterEvent(entity: String? = null, area: String, pos: String?): CTRLogBean =
        CTRLogBean("myaccount", entity, area).apply {
            this.pos = pos
        }

    /**
     * Entity becomes templateSort and templateId joined by an underscore. Area becomes tab, the
     * tab index, the category name and floor_category3. For example, templateSort 3, templateId
     * 17, tabPosition 2 and categoryName Women give entity 3_17 and area
     * tab2_Women_floor_category3.
     */
    fun createQuickArea(
        categoryName: String,
        tabPosition: Int,
        position: String = "",
        templateSort: Int,
        templateId: Int
    ): CTRLogBean = CTRLogBean(
        "index",
        "${templateSort}_${templateId}",
        "tab${tabPosition}_${categoryName}_" + "floor_category3"
    ).apply {
        // position defaults to an empty string, which sendReportEvent later leaves out of the
        // report.
        pos = position
    }

    fun createNoTab1Event(
        entity: String,
        pos: String? = null,
        cpid: String?,
        cid: String?,
        area:String
    ): CTRLogBean = CTRLogBean(
        "index",
        entity,
        area
    ).apply {
        // TextUtils.isEmpty is true for both null and an empty string. In either case the bean's
        // own pos stays as it is instead of being overwritten; cid and cpid are copied
        // unconditionally.
        if (!TextUtils.isEmpty(pos))
            this.pos = pos
        this.cid = cid
        this.cpid = cpid
    }

    /**
     * favorite
     */

    fun createFavoriteEvent(
        area: String,
        entity: String? = null,
        pos: String,
        pids: String? = null,
        cpid: String? = null
    ): CTRLogBean = CTRLogBean(
        entity = entity ?: "",
        mp = "my_favorites",
        area = area
    ).apply {
        // Named arguments let mp come second in the call. A null entity was already turned into an
        // empty string before the bean was built.
        this.pos = pos
        this.pids = pids
        this.cpid = cpid
    }

    /**
     * 商品详情页
     */
    fun createProductInfoRecommendEvent(
        tabPosition: Int,
        entity: String? = null,
        pid: String = "",
        pids: String? = "",
        cpid: String? = ""
    ): CTRLogBean = CTRLogBean(
        "product_info",
        entity,
        "recommends_down_tab$tabPosition"
    ).apply {
        // Area ends with the tab index, e.g. tabPosition 0 gives recommends_down_tab0. The
        // empty-string defaults for pid, pids and cpid are later dropped by sendReportEvent.
        this.cpid = cpid
        this.pid = pid
        this.pids = pids
    }

    // 商品详情页推荐点击
    fun createProductDetailRecommendEvent(
        tabPosition: Int,
        tabId: String,
        position: String?,
        cid: String? = "",
        uuid: String? = "",
        cpid: String? = "",
        pidsAdv: String? = "",
        pid: String = "",
        pids: String? = ""
    ): CTRLogBean = CTRLogBean(
        "product_info",
        tabId,
        "recommends_down_tab$tabPosition"
    ).apply {
        // Unlike createProductInfoRecommendEvent, the tab id goes into entity instead of a caller
        // entity. This builder also carries uuid, cid and pidsAdv, and pidsAdv is stored in the
        // pids_adv field.
        this.pos = position
        this.uuid = uuid
        this.cid = cid
        this.cpid = cpid
        this.pids_adv = pidsAdv
        this.pid = pid
        this.pids = pids
    }

    // 商品详情页浏览
    fun createProductCombineEvent(
        position: String,
        pid: String? = null,
        cpid: String = "",
        entity: String,
        pids: String? = null,
        cids: String? = null,
        tab: String? = null
    ): CTRLogBean = CTRLogBean(
        "product_detail",
        entity,
        "complete_the_look_$tab"
    ).apply {
        // tab reaches the area through a string template. A null tab, which is the default,
        // therefore yields complete_the_look_null rather than dropping the suffix.
        this.pos = position
        this.cpid = cpid
        this.pid = pid
        this.pids = pids
        this.cids = cids
    }

    /**
     * The three constructor strings are fixed, so one tweet report differs from another only in
     * pos, key, the id lists and groupType. cidsAdv and ccidsAdv land in the cids_adv and
     * ccids_adv fields.
     */
    fun createTweetsRecommendEvent(
        key: String = "",
        pos: String,
        pids: String? = null,
        cpid: String? = null,
        cidsAdv :String? = null,
        ccidsAdv: String? = null,
        groupType: String?= null
    ): CTRLogBean = CTRLogBean(
        "community_recommend_tweets",
        "product_review",
        "recommend_list"
    ).apply {
        this.pos = pos
        this.key = key
        this.pids = pids
        this.cpid = cpid
        this.cids_adv = cidsAdv
        this.ccids_adv = ccidsAdv
        this.groupType = groupType
    }

    /**
     * Same shape as createTweetsRecommendEvent plus the single cids and ccid values, but under
     * community_recommend and the recommend_content area.
     */
    fun createCommunityRecommendContentEvent(
        key: String = "",
        pos: String,
        pids: String? = null,
        cpid: String? = null,
        cids: String? = null,
        ccid: String? = null,
        cidsAdv :String? = null,
        ccidsAdv: String? = null,
        groupType: String?= null
    ): CTRLogBean = CTRLogBean(
        "community_recommend",
        "product_review",
        "recommend_content"
    ).apply {
        this.pos = pos
        this.key = key
        this.pids = pids
        this.cpid = cpid
        this.cids = cids
        this.ccid = ccid
        this.cids_adv = cidsAdv
        this.ccids_adv = ccidsAdv
        this.groupType = groupType
    }

    /**
     * Only key, cids_adv and ccids_adv are set. entity is an empty string and is dropped when the
     * bean is sent.
     */
    fun createCommunityRecommendContentExploreEvent(
        key: String = "",
        cidsAdv :String? = "",
        ccidsAdv: String? = ""
    ): CTRLogBean = CTRLogBean(
        "community_recommend",
        "",
        "content_explore"
    ).apply {
        this.key = key
        this.cids_adv = cidsAdv
        this.ccids_adv = ccidsAdv
    }

    /**
     * Unlike the content-explore variant above, key is nullable here and defaults to an empty
     * string.
     */
    fun createCommunityExploreEvent(
        key: String? = "",
        cidsAdv :String? = "",
        ccidsAdv: String? = ""
    ): CTRLogBean = CTRLogBean(
        "community_explore",
        "",
        "explore_order"
    ).apply {
        this.key = key
        this.cids_adv = cidsAdv
        this.ccids_adv = ccidsAdv
    }

    /**
     * Only ccids_adv varies. With the default null it is dropped, so the report holds just action,
     * mp, area and entity.
     */
    fun createCommunityExploreFavoriteClickEvent(
        ccidsAdv: String? = null
    ) = CTRLogBean(
        "community_explore",
        "product_review",
        "explore_order_fav"
    ).apply {
        this.ccids_adv = ccidsAdv
    }


    /**
     * Each optional value is written only when non-empty. An empty argument therefore keeps the
     * bean's own value instead of overwriting it with an empty string.
     */
    fun createHomeCommunityFloorEvent(
        key: String = "",
        cidsAdv :String? = "",
        ccidsAdv: String? = ""
    ): CTRLogBean = CTRLogBean(
        "index",
        "recommend_explore",
        ""
    ).apply {
        if (key.isNotEmpty()) {
            this.key = key
        }
        // cidsAdv?.isNotEmpty() == true is false for null as well as for an empty string, so both
        // are skipped. The same test guards ccidsAdv below.
        if (cidsAdv?.isNotEmpty() == true) {
            this.cids_adv = cidsAdv
        }
        if (ccidsAdv?.isNotEmpty() == true) {
            this.ccids_adv = ccidsAdv
        }
    }

    /**
     * Favorite counterpart of createCommunityRecommendContentEvent: same first argument and
     * entity, an area with an _fav suffix, and only pos, cpid and ccid.
     */
    fun createCommunityRecommendFavoriteClickEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean = CTRLogBean(
        "community_recommend",
        "product_review",
        "recommend_content_fav"
    ).apply {
        this.pos = pos
        this.cpid = cpid
        this.ccid = ccid
    }

    /**
     * Community Recommend
     */
    fun createCommunityEvent(
        entity: String,
        pos: String? = null,
        pids: String? = null,
        cids: String? = null,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean = CTRLogBean(
        mp = "community",
        entity = entity,
        area = "discover"
    ).apply {
        // Every optional id is copied as given. Nulls stay null in the bean and are left out when
        // sent.
        this.pos = pos
        this.pids = pids
        this.cids = cids
        this.cpid = cpid
        this.ccid = ccid
    }

    /**
     * cpid is required and non-null here, while pos and pids default to null.
     */
    fun createDiscoverRecommendEvent(
        entity: String?,
        pos: String? = null,
        cpid: String,
        pids: String? = null
    ) = CTRLogBean(
        "community_recommend",
        entity,
        "recommend_content"
    ).apply {
        this.pos = pos
        this.pids = pids
        this.cpid = cpid
    }

    /**
     * Besides the three constructor strings, only pids is set.
     */
    fun createDesingerRecommendEvent(entity: String?, pids: String?) = CTRLogBean(
        "community_recommend",
        entity,
        "recommend_product"
    ).apply {
        this.pids = pids
    }

    // community tweet

    fun createRecommendTweetes(entity: String?, pids: String?, pos: String?, cpid: String?) = CTRLogBean(
        "community_recommend_tweets",
        entity,
        "recommend_list"
    ).apply {
        // Like createTweetsRecommendEvent, but the caller supplies entity and no key, groupType or
        // adv lists are set.
        this.pids = pids
        this.pos = pos
        this.cpid = cpid
    }

    /**
     * Entity is fixed to an empty string, so only the tweets_product_list area and the ids
     * identify the report.
     */
    fun createCommunityTweetDetailEvent(
        key: String = "",
        pos: String,
        pids: String? = null,
        cid: String? = null,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean = CTRLogBean(
        "community_recommend_tweets",
        entity = "",
        area = "tweets_product_list"
    ).apply {
        this.pos = pos
        this.key = key
        this.pids = pids
        this.cid = cid
        this.cpid = cpid
        this.ccid = ccid
    }

    /**
     * The _fav suffix on recommend_list separates this favorite click from the list report built
     * by createTweetsRecommendEvent.
     */
    fun createCommunityTweetRecommendReviewFavoriteEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean = CTRLogBean(
        "community_recommend_tweets",
        "product_review",
        "recommend_list_fav"
    ).apply {
        this.pos = pos
        this.cpid = cpid
        this.ccid = ccid
    }

    /**
     * Same fields as the review favorite above, but with an empty entity and the
     * tweets_product_list_fav area.
     */
    fun createCommunityTweetProductFavoriteEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean = CTRLogBean(
        "community_recommend_tweets",
        entity = "",
        area = "tweets_product_list_fav"
    ).apply {
        this.pos = pos
        this.cpid = cpid
        this.ccid = ccid
    }

    /**
     * 商品详情点击
     */
    fun createProductReviewEvent(
        entity: String?,
        pid: String? = null,
        cpid: String? = null
    ): CTRLogBean = CTRLogBean(
        "product_info", entity
            ?: "", "product_review"
    ).apply {
        // A null entity was replaced with an empty string in the constructor call. pid and cpid
        // default to null and are then dropped when sent.
        this.pid = pid
        this.cpid = cpid
    }

    fun createReviewPictureEvent(): CTRLogBean =
        CTRLogBean(
            "product_info", "", "review_picture"
        )

    fun createReviewListEvent(): CTRLogBean =
        CTRLogBean(
            "review_list", "", "review_picture"
        )

    /**
     * fromProduct picks the first argument. True gives the product_info value used by
     * createReviewPictureEvent; false gives the review_list value used by the no-argument
     * createReviewListEvent. Both keep the same empty entity and review_picture area.
     */
    fun createReviewClickEvent(fromProduct: Boolean): CTRLogBean =
        CTRLogBean(
            if (fromProduct) "product_info" else "review_list",
            "",
            "review_picture"
        )

    fun createProductShareEvent(): CTRLogBean =
        CTRLogBean("product_info", "", "share")

    /**
     * Scrolling on a product page, tagged only with the product id.
     */
    fun createDetailScroll(pid: String): CTRLogBean =
        CTRLogBean("product_info", "", "scroll").apply {
            this.pid = pid
        }

    /**
     * COP
     */
    fun createCopEvent(mp: String, area: String, entity: String? = ""): CTRLogBean =
        CTRLogBean(mp, entity, area)

    /**
     * Search
     */
    fun createSearchKeyWordEvent(entity: String? = "", pos: String? = ""): CTRLogBean =
        CTRLogBean(
            "narrow_search", entity
                ?: "", "search_recommend"
        ).apply {
            // Both arguments default to empty strings. A null entity still becomes empty, and an
            // empty or null pos is later dropped.
            this.pos = pos
        }

    /**
     * The related search word is identified by pos plus the cids and ccid values; entity stays
     * empty.
     */
    fun createRelatedSearchWordEvent(
        pos: String,
        cids: String? = null,
        ccid: String? = null
    ): CTRLogBean =
        CTRLogBean(
            "advanced_search_result", "", "related_search"
        ).apply {
            this.pos = pos
            this.cids = cids
            this.ccid = ccid
        }

    /**
     * key is required here, unlike most builders in this object, where it has a default.
     */
    fun createSearchRecommendEvent(
        key: String,
        pos: String,
        pids: String? = null,
        cpid: String? = null
    ): CTRLogBean =
        CTRLogBean(
            "advanced_search_result", "", "related_product"
        ).apply {
            this.key = key
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }

    /** A sort chosen on a search's product list: the search words and the sort's value. */
    fun createSortEvent(area: String, query: String?, sortValue: String): CTRLogBean =
        CTRLogBean("advanced_search_result", "sort", area).apply {
            // The sort value is stored under key, since the bean has no dedicated sort field. A
            // null query is dropped when sent.
            this.query = query
            key = sortValue
        }

    /**
     * createSearchAttributesValueEvent below builds exactly the same fields and differs only in
     * its entity, attributes_value instead of attributes.
     */
    fun createSearchAttributesEvent(
        area: String,
        position: String,
        cids: String? = null,
        ccid: String? = null,
        query: String?
    ): CTRLogBean = CTRLogBean("advanced_search_result", "attributes", area).apply {
        pos = position
        this.cids = cids
        this.ccid = ccid
        this.query = query
    }

    fun createSearchAttributesValueEvent(
        area: String,
        position: String,
        cids: String? = null,
        ccid: String? = null,
        query: String?
    ): CTRLogBean = CTRLogBean("advanced_search_result", "attributes_value", area).apply {
        pos = position
        this.cids = cids
        this.ccid = ccid
        this.query = query
    }

    @JvmOverloads
    fun createSearchResult(
        pos: String,
        pids: String? = "",
        cpid: String? = "",
        entity: String? = "",
        query: String? = "",
        area:String= "product_list",
        ccid: String? = ""
    ): CTRLogBean =
        CTRLogBean("advanced_search_result", entity ?: "", area).apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.query = query
            this.ccid = ccid
        }

    fun createNarrowSearch(pos: String, pids: String? = "", cid: String? = "", cpid: String? = "", ccid: String? = ""): CTRLogBean {
        // Entity is passed as null, and a single cid is stored rather than a cids list.
        return CTRLogBean("narrow_search", null, "product_list").apply {
            this.pos = pos
            this.pids = pids
            this.cid = cid
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    fun createProductsCategory(
        pos: String,
        pids: String? = "",
        cid: String? = "",
        cpid: String? = "",
        entity: String? = "",
        ccid: String? = null
    ): CTRLogBean {
        // Same fields as createNarrowSearch under products_category, except entity can be given
        // and is turned from null into an empty string.
        return CTRLogBean("products_category", entity ?: "", "product_list").apply {
            this.pos = pos
            this.pids = pids
            this.cid = cid
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    fun createTopSearchEvent(
        entity: String? = "",
        pos: String? = ""
    ): CTRLogBean {
        // Same first argument as createSearchKeyWordEvent, but with the search_recommend_list
        // area.
        return CTRLogBean("narrow_search", entity ?: "", "search_recommend_list").apply {
            this.pos = pos
        }
    }


    fun createAddCollectEntry(): CTRLogBean =
        CTRLogBean(
            mp = "product_info",
            entity = "",
            area = "shop_items"
        )

    /**
     * This is the one builder here that sets a fixed type, public. pid is required, while the
     * other ids default to empty strings.
     */
    fun createAOQ(
        pos: String = "",
        pid: String,
        pids: String = "",
        cpid: String = ""
    ) = CTRLogBean(
        "product_info",
        "",
        "aoq_module"
    ).apply {
        this.pos = pos
        this.pid = pid
        this.pids = pids
        this.cpid = cpid
        this.type = "public"
    }

    /**
     * cid is nullable but has no default, so callers must pass it explicitly even when they have
     * none.
     */
    fun createMostPopular(
        pos: String,
        pids: String = "",
        cpid: String = "",
        cid: String?,
        entity: String
    ) = CTRLogBean(
        "index",
        entity,
        "Most_Popular"
    ).apply {
        this.pos = pos
        this.pids = pids
        this.cpid = cpid
        this.cid = cid
    }

    fun createJust4You(
        pos: String,
        pids: String = "",
        cpid: String = "",
        entity: String? = null
    ) = CTRLogBean(
        "index",
        "",
        "Just_For_You"
    ).apply {
        // Entity starts as an empty string and is replaced only by a non-null argument. An
        // empty-string argument is still copied, which changes nothing.
        if (entity != null) {
            this.entity = entity
        }
        this.pos = pos
        this.pids = pids
        this.cpid = cpid
    }

    /**
     * pos comes before pid in the parameter list. reportHotProductClick below passes its own
     * values positionally in that order.
     */
    fun createHotEvent(
        pos: String,
        pid: String,
        pids: String = "",
        cpid: String = ""
    ) =
        CTRLogBean(
            "product_info",
            "product_list",
            "whats_hot"
        ).apply {
            this.pos = pos
            this.pid = pid
            this.pids = pids
            this.cpid = cpid
        }

    /** A click on a product of the "what's hot" list of a product page. */
    fun reportHotProductClick(pid: String, pos: String, pids: String) =
        sendReportEvent(createHotEvent(pos, pid, pids), ECtrLogAction.CLICK)

    /**
     * Same first argument, entity and fields as createHotEvent, differing only in the
     * you_might_also_like area.
     */
    fun createAlsoLikeEvent(
        pos: String,
        pid: String,
        pids: String = "",
        cpid: String = ""
    ) =
        CTRLogBean(
            "product_info",
            "product_list",
            "you_might_also_like"
        ).apply {
            this.pos = pos
            this.pid = pid
            this.pids = pids
            this.cpid = cpid
        }

    /**
     * mp, area and entity all come from the caller, so the same set of ids can be reported for any
     * screen. cpid and ccid default to null, the other ids to empty strings.
     */
    fun createFastAddCartEvent(
        mp: String,
        area: String,
        entity: String,
        pids: String? = "",
        pid: String? = "",
        cid: String? = "",
        cpid: String? = null,
        ccid: String? = null

    ) = CTRLogBean(
        mp,
        entity,
        area
    ).apply {
        this.pid = pid
        this.pids = pids
        this.cid = cid
        this.cpid = cpid
        this.ccid = ccid
    }

    /**
     * Entity is fixed to add_cart. createBuyTogether below uses the same first argument and area
     * but lets the caller choose entity and key.
     */
    fun createAddToCart(
        pos: String,
        pids: String = "",
        cpid: String = "",
        pid: String = ""
    ) =
        CTRLogBean(
            "shopping_cart",
            "add_cart",
            "Buy_Together"
        ).apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.pid = pid
        }

    fun createBuyTogether(
        pos: String,
        pids: String = "",
        cpid: String = "",
        pid: String = "",
        key: String? = null,
        entity: String? = null
    ) =
        CTRLogBean(
            mp = "shopping_cart",
            entity = entity ?: "",
            area = "Buy_Together"
        ).apply {
            // A null entity was turned into an empty string. key is copied as given and dropped
            // when null or empty.
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.pid = pid
            this.key = key
        }

    @JvmOverloads
    fun createSettingEvent(type: String, entity: String = ""): CTRLogBean = CTRLogBean("setting", entity, type)

    fun createSwitchAccount(entity: String?): CTRLogBean {
        // Entity is passed on as given, null included.
        return CTRLogBean("order_list", entity, "change_account_pop")
    }

    fun createOrderListEvent(
        pos: String,
        pids: String = "",
        cpid: String = ""
    ): CTRLogBean {
        // The order list, order tracking and order detail builders share the product_addtocart
        // entity and the youmayalsolike area. They differ in the first argument, and only the
        // tracking and detail versions take a pid.
        return CTRLogBean("order_list", "product_addtocart", "youmayalsolike").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    fun createTrackDetailEvent(
        pos: String,
        pid: String = "",
        pids: String = "",
        cpid: String = ""
    ): CTRLogBean {
        return CTRLogBean("order_track", "product_addtocart", "youmayalsolike").apply {
            this.pid = pid
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    fun createOrderDetailEvent(
        pos: String,
        pid: String = "",
        pids: String = "",
        cpid: String = ""
    ): CTRLogBean {
        return CTRLogBean(
            "order_detail",
            "product_addtocart",
            "youmayalsolike"
        ).apply {
            this.pid = pid
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    fun createOrderEditEvent(
        entity: String? = null
    ): CTRLogBean {
        // Named arguments let entity come first in the call. The first argument and area are
        // fixed.
        return CTRLogBean(entity = entity, mp = "order_detail", area = "edit_address")
    }

    fun createServiceEvent(entity: String?, area: String?): CTRLogBean {
        // A null area becomes an empty string, which is still sent because area is always put into
        // the report.
        return CTRLogBean("order_detail", entity, area ?: "")
    }

    /**
     * This builder and createTabListAggsShowEvent use index with a caller-chosen area.
     * createAggsListShowEvent uses recommend_result with a nullable area. Here pids is required
     * and non-null.
     */
    fun createAggsShowEvent(
        area: String,
        entity: String?,
        pids: String,
        cids: String?,
        pos: String?
    ) = CTRLogBean("index", entity ?: "", area).apply {
        this.pids = pids
        this.cids = cids
        this.pos = pos
    }

    fun createAggsListShowEvent(
        entity: String?,
        pos: String?,
        pids: String,
        cids: String?,
        area: String?
    ) = CTRLogBean("recommend_result", entity ?: "", area ?: "").apply {
        this.pids = pids
        this.cids = cids
        this.pos = pos
    }

    /**
     * Every id defaults to null. A call with only area and entity therefore reports just action,
     * mp, area and, if non-empty, entity.
     */
    fun createTabListAggsShowEvent(
        area: String,
        entity: String?,
        pids: String? = null,
        cids: String? = null,
        pos: String? = null,
        ccid: String? = null,
        cpid: String? = null
    ): CTRLogBean = CTRLogBean("index", entity ?: "", area).apply {
        this.pids = pids
        this.cids = cids
        this.pos = pos
        this.cpid = cpid
        this.ccid = ccid
    }

    /**
     * Click counterpart of the index aggs events: it carries pos, cpid and ccid instead of the
     * pids and cids lists.
     */
    fun createAggsClickEvent(
        area: String,
        entity: String?,
        pos: String,
        cpid: String,
        ccid: String?
    ): CTRLogBean = CTRLogBean("index", entity ?: "", area).apply {
        this.pos = pos
        this.cpid = cpid
        this.ccid = ccid
    }

    fun createHomeCategoryEvent(
        categoryType: Int,
        categoryName: String,
        tabPosition: Int,
        position: String = "",
        cids: String? = null,
        ccid: String? = null,
        templateSort: Int,
        templateId: Int
    ): CTRLogBean {
        // Maps the layout type to the area suffix; any other type gives an empty suffix. The area
        // then ends with an underscore, e.g. tab1_Men_ instead of tab1_Men_floor_category1.
        val canalName = when (categoryType) {
            HomeLayoutType.CategoryOne.layoutType -> "floor_category1"
            HomeLayoutType.CategoryTwo.layoutType -> "floor_category2"
            HomeLayoutType.HotCategory.layoutType -> "subCategory"
            else -> ""
        }
        return CTRLogBean(
            "index",
            "${templateSort}_${templateId}",
            "tab${tabPosition}_${categoryName}_${canalName}"
        ).apply {
            pos = position
            // cids and ccid are written only when non-null, so a null argument leaves the bean's
            // own value in place.
            cids?.let {
                this.cids = it
            }
            ccid?.let {
                this.ccid = it
            }
        }
    }

    fun createBannerEvent(
        bannerType: Int,
        categoryName: String,
        tabPosition: Int,
        bannerPosition: String,
        templateSort: Int,
        templateId: Int
    ): CTRLogBean {
        // bannerType is appended directly to floor_banner. For example, bannerType 2, tabPosition
        // 0 and categoryName Home give the area tab0_Home_floor_banner2.
        return CTRLogBean(
            "index",
            "${templateSort}_$templateId",
            "tab${tabPosition}_${categoryName}_floor_banner$bannerType"
        ).apply {
            pos = bannerPosition
        }
    }

    fun createBannerClickEvent(
        bannerType: Int,
        categoryName: String,
        tabPosition: Int,
        bannerPosition: String,
        templateSort: Int,
        templateId: Int,
        evenlyCount: Int,
        evenlyPos: Int
    ): CTRLogBean {
        return CTRLogBean(
            "index",
            "${templateSort}_$templateId",
            "tab${tabPosition}_${categoryName}_floor_banner$bannerType"
        ).apply {
            pos = bannerPosition
            // ccids_adv holds evenlyCount and evenlyPos joined by an underscore, e.g. 4 and 2 give
            // 4_2. The show-side createBannerEvent sets no ccids_adv.
            ccids_adv = "${evenlyCount}_${evenlyPos}"
        }
    }

    fun createCustomDesignForFastCart(entity: String) = CTRLogBean(
        "fastcart", entity, "customprint"
    )

    fun createHomeAddCart(
        tabId: String,
        entity: String,
        pos: String? = null,
        cpid: String?,
        tabPos: Int
    ): CTRLogBean {
        // tabPos of 1 or below, including 0 and negatives, maps to Just_For_You, and tabId is then
        // ignored. tabPos 3 with tabId 12 gives tab_12_recommend.
        val areaUuid = if (tabPos <= 1) "Just_For_You" else "tab_${tabId}_recommend"
        return CTRLogBean("index", entity, areaUuid).apply {
            if (!TextUtils.isEmpty(pos))
                this.pos = pos
            this.cpid = cpid
        }
    }

    fun createHomeTabListEvent(
        tabId: Int?,
        tabKey: String?,
        entity: String? = null,
        pos: String? = null,
        cpid: String? = null,
        pids: String? = null
    ): CTRLogBean {
        // A null tabId or 1 selects Just_For_You, but 0 does not. tabId 0 with tabKey new gives
        // personalflow_tab0_new, and a null tabKey is written as the text null.
        val areUuid =
            if (tabId == null || tabId == 1) "Just_For_You" else "personalflow_tab${tabId}_${tabKey}"
        return CTRLogBean("index", entity, areUuid).apply {
            if (!TextUtils.isEmpty(pos)) {
                this.pos = pos
            }
            this.cpid = cpid
            this.pids = pids
        }
    }

    fun createGooglePlayReviewEvent(mp: String, area: String) = CTRLogBean(mp = mp, entity = "", area = area)

    fun createCartCouponsEvent(pids: String) = CTRLogBean("shopping_cart", entity = "", area = "max_coupon").apply {
        // pids is required and non-null here, so a max_coupon report always has pids unless the
        // string is empty.
        this.pids = pids
    }

    /**
     * 个人中心的埋点
     */

    fun createPersonalBannerEvent(id: String? = null, pos: String? = null): CTRLogBean {
        // A null id becomes an empty entity, and a null or empty pos is dropped when sent.
        return CTRLogBean(entity = id ?: "", mp = "myaccount", area = "newsbanner").apply {
            this.pos = pos
        }
    }

    fun createPersonalNotificationEvent(id: String? = null): CTRLogBean {
        return CTRLogBean(entity = id ?: "", mp = "myaccount", area = "newsarea")
    }

    /**
     * The viewed and recommendation builders on the account page share this shape. pos is required
     * and the ids default to empty strings.
     */
    fun createPersonalCenterViewed(pos: String, pids: String = "", cpid: String = ""): CTRLogBean {
        return CTRLogBean(mp = "myaccount", entity = "", area = "viewed").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    fun createPersonalCenterRecommended(pos: String, pids: String = "", cpid: String = ""): CTRLogBean {
        return CTRLogBean(mp = "myaccount", entity = "", area = "recommendation").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    fun createMineViewedAddCart(entity: String, pos: String? = null, cpid: String?): CTRLogBean =
        CTRLogBean(mp = "myaccount", entity = entity, area = "viewed").apply {
            // Both account add-cart builders keep the bean's own pos when pos is null or empty,
            // because TextUtils.isEmpty checks both.
            if (!TextUtils.isEmpty(pos))
                this.pos = pos
            this.cpid = cpid
        }

    fun createMineFavAddCart(entity: String, pos: String? = null, cpid: String?): CTRLogBean =
        CTRLogBean(mp = "myaccount", entity = entity, area = "myfavorite").apply {
            if (!TextUtils.isEmpty(pos)) {
                this.pos = pos
            }
            this.cpid = cpid
        }

    /**
     * The first argument here is paysuccess and entity is nullable. pid, cpid and pids default to
     * empty strings.
     */
    fun createPayResultEvent(entity: String?, pos: String, pid: String? = "", cpid: String? = "", pids: String? = ""): CTRLogBean =
        CTRLogBean(
            "paysuccess", entity, "recommendation"
        ).apply {
            this.pos = pos
            this.pid = pid
            this.cpid = cpid
            this.pids = pids
        }

    fun createSizeChartEvent(): CTRLogBean {
        return CTRLogBean("详情页size_guide链接", "", "size_guide_link")
    }

    fun createReviewSuccessRecommendEvent(
        key: String = "",
        entity: String = "",
        pos: String,
        cpid: String? = null,
        pids: String? = null,
        pid: String? = null
    ): CTRLogBean {
        // key and entity default to empty strings, and sendReportEvent drops them if they are left
        // that way.
        return CTRLogBean("reviewsuccess", entity, "recommend_goods").apply {
            this.key = key
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.pid = pid
        }
    }

    fun createGoldMeberEvent(mp: String, entity: String? = null, area: String): CTRLogBean =
        CTRLogBean(mp = mp, entity = entity, area = area)

    fun createGoldMemberPay(entity: String? = ""): CTRLogBean =
        CTRLogBean(mp = "Gold_member_payPage", entity = entity, area = "payment_page")

    fun createProductVipExposureEvent(area: String, entity: String): CTRLogBean =
        CTRLogBean(mp = "product_info", entity = entity, area = area)

    /**
     * createCancelOrderEvent and createRoeEvent are identical pass-throughs, like createCopEvent,
     * with entity defaulting to an empty string.
     */
    fun createCancelOrderEvent(mp: String, area: String, entity: String? = ""): CTRLogBean =
        CTRLogBean(mp = mp, entity = entity, area = area)

    fun createRoeEvent(mp: String, area: String, entity: String? = ""): CTRLogBean =
        CTRLogBean(mp = mp, entity = entity, area = area)

    fun createSettingCookie(): CTRLogBean = CTRLogBean(mp = "setting", entity = null, area = "cookie_manage")

    fun onCreateSwitchAppIcon(mp: String, area: String, entity: String? = null, type: String? = null): CTRLogBean =
        CTRLogBean(mp = mp, entity = entity, area = area).apply {
            // type is copied as given. It is the only field set here besides the three constructor
            // strings.
            this.type = type
        }

    fun createRepurchase(mp: String, area: String, pids: String?): CTRLogBean =
        CTRLogBean(mp = mp, entity = null, area = area).also {
            it.pids = pids
        }

    fun createRepurchaseSuccessPage(area: String, pid: String): CTRLogBean =
        CTRLogBean(mp = "repurchase_popup", entity = null, area = area).also {
            it.pid = pid
        }

    fun createCookieManage(mp: String, entity: String): CTRLogBean =
        CTRLogBean(mp = mp, entity = entity, area = "cookie_popup_second")

    fun createNotificationWidget(entity: String, area: String): CTRLogBean =
        CTRLogBean(mp = "app_inbox", entity = entity, area = area)

    fun createRepurchaseSuccessRecomm(
        area: String,
        entity: String,
        pos: String,
        pid: String? = null,
        pids: String? = null,
        cpid: String? = null
    ): CTRLogBean = CTRLogBean(entity = entity, mp = "repurchase_popup", area = area).also {
        // pid, pids and cpid are written only when non-empty, while pos is always written, even if
        // empty.
        if (!TextUtils.isEmpty(pid)) it.pid = pid
        if (!TextUtils.isEmpty(pids)) it.pids = pids
        it.pos = pos
        if (!TextUtils.isEmpty(cpid)) it.cpid = cpid
    }

    fun createCookiePopup(mp: String, entity: String?): CTRLogBean =
        CTRLogBean(mp = mp, entity = entity ?: "", area = "cookie_popup")

    fun createGoogleOneTapEvent(mp: String, area: String): CTRLogBean = CTRLogBean(mp = mp, entity = "", area = area)

    fun createPopupLogin(area: String, entity: String): CTRLogBean =
        CTRLogBean(mp = "login", entity = entity, area = area)

    /**
     * Every value is optional, and position is stored in pos.
     */
    fun createMineViewedEvent(key: String? = null, entity: String? = null, position: String? = null, pid: String? = null, pids: String? = null, cpid: String? = null): CTRLogBean = CTRLogBean(
        entity = entity, mp = "myaccount", area = "viewed"
    ).apply {
        this.key = key
        this.pos = position
        this.pids = pids
        this.pid = pid
        this.cpid = cpid
    }

    fun createDetailImageAddCart(entity: String, pid: String) = CTRLogBean(
        mp = "product_info", entity = entity, area = "view_original_picture"
    ).apply {
        this.pid = pid
    }

    fun createCantFindOrder(entity: String? = ""): CTRLogBean =
        CTRLogBean("order_list", entity, "self_find_order")

    fun createFlashSalePageEvent(
        tabPosition: Int,
        categoryName: String,
        entity: String,
        pos: String? = null,
        pids: String? = null,
        cpid: String? = null,
        pid: String? = null
    ): CTRLogBean {
        // Area joins tab and category with a hyphen, not the underscore used by the home builders.
        // tabPosition 1 and categoryName Shoes give tab1-Shoes.
        val area = "tab${tabPosition}-${categoryName}"
        return CTRLogBean(entity = entity, mp = "flash_sale", area = area).also {
            if (pos != null) it.pos = pos
            // A non-null pids is stored in both pids and key. also returns pids after its block
            // has set key, so the two always match.
            if (pids != null) it.pids = pids.also { p -> it.key = p }
            if (cpid != null) it.cpid = cpid
            if (pid != null) it.pid = pid
        }
    }

    /**
     * Calling with no arguments picks this overload, since the other requires tabPosition,
     * categoryName and entity.
     */
    fun createFlashSalePageEvent(): CTRLogBean =
        CTRLogBean(mp = "flash_sale", entity = "cart", area = "cart")

    fun createAdPopup(mp: String, id: String?): CTRLogBean = CTRLogBean(entity = id, mp = mp, area = "popup")

    fun createCountTimeEvent(mp: String, entity: String?) = CTRLogBean(entity = entity, mp = mp, area = "pointstask")

    /**
     * The area is first row, written with a space. It differs from the firstrow written by the
     * home and account builders.
     */
    fun createAddCartIconEvent(mp: String) = CTRLogBean(mp = mp, area = "first row", entity = "cart")

    fun createIconCartEvent(mp: String) = CTRLogBean(entity = "cart", mp = mp, area = "cart")

    fun createAccountSearch(area: String) = CTRLogBean(entity = "", mp = "myaccount", area = area)

    fun createHomeSearch(area: String) = CTRLogBean(entity = "", mp = "index", area = area)

    fun createNotificationTypeEvent(entity: String) = CTRLogBean(entity = entity, mp = "app_inbox", area = "message")

    fun createAccountMember(type: String) = CTRLogBean(
        entity = type, mp = "myaccount", area = "goldmember"
    )

    fun createMember(area: String, entity: String? = "") = CTRLogBean(entity = entity, mp = "place_order", area = area)

    fun createMediaEvent(entity: String) = CTRLogBean(entity = entity, mp = "newinvite", area = "media")

    fun createCartRightActionsEvent(entity: String) =
        CTRLogBean(entity = entity, mp = "shopping_cart", area = "top_button")

    fun createNotificationRecommend(
        entity: String?, area: String, pos: String? = null, pids: String? = null, cpid: String? = null, pid: String? = null
    ) = CTRLogBean(entity = entity, mp = "app_inbox", area = area).also {
        // Each optional value is written only when non-null. An empty string is still written and
        // is later dropped by sendReportEvent.
        if (pos != null) it.pos = pos
        if (pids != null) it.pids = pids
        if (cpid != null) it.cpid = cpid
        if (pid != null) it.pid = pid
    }

    fun createNotificationAddCartDialogEvent(area: String, pids: String? = null, cpid: String? = null) =
        CTRLogBean(entity = "cartpopup_addtocart", mp = "app_inbox", area = area).also {
            if (pids != null) it.pids = pids
            if (cpid != null) it.cpid = cpid
        }

    fun createModifyAddressEvent(area: String) = CTRLogBean(entity = "", mp = "change_address", area = area)

    fun createNpsOptEvent(mp: String) = CTRLogBean(entity = "", mp = mp, area = "submit")

    fun createOrderListViewDetail(entity: String, orderId: String? = null, pid: String? = null) =
        CTRLogBean(entity = entity, mp = "order_list", area = "order_detail").also {
            // The order id goes into the pids field, so it is reported under the pids key.
            if (orderId != null) it.pids = orderId
            if (pid != null) it.pid = pid
        }

    fun createOrderListGuide(entity: String) =
        CTRLogBean(entity = entity, mp = "order_list", area = "guide_new_customer")

    fun createCustomDesignEvent(entity: String, cpid: String? = null) =
        CTRLogBean(entity = entity, mp = "product_info", area = "customprint").also {
            it.cpid = cpid
        }

    fun createTrackingLink(link: String?, area: String) =
        CTRLogBean(mp = "order_track", entity = link, area = area)

    fun createNewUserProductEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int, pid: String = "") =
        CTRLogBean(
            "index", "${templateSort}_${templateId}", "tab${tabPosition}_${categoryName}_newuserproductfloor"
        ).apply {
            // The single pid parameter is stored in pids, so it is reported under the pids key.
            this.pids = pid
        }

    fun createNewUserPriceEvent(area: String, pid: String? = null, cpid: String? = null) =
        CTRLogBean(mp = "product_info", entity = "", area = area).also {
            it.pid = pid
            it.cpid = cpid
        }

    fun createRemindOffTOON(area: String) =
        CTRLogBean(mp = "flash_sale", entity = "", area = area)

    fun createUnavailablePop(area: String, pid: String) =
        CTRLogBean(
            mp = "repurchase_unavailable_popup", entity = null, area = area
        ).also {
            it.pid = pid
        }

    fun createUserLikesEvent(area: String) =
        CTRLogBean(mp = "shoppingsurvey", entity = "", area = area).also {
            // pos is fixed at 1 for every survey area.
            it.pos = "1"
        }

    fun createAggFlash(
        area: String? = null,
        entity: String? = null,
        pos: String = "",
        pids: String = "",
        cids: String = "",
        cpid: String = "",
        ccid :String? = ""
    )=
        CTRLogBean(
            mp = "index", entity = entity?: "", area = area ?: ""
        ).also {
            // Null area and entity were turned into empty strings. ccid is the only id that can be
            // null here.
            it.pos = pos
            it.cpid = cpid
            it.ccid = ccid
            it.pids = pids
            it.cids = cids
        }

    fun createReviewPictureMode(area: String) =
        CTRLogBean(mp = "review_picture_mode", entity = "", area = area)

    fun createRemoveSoldV2(mp: String, area: String, entity: String?, cpid: String = "", pids: String = "") =
        CTRLogBean(mp = mp, entity = entity, area = area).apply {
            this.cpid = cpid
            this.pids = pids
        }

    /**
     * Turns a bean into the flat map given to CTRLogUtil. action, mp and area are always put,
     * while the sixteen other fields go through handleBlock. ConcurrentHashMap rejects null values
     * with a NullPointerException, so action.param, mp and area must be non-null. Builders that
     * write area ?: "" keep that rule for area.
     */
    fun sendReportEvent(logBean: CTRLogBean, action: ECtrLogAction) {
        // A new map is built on each call and never stored, so one report's keys never carry over
        // to the next.
        val params = ConcurrentHashMap<String, Any?>()
        params["action"] = action.param
        params["mp"] = logBean.mp
        params["area"] = logBean.area

        // Only non-empty values are reported
        val handleBlock: (String, String?) -> Unit = { param, value ->
            if (!value.isNullOrEmpty()) {
                // Skipping nulls here also keeps them out of the ConcurrentHashMap, which would
                // throw on a null value.
                params[param] = value
            }
        }

        // The order of these calls does not change the result, since each writes its own key and
        // ConcurrentHashMap keeps no insertion order. A field added to CTRLogBean is only reported
        // once a line for it is added here.
        handleBlock("entity", logBean.entity)
        handleBlock("pid", logBean.pid)
        handleBlock("pids", logBean.pids)
        handleBlock("cid", logBean.cid)
        handleBlock("cids", logBean.cids)
        handleBlock("pos", logBean.pos)
        handleBlock("query", logBean.query)
        handleBlock("cpid", logBean.cpid)
        handleBlock("ccid", logBean.ccid)
        handleBlock("key", logBean.key)
        handleBlock("ccids_adv", logBean.ccids_adv)
        handleBlock("cids_adv", logBean.cids_adv)
        handleBlock("pids_adv", logBean.pids_adv)
        handleBlock("uuid", logBean.uuid)
        handleBlock("groupType", logBean.groupType)
        handleBlock("type", logBean.type)


        // Hands over the map, which always holds action, mp and area, to the CTRLogUtil instance.
        CTRLogUtil.getInstance().sendCTRLog(params)
    }

    fun createForceUpdateEvent(area: String) = CTRLogBean(entity = "", area = area, mp = "forced_updating_popup")

    /**
     * Uses my_account, with an underscore, as the first argument, not the myaccount used by the
     * account builders above.
     */
    fun createMyAccount2Event(area: String) = CTRLogBean(entity = "", mp = "my_account", area = area)

    /**
     * A productType equal to the CollectionOne layout type gives the suffix floor_product1; any
     * other value gives floor_product2. For example, tabPosition 0, categoryName Home,
     * templateSort 5 and templateId 9 give entity 5_9 and area tab0_Home_floor_product2.
     */
    fun createHomeProductEvent(
        productType: Int, categoryName: String, tabPosition: Int, position: String, cpid: String? = null, pids: String? = null,
        cids: String? = null, templateSort: Int, templateId: Int
    ) = CTRLogBean(
        "index",
        "${templateSort}_${templateId}",
        "tab${tabPosition}_${categoryName}_floor_product${
            if (productType == HomeLayoutType.CollectionOne.layoutType) "1" else "2"
        }"
    ).apply {
        this.pos = position
        // cpid, pids and cids are written only when non-null, so a null argument leaves the bean's
        // own value in place.
        cpid?.let {
            this.cpid = it
        }
        pids?.let {
            this.pids = it
        }
        cids?.let {
            this.cids = it
        }
    }

    /**
     * The new product, hot sale and pre sale builders differ only in their area suffix.
     * createFlashSaleEvent also sets pos.
     */
    fun createNewProductEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int, pids: String = "") =
        CTRLogBean(
            "index", "${templateSort}_${templateId}", "tab${tabPosition}_${categoryName}_newproduct"
        ).apply {
            this.pids = pids
        }

    fun createHotSaleEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int, pids: String = "") =
        CTRLogBean(
            "index", "${templateSort}_${templateId}", "tab${tabPosition}_${categoryName}_hotsale"
        ).apply {
            this.pids = pids
        }

    fun createPreSaleEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int, pids: String = "") =
        CTRLogBean(
            "index", "${templateSort}_${templateId}", "tab${tabPosition}_${categoryName}_presale"
        ).apply {
            this.pids = pids
        }

    fun createFlashSaleEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int, pids: String = "", pos: String = "") =
        CTRLogBean(
            "index", "${templateSort}_${templateId}", "tab${tabPosition}_${categoryName}_flashsale"
        ).apply {
            this.pids = pids
            this.pos = pos
        }

    fun createNewUserCouponEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int) =
        CTRLogBean("index", "${templateSort}_${templateId}", "tab${tabPosition}_${categoryName}_newusercoupon")

    /**
     * Entity gets a third part here: templateSort 2, templateId 8 and tabFloorItemId 40 give
     * 2_8_40.
     */
    fun createNewUserBannerEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int, tabFloorItemId: Int) =
        CTRLogBean(
            "index",
            "${templateSort}_${templateId}_$tabFloorItemId",
            "tab${tabPosition}_${categoryName}_newuserbanner"
        )

    fun createInviteCouponPopup(): CTRLogBean =
        CTRLogBean("index", "invite", "popup")

    /**
     * key is required, and position is stored in pos.
     */
    fun createFindSimilarEvent(key: String, area: String, entity: String? = null, position: String? = null, pid: String? = null, pids: String? = null, cpid: String? = null) =
        CTRLogBean(mp = "findsimilar", entity = entity, area = area).apply {
            this.key = key
            this.pos = position
            this.pids = pids
            this.pid = pid
            this.cpid = cpid
        }

    /**
     * The parameter named it is a ProductEntity, and only its pId is read. A null argument gives a
     * null cpid, which is dropped when sent.
     */
    fun createMixProductEvent(area: String, pid: String, it: ProductEntity? = null) =
        CTRLogBean(mp = "product_info", entity = null, area = area).apply {
            this.pid = pid
            // the product bought together with pid, when one was chosen
            this.cpid = it?.pId
        }

    /**
     * Same area as createMineFavAddCart, but pos and every id are copied as given, nulls included.
     */
    fun creatMineFavouriteEvent(pos: String? = null, entity: String?,pid: String? = null, pids: String? = null, cpid: String? = null) =
        CTRLogBean(
            "myaccount",
            entity,
            "myfavorite"
        ).apply {
            this.pos = pos
            this.pid = pid
            this.cpid = cpid
            this.pids = pids
        }

    /**
     * The users, insider post and insider builders share the community first argument and an empty
     * entity. They differ in area and in which ids they take.
     */
    fun createCommunityUsers(pos: String?, pid: String?, pids: String?, cid: String?,cids: String?, cpid: String?) =
        CTRLogBean("community", "", "users").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.pid = pid
            this.cid = cid
            this.cids = cids
        }

    fun createCommunityInsiderPost(pos: String?, pid: String?, cpid: String?) =
        CTRLogBean("community", "", "insiderspost").apply {
            this.pos = pos
            this.pid = pid
            this.cpid = cpid
        }

    fun createCommunityInsider(pos: String?, pid: String?, pids: String?, cpid: String?) =
        CTRLogBean("community", "", "insiders").apply {
            this.pos = pos
            this.pid = pid
            this.pids = pids
            this.cpid = cpid
        }

    fun createCommunityVideoDetailEvent(key: String = "",  pos: String, orientation: String, cpid: String? = null,ccid: String? = null, pids: String? = null,cid: String? = null) =
        CTRLogBean("community_recommend_video", area = "video_product_list", entity = orientation).apply {
            this.pos = pos
            this.key = key
            this.pids = pids
            this.ccid = ccid
            this.cpid = cpid
            this.cid = cid
        }

    fun createCommunityVideoProductFavoriteEvent(pos: String, cpid: String? = null, ccid: String? = null) =
        CTRLogBean(
            "community_recommend_video",
            entity = "",
            area = "video_product_list_fav"
        ).apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }

    fun createCommunityVideoDetailViewAllProductsClickEvent(ccid: String? = null) =
        CTRLogBean(
            "community_recommend_video",
            entity = "",
            area = "view_all_products"
        ).apply {
            this.ccid = ccid
        }


    /**
     * Click counterpart of createAggsListShowEvent. A null entity or area becomes an empty string.
     */
    fun createAggsListClickEvent(entity: String?, pos: String, cpid: String, ccid: String?, area: String?) =
        CTRLogBean(mp = "recommend_result", entity = entity ?: "",
            area = area ?: ""
        ).apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }

    /**
     * The grid and list favorite builders set the same fields and differ only in the first
     * argument and area.
     */
    fun createCategoryGridFavoriteClickEvent(pos: String, cpid: String? = null, ccid: String? = null) =
        CTRLogBean(
            "category_grid",
            entity = "",
            area = "category_grid_fav"
        ).apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }

    fun createCategorylistFavoriteClickEvent(pos: String, cpid: String? = null, ccid: String? = null) =
        CTRLogBean(
            "category_list",
            entity = "",
            area = "category_list_fav"
        ).apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }

    fun createPropertyFilterEvent(
        entity: String?, cid: String?, key: String = ""
    ): CTRLogBean {
        // key defaults to an empty string, which is dropped when sent.
        return CTRLogBean("category_list", entity ?: "", "property_tab").apply {
            this.cid = cid
            this.key = key
        }
    }

    /**
     * Entity is passed as given; null stays null and is dropped when sent.
     */
    fun createCategoryEvent(area: String, entity: String?, pos: String?, cids: String?, cid: String?, ccid: String?)
            : CTRLogBean = CTRLogBean(mp = "tab_category", entity = entity, area = area).apply {
        this.pos = pos
        this.cids = cids
        this.cid = cid
        this.ccid = ccid
    }

    fun createChoosePhotoEvent(pos: Int): CTRLogBean {
        return CTRLogBean(entity ="productreview_picture", mp = "write_review", area ="productreview").also {
            // pos is a String in the bean, so the Int is converted with toString; a position of 0
            // becomes the text 0.
            it.pos = pos.toString()
        }
    }

    /**
     * Passing an area selects this overload instead of the no-argument createReviewListEvent. It
     * uses the caller's area in place of review_picture and adds pid and cpid.
     */
    fun createReviewListEvent(area: String, pid: String? = null, cpid: String? = null): CTRLogBean {
        return CTRLogBean(mp = "review_list", entity ="", area =area).also {
            it.pid = pid
            it.cpid = cpid
        }
    }
}
