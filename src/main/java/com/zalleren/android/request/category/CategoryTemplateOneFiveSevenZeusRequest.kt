/*
 * Fetches the second and third level categories of a category for its template page. It uses the
 * same REST path as CategorySecondThreeFloorZeusRequest and sends the category name as an optional
 * parameter. Gson maps the whole result onto a VelaOnlineCategoryMenu.
 */
package com.zalleren.android.request.category

import com.zalleren.android.model.VelaOnlineCategoryMenu
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/**
 * The second and third level categories under a category shown with a template page: a
 * VelaOnlineCategoryMenu.
 */
class CategoryTemplateOneFiveSevenZeusRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE, listener) {

    fun get(categoryId: String?, categoryName: String?) {
        addRequiredParam("cid", categoryId)
        addOptionalParam("category_name", categoryName)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/categories/secondThreeFloor"

    /**
     * Gson reads the JSON text from result.toString(), so the whole info value fills the menu.
     */
    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), VelaOnlineCategoryMenu::class.java)
}
