/*
 * Turns each loading-state emission for a combine-sale item into UI on the product page. The
 * loading dialog opened on LOADING is closed on both SUCCESS and ERROR. On success the product
 * entity's fields are flattened into a SkuInfoModel, which is handed to a new sku bottom dialog.
 * That dialog is kept on activity.combineSkuFragment and then shown with the activity's fragment
 * manager. The click position and source travel unchanged into that dialog.
 */
package com.zalleren.android.business.product

import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoModel
import com.zalleren.android.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the Resource<CombineSaleProductEntity> loaded for a combine item click.
 * Loading shows the loading dialog. Success hides it, builds a SkuInfoModel,
 * creates the CombineSaleSkuBottomDialogFragment, stores it on the activity and
 * shows it. Error hides the loading dialog and toasts the error message.
 */
class CombineItemClickCollector(
    private val scope: CoroutineScope,
    private val activity: ProductActivity,
    private val position: Int,
    private val source: String,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The flow is typed Any?, so this cast is what fixes the element type; an emitted value
        // that is not a Resource throws ClassCastException.
        val resource = value as Resource<CombineSaleProductEntity>
        when (resource.status) {
            Status.LOADING -> activity.showLoadingDialog()
            Status.SUCCESS -> {
                activity.hideLoadingDialog()
                val combineEntity = resource.data
                // When the data or its product entity is null, this returns after the loading
                // dialog is already hidden, so no sku dialog appears.
                val productEntity = combineEntity?.productEntity ?: return
                // Uses the first image only; an empty image list or a null url falls back to a
                // blank url instead of failing.
                val imgUrl = productEntity.imageList.getOrNull(0)?.imgUrl ?: ""
                val price = productEntity.salePrice
                val productOriginPrice = productEntity.originPrice
                val skuList = productEntity.skuModel?.skuMap
                val unavailableSkuList = productEntity.unavailableSkus
                val chart = productEntity.skuModel?.charts
                val inventoryNum = productEntity.qtyOrder
                val shipTime = productEntity.shipProcessTime
                // A missing sku model or process time type falls back to DEFAULT; item status
                // below falls back to NONE the same way.
                val processTimeType =
                    productEntity.skuModel?.processTimeType
                        ?: ProductSkuModel.ProcessTimeType.DEFAULT
                val currency = productEntity.currency
                val shipAddress = productEntity.skuModel?.shippingInfo
                val itemType =
                    productEntity.skuModel?.itemStatusType
                        ?: ProductItemEntity.ProductItemStatusType.NONE
                val skuDefaultShipName = productEntity.skuModel?.shippingMethodTitle
                val promotions = productEntity.isPromotions
                val thirdProduct = productEntity.isThirdProduct
                val productId = productEntity.pId
                val reachable = productEntity.isReachable
                // These delivery skus come from the combine entity, not the product entity, and
                // become an empty list when absent.
                val skuList1: List<OrderDeliverySkuEntity.OrderDeliverySku> = resource.data?.skus ?: arrayListOf()
                val availableDateInfo = productEntity.skuModel?.processTimeInfo
                // Arguments are positional, so their order must match SkuInfoModel's constructor
                // parameters exactly.
                val skuInfoModel = SkuInfoModel(
                    imgUrl,
                    price,
                    productOriginPrice,
                    skuList,
                    unavailableSkuList,
                    chart,
                    inventoryNum,
                    shipTime,
                    processTimeType,
                    currency,
                    shipAddress,
                    itemType,
                    skuDefaultShipName,
                    promotions,
                    thirdProduct,
                    productId,
                    reachable,
                    skuList1,
                    availableDateInfo,
                    productEntity,
                )
                // The new dialog is stored on the activity before it is shown, replacing any
                // earlier reference; the cart item type may be null when itemType() returns null.
                activity.combineSkuFragment = CombineSaleSkuBottomDialogFragment.newInstance(
                    activity.productId,
                    productEntity.pId,
                    activity.edmKey,
                    skuInfoModel,
                    activity.productId,
                    false,
                    position,
                    source,
                    productEntity.itemType()?.cartItemType,
                    productEntity.salePriceUsd,
                )
                // The property is nullable, so it is read back with a safe call; the dialog is
                // shown only if it is still non-null at this point.
                activity.combineSkuFragment?.showDialog(activity.supportFragmentManager)
            }
            Status.ERROR -> {
                activity.hideLoadingDialog()
                // A toast appears only when both the throwable and its message are present;
                // otherwise the error just closes the loading dialog.
                resource.throwable?.message?.let { ToastUtil.showToast(it) }
            }
            else -> {}
        }
    }
}
