@file:JvmName("FlashJumpHelperKt")

package com.zalleren.android.business.flash

import android.content.Context
import android.content.Intent
import com.zalleren.android.business.flash.alias.FlashSaleActivity

/**
 * Opens the flash sale page. The extras carry the names that FlashSaleActivity.parseParams reads;
 * modelName is the flash category to show first and productId the product ids to pin.
 */
@JvmOverloads
fun jumpToFlashHome(
    context: Context,
    activityId: String? = null,
    flashId: String? = null,
    modelName: String? = null,
    productId: String? = null,
    cartItemIds: String? = null,
) {
    val intent = Intent(context, FlashSaleActivity::class.java)
    intent.putExtra("flash_id", activityId)
    intent.putExtra("mongo_type_flash_id", flashId)
    intent.putExtra("FLASH_CATE_ID", modelName)
    intent.putExtra("product_id_list", productId)
    intent.putExtra("cart_item_ids", cartItemIds)
    context.startActivity(intent)
}

/** The same, called on the context. */
@JvmName("jumpToFlashHomeFrom")
fun Context.jumpToFlashHome(
    activityId: String? = null,
    flashId: String? = null,
    modelName: String? = null,
    productId: String? = null,
    cartItemIds: String? = null,
) = jumpToFlashHome(this, activityId, flashId, modelName, productId, cartItemIds)
