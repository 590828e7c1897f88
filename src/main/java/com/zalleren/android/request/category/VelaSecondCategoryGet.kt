/*
 * Fetches a category's sub-categories through the JSON-RPC method vela.online.category.menu.get.
 * Gson parses the result into a VelaOnlineCategoryMenu, the same model that
 * CategoryTemplateOneFiveSevenZeusRequest fills over REST.
 */
package com.zalleren.android.request.category

import com.zalleren.android.model.VelaOnlineCategoryMenu
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import com.zalleren.util.GsonUtils

/** The sub-categories of a category, for its category menu: a VelaOnlineCategoryMenu. */
class VelaSecondCategoryGet(listener: RequestResultListener?) :
    VelaJsonObjectRequest(RequestType.TYPE_VELA_ONLINE_CATEGORY_MENU_GET, listener) {

    /**
     * get sends at once, so cid is the only parameter unless others were added before it.
     */
    fun get(categoryId: String?) {
        addRequiredParam("cid", categoryId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.online.category.menu.get"

    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), VelaOnlineCategoryMenu::class.java)
}
