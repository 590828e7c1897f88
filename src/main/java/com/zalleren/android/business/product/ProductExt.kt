package com.zalleren.android.business.product

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.toSafeDouble
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.cart.common.CartItemEnum
import com.zalleren.android.business.listing.view.RoundCornerBackgroundSpan
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemEntity.PromotionLabel
import com.zalleren.android.entity.product.ProductItemEntity.PromotionLabelEnum
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.Sku
import com.zalleren.android.model.Value
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.VerticalImageSpan

fun String.processingTime(tips: String, days: Boolean): String {
    val (color, desc) = if (days) {
        "#00A65A" to getString(R.string.Shipsinhours)
    } else {
        "#333333" to tips
    }
    return "$this <strong><font color='$color'>${desc}</font></strong>"
}

/** The same, with the title as the first argument. */
@JvmName("processingTimeOf")
fun processingTime(title: String, tips: String, days: Boolean): String = title.processingTime(tips, days)

fun String.preSaleTimeDesc(): String {
    // Empty input yields an empty string so no pre-sale line is shown.
    return if (!TextUtils.isEmpty(this)) "${getString(R.string.snapUp)} ${getString(R.string.estimatedShippingDate)} <strong><font color='#333333'>$this</font></strong>"
    else ""
}

fun Context?.productProcessingTimeDesc(
    skuInfo: Pair<ProductOverseaSkuEntity.ProcessTime, ProductOverseaSkuEntity.ShipInfo>,
    skuInfoModel: ProductEntity?,
    /*** 设计师商品未选择任何样式，也不提示文案 */
    isOnlyDesign: Boolean? = null
): String {
    val context = this ?: return ""
    val string = context.getString(R.string.business_days)
    val processingTime = context.getString(R.string.ProcessingTime)
    val processTime = skuInfo.first
    var processingTimeDesc: String? = skuInfoModel?.shipProcessTime
    // Pre-sale items, and items with no progress time, keep the server text in shipProcessTime,
    // which may be null and then becomes "".
    processingTimeDesc = if (skuInfoModel?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE && (processTime?.progressTime != null)) {
        val selectCount = skuInfoModel?.skuModel?.skuMap?.filterValues { it?.modeType == SkuModeType.SELECT }?.count()
        val skuTotal = skuInfoModel?.skuModel?.selectSkus?.size
        // While fewer sku dimensions are selected than there are, a hint to pick a sku is shown
        // instead of the time, unless isOnlyDesign is true.
        if (selectCount != skuTotal && isOnlyDesign != true) {
            "${context.getString(R.string.ProcessingTime)} <font color='#333333'>${context.getString(R.string.shipping_time_no_sku_tip)}</font>"
        } else {
            // A progress time of exactly "1" is shown as the green ships-in-hours text rather than
            // "1 business days".
            processingTime.processingTime("${processTime?.progressTime} $string", TextUtils.equals(processTime?.progressTime, "1"))
        }
    } else {
        processingTimeDesc
    }
    return processingTimeDesc ?: ""
}

@JvmOverloads
fun getProductSizeChartUrl(productId: String, params: Map<String, String> = mapOf()) = FileUtil.loadString("pref_language").let {
    val language = if (TextUtils.isEmpty(it)) "en" else it
    // Any query already in the base URL is cleared so only the params given here and the fixed
    // flags are sent.
    val builder = Uri.parse("${MatchInterfaceFactory.getMatchInterface().jupiterHost}/$language/description/xxx_p$productId.html").buildUpon().clearQuery()
    params.forEach {
        builder.appendQueryParameter(it.key, it.value)
    }
    // This flag is always appended after the caller's params; J1240617 is added only when feature
    // A1240617 is on.
    builder.appendQueryParameter("J1191877", "B")
    if (FeatureAbHelper.checkFeature("A1240617")) {
        builder.appendQueryParameter("J1240617", "B")
    }
    builder.build().toString()
}

/**
 * Prefers the top activity so strings follow its current configuration, falling back to the
 * application context when no activity is on top.
 */
private fun getString(@StringRes resId: Int): String {
    val topActivity = BoxApplication.getInstance().topActivity
    return if (topActivity != null) {
        topActivity.getString(resId)
    } else {
        BoxApplication.getInstance().getString(resId)
    }
}

@JvmName("shippingTimeText")
fun shippingTime(title: String, days: String, method: String, clickEnable: Boolean = false, isCustomDesign: Boolean = false) =
    title.shippingTime(days, method, clickEnable)

fun String.shippingTime(tips: String, title: String, days: Boolean, tipBold: Boolean = true): String {
    val (color, desc) = if (days) {
        "#00A65A" to getString(R.string.Shipsinhours)
    } else {
        "#333333" to tips
    }
    // When tipBold is false the tip is not bolded; the title is always inside the colour.
    return "$this <font color='$color'>$title${if (tipBold) "<strong>$desc</strong></font>" else "$desc</font>"}"
}


fun TextView?.refreshCartIcon(cString: String) {
    // Digits-only check guards toInt; a count longer than Int range would still throw there. Zero
    // or non-numeric input hides the badge but keeps its space.
    if (!TextUtils.isEmpty(cString) && TextUtils.isDigitsOnly(cString)) {
        val count = (cString.toInt())
        if (count > 0) {
            // Counts above 99 are capped as "99+", so 100 shows "99+" while 99 shows "99".
            this?.text = if (count > 99) "99+" else cString
            this?.visibility = View.VISIBLE
        } else {
            this?.text = ""
            this?.visibility = View.INVISIBLE
        }
    } else {
        this?.text = ""
        this?.visibility = View.INVISIBLE
    }
}

fun setDiscount(offNum: Int, llDiscount: RelativeLayout, isFlash: Boolean) {
    if (isFlash && offNum > 0) {
        llDiscount.findViewById<AppCompatTextView>(R.id.tvDiscount).text = "-$offNum%"
        llDiscount.findViewById<AppCompatTextView>(R.id.tvDiscount).visibility = View.VISIBLE
        llDiscount.visibility = View.VISIBLE
    } else {
        llDiscount.visibility = View.GONE
    }
}

fun ProductEntity?.itemType(): CartItemEnum? {
    // Returns NEW_USER_PRICE only when a new-user discount is present; every other case gives
    // null.
    return (this?.productItem?.discounts?.firstOrNull { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type })?.let { CartItemEnum.NEW_USER_PRICE }
}

fun SkuInfoEntity.mapOldSku(): Sku {
    return Sku().also {
        it.sku_id = skuId
        it.parent_id = parentId
        it.name = name
        it.title = title
        it.mode = mode
        it.mode_key = modeKey
        it.allow_blank = allowBlank.toString()
        it.values = arrayListOf()
        it.values?.addAll(values?.map {
            Value().also { v ->
                v.value_id = it.valueId
                v.sku_id = it.skuId
                v.sku_img = it.showSkuColorImage
                v.name = it.name
                v.title = it.title
                v.price = it.price
                v.quantity = it.quantity
                v.image_position = it.imagePosition ?: 0
            }
        } ?: mutableListOf())
        // child 解析
        it.child = arrayListOf()
        it.child?.addAll(child?.map {
            Sku.CustomSku().also { customSku ->
                customSku.title = it.title
                customSku.mode_key = it.modeKey
                customSku.customSkuItems = arrayListOf()
                customSku.customSkuItems?.addAll(it.items?.map {
                    Sku.CustomSkuItem().also { item ->
                        item.quantity = it.quantity
                        item.title = it.title
                        item.value_id = it.valueId.toString()
                        item.price = it.price.toSafeInt()
                        item.name = it.name
                        item.sku_id = it.skuId.toString()
                    }
                } ?: mutableListOf())
            }
        } ?: mutableListOf())
        // 定制参数
        it.custom_name = customName
        it.custom_price = customPrice.toString()
        it.custom_text = customText
        val tempCusImg = customImageInfo()
        it.custom_img = Sku.CustomImag().also {
            it.big = tempCusImg.bigImg
            it.small = tempCusImg.smallImg
        }
        it.sku_type = skuType.toString()
        // 窗帘
        it.curtain_price_least = curtainPriceLeast
        it.curtain_price_most = curtainPriceMost
    }
}

fun SkuInfoValue.mapperSkuAttr(): HashMap<String, String> {
    return HashMap<String, String>().apply {
        if (isCustom) {
            // Custom values can map several sku ids at once, so their whole parsed map is merged;
            // a plain value adds exactly one skuId to valueId entry.
            putAll(parseCustomSkuString(selectedCustomAttr))
        } else {
            put(skuId.toString(), valueId.toString())
        }
    }
}

/** 解析 "key:value,key:value" 形式的定制属性 */
private fun parseCustomSkuString(content: String): HashMap<String, String> {
    val map = HashMap<String, String>()
    try {
        // Quotes are stripped first, so input like "\"1\":\"2\",\"3\":\"4\"" yields 1 to 2 and 3
        // to 4.
        val pairs = content.replace("\"", "").split(",").toTypedArray()
        for (pair in pairs) {
            val keyValue = pair.split(":").toTypedArray()
            // A pair without a colon has no second element, so the index throws and the catch
            // returns only the pairs parsed before it; a value holding a second colon is cut at
            // that colon.
            map[keyValue[0]] = keyValue[1]
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return map
}

fun String?.mapperRewardPromotion(): PromotionLabel {
    // The reward rate arrives as a fraction, so "0.05" is shown as 5.0; null or unparsable text
    // gives 0.
    val percentage = (this.toSafeDouble() * 100)
    val promotionStyle = getString(R.string.Reward)
    val promotionDesc = getString(R.string.earn_additional).reservePromotionHtmlTag().format(percentage)
    return PromotionLabel(promotionStyle, promotionDesc, PromotionLabelEnum.REWARD)
}

fun ProductItemEntity.ProductPromotionInfo.mapper(currency: String?): MutableList<PromotionLabel> {
    val promotionLabel = mutableListOf<PromotionLabel>()
    //+ free shipping
    val freeShippingLabel = getString(R.string.FreeShippingLabel)
    // With the collect entry on, only one shipping offer is shown; otherwise every shipping offer
    // is added.
    if (FeatureABValueManager.isAddCollectEntry()) {
        //+ shipping
        showOnlyType(currency, freeShippingLabel, promotionLabel)
    } else {
        //+ shipping（全量展示策略）
        tileType(promotionLabel, freeShippingLabel, currency)
    }
    //+ reward
    val rewardLabel = getString(R.string.Reward)
    amountGroup?.let {
        val desc = mutableListOf<String>()
        val rewardDesc = getString(R.string.amount_promotion).reservePromotionHtmlTag()
        it.parameters?.forEach {
            var reward = rewardDesc.format((it.pricingParameter ?: 0.0).textSymbolLeftPrice(currency).promotionPriceInteger(), (it.subtotalMin ?: 0.0).textSymbolLeftPrice(currency).promotionPriceInteger())
            if (!TextUtils.isEmpty(amountGroup?.categoryName)) {
                reward = "$reward on ${amountGroup?.categoryName}"
            }
            desc.add(reward)
        }
        promotionLabel.add(PromotionLabel(rewardLabel, desc.joinToString(" <font color='#DEDEDE'>|</font> "), PromotionLabelEnum.REWARD))
    }
    quantitySingle?.let {
        // xx% Off Shipping
        val freeShipDesc = getString(R.string.off_shipping_promotion).reservePromotionHtmlTag()
        // Buy * Get *% off
        val promotionDesc = mutableListOf<String>()
        var freeLabel = ""
        var link: String? = null
        val desc = getString(R.string.quantity_promotion).reservePromotionHtmlTag()
        it.parameters?.forEach {
            // pricingParameter is the price multiplier kept after discount, so 0.8 gives "20%" and
            // a missing value gives "0%".
            val discount = "%.0f%%".format((1 - (it.pricingParameter ?: 0.0)) * 100)
            // freeLabel is overwritten on every tier, so the label keeps the discount of the last
            // parameter only; with no parameters it stays empty.
            freeLabel = freeShipDesc.format(discount, "")
            promotionDesc.add(desc.format(discount, (it.quantityMin ?: 0).toString()))
        }
        link = quantitySingle?.link
        promotionLabel.add(PromotionLabel(freeLabel, promotionDesc.joinToString(" <font color='#DEDEDE'>|</font> "), PromotionLabelEnum.DISCOUNT, link.toString()))
    }
    quantityGroup?.let {
        // xx% Off Shipping
        val freeShipDesc = getString(R.string.off_shipping_promotion).reservePromotionHtmlTag()
        // Buy * Get *% off
        val promotionDesc = mutableListOf<String>()
        var freeLabel = ""
        val link = quantityGroup?.link
        val desc = getString(R.string.quantity_promotion).reservePromotionHtmlTag()
        val desc1 = getString(R.string.quantity_promotion_on).reservePromotionHtmlTag()
        it.parameters?.forEachIndexed { index, item ->
            val discount = "%.0f%%".format((1 - (item.pricingParameter ?: 0.0)) * 100)
            freeLabel = freeShipDesc.format(discount, "")
            // Every tier except the last uses the plain format; only the last tier, and only when
            // a category name exists, uses the format that appends the category.
            if (index < quantityGroup?.parameters!!.lastIndex || TextUtils.isEmpty(quantityGroup?.categoryName)) {
                promotionDesc.add(desc.format(discount, (item.quantityMin ?: 0).toString()))
            } else {
                // 最后一档带上分类名
                promotionDesc.add(desc1.format(discount, (item.quantityMin ?: 0).toString(), quantityGroup?.categoryName ?: ""))
            }
        }
        promotionLabel.add(PromotionLabel(freeLabel, promotionDesc.joinToString(" <font color='#DEDEDE'>|</font> "), PromotionLabelEnum.DISCOUNT, link.toString()))
    }
    priceGroup?.let {
        // xx% Off Shipping
        val freeShipDesc = getString(R.string.off_shipping_promotion).reservePromotionHtmlTag()
        val promotionDesc = mutableListOf<String>()
        var freeLabel = ""
        var link: String? = null
        val desc = getString(R.string.price_promotion).reservePromotionHtmlTag()
        var desc1 = getString(R.string.price_promotion_on).reservePromotionHtmlTag()
        if (TextUtils.isEmpty(priceGroup?.categoryName)) {
            desc1 = desc
        }
        it.parameters?.forEach {
            val discount = "%.0f%%".format((1 - (it.pricingParameter ?: 0.0)) * 100)
            freeLabel = freeShipDesc.format(discount, "")
            promotionDesc.add(desc1.format(discount, (it.subtotalMin ?: 0.0).textSymbolLeftPrice(currency).promotionPriceInteger(), priceGroup?.categoryName ?: ""))
        }
        link = priceGroup?.link
        promotionLabel.add(PromotionLabel(freeLabel, promotionDesc.joinToString(" <font color='#DEDEDE'>|</font> "), PromotionLabelEnum.DISCOUNT, link.toString()))
    }
    return promotionLabel
}

/** 全量展示所有运费优惠 */
private fun ProductItemEntity.ProductPromotionInfo.tileType(
    promotionLabel: MutableList<PromotionLabel>, freeShippingLabel: String, currency: String?
) {
    shippingGroup?.let { if (!it.parameters.isNullOrEmpty()) promotionShippingFormat(currency, it, freeShippingLabel, promotionLabel, "") }
    shippingGroups?.forEach {
        val key = it.key
        val itemGroup = it.value
        if (itemGroup?.parameters?.isNotEmpty() == true) promotionShippingFormat(currency, itemGroup, freeShippingLabel, promotionLabel, "")
    }
    shippingSingle?.apply {
        parameters?.getOrNull(0)?.let { addShippingPromotionLabel(it, freeShippingLabel, promotionLabel) }
    }

    // mutableMap is looked up with the module itself as key; a missing entry shows an empty
    // description.
    freeShippingModule?.let { promotionLabel.add(PromotionLabel(freeShippingLabel, mutableMap?.get(it) ?: "", PromotionLabelEnum.SHIPPING)) }
    return
}

/** 展示对应类型的优惠 */
private fun ProductItemEntity.ProductPromotionInfo.showOnlyType(
    currency: String?, freeShippingLabel: String, promotionLabel: MutableList<PromotionLabel>
) {
    // get shipping
    if (!shippingGroups.isNullOrEmpty()) {
        // Only the first group is used; when groups exist, shippingSingle is never consulted here.
        val item = shippingGroups?.values?.firstOrNull()
        if (item != null && !item.parameters.isNullOrEmpty()) promotionShippingFormat(currency, item, freeShippingLabel, promotionLabel, item.link.toString())
    } else {
        shippingSingle?.parameters?.takeIf { it.isNotEmpty() }?.let { addShippingPromotionLabel(it[0], freeShippingLabel, promotionLabel) }
    }
    return
}

private fun ProductItemEntity.ProductPromotionInfo.promotionShippingFormat(
    currency: String?,
    itemGroup: ProductItemEntity.ProductPromotionInfo.ProductPromotionItem,
    freeShippingLabel: String,
    promotionLabel: MutableList<PromotionLabel>,
    link: String
) {
    // Callers only reach this after checking parameters is non-empty, which makes this index safe
    // from those paths.
    val parameter = itemGroup.parameters!![0]
    val shippingMethodName = mutableMap?.get(parameter.shippingMethod ?: "") ?: ""
    val singleShippingFreeShippingDesc = getString(R.string.single_shipping_free_promotion).removePromotionHtmlTag()
    val groupShippingDesc = getString(R.string.group_shipping_promotion_on).reservePromotionHtmlTag()
    val singleShippingDesc = getString(R.string.single_shipping_promotion).reservePromotionHtmlTag()
    // A 100 percent discount uses the free-shipping text with the bold part removed, which takes
    // method name and minimum subtotal only; other discounts pass five arguments.
    val freeShippingDesc =
        if (parameter.discountOff == 100) singleShippingFreeShippingDesc
        else {
            if (TextUtils.isEmpty(itemGroup.categoryName)) singleShippingDesc else groupShippingDesc
        }
    val shippingCost = "${parameter.discountOff}%"
    val shippingLabel = PromotionLabel(if (parameter.discountOff == 100) freeShippingLabel else getString(R.string.shipping_note), if (parameter.discountOff == 100) freeShippingDesc.format(shippingMethodName, (parameter.subtotalMin ?: 0.0).textSymbolLeftPrice(currency).promotionPriceInteger()) else freeShippingDesc.format(shippingCost, shippingMethodName, (parameter.subtotalMin ?: 0.0).textSymbolLeftPrice(currency).promotionPriceInteger(), itemGroup.categoryName ?: "", itemGroup.link), PromotionLabelEnum.SHIPPING, link)
    // Duplicate labels are skipped, since the same group can be reached from both shippingGroup
    // and shippingGroups.
    if (!promotionLabel.contains(shippingLabel)) promotionLabel.add(shippingLabel)
    return
}

private fun ProductItemEntity.ProductPromotionInfo.addShippingPromotionLabel(
    free: ProductItemEntity.ProductPromotionInfo.PromotionDiscountParameter,
    freeShippingLabel: String, promotionLabel: MutableList<PromotionLabel>
) {
    val freeShippingCost = free.discountOff ?: 0
    // A discount of zero or a missing one adds no label.
    if (freeShippingCost > 0) {
        val name = mutableMap?.get(free.shippingMethod ?: "") ?: ""
        val origin = getString(R.string.off_shipping_promotion)
        val shippingDesc = origin.reservePromotionHtmlTag().format("$freeShippingCost%", name)
        val freeShipping =
            if (free.discountOff == 100) freeShippingLabel else getString(R.string.shipping_note)
        promotionLabel.add(PromotionLabel(freeShipping, shippingDesc, PromotionLabelEnum.SHIPPING, shippingSingle?.link.toString()))
    }
}

/**
 * "$12.00" becomes "$12", while "$12.50" is left unchanged.
 */
fun String.promotionPriceInteger(): String {
    return try {
        if (this.endsWith(".00")) {
            val index = this.indexOf(".00")
            if (index != -1) {
                return this.substring(0, index)
            }
        }
        return this
    } catch (ex: Exception) {
        this
    }
}

/**
 * Despite the name, this strips every HTML tag and keeps only the text, so "<b>5%</b> off" becomes
 * "5% off".
 */
fun String.reservePromotionHtmlTag(): String {
    //找到以<开始，>结束的字符串
    val defaultVal = "<[^>]+>"
    return this.replace(defaultVal.toRegex(), "")
}

/**
 * Removes each strong element together with its content, not just the tags.
 */
fun String.removePromotionHtmlTag(): String {
    val strongVal = "<strong[^>]*?>[\\s\\S]*?<\\/strong>"
    return this.replace(strongVal.toRegex(), "")
}

/**
 * Appends the sku after a "|" separator, as in "red|M".
 */
fun String.colorUnAvailable(sku: String): String {
    return this + "|" + sku
}

fun Context.calculateProcessingTimeDesc(skuInfoModel: ProductEntity?): String {
    return "${getString(R.string.ProcessingTime)} <font color='#333333'>${getString(R.string.shipping_time_no_sku_tip)}</font>"
}


fun AppCompatTextView?.showProcessTips(textDesc: CharSequence, attr: String, show: Boolean) {
    this ?: return
    if (show) {
        runCatching {
            // The cast fails outside a ConstraintLayout; runCatching then skips the width change
            // and the text is still set.
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            this.layoutParams = params
        }
        val time = "<font color='#333333'>${getString(R.string.ProcessingTime)}</font>".formatAsHtml()
        val ship = "<font color='#00A65A'>${getString(R.string.ship_24_hrs)}</font>".formatAsHtml()
        val ssb = SpannableStringBuilder()
        ssb.append(time)
        ssb.append("  ")
        ssb.append(ship)
        ssb.append(" ")

        val draw = this.context.resources.getDrawable(R.drawable.icon_ship_in_24hrs)
        draw.setBounds(0, 0, draw.intrinsicWidth, draw.intrinsicHeight)
        // The 24h icon replaces the second of the two spaces after the label, so it covers index
        // time.length + 1 up to time.length + 2; the separating space before it stays plain text.
        ssb.setSpan(VerticalImageSpan(draw), time.length + 1, time.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        this.background = this.resources.getDrawable(R.drawable.shape_processing_time_bg)
        // The rounded green background starts right after the icon and runs to the end, covering
        // the ship text and the trailing space.
        ssb.setSpan(RoundCornerBackgroundSpan(this.context.resources.getColor(R.color.color_EAF9E9), 2f.dp.toFloat()),
                time.length + 2, ssb.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ssb.setSpan(BackgroundColorSpan(this.resources.getColor(R.color.white)), 0, time.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        this.text = ssb
    } else {
        runCatching {
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            // Width 0 means match-constraint in ConstraintLayout, so the view stretches for the
            // two-line tip.
            params.width = 0
            this.layoutParams = params
        }
        this.setBackgroundColor(this.resources.getColor(R.color.white))
        // Selected attributes arrive joined by ";" and are shown separated by "/".
        val options = String.format(getString(R.string.select_other_to_enjoy_hours_processing_time), attr.replace(";", "/"))
        val tips = options.formatAsHtml()
        val message = SpannableStringBuilder()
        message.append(textDesc)
        message.append("\n")
        message.append(tips)
        message.append("    ")
        val span = ImageSpan(this.context, R.drawable.duty_insurance_quetion_mark)
        // The question-mark image starts one character into the four trailing spaces: offset is
        // textDesc, the newline, tips, then one space, so it spans the last three spaces.
        message.setSpan(span, textDesc.length + 1 + tips.length + 1, message.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        this.text = message
    }
}
