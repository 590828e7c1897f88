/*
 * Turns URLs into app screens. `navigation` is the entry point: it makes sure `RootActivity` is
 * running, applies any country, language or currency query values, drops a repeat of a link that
 * was just launched, and then dispatches by scheme. "mini" URLs go through `nativeJump`, which
 * matches the host against `RouterPathEnum`. Web URLs go through `urlJump`, which matches the site
 * domain and path patterns against `LitbUrlPatternEnum` and otherwise opens a web container. Most
 * routes launch activities from the current top activity, so nothing opens when there is none. Two
 * fields hold shared state: `undoUrl` keeps a URL that needs login until `onReceiveLogin` replays
 * it, which requires `initRouter` to have registered the object, and `lastActiveUrl` keeps the
 * last dispatched URL and time for the repeat check.
 */
package com.zalleren.android.common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.R
import com.zalleren.android.analytics.appsflyer.AppsFlyerDDLManager
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.autologin.AutoLoginHelper
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.checkout.CheckoutParams
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.business.gdpr.GDPRHelper
import com.zalleren.android.business.home.agglist.AggListActivity
import com.zalleren.android.business.home.common.HomeAggEnum
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.mine.FavouriteBActivity
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.quick.QuickAddCartViewModel
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.business.root.ERootMenuTab
import com.zalleren.android.business.root.event.NaviRootEvent
import com.zalleren.android.business.search.result.SearchListActivity
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.similar.FindSimilarActivity
import com.zalleren.android.business.toplist.TopListActivity
import com.zalleren.android.business.wallet.EWalletTab
import com.zalleren.android.business.webview.LitbWebViewActivity
import com.zalleren.android.business.webview.QAWebViewActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.common.router.config.LitbDomainEnum
import com.zalleren.android.common.router.config.LitbUrlPatternEnum
import com.zalleren.android.common.router.config.OneLinkCustomDomainEnum
import com.zalleren.android.common.router.config.RouterJumpFromEnum
import com.zalleren.android.common.router.config.RouterPathEnum
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.ShareParams
import com.zalleren.android.entity.listing.AttributeItem
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.activity.NotificationActivity
import com.zalleren.android.ui.activity.RewardsWebViewActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.widget.BoughtMemberDialog
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LocalFavorites
import com.zalleren.android.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * app路由
 */
object LitbRouter {

    /**
     * Compared with the host of "mini-deeplink" URLs to choose how they are rewritten into "mini"
     * URLs.
     */
    private const val DEEPLINK = "deeplink"
    /**
     * Holds the URL whose route needed a logged-in user. Both routers set it before starting login
     * and clear it on any other route, except AUTOLOGIN in `nativeJump`. `onReceiveLogin` replays
     * it one second after a login success event.
     */
    private var undoUrl: String = ""
    /**
     * Pairs the last dispatched URL with its `System.currentTimeMillis()` time. Only `navigation`
     * writes it, after `passDeepLink` has let the URL through, so a skipped repeat does not
     * refresh the time window.
     */
    private var lastActiveUrl = Pair("", 0L)

    /**
     * Must run once before any login or VIP events matter, because `onReceiveLogin` only receives
     * `BusEvent`s after this registration.
     */
    fun initRouter() {
        EventBus.getDefault().register(this)
    }

    /**
     * 小程序路由跳转
     * @param url 要跳转的目标url
     * @param fromType 跳转的来源，详见RouterJumpFromEnum实例
     * @return Boolean 是否跳转成功
     */
    @JvmOverloads
    fun navigation(url: String, fromType: RouterJumpFromEnum = RouterJumpFromEnum.DEFAULT): Boolean {
        // Everything runs inside one try block: any exception is printed and the call returns
        // false, just as a skipped repeat link does.
        try {
            // With no live `RootActivity`, it is started in a new task from the application
            // context, which is not an activity and so needs `FLAG_ACTIVITY_NEW_TASK`. The route
            // below then opens on top of the root screen.
            if (RootActivity.mInstance == null) {
                val context: Context = AppUtil.getAppContext()
                val intent = Intent(context, RootActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            val uri = Uri.parse(url)

            // Country, language and currency are applied before any route runs, so the screen that
            // opens next already uses the new settings.
            parseCommonParams(uri)

            //msite通知登陆
            AutoLoginHelper.checkMSiteIsLogin(uri)

            // The repeat check must come before `lastActiveUrl` is overwritten below, because it
            // compares the incoming URL with the previous one.
            if (passDeepLink(uri)) {
                LogUtils.d(
                    AppsFlyerDDLManager.LOG_TAG,
                    "LitbRouter navigation There's been an pass Url: $url the Url lunch by onelink lunch"
                )
                return false
            }
            lastActiveUrl = Pair(url, System.currentTimeMillis())

            // Return values: "mini" always yields true from `nativeJump`. http and https yield
            // false only when `urlJump` declines the URL. "market" and unknown schemes return
            // true, even when nothing opens.
            return when (uri.scheme) {
                "mini" -> nativeJump(url, fromType)
                "http", "https" -> urlJump(url, fromType, false)
                "mini-deeplink" -> {
                    if (DEEPLINK == uri.host) {
                        navigation("mini://${uri.toString().substring(25)}")
                    } else {
                        navigation(uri.buildUpon().scheme("mini").build().toString())
                    }
                }
                "market" -> {
                    // The store page opens from the top activity only for a non-blank "id" package
                    // parameter. A missing id still returns true.
                    val packageId = uri.getQueryParameter("id")
                    if (!packageId.isNullOrBlank()) {
                        AppUtil.openGooglePlay(getActivity(), packageId)
                    }
                    true
                }
                else -> true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * The foreground activity as tracked by `BoxApplication`. It may be null, in which case most
     * routes silently open nothing.
     */
    internal fun getActivity(): Activity? {
        return BoxApplication.getInstance().topActivity
    }

    private fun nativeJump(url: String, fromType: RouterJumpFromEnum): Boolean {
        try {
            val uri = Uri.parse(url)
            val pathEnum = RouterPathEnum.values().find { it.path == uri.host }

            if (pathEnum != null) {
                // 未登录情况下跳转检测
                if (pathEnum.needLogin && !AppUtil.isLogin(getActivity())) {
                    undoUrl = url
                    LoginHelper.login(getActivity())
                    return true
                }
                // A replayed `undoUrl` passes through here again, so clearing it stops a later
                // login event from opening the same target twice.
                if (pathEnum != RouterPathEnum.AUTOLOGIN) {
                    // auto login 特例，登录后openapp，不需要清空undo url
                    undoUrl = ""
                }

                when (pathEnum) {
                    RouterPathEnum.HOME -> doHomeRoute(uri)
                    RouterPathEnum.CATEGORIES -> doRootRoute(ERootMenuTab.CATEGORIES, "")
                    RouterPathEnum.COMMUNITY -> doRootRoute(ERootMenuTab.COMMUNITY, "")
                    // Both cart paths open the cart activity directly instead of switching a root
                    // tab.
                    RouterPathEnum.CART,
                    RouterPathEnum.SHOPPING_CART -> doCartRoute()

                    RouterPathEnum.ACCOUNT,
                    RouterPathEnum.ACCOUNT_2 -> doRootRoute(ERootMenuTab.ACCOUNT, "")

                    RouterPathEnum.LOGIN,
                    RouterPathEnum.REGISTER,
                    RouterPathEnum.SIGNIN -> doLoginOrRegisterRoute(pathEnum)

                    RouterPathEnum.WEB -> doWebRoute(url, fromType)

                    RouterPathEnum.CATEGORY_RESULT -> doCategoryResultRoute(uri)

                    RouterPathEnum.NARROW -> doNarrowRoute(uri)

                    RouterPathEnum.SEARCH_RESULT -> doSearchResultRoute(uri)
                    RouterPathEnum.SEARCHPAGE -> doSearchPage(uri)
                    RouterPathEnum.PRODUCT -> doProductRoute(uri)

                    RouterPathEnum.PRODUCT_DETAIL -> doProductDetailRoute(uri)

                    RouterPathEnum.FLASH_SALE,
                    RouterPathEnum.FLASH_SALE_2 -> doFlashRoute(uri)

                    RouterPathEnum.COUPONS,
                    RouterPathEnum.COUPONS_2,
                    RouterPathEnum.COUPONS_3 -> doCouponsOrRewardsRoute(EWalletTab.COUPON)

                    RouterPathEnum.REWARDS,
                    RouterPathEnum.REWARDS_2,
                    RouterPathEnum.REWARDS_3,
                    RouterPathEnum.REWARDS_4 -> doCouponsOrRewardsRoute(EWalletTab.REWARDS)

                    RouterPathEnum.MY_TICKET,
                    RouterPathEnum.MY_TICKET_2 -> doTicketRoute()

                    RouterPathEnum.TICKET_DETAIL -> doTicketDetailRoute(uri)

                    RouterPathEnum.MY_QA,
                    RouterPathEnum.MY_QA_2 -> doMyQARoute()

                    RouterPathEnum.SETTINGS -> doSettingsRoute()

                    RouterPathEnum.REVIEWS -> doReviewRoute(uri)

                    RouterPathEnum.PACKAGE_REVIEW -> doPackageReviewRoute(uri)

                    RouterPathEnum.NOTIFICATION,
                    RouterPathEnum.NOTIFICATION_2 -> doNotificationRoute()

                    RouterPathEnum.CHECK_IN -> doCheckInRoute()

                    // History has no screen of its own: it opens the account tab with the sub-tab
                    // "history", delivered by the sticky event in `doRootRoute`.
                    RouterPathEnum.HISTORY,
                    RouterPathEnum.HISTORY_2,
                    RouterPathEnum.HISTORY_3 -> doRootRoute(ERootMenuTab.ACCOUNT, "history")

                    RouterPathEnum.ADDRESS -> doAddressRoute()

                    RouterPathEnum.FAVORITES,
                    RouterPathEnum.FAVORITES_2 -> doFavoriteRoute()

                    RouterPathEnum.ORDERS,
                    RouterPathEnum.ORDERS_2,
                    RouterPathEnum.ORDERS_3 -> doOrderListRoute(uri)

                    RouterPathEnum.ORDER_DETAIL,
                    RouterPathEnum.ORDER_DETAIL_2 -> doOrderDetailRoute(uri)

                    RouterPathEnum.SIMILAR -> doSimilarRoute(uri)

                    RouterPathEnum.PAY -> doPayBackRoute(uri)
                    RouterPathEnum.PACKAGE_TRACK -> doPackageTrackRoute(uri)

                    // Both routes receive the top activity. `share` casts it to `Activity` and
                    // reads its content view.
                    RouterPathEnum.INVITE -> dealInviteFriend(uri, getActivity())
                    RouterPathEnum.SHARE -> share(getActivity(), uri)

                    // One handler serves both quick routes. The enum value passed in selects
                    // parameter parsing and the bottom-sheet mode.
                    RouterPathEnum.QUICK_ADD_CART,
                    RouterPathEnum.QUICK_SELECT_SKU -> {
                        doQuickAddCartRoute(uri, pathEnum)
                    }

                    RouterPathEnum.CASHIER -> {
                        doCashierRoute(uri)
                    }

                    RouterPathEnum.AUTOLOGIN -> doAutoLogin(uri, fromType)

                    RouterPathEnum.CHECKOUT -> {
                        doCheckout(uri)
                    }

                    RouterPathEnum.AGGREGATE -> {
                        doAggregateRoute(uri)
                    }

                    RouterPathEnum.COOKIE_MANAGE -> {
                        // The cookie page receives the URL of the page that asked for it. For the
                        // in-app web view this is its "url" extra, for the deep-link activity it
                        // is the intent data, and otherwise it is empty.
                        val curActivity = BoxApplication.getInstance().topActivity
                        val parentUrl = when (curActivity) {
                            is LitbWebViewActivity -> {
                                curActivity.intent.getStringExtra("url") ?: ""
                            }
                            is ParseDeepLinkActivity -> {
                                curActivity.intent.data.toString()
                            }
                            else -> {
                                ""
                            }
                        }

                        GDPRHelper.openCookieManage(BoxApplication.getInstance().topActivity, parentUrl)
                    }

                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // After any route, including one that threw, a top activity that is the deep-link parsing
        // activity is finished so it does not remain in the back stack.
        val curActivity = getActivity()
        if (curActivity is ParseDeepLinkActivity) {
            getActivity()?.finish()
        }
        return true
    }

    /**
     * Maps login-related query parameters onto `LoginParams`. Missing strings become "", missing
     * numbers become "0" before conversion, and missing booleans become false. `handleLoginUrl`
     * reuses it and then adds the referrer.
     */
    fun createParams(uri: Uri): LoginParams {

        val requestCode = uri.getQueryParameter("requestCode") ?: "0"
        val fromType = uri.getQueryParameter("fromType") ?: ""
        val email = uri.getQueryParameter("email") ?: ""
        val selectPosition = uri.getQueryParameter("selectPosition") ?: "0"
        val ticketId = uri.getQueryParameter("ticketId") ?: ""
        val orderId = uri.getQueryParameter("orderId") ?: ""
        val preOrderId = uri.getQueryParameter("preOrderId") ?: ""
        val gender = uri.getQueryParameter("gender") ?: ""
        val other = uri.getQueryParameter("other") ?: ""
        val isNewUser = uri.getBooleanQueryParameter("isNewUser", false)
        val hasNewCoupon = uri.getBooleanQueryParameter("hasNewCoupon", false)
        val isLogin = uri.getBooleanQueryParameter("isLogin", false)
        val needOpenDNA = uri.getBooleanQueryParameter("needOpenDNAActivity", false)

        val params = LoginParams()
        // Both numeric values go through `toSafeInt`. With no parameter they start from the "0"
        // defaults above.
        params.requestCode = requestCode.toSafeInt()
        params.selectPosition = selectPosition.toSafeInt()
        params.fromType = fromType
        params.email = email
        params.ticketId = ticketId
        params.orderId = orderId
        params.preOrderId = preOrderId
        params.gender = gender
        params.other = other
        params.isNewUser = isNewUser
        params.hasNewCoupon = hasNewCoupon
        params.isLogin = isLogin
        params.needOpenDNAActivity = needOpenDNA
        return params
    }

    /**
     * Each setting is applied only when present and different from the current value, so repeated
     * links do not reapply the same country or language.
     */
    private fun parseCommonParams(uri: Uri) {
        val countryId = uri.getQueryParameter("countryId")
        val language = uri.getQueryParameter("lang")
        val currency = uri.getQueryParameter("currency")
        if (!countryId.isNullOrBlank() && AppInfoManager.instance.countryId != countryId) {
            AppUtil.changeAppCountry(AppUtil.getAppContext(), countryId, null, true)
        }
        if (!language.isNullOrBlank() && language != AppInfoManager.instance.language) {
            AppUtil.changeAppLanguage(language)
        }
        // Currency must be exactly three characters: "USD" is applied, while "US" or "USDT" is
        // ignored.
        if (currency != null && currency.length == 3) {
            if (currency != AppInfoManager.instance.currency) {
                AppInfoManager.instance.initCurrency(currency)
            }
        }
    }

    /**
     * Opens the cart directly. Both the web CART pattern and the CART root tab end here.
     */
    private fun handleCartUrl() {
        getActivity()?.let {
            it.startActivity(Intent(it, CartActivityV2::class.java))
        }
    }

    private fun handleSearchUrl(uri: Uri) {
        val keyword = uri.getQueryParameter("q")
        val finalUri = uri.buildUpon().scheme("mini")
            .authority(RouterPathEnum.SEARCH_RESULT.path)
            .path(keyword)
            .clearQuery()
            .build()
        doSearchResultRoute(finalUri)
    }

    /**
     * Builds login params from the web login URL's query and the "referrer" value.
     */
    private fun handleLoginUrl(uri: Uri) {
        val params = createParams(uri)
        val referrer = uri.getQueryParameter("referrer") ?: ""
        params.referrer = referrer
        // Any referrer containing "delete_account" opens login on position 1 with source
        // "delete_account".
        if (referrer.isNotBlank() && referrer.contains("delete_account")) {
            params.fromType = "delete_account"
            params.selectPosition = 1
        }

        // A referrer containing "delete_account/5" stops here and starts no login at all. The
        // adjustments above are then unused.
        if (referrer.isNotBlank() && referrer.contains("delete_account/5")) {
            return
        }

        LoginHelper.login(getActivity(), params)
    }

    /**
     * Extracts a category id from the last path segment and reroutes it as a native category
     * result. Any exception thrown here propagates to `urlJump`, whose catch falls back to opening
     * the URL in a web container.
     */
    private fun handleCategoryUrl(uri: Uri) {
        val path = uri.lastPathSegment
        if (path.isNullOrBlank()) {
            return
        }

        // The part after the first "_" is used; with no "_", indexOf gives -1 and the whole
        // segment is used. For example, "dresses_c1234" gives "c1234", and the leading "c" is
        // stripped to give 1234.
        val category = path.substring(path.indexOf("_") + 1)
        var cId = if (category.startsWith("c")) category.substring(1).toLongOrNull() else category.toLongOrNull()

        // A segment that is not numeric falls back to the "cid" query parameter.
        if (cId == null) {
            cId = uri.getQueryParameter("cid")?.toLongOrNull()
        }

        // With neither source numeric, the exception sends `urlJump` to its web-container
        // fallback.
        if (cId == null) {
            throw NumberFormatException()
        }

        // The original query is kept, so `doCategoryResultRoute` can still read "taskId" and
        // "top_pid".
        val finalUri = uri.buildUpon().scheme("mini")
            .authority(RouterPathEnum.CATEGORY_RESULT.path)
            .path(cId.toString())
            .build()

        doCategoryResultRoute(finalUri)
    }

    /**
     * Takes the product id from a segment shaped like "dress_p12345.html", which gives "12345",
     * and reroutes it to the native product page.
     */
    private fun handleProductUrl(uri: Uri) {
        val path = uri.lastPathSegment
        if (path.isNullOrBlank()) {
            return
        }

        // The id is cut between "_p" and ".html". If either marker is missing, an index of -1
        // makes substring throw, and `urlJump` then falls back to the web container. A non-numeric
        // id throws the same way.
        val pId = path.substring(path.indexOf("_p") + 2, path.indexOf(".html"))
        if (pId.toLongOrNull() == null) {
            throw NumberFormatException()
        }

        val finalUri = uri.buildUpon().scheme("mini")
            .authority(RouterPathEnum.PRODUCT.path)
            .path(pId)
            .build()
        doProductRoute(finalUri)
    }

    private fun handleReviewsUrl(uri: Uri) {
        val path = uri.lastPathSegment
        if (path.isNullOrBlank()) {
            return
        }

        // valid path: /product_reviews_p12345.html
        val pId = path.substring(path.indexOf("_p") + 2, path.indexOf(".html"))
        if (pId.toLongOrNull() == null) {
            throw NumberFormatException()
        }

        // The native reviews route opens the product page with the reviews section requested
        // through the "delayRoute" extra.
        val finalUri = uri.buildUpon().scheme("mini")
            .authority(RouterPathEnum.REVIEWS.path)
            .path(pId)
            .build()

        doReviewRoute(finalUri)
    }

    /**
     * 判断是否是刚由onelink启动过的重复链接
     */
    private fun passDeepLink(uri: Uri): Boolean {
        return try {
            val (lastUrl, lastTime) = lastActiveUrl
            val currentUrl = uri.toString()
            if (TextUtils.isEmpty(lastUrl) || TextUtils.isEmpty(currentUrl)) {
                return false
            }
            if ((System.currentTimeMillis() - lastTime) > 2000) {
                return false
            }
            val lastUri = Uri.parse(lastUrl)
            return if (!uri.getBooleanQueryParameter("af_deeplink", false) && !lastUri.getBooleanQueryParameter("af_deeplink", false)) {
                false
            } else lastUrl.contains(currentUrl) || currentUrl.contains(lastUrl)
        } catch (e: Exception) {
            LogUtils.e("DeepLinkAliasActivity", "There's been an error: ${e.message}")
            false
        }
    }

    /**
     * Matches the host exactly against every custom one-link domain and logs each comparison. A
     * null host matches none of these string values.
     */
    private fun isOneLink(host: String?): Boolean {
        for (domain in OneLinkCustomDomainEnum.values()) {
            LogUtils.d("urlJump", "OneLinkCustomDomainEnum value = ${domain.value}  host = $host")
            if (host == domain.value) {
                return true
            }
        }
        return false
    }

    /**
     * Reuses `RootActivity` with the "go_home" marker. An "index" that does not parse as an Int is
     * left out, so the home page keeps its default tab.
     */
    private fun doHomeRoute(uri: Uri) {
        getActivity()?.let {
            val intent = Intent(it, RootActivity::class.java)
            intent.putExtra("on_new_intent", "go_home")
            val index = uri.getQueryParameter("index")?.toIntOrNull()
            if (index != null) {
                intent.putExtra("home_index", index)
            }
            it.startActivity(intent)
        }
    }

    /**
     * LOGIN opens the login form on position 1. REGISTER and SIGNIN both use position 0.
     */
    private fun doLoginOrRegisterRoute(type: RouterPathEnum) {
        val params = LoginParams()
        params.selectPosition = if (type == RouterPathEnum.LOGIN) 1 else 0
        LoginHelper.login(getActivity(), params)
    }

    /**
     * The product id must parse as a Long or nothing opens, but the extra keeps the original
     * string. "edmdiscountkey" is forwarded as "edmKey" when it is present.
     */
    private fun doProductRoute(uri: Uri) {
        val productId = uri.lastPathSegment
        val pid: Long? = productId?.toLongOrNull()
        if (null == pid) return

        getActivity()?.let {
            val intent = Intent(it, ProductActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("originalUri", uri.toString())
            val edmKey = uri.getQueryParameter("edmdiscountkey")
            if (!edmKey.isNullOrBlank()) {
                intent.putExtra("edmKey", edmKey)
            }
            val sku = uri.getQueryParameter("sku")
            if (!sku.isNullOrBlank()) {
                // The "sku" format is "key_value" pairs separated by "|". For example,
                // "10_3|11_7|bad" gives defaultSkuId "10,11" and defaultSkuValueId "3,7". Pairs
                // that do not split into exactly two parts are dropped.
                val skuList = sku.split("|")
                if (skuList.isNotEmpty()) {
                    val skuKeyList = mutableListOf<String>()
                    val skuValueList = mutableListOf<String>()
                    skuList.forEach {
                        val skuItem = it.split("_")
                        if (skuItem.size == 2) {
                            skuKeyList.add(skuItem[0])
                            skuValueList.add(skuItem[1])
                        }
                    }
                    val defaultSkuId = skuKeyList.joinToString(",")
                    val defaultSkuValueId = skuValueList.joinToString(",")
                    if (defaultSkuId.isNotBlank() && defaultSkuValueId.isNotBlank()) {
                        intent.putExtra("defaultSkuId", defaultSkuId)
                        intent.putExtra("defaultSkuValueId", defaultSkuValueId)
                    }
                }
            }
            it.startActivity(intent)
        }
    }

    /**
     * Reads the product id from the "productId" query instead of the path and hands the result to
     * `doProductRoute`.
     */
    private fun doProductDetailRoute(uri: Uri) {
        val productId = uri.getQueryParameter("productId")
        if (productId.isNullOrBlank()) {
            return
        }
        // The rebuilt URI keeps the scheme but clears the query, so `doProductRoute` receives no
        // "sku" or "edmdiscountkey" from here.
        val dataBuilder = uri.buildUpon()
            .authority(RouterPathEnum.PRODUCT.path)
            .path(productId)
            .clearQuery()
        val finalUri = dataBuilder.build()
        doProductRoute(finalUri)
    }

    /**
     * Requires a numeric last segment, like `doProductRoute`, but passes only the id and the
     * reviews marker.
     */
    private fun doReviewRoute(uri: Uri) {
        val productId = uri.lastPathSegment
        val pid: Long? = productId?.toLongOrNull()
        if (null == pid) return

        getActivity()?.let {
            val intent = Intent(it, ProductActivity::class.java)
            intent.putExtra("productId", productId)
            // The product page receives the reviews route name and can then move to its reviews
            // section.
            intent.putExtra("delayRoute", RouterPathEnum.REVIEWS.path)
            it.startActivity(intent)
        }
    }

    private fun doPackageReviewRoute(uri: Uri) {
        val pathSegment = uri.pathSegments
        val orderId = pathSegment.getOrNull(1)
        val packageNo = pathSegment.getOrNull(2)
        if (orderId != null && packageNo != null) {
            getActivity()?.let {
                val intent = Intent(it, WritePackageReviewActivity::class.java)
                val params = WritePackageReviewActivity.WritePackageReviewParams(orderId, packageNo)
                intent.putExtra("params_key", params)
                it.startActivity(intent)
            }
        }
    }

    /**
     * A missing order id becomes "0" before `toSafeLong`, and a missing package becomes "".
     */
    private fun doPackageTrackRoute(uri: Uri) {
        val orderId = uri.getQueryParameter("orderId") ?: "0"
        val packageNo = uri.getQueryParameter("packageNo") ?: ""
        val params = LogisticsParams(orderId = orderId.toSafeLong(), packageNo = packageNo)
        LogisticsActivity.openActivity(getActivity(), params)
    }

    /**
     * Opens the order list on one of two tabs. "showTicketTip" is only read from hierarchical
     * URIs, and when true it passes the source "helpcenter".
     */
    private fun doOrderListRoute(uri: Uri) {

        val showTicketTip = if (uri.isHierarchical) uri.getBooleanQueryParameter("showTicketTip", false) else false

        val tab = uri.getQueryParameter("tab")?.toIntOrNull()

        // The incoming tab number 5 opens the list with tab argument 4. Any other or missing value
        // opens it with 0.
        if (tab != null && tab == 5) {
            OrderListActivityV2.openActivity(
                getActivity(), OrderListActivityV2.Companion.MyOrderParams(
                    4, if (showTicketTip) "helpcenter" else ""
                )
            )
        } else {
            OrderListActivityV2.openActivity(
                getActivity(), OrderListActivityV2.Companion.MyOrderParams(
                    0, if (showTicketTip) "helpcenter" else ""
                )
            )
        }
    }

    private fun doOrderDetailRoute(uri: Uri) {
        val orderId = uri.pathSegments?.getOrNull(0)?.toLongOrNull()

        if (orderId != null) {
            getActivity()?.let {
                val intent = Intent(it, OrderDetailActivityV2::class.java)
                intent.putExtra("params", OrderDetailActivityV2.OrderDetailParams(orderId))
                it.startActivity(intent)
            }
        }
    }

    private fun doNotificationRoute() {
        getActivity()?.let {
            it.startActivity(Intent(it, NotificationActivity::class.java))
        }
    }

    /**
     * The URL is the match interface's `jupiterHost`, then the saved language, then "/my_qa".
     */
    private fun doMyQARoute() {
        getActivity()?.let {
            val intent = Intent(it, QAWebViewActivity::class.java)
            // An unset or blank saved language falls back to "en". The ticket and check-in routes
            // use the same rule.
            val language = FileUtil.loadString("pref_language").run {
                if (isNullOrBlank()) "en" else this
            }
            intent.putExtra("url", MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + language + "/my_qa")
            it.startActivity(intent)
        }
    }

    private fun doSettingsRoute() {
        getActivity()?.let {
            it.startActivity(Intent(it, SettingsActivity::class.java))
        }
    }

    private fun doTicketRoute() {
        openTicketWeb(getActivity()?.getString(R.string.customer_service), "ticket/list")
    }

    /**
     * A blank ticket id opens nothing. Otherwise the id is appended to "ticket/detail/".
     */
    private fun doTicketDetailRoute(uri: Uri) {
        val ticketId = uri.lastPathSegment
        if (ticketId.isNullOrBlank()) {
            return
        }
        openTicketWeb(getActivity()?.getString(R.string.MyTickets), "ticket/detail/" + ticketId)
    }

    /**
     * Opens the ticket web screen at `jupiterHost` + "/" + language + "/" + `urlPath`. The title
     * extra is added only when it is non-blank, which also covers a null top activity at title
     * lookup.
     */
    private fun openTicketWeb(title: String?, urlPath: String) {
        getActivity()?.let {
            val intent = Intent(it, TicketsWebViewActivity::class.java)
            val language = FileUtil.loadString("pref_language").run {
                if (isNullOrBlank()) "en" else this
            }
            if (!title.isNullOrBlank()) {
                intent.putExtra("title", title)
            }
            intent.putExtra("url", MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + language + "/" + urlPath)
            it.startActivity(intent)
        }
    }

    /**
     * Coupons and rewards open different screens, so the wallet tab only chooses between the two
     * branches.
     */
    private fun doCouponsOrRewardsRoute(tab: EWalletTab) {
        when (tab) {
            EWalletTab.COUPON -> {

                // Coupons go through the generic web container, so a matching activity URL also
                // gets its taskId forwarded.
                openWebContainer(WebUrlManager.couponUrl)
            }
            EWalletTab.REWARDS -> {
                val rewardUrl: String = WebUrlManager.rewardUrl
                val title: String = getActivity()?.resources?.getString(R.string.Rewards_Credit) ?: ""

                getActivity()?.let {
                    val intent = Intent(it, RewardsWebViewActivity::class.java)
                    intent.putExtra("url", rewardUrl)
                    intent.putExtra("title", title)
                    it.startActivity(intent)
                }
            }
            else -> {
            }
        }
    }

    /**
     * `taskId` is read with `toSafeInt` even when the parameter is absent, and is always put on
     * the intent.
     */
    private fun doSearchPage(uri: Uri) {
        val taskId = uri.getQueryParameter("taskId").toSafeInt()
        getActivity()?.let {
            val intent = Intent(it, SearchWordsActivity::class.java)
            intent.putExtra("taskId", taskId)
            it.startActivity(intent)
        }
    }

    /**
     * A blank or missing keyword opens the search input page instead of an empty result list.
     */
    private fun doSearchResultRoute(uri: Uri) {
        val keywords = uri.lastPathSegment
        if (keywords.isNullOrBlank()) {
            getActivity()?.let {
                it.startActivity(Intent(it, SearchWordsActivity::class.java))
            }
            return
        }

        getActivity()?.let {
            val intent = Intent(it, SearchListActivity::class.java)
            val params = ProductListParams()
            params.keywords = keywords
            params.fromType = "search"
            intent.putExtra("params", params)
            it.startActivity(intent)
        }
    }

    /**
     * Rebuilds listing filters from repeated "a" parameters shaped "valueId_group". For example,
     * a=5_color&a=6_color&a=9_size groups into color:[5,6] and size:[9]. Entries without "_" are
     * skipped. A non-numeric value id throws, which `nativeJump` catches, and then nothing opens.
     */
    private fun doNarrowRoute(uri: Uri) {
        val atrs = uri.getQueryParameters("a")

        val attrList = ArrayList<AttributeItem>()
        for (item in atrs) {
            val items = item.split("_").toTypedArray()
            if (items.size <= 1) continue

            // Both branches add a new group when no existing group matches. The empty-list branch
            // only skips the search.
            if (attrList.size > 0) {
                var has = false
                for (a in attrList) {
                    if (items[1] == a.group) {
                        a.attributesValueIds.add(items[0].toInt())
                        has = true
                        break
                    }
                }
                if (!has) {
                    val newAttr = AttributeItem()
                    newAttr.group = items[1]
                    newAttr.attributesValueIds.add(items[0].toInt())
                    attrList.add(newAttr)
                }

            } else {
                val newAttr = AttributeItem()
                newAttr.group = items[1]
                newAttr.attributesValueIds.add(items[0].toInt())
                attrList.add(newAttr)
            }
        }

        // Each value id is stored as a string in both `valueId` and `attributesValuesId`,
        // unchecked, under its group name.
        val filterParams = HashMap<String, HashSet<FilterValue>>()
        for (item in attrList) {
            val filterValues = HashSet<FilterValue>()
            for (value in item.attributesValueIds) {

                val filterValue = FilterValue()
                filterValue.valueId = value.toString()
                filterValue.isChecked = false
                filterValue.attributesValuesId = value.toString()
                filterValues.add(filterValue)
            }
            filterParams[item.group] = filterValues
        }

        // The category comes from the segment after the last "narrow". For "/narrow/dresses_123",
        // `cid` is "123". Without "narrow", lastIndexOf returns -1 and the first segment is used.
        // A segment without "_" opens nothing.
        val paths = uri.pathSegments
        val index = paths?.lastIndexOf("narrow") ?: 0
        val category = uri.getQueryParameter("category_name")
        if ((paths?.size ?: 0) > index + 1 && paths != null) {
            val categoryIdAndTitle = paths[index + 1]
            val categories = categoryIdAndTitle.split("_")
            if (categories.size > 1) {
                val cid = categories[1]
                val activity = getActivity()

                val params = ProductListParams()
                params.fromType = "category_type"
                params.cid = cid
                params.keywords = category
                params.attr = filterParams
                NativeJumper.jumpProductList(activity, params)
            }
        }
    }

    /**
     * The id is taken from the last path segment first, then the "cid" query. Both
     * `handleCategoryUrl` and native URLs arrive here.
     */
    private fun doCategoryResultRoute(uri: Uri) {
        val cid = uri.lastPathSegment?.toLongOrNull() ?: uri.getQueryParameter("cid")?.toLongOrNull()

        val taskId = uri.getQueryParameter("taskId")

        if (cid == null) {
            return
        }

        val params = ProductListParams()
        params.fromType = "category_type"
        params.cid = cid.toString()

        val topPIds = uri.getQueryParameter("top_pid")
        if (!topPIds.isNullOrBlank()) {
            params.topPIds = topPIds
        }

        // A taskId that converts to 0 is not set, so params keep their own default.
        if (!taskId.isNullOrBlank()) {
            val iTaskId = taskId.toSafeInt()
            if (iTaskId != 0) {
                params.taskId = iTaskId
            }
        }

        getActivity()?.let {
            NativeJumper.jumpProductList(it, params, uri)
        }
    }

    /**
     * Handles the "web" route in one of two ways: an explicit "uri" parameter is routed again
     * through `navigation`, or everything after "web/" is decoded and given to `urlJump`.
     */
    private fun doWebRoute(url: String, fromType: RouterJumpFromEnum) {
        try {
            val uri = Uri.parse(url)
            if (uri.isHierarchical) {
                // With close=true, the current top activity is finished before the target opens.
                val targetUrl = uri.getQueryParameter("uri")

                val withClose = uri.getBooleanQueryParameter("close", false)
                if (withClose) {
                    getActivity()?.finish()
                }
                if (!targetUrl.isNullOrBlank()) {
                    navigation(targetUrl)
                } else {
                    val webIndex = url.indexOf("web/")
                    if (webIndex > -1) {
                        val finalUrl = url.substring(webIndex + 4).run { Uri.decode(this) }
                        urlJump(finalUrl, fromType, true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the check-in page URL on `oldJupiterHost` with the saved language, or "en" when none
     * is saved.
     */
    private fun doCheckInRoute() {
        val language = FileUtil.loadString("pref_language").run {
            if (isNullOrBlank()) "en" else this
        }

        val target = MatchInterfaceFactory.getMatchInterface().oldJupiterHost + "/" + language + "/app/checkin_new?hs=5"

        openWebContainer(target)
    }

    /**
     * Forwards flash, category and product ids unchanged and may pass nulls. Both the native
     * FLASH_SALE route and web URLs with main_page=flash_channel come here.
     */
    private fun doFlashRoute(uri: Uri) {
        val activity = getActivity()
        val flashId = uri.getQueryParameter("flashId")
        val categoryId = uri.getQueryParameter("categoryId")
        val productId = uri.getQueryParameter("productId")
        activity?.jumpToFlashHome(flashId, null, categoryId, productId)
    }

    private fun doFavoriteRoute() {
        getActivity()?.let {
            it.startActivity(Intent(it, FavouriteBActivity::class.java))
        }
    }

    private fun doAddressRoute() {
        getActivity()?.let {
            it.startActivity(Intent(it, AddressListActivity::class.java))
        }
    }

    /**
     * Only the VIP cashier type does anything. Its "page" parameter is another URL that is routed
     * once VIP data has been requested, or immediately when checkvip is false.
     */
    private fun doCashierRoute(uri: Uri) {
        val type = uri.getQueryParameter("type")
        val checkVip = uri.getBooleanQueryParameter("checkvip", false)
        val subPage = uri.getQueryParameter("page") ?: ""
        if (type == CashierType.VIP.type) {
            // `navigation` runs only when the page parses as hierarchical. An opaque value such as
            // "mailto:x" is ignored.
            val jumpAction: () -> Unit = {
                val pageUri = Uri.parse(subPage)
                if (pageUri.isHierarchical) {
                    navigation(subPage)
                }
            }
            // The jump runs after both a successful and a failed VIP request. The loading
            // indicator is hidden first in either case.
            if (checkVip) {
                showLoading()
                VipPresenter().getVipInfo(
                    success = {
                        hideLoading()
                        jumpAction()
                    }, fail = {
                        hideLoading()
                        jumpAction()
                    }
                )
            } else {
                jumpAction()
            }
        }
    }

    /**
     * `pid` is passed to the similar-products screen as a string, and a blank one opens nothing.
     */
    private fun doSimilarRoute(uri: Uri) {
        val pid = uri.getQueryParameter("pid")
        if (pid.isNullOrBlank()) {
            return
        }

        getActivity()?.let {
            val intent = Intent(it, FindSimilarActivity::class.java)
            intent.putExtra("pid", pid)
            it.startActivity(intent)
        }
    }

    /**
     * "dtype" is upper-cased and looked up by enum name. A missing or unknown name, or a type
     * outside the five handled below, opens nothing.
     */
    private fun doAggregateRoute(uri: Uri) {
        val itemType = uri.getQueryParameter("dtype")
        if (itemType.isNullOrBlank()) {
            return
        }
        // `valueOf` throws for an unknown name, and that exception is turned into null here.
        val itemTypeEnum = try {
            HomeAggEnum.valueOf(itemType.uppercase())
        } catch (e: Exception) {
            null
        }
        if (itemTypeEnum != null) {
            val type = uri.getQueryParameter("type")
            val pid = uri.getQueryParameter("pid")
            val cid = uri.getQueryParameter("cid")
            val objId = uri.getQueryParameter("objId")
            val content = uri.getQueryParameter("content")
            val from = uri.getQueryParameter("from") ?: "Default"

            if (itemTypeEnum == HomeAggEnum.PRO_1B_2S ||
                itemTypeEnum == HomeAggEnum.PRO_1B_3S ||
                itemTypeEnum == HomeAggEnum.PRO_4S ||
                itemTypeEnum == HomeAggEnum.CATE_4S
            ) {
                getActivity()?.let {
                    val intent = Intent(it, AggListActivity::class.java)
                    val params = AggListActivity.Companion.Params()
                    // The tracking area joins the source and type. With no "from" and type "new"
                    // it is "Default_new", and a missing type gives "Default_null".
                    params.ctrArea = "${from}_$type"
                    params.ctrEntity = itemType
                    params.aggType = type
                    params.objId = objId
                    params.pId = pid
                    params.cid = objId
                    params.categoryId = cid
                    params.content = content
                    intent.putExtra("params", params)
                    it.startActivity(intent)
                }
            } else if (itemTypeEnum == HomeAggEnum.BEST_SELLERS) {
                // Best sellers open the top list with the same tracking fields but without the
                // product id or content.
                getActivity()?.let {
                    val intent = Intent(it, TopListActivity::class.java)
                    val params = TopListActivity.TopParams()
                    params.ctrArea = "${from}_$type"
                    params.ctrEntity = itemType
                    params.aggType = type
                    params.objId = objId
                    params.categoryId = cid
                    intent.putExtra("params", params)
                    it.startActivity(intent)
                }
            }
        }
    }

    /**
     * A Long "id" is required. "type" is added only when it parses as an Int.
     */
    private fun doCheckout(uri: Uri) {
        val type = uri.getQueryParameter("type")?.toIntOrNull()
        val id = uri.getQueryParameter("id")?.toLongOrNull()

        if (id != null) {
            getActivity()?.let {
                val intent = Intent(it, CheckoutActivity::class.java)
                intent.putExtra("id", id)
                type?.let {
                    intent.putExtra("type", type)
                }
                it.startActivity(intent)
            }
        }
    }

    /**
     * Builds a payment result from the callback query. "paymentLocation" names the page that
     * should receive it.
     */
    private fun doPayBackRoute(uri: Uri) {
        val orderId = uri.getQueryParameter("orderid")
        val status = uri.getQueryParameter("status")
        val ltstatus = uri.getQueryParameter("ltstatus")
        val paymentSerialNo = uri.getQueryParameter("paymentSerialNo")
        val payChannel = uri.getQueryParameter("payChannel")
        val payNameCode = uri.getQueryParameter("payNameCode")
        val payState = uri.getQueryParameter("pstatus")
        val paymentLocation = uri.getQueryParameter("paymentLocation")

        val resultEntity = PayWebResultEntity(ltstatus = ltstatus)
        resultEntity.orderId = orderId.toSafeLong()
        resultEntity.status = status
        resultEntity.paymentSerialNo = paymentSerialNo
        resultEntity.payChannel = payChannel
        resultEntity.payNameCode = payNameCode
        resultEntity.pstatus = payState
        LogUtils.d("支付回调", resultEntity.toString())

        getActivity()?.let {
            // The location is compared with the simple class names of the two payment pages. Any
            // other value, or none, opens nothing.
            if (paymentLocation == PaymentActivity::class.java.simpleName) {
                PaymentActivity.openPaymentActivity(it, orderId.toSafeLong(), resultEntity)
            } else if (paymentLocation == CheckoutActivity::class.java.simpleName) {
                // 先判断是那个页面，跳转到那个页面
                val param = CheckoutParams()
                param.orderId = orderId.toString()
                resultEntity.paymentLocation = CheckoutActivity::class.java.simpleName
                param.resultEntity = resultEntity
                CheckoutActivity.openActivity(it, param)
            }
        }
    }

    private fun doCartRoute() {
        getActivity()?.let {
            it.startActivity(Intent(it, CartActivityV2::class.java))
        }
    }

    /**
     * Community opens `RootActivity` with its own marker. Every other tab starts `RootActivity`
     * and then posts a sticky `NaviRootEvent`, which a subscriber that registers later still
     * receives.
     */
    private fun doRootRoute(tab: ERootMenuTab, secondTab: String) {
        when (tab) {
            ERootMenuTab.CART -> {
                handleCartUrl()
            }

            // 直接打开社区页面
            ERootMenuTab.COMMUNITY -> {
                getActivity()?.let {
                    val intent = Intent(it, RootActivity::class.java)
                    intent.putExtra("on_new_intent", "deeplink_community")
                    it.startActivity(intent)
                }
            }
            else -> {
                getActivity()?.let {
                    val intent = Intent(it, RootActivity::class.java)
                    it.startActivity(intent)
                }

                // `subTab` is "" except for history, which passes "history".
                val naviRootEvent = NaviRootEvent(tab).apply {
                    subTab = secondTab
                }
                EventBus.getDefault().postSticky(naviRootEvent)
            }
        }
    }

    /**
     * Applies a session handed over by the mobile site.
     */
    private fun doAutoLogin(uri: Uri?, fromType: RouterJumpFromEnum) {
        val session = uri?.getQueryParameter("session")
        val sessionKey = uri?.getQueryParameter("sessionkey")
        // Only the mobile site's own page, redirecting in the app's web view, hands over its session.
        val page = (getActivity() as? LitbWebViewActivity)?.webView?.url
        // Runs only for H5 redirects while the top activity is the app web view and the host of
        // its current page equals `jupiterHost`. Otherwise it returns without changes.
        if (fromType != RouterJumpFromEnum.H5_REDIRECT || Uri.parse(page ?: "").authority != MatchInterfaceFactory.getMatchInterface().jupiterHost) {
            return
        }
        // A missing session or key closes the current top activity and logs nothing in.
        if (session.isNullOrEmpty() || sessionKey.isNullOrEmpty()) {
            getActivity()?.finish()
            return
        }

        // Already logged in, it only shows a toast. Otherwise it stores the session key, puts the
        // session id in memory and in "pref_sid", and posts the session event.
        if (!AppUtil.isLogin(BoxApplication.getInstance())) {
            AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionKey)
            AppInfoManager.instance.initSid(session)
            FileUtil.saveString("pref_sid", session)
            // Device registration and the local favourites upload are delayed 2000 ms after the
            // session is stored.
            BoxApplication.handler.postDelayed({
                AppUtil.registerDevice(AppUtil.getAppContext())
                LocalFavorites.getInstance().upload()
            }, 2000)
            EventBus.getDefault().post(BusEvent("MSITE_AUTH_SESSION_EVENT"))
        } else {
            ToastUtil.showToast("You've already login")
        }
    }

    /**
     * Hands the URL to any app that handles `ACTION_VIEW`, started from the top activity. Null or
     * empty input does nothing.
     */
    fun openWebBrowser(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        getActivity()?.startActivity(intent)
    }

    /**
     * Opens the URL in `CategoryWebViewActivity`. For activity pages it also forwards a non-zero
     * taskId.
     */
    fun openWebContainer(url: String) {
        getActivity()?.let {
            val intent = Intent(it, CategoryWebViewActivity::class.java)
            val uri = Uri.parse(url)
            if (uri.isHierarchical) {
                // msite 活动页，透传taskId
                val path = uri.path
                // The path must contain "/active/" followed by two more levels and ".html". For
                // example, "/en/active/sale/summer.html" with taskId=7 puts 7 on the intent.
                if (path != null && Regex(".*\\/active\\/.*\\/.*.html.*").matches(path)) {
                    val taskId = uri.getQueryParameter("taskId")
                    if (!taskId.isNullOrBlank()) {
                        val taskIdInt = taskId.toSafeInt()
                        if (taskIdInt != 0) {
                            intent.putExtra("taskId", taskIdInt)
                        }
                    }
                }
            }
            intent.putExtra("url", url)
            it.startActivity(intent)
        }
    }

    /**
     * On login success, a pending `undoUrl` is routed after 1000 ms, and the field is read when
     * the delayed task runs. On a VIP payment event, the dialog appears after 1000 ms only if a
     * top activity exists and is not destroyed.
     */
    @Subscribe
    fun onReceiveLogin(event: BusEvent) {
        if (event.eventContent == "busevent_login_success") {
            if (undoUrl.isNotBlank()) BoxApplication.handler.postDelayed({ navigation(undoUrl) }, 1000)
        } else if (event.eventContent == "VIP_PAY_ALONE_SUCCESS") {
            BoxApplication.handler.postDelayed({
                val activity = getActivity()
                if (activity != null && !activity.isDestroyed) {
                    BoughtMemberDialog(activity).show()
                }
            }, 1000)
        }
    }

    /**
     * Routes web URLs. It returns false for one-link hosts and for unmatched H5 redirects, and
     * true otherwise.
     */
    private fun urlJump(url: String, fromType: RouterJumpFromEnum, openNewWebContainer: Boolean): Boolean {
        try {
            val uri = Uri.parse(url)
            val host = uri.host
            // One-link hosts are declined, so `navigation` returns false for them.
            if (isOneLink(host)) {
                return false
            }
            // The domain matches when the host contains a pattern, so subdomains of a listed
            // domain are also accepted.
            val dynamicLink = LitbDomainEnum.values().find { host != null && host.contains(it.pattern) }
            if (dynamicLink != null) {
                val path = uri.path
                if (!path.isNullOrBlank()) {
                    // The whole path must match the regex, and the first pattern in declaration
                    // order wins.
                    val pathEnum = LitbUrlPatternEnum.values().find { path.matches(Regex(it.pattern)) }

                    // 未登录情况下跳转检测
                    if (pathEnum != null && pathEnum.needLogin && !AppUtil.isLogin(getActivity())) {
                        undoUrl = url
                        LoginHelper.login(getActivity())
                        return true
                    }
                    // Cleared even when no pattern matched and the URL later falls through to the
                    // web container.
                    undoUrl = ""
                    // close=true finishes the top activity unless it is the root screen.
                    if (uri.getBooleanQueryParameter("close", false) && getActivity() !is RootActivity && getActivity() != null) {
                        getActivity()!!.finish()
                    }

                    // Any matched pattern returns true, including patterns that reach the empty
                    // branch and open nothing.
                    pathEnum?.let {
                        when (pathEnum) {
                            LitbUrlPatternEnum.PRODUCT,
                            LitbUrlPatternEnum.PRODUCT_2 -> handleProductUrl(uri)

                            LitbUrlPatternEnum.CATEGORY,
                            LitbUrlPatternEnum.NARROW -> handleCategoryUrl(uri)

                            LitbUrlPatternEnum.ORDER_LIST -> doOrderListRoute(uri)
                            LitbUrlPatternEnum.ORDER -> doOrderRouter(uri)

                            LitbUrlPatternEnum.SEARCH_RESULT -> handleSearchUrl(uri)

                            LitbUrlPatternEnum.LOGIN -> handleLoginUrl(uri)

                            LitbUrlPatternEnum.CATEGORIES -> {
                                doRootRoute(ERootMenuTab.CATEGORIES, "")
                            }

                            LitbUrlPatternEnum.CART -> {
                                handleCartUrl()
                            }

                            LitbUrlPatternEnum.ACCOUNT -> {
                                doRootRoute(ERootMenuTab.ACCOUNT, "")
                            }

                            LitbUrlPatternEnum.FAVORITES -> {
                                doFavoriteRoute()
                            }

                            LitbUrlPatternEnum.REWARDS -> {
                                doCouponsOrRewardsRoute(EWalletTab.REWARDS)
                            }

                            LitbUrlPatternEnum.COUPONS -> {
                                doCouponsOrRewardsRoute(EWalletTab.COUPON)
                            }

                            LitbUrlPatternEnum.ADDRESS,
                            LitbUrlPatternEnum.ADDRESS_2 -> {
                                doAddressRoute()
                            }

                            LitbUrlPatternEnum.PRODUCT_REVIEW -> {
                                handleReviewsUrl(uri)
                            }

                            else -> {
                            }
                        }

                        return true
                    }

                    // 允许外跳url中带main_page参数
                    if (uri.getQueryParameter("main_page") == "flash_channel") {
                        // Unmatched paths with main_page=flash_channel open the flash home.
                        doFlashRoute(uri)
                        return true
                    }

                    // The site root or a bare language path, such as "/en" when the language is
                    // "en", opens home.
                    if (path == "/" || path == "/${AppInfoManager.instance.language}") {
                        doHomeRoute(uri)
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Exceptions, other domains and unmatched paths all arrive here. An H5 redirect that did
        // not ask for a new container returns false and opens nothing. All other cases open the
        // URL in a web container and return true.
        if (openNewWebContainer || fromType != RouterJumpFromEnum.H5_REDIRECT) {
            openWebContainer(url)
        } else {
            return false
        }

        return true
    }

    /**
     * Checks both base activity types, so an activity that is both would show both indicators.
     */
    private fun showLoading() {
        val activity = getActivity()
        if (activity is BaseActivity) {
            activity.showProgressBar()
        }
        if (activity is BaseActivityV2) {
            activity.showLoadingDialog()
        }
    }

    /**
     * Mirrors `showLoading`. It is internal, so code elsewhere in the module can hide the
     * indicator.
     */
    internal fun hideLoading() {
        val activity = getActivity()
        if (activity is BaseActivity) {
            activity.hideProgressBar()
        }
        if (activity is BaseActivityV2) {
            activity.hideLoadingDialog()
        }
    }

    /**
     * Anchors the share popup at the bottom centre of the first child of the activity's content
     * view.
     */
    private fun share(context: Context?, uri: Uri) {
        val rootView = (context as Activity).findViewById<ViewGroup>(android.R.id.content) as ViewGroup
        val topView: View = rootView.getChildAt(0)
        val shareBean = ShareParams().apply {
            title = uri.getQueryParameter("title")
            // The "description" parameter is used when it is non-empty, and "desc" otherwise.
            description = if (TextUtils.isEmpty(uri.getQueryParameter("description"))) uri.getQueryParameter("desc") else uri.getQueryParameter("description")
            url = uri.getQueryParameter("uri")
            this.uri = Uri.parse(uri.getQueryParameter("uri"))
            needShortLink = uri.getBooleanQueryParameter("needShortLink", false)
            scene = -1
            type = uri.getQueryParameter("type")
            source = "sidebar_invite"
            imgUrl = uri.getQueryParameter("imageUrl")
        }
        LitbSharePopupWindow(context, shareBean).showAtLocation(
            topView,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0
        )
    }

    /**
     * Saves an invite code for later when one is present, the user is logged out, and the stored
     * first-launch version code is 0. Otherwise an activity context opens the invite page.
     */
    private fun dealInviteFriend(uri: Uri, context: Context?) {
        val inviteCode = uri.getQueryParameter("inviteCode")
        LogUtils.d("appsflyer", "$uri")
        if (inviteCode.isNullOrEmpty().not() &&
            !AppUtil.isLogin(context) &&
            FileUtil.loadInt(context, "pref_first_launch_versioncode", 0) == 0
        ) {
            FileUtil.saveString("INVITE_CODE", inviteCode)
        } else if (context is Activity) {
            WebUrlManager.openInvitePage(context)
        }
    }

    /**
     * Opens the quick add-to-cart sheet for "pid" on the top activity. When the top activity is
     * not a `FragmentActivity`, nothing opens.
     */
    private fun doQuickAddCartRoute(uri: Uri?, type: RouterPathEnum) {
        val pid = uri?.getQueryParameter("pid") ?: ""
        getActivity()?.let {
            val activity = it as? FragmentActivity ?: return

            // 保存quickAddToCart 的参数
            if (uri != null && type != RouterPathEnum.QUICK_ADD_CART) {
                // For the select-SKU route, the whole URI is stored in the activity-scoped view
                // model, so the sheet can read the router parameters.
                val vm = ViewModelProvider(activity).get(QuickAddCartViewModel::class.java)
                vm.restoreRouterParams(uri)
            }

            // For quick add, "sku" is parsed as "key_value" pairs separated by "|". Pairs with a
            // blank part are skipped, and a repeated key keeps its last value.
            val skuList = mutableMapOf<String, String>()
            if (type == RouterPathEnum.QUICK_ADD_CART && uri != null) {
                val skuStr = uri.getQueryParameter("sku")
                if (skuStr != null) {
                    val skuItems = skuStr.split("|")
                    skuItems.forEach { item ->
                        val skuItem = item.split("_")
                        val skuKey = skuItem.getOrNull(0)
                        val skuValue = skuItem.getOrNull(1)
                        if (skuKey.isNullOrBlank() || skuValue.isNullOrBlank()) {
                            return@forEach
                        }
                        skuList[skuKey] = skuValue
                    }
                }
            }
            val quickCartWrapper = QuickAddCartWrapper(activity)
            // Select-SKU opens the web SKU mode. Quick add opens the quick-cart mode.
            val from = if (type == RouterPathEnum.QUICK_SELECT_SKU) {
                SkuBottomFrom.WebSelectSku
            } else {
                SkuBottomFrom.QuickCart
            }
            quickCartWrapper.openQuickAddCartFragment(
                ProductDetailGetParams(
                    productId = pid,
                    defaultSkuMap = skuList,
                    from = from
                ),
                onAddCartSuccessBlock = { }
            )
        }
    }

    /**
     * Takes the order id from the path segment after "/order/".
     */
    private fun doOrderRouter(uri: Uri) {
        val orderUrl = uri.path ?: ""
        if (orderUrl.contains("/order/")) {
            val startIndex = orderUrl.indexOf("/order/")
            val endIndex = orderUrl.length
            // For example, "/en/order/123/detail" is cut to "/order/123/detail", which splits into
            // ["", "order", "123", "detail"], so index 2 gives "123". A missing id becomes 0.
            var needDealOrderUrl = orderUrl.substring(startIndex, endIndex)
            val pathSegments = needDealOrderUrl.split("/")
            val id = pathSegments.getOrNull(2)
            val params = OrderDetailActivityV2.OrderDetailParams(if (id != null) id.toSafeLong() else 0L)
            OrderDetailActivityV2.openActivity(getActivity(), params)
        }
    }
}
