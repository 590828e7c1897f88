package com.zalleren.android.business.product

/**
 * The SKU sheet of a product sold together with the page's product at a reversed price
 * (assembleResponse.isReversePrice "1"): the page opens it in place of the plain SKU sheet.
 */
class ProductSaleInfoDialogFragment : SkuInfoBottomDialogFragment()
