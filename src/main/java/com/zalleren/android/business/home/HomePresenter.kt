package com.zalleren.android.business.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.request.NameSpaceAttrName
import com.zalleren.android.request.NameSpaceManager
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.FileUtil

/**
 * Loads what the home screens show: the tabs, each tab's floors and its recommended products, the
 * logo and whether the user checked in today. Results for a country no longer chosen are dropped.
 */
class HomePresenter(activity: BaseActivity? = null) {

    private val request = HomeRequest(activity)

    private fun countryCode(): String = FileUtil.loadString("pref_country")

    fun fetchHomeTabs(success: (MutableList<HomeTabEntity>?) -> Unit, failure: (LitbError?) -> Unit) {
        request.fetchHomeTabs(countryCode(), { success(it?.toMutableList()) }, failure)
    }

    fun fetchHomeFrontModules(tabPosition: Int, tabId: String, countryCode: String,
                              success: (MutableList<HomeFloorEntity>?) -> Unit, failure: (LitbError?) -> Unit) {
        request.fetchHomeFrontModules(tabId, countryCode, { modules ->
            success(modules?.map { it.toFloor() }?.toMutableList())
        }, failure)
    }

    /**
     * A tab with categories lists their recommended products; one without is the user's own
     * recommendation, whose aggregation rows come merged between the products to aggSuccess.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchHomeRecommendProducts(categoryIds: String, pageNo: Int, countryCode: String,
                                   success: (Pair<Int, MutableList<HomeProductEntity>?>) -> Unit,
                                   failure: (LitbError?) -> Unit,
                                   aggSuccess: (Pair<Int, MutableList<MultiItemEntity>?>) -> Unit,
                                   tabKey: String) {
        val products: (Pair<Int, List<HomeProductEntity>?>) -> Unit =
            { success(it.first to it.second as MutableList<HomeProductEntity>?) }
        if (categoryIds.isNotEmpty()) {
            request.fetchHomeRecommendProducts(categoryIds, pageNo, countryCode, products, failure)
        } else {
            request.fetchHomePersonalRecommendProducts(pageNo, products, failure,
                { aggSuccess(it.first to it.second as MutableList<MultiItemEntity>?) },
                tabKey = tabKey, mergeAggs = true)
        }
    }

    /** The logo set for the current country, or null. */
    fun getLogoUrl(success: (String?) -> Unit) {
        val country = AppConfigUtil.getInstance().countryMap[countryCode()]
        NameSpaceManager.getInstance().fetchCountryNameSpaceConfig(LOGO_NAMESPACE, NameSpaceAttrName.APP_INDEX_LOGO,
            country?.country_iso_code_2 ?: "") {
            success(FileUtil.loadString(LOGO_NAMESPACE + NameSpaceAttrName.APP_INDEX_LOGO))
        }
    }

    /** Tells whether the user has checked in today; null when the server can't say. */
    suspend fun ifCheckin(result: (Boolean?) -> Unit) {
        val entity = LitbService.with().path(LitbApi.TYPE_ACTIVITY_IFCHECKIN).asyncIO<BaseResultEntity<Boolean>>()
        result(entity?.info)
    }

    /** Silences the requests still on their way, so a refresh starts clean. */
    fun cancelBeforeRequest() {
        request.cancelAll()
    }

    companion object {
        private const val LOGO_NAMESPACE = "LITB.APP"
    }
}
