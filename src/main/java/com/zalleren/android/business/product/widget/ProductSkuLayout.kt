/*
 * Renders one product attribute as a header with the attribute name and its chosen value, plus
 * either a free-text input or a list of selectable options. Options appear as text chips or image
 * tiles depending on the data. The caller constructs the view with a SkuInfoEntity and then calls
 * bindData. bindData picks the mode and, for selectable attributes, calls showSelectMode, which
 * builds an adapter and wires its callbacks back into this view. A tap in the adapter updates the
 * header, the adapter's selectPosition and the entity's defaultPosition, notifies the caller, and
 * refreshes the size-measurement line through refreshInchCm.
 */
package com.zalleren.android.business.product.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.RoundImageView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.product.adapter.PageType
import com.zalleren.android.business.product.mapOldSku
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.util.FileUtil
import kotlin.collections.getOrNull

/**
 * 商品详情-规格视图
 */
class ProductSkuLayout(
    context: Context,
    key: Pair<Int, String>,
    private var showSizeChart: Boolean = false,
    private val charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>?,
    var skuInfoEntity: SkuInfoEntity?,
    private var productInfo: ProductInfo?,
    customSku: ((Sku, ProductInfo?, String) -> Unit)?,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * Convenience overload for code-side creation; it passes a null AttributeSet to the primary
     * constructor.
     */
    constructor(
        context: Context,
        key: Pair<Int, String>,
        showSizeChart: Boolean = false,
        charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>?,
        skuInfoEntity: SkuInfoEntity?,
        productInfo: ProductInfo?,
        customSku: ((Sku, ProductInfo?, String) -> Unit)?
    ) : this(context, key, showSizeChart, charts, skuInfoEntity, productInfo, customSku, null)

    /**
     * Placeholder key; property initializers run before the init block below, which replaces it
     * with the constructor's key.
     */
    private var skuKey: Pair<Int, String> = Pair(SkuTypeEnum.NONE.type, "")
    /**
     * Invoked only from handleCustomProduct, when a custom option is tapped in either adapter.
     */
    private var customSkuClick: ((Sku, ProductInfo?, String) -> Unit)? = customSku

    /**
     * Only PageType.DETAIL lets bindData send the size-chart SHOW report.
     */
    var fromType = PageType.UNKNOWN
    /**
     * Column count of the image grid used in vertical image mode; it must be set before bindData
     * to take effect.
     */
    var mImgMaxCount = 8


    /**
     * Null until showSelectMode runs, and replaced on each call; refreshInchCm hides the size line
     * while it is null.
     */
    var skuAdapter: SkuAbsAdapter? = null

    /**
     * The layout is inflated into this LinearLayout, so every findViewById below searches that
     * inflated tree.
     */
    init {
        inflate(context, R.layout.item_sku_info, this)
        skuKey = key
        initEvent()
    }

    private fun initEvent() {

    }

    /**
     * Chooses the adapter type and the layout manager, then routes adapter events to the caller's
     * callbacks and to refreshInchCm.
     */
    private fun showSelectMode(
        skus: MutableList<SkuInfoValue>,
        isHorizontal: Boolean,
        callback: (
            SkuInfoValue,
            Pair<Int, String>,
            Boolean,
            String?,
            Boolean,
            String?
        ) -> Unit,
        onDefaultSkuSelect: ((String) -> Unit),
    ) {
        // Image tiles are used only when every value has an image; for example, 3 values with
        // skuImg set on only 2 give showSkuImage false and fall back to text chips unless all
        // skuValueImg are set.
        val showSkuValueImage = skus.all { !TextUtils.isEmpty(it.skuValueImg) }
        val showSkuImage = skus.all { !TextUtils.isEmpty(it.skuImg) }
        // Text mode uses a horizontal scrolling row, or wrapping flex rows when not horizontal.
        val layoutManager: RecyclerView.LayoutManager = if (showSkuValueImage.not() && showSkuImage.not()) {
            (if (isHorizontal)
                LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
            else FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }).also {
                // The adapter starts with the entity's defaultPosition as its selection; a null
                // default yields -1, which means nothing is selected.
                skuAdapter =
                    SkuInfoAdapter(skuInfoEntity?.defaultPosition?.toInt(), skus, isHorizontal)
            }
        } else {
            (if (isHorizontal.not()) {
                // Vertical image mode uses a grid; with mImgMaxCount = 8, tiles wrap after every 8
                // per row.
                GridLayoutManager(context, mImgMaxCount).apply {
                    orientation = RecyclerView.VERTICAL
                }
            } else {
                LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
            }).also {
                // The arguments are positional: isColor receives showSkuImage, defPosition
                // receives the default position, and the adapter's showSkuImage receives
                // showSkuValueImage.
                skuAdapter = SkuImageAdapter(
                    isHorizontal,
                    showSkuImage,
                    skuInfoEntity?.defaultPosition?.toInt(),
                    showSkuValueImage,
                    skus
                )
            }
        }
        // The adapter passes position -1 when the tapped item was already selected, so
        // getOrNull(-1) clears tvSkuValue, notifySelectPosition(-1) unchecks everything, and
        // defaultPosition becomes -1; tapping index 0 instead stores 0.
        skuAdapter?.skuCallback =
            { v: SkuInfoValue, isSelect: Boolean, position: Int, skuValueImg: String, skuColorImg: String ->
                findViewById<TextView>(com.zalleren.android.R.id.tvSkuLabel)?.text =
                    "${skuInfoEntity?.name}:"
                findViewById<TextView>(com.zalleren.android.R.id.tvSkuValue).text =
                    skuInfoEntity?.values?.getOrNull(position)?.title
                skuAdapter?.notifySelectPosition(position)
                skuInfoEntity?.defaultPosition = position
                callback(v, skuKey, isSelect, skuValueImg, showSizeChart, skuColorImg)
                refreshInchCm(isHorizontal, v, showSizeChart, skuInfoEntity?.name)
            }
        // Forwards the image of the checked tile each time that tile is bound.
        skuAdapter?.defaultSkuSelectCallback = {
            onDefaultSkuSelect(it)
        }
        // Custom options bypass selection and go to handleCustomProduct.
        skuAdapter?.skuCustomCallback = {
            handleCustomProduct(it)
        }
        // The RecyclerView keeps the layout manager chosen above; the divider uses the project
        // drawable only when that resource resolves.
        findViewById<RecyclerView>(com.zalleren.android.R.id.rvSku).apply {
            this.layoutManager = layoutManager
            adapter = skuAdapter
            val lineDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
            ContextCompat.getDrawable(context, com.zalleren.android.R.drawable.shape_divider_h10)
                ?.let {
                    lineDecoration.setDrawable(it)
                }
            addItemDecoration(lineDecoration)
        }
    }

    /**
     * Called by bindData in selectable mode whenever the design button exists, even when it is
     * hidden.
     */
    var onDesignExposureListener: ((ProductItemEntity.CustomDesignInfo?) -> Unit)? = null
    var onDesignClickListener: ((ProductItemEntity.CustomDesignInfo?) -> Unit)? = null

    /**
     * 绑定数据
     */
    fun bindData(
        isHorizontal: Boolean = false,
        callback: (
            skuInfoValue: SkuInfoValue,
            key: Pair<Int, String>,
            select: Boolean,
            mode: String?,
            showSkuInch: Boolean,
            skuColorImg: String?,
        ) -> Unit,
        sizeChartClick: () -> Unit,
        defaultSkuSelectCallback: (skuImg: String) -> Unit,
        customDesignInfo: ProductItemEntity.CustomDesignInfo? = null
    ) {
        // Only toggles visibility here; the button's click handler is set later and only in
        // selectable mode.
        if (skuInfoEntity?.showSizeLabel == true) {
            findViewById<Button>(com.zalleren.android.R.id.btnSkuLabel)?.visibility = View.VISIBLE
        } else {
            findViewById<Button>(com.zalleren.android.R.id.btnSkuLabel)?.visibility = View.GONE
        }
        // Sends the exposure report once per bindData call, only when a size chart is shown on the
        // detail page.
        if (showSizeChart && fromType == PageType.DETAIL) {
            ReportUtils.sendReportEvent(
                ReportUtils.createSizeChartEvent(),
                ECtrLogAction.SHOW
            )
        }
        // The size suggestion appears only when a chart is shown and the suggestion text is
        // non-empty.
        findViewById<AppCompatTextView>(com.zalleren.android.R.id.tvSizeSuggestion).apply {
            visibility =
                if (showSizeChart && skuInfoEntity?.sizeSuggestion.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(com.zalleren.android.R.id.tvSizeSuggestion).text = skuInfoEntity?.sizeSuggestion
        skuInfoEntity?.let { sku ->
            val skus = sku.values
            // Empty or null values end the bind early, leaving the list and the inputs as
            // inflated.
            if (skus.isNullOrEmpty()) return
            // editInput is always hidden; input mode uses editInput1 instead.
            findViewById<AppCompatEditText>(com.zalleren.android.R.id.editInput).visibility = View.GONE
            findViewById<RecyclerView>(com.zalleren.android.R.id.rvSku).visibility = View.GONE
            findViewById<TextView>(com.zalleren.android.R.id.tvSkuLabel)?.text = "${sku.name}:"
            // An out-of-range default gives a null title through getOrNull, which blanks the value
            // text.
            sku.defaultPosition?.let {
                findViewById<TextView>(com.zalleren.android.R.id.tvSkuValue).text =
                    skus.getOrNull(it.toInt())?.title
            }
            // Input mode restores the draft stored for this skuId and saves it back when focus
            // leaves the field.
            if (sku.modeType == SkuModeType.INPUT) {
                findViewById<AppCompatEditText>(com.zalleren.android.R.id.editInput1).visibility = View.VISIBLE
                findViewById<AppCompatEditText>(com.zalleren.android.R.id.editInput1).hint = sku.name
                findViewById<AppCompatEditText>(com.zalleren.android.R.id.editInput1).setText(
                    sku.inputTempValues?.get(
                        sku.skuId
                    )
                )
                findViewById<AppCompatEditText>(com.zalleren.android.R.id.editInput1).setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        saveInputValue()
                    }
                }
                findViewById<ConstraintLayout>(com.zalleren.android.R.id.cl_select).apply {
                    visibility = View.GONE
                }
            } else {
                // The design entry shows only for designProductType 1 on a colour-type attribute.
                val btn = findViewById<AppCompatTextView>(R.id.tvCustomDesign)
                btn?.apply {
                    text = resources.getString(R.string.custom_my_own_design)
                    val isVisible =
                        customDesignInfo?.designProductType == 1 && sku.skuType == SkuTypeEnum.COLOR.type
                    visibility = isVisible.let {
                        if (it)
                            View.VISIBLE
                        else View.GONE
                    }
                    onDesignExposureListener?.invoke(customDesignInfo)
                    setOnClickListener {
                        // A context that is not an Activity is passed as null, and a missing
                        // item_id as an empty string.
                        WebUrlManager.openCustomDesign(context as? Activity, productInfo?.item_id ?: "")
                        onDesignClickListener?.invoke(customDesignInfo)
                    }
                }

                findViewById<RecyclerView>(com.zalleren.android.R.id.rvSku).visibility = View.VISIBLE
                // Must run after rvSku is made visible; it creates skuAdapter, which the size-line
                // refresh below reads.
                showSelectMode(skus, isHorizontal, callback, defaultSkuSelectCallback)
                findViewById<MaterialButton>(com.zalleren.android.R.id.btnSkuLabel).setOnClickListener {
                    sizeChartClick()
                }
                // Shows the measurements for the preselected value without waiting for a tap.
                sku.defaultPosition?.let {
                    skus.getOrNull((it.toInt()))?.let { skuValue ->
                        refreshInchCm(isHorizontal, skuValue, showSizeChart, sku.name)
                    }
                }
            }
        }
    }

    /**
     * Converts the whole entity with mapOldSku and hands the tapped option's selectedCustomAttr to
     * the caller; nothing happens if the entity is null.
     */
    private fun handleCustomProduct(item: SkuInfoValue) {
        val sku = skuInfoEntity ?: return
        val mSku = sku.mapOldSku()

        customSkuClick?.invoke(mSku, this.productInfo, item.selectedCustomAttr)
    }

    /**
     * Falls back to "product" when the entity or its name is null.
     */
    val attrName: String get() {
        return skuInfoEntity?.name ?: "product"
    }

    /**
     * Clearing focus fires the focus listener from bindData, which calls saveInputValue, so the
     * draft map holds the latest typed text before it is read; missing values become empty
     * strings.
     */
    val inputAttr: Pair<String, String> get() {
        findViewById<AppCompatEditText>(com.zalleren.android.R.id.editInput1).clearFocus()
        val displayName = skuInfoEntity?.customAttr ?: ""
        val attrValue = skuInfoEntity?.inputTempValues?.get(skuInfoEntity?.skuId) ?: ""
        return Pair(displayName, attrValue)
    }

    val skuMode: SkuModeType? get() {
        return skuInfoEntity?.modeType
    }

    /**
     * A null argument leaves the current text unchanged.
     */
    fun refreshSelectSkuText(skuValue: String?) {
        skuValue?.let {
            findViewById<TextView>(com.zalleren.android.R.id.tvSkuValue)?.text = skuValue
        }
    }

    /**
     * Rebuilds the tvSizeDesc line for the given value, leaving it hidden unless there is text to
     * show and the adapter has a selection.
     */
    private fun refreshInchCm(
        isHorizontal: Boolean,
        item: SkuInfoValue?,
        showInch: Boolean,
        name: String?
    ) {
        // Hidden first, so the early return for showInch false leaves it hidden.
        findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.visibility = View.GONE
        if (showInch.not()) return
        findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.visibility = View.VISIBLE
        findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.text = ""
        // Custom values show their chosen custom size only in horizontal mode; vertical chips show
        // it inside the chip instead.
        if (item?.isCustom == true) {
            if (isHorizontal.not()) {
                findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.visibility = View.GONE
            } else {
                findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.text = item.selectedCustomSize
                findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.visibility = View.VISIBLE
            }
        } else {
            // Without charts or a name, the text stays empty and the check at the end hides the
            // line.
            if (charts.isNullOrEmpty() || TextUtils.isEmpty(name)) {
                //do nothing...
            } else {
                // Charts are keyed by attribute name, then by the value's enName; each entry is a
                // label paired with two alternative measurements.
                val chart = charts[name ?: ""]
                chart?.let {
                    val chartList = it[item?.enName ?: ""]
                    // The stored flag picks the second measurement when true and the first when
                    // false, defaulting to false.
                    val isInch = FileUtil.loadBoolean("PRODUCT_SUPPORTINCH", false)
                    chartList?.apply {
                        val builder = StringBuilder()
                        for (item in this) {
                            // Entries missing either measurement are skipped; for example, with
                            // the flag false, [(Bust,(88,34.6)), (Waist,("",27))] yields "Bust:
                            // 88" with the label wrapped in a font tag.
                            if (item.second.second.isEmpty() || item.second.first.isEmpty()) continue
                            builder.append(
                                "<font color=#666666>${item.first}: </font>${
                                    if (isInch) {
                                        item.second.second
                                    } else {
                                        item.second.first
                                    }
                                }, "
                            )
                        }
                        // The trailing ", " added by the loop is removed before the HTML is
                        // parsed.
                        findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.text =
                            builder.toString().removeSuffix(", ").formatAsHtml()
                    }
                }
            }
        }
        // selectSkuValue returns null for position -1, so deselecting hides the line even when
        // text was built.
        if (findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.text.isNullOrBlank() || skuAdapter?.selectSkuValue() == null) {
            findViewById<TextView>(com.zalleren.android.R.id.tvSizeDesc)?.visibility = View.GONE
        }
    }


    /**
     * Writes the typed text into the entity's draft map under skuId; it does nothing when the
     * entity, skuId or map is null.
     */
    fun saveInputValue() {
        val entity = skuInfoEntity ?: return
        val skuId = entity.skuId ?: return
        val map = entity.inputTempValues ?: return
        map[skuId] =
            findViewById<AppCompatEditText>(com.zalleren.android.R.id.editInput1).text?.toString()
                ?: ""
    }

    /**
     * Holds the selection index and callbacks shared by both option adapters; the callbacks
     * default to no-ops until showSelectMode replaces them.
     */
    abstract class SkuAbsAdapter(
        defPosition: Int? = null,
        @LayoutRes private val layoutResId: Int,
        data: MutableList<SkuInfoValue>? = null
    ) :
        BaseQuickAdapter<SkuInfoValue, BaseViewHolder>(layoutResId, data) {

        var skuCallback: (SkuInfoValue, Boolean, Int, String, String) -> Unit =
            { _, _, _, _, _ -> }
        var skuCustomCallback: (SkuInfoValue) -> Unit = {}
        var skuAvailables = mutableListOf<String>()
        /**
         * -1 means no selection; every check against holder.adapterPosition then fails.
         */
        var selectPosition: Int = defPosition ?: -1
        var defaultSkuSelectCallback: (skuValueImg: String) -> Unit = {
        }

        /**
         * Rebinds all rows so that both the previously checked item and the newly checked one are
         * redrawn.
         */
        fun notifySelectPosition(position: Int) {
            selectPosition = position
            notifyDataSetChanged()
        }


        /**
         * Replaces the list and rebinds every row.
         */
        fun notifyUnAvailableSku(selectSkuList: MutableList<String>) {
            skuAvailables = selectSkuList
            notifyDataSetChanged()
        }

        /**
         * Returns null for -1 or any index outside the data.
         */
        fun selectSkuValue(): SkuInfoValue? {
            return data.getOrNull(selectPosition)
        }
    }

    /**
     * Text chips drawn as checkboxes; inner, so it reads the layout's resources.
     */
    inner class SkuInfoAdapter(
        defPosition: Int? = null,
        data: MutableList<SkuInfoValue>,
        val isHorizontal: Boolean
    ) :
        SkuAbsAdapter(
            defPosition,
            R.layout.item_sku_checkbox_view,
            data
        ) {
        @DrawableRes
        private var mSelectInfoColor: Int = R.drawable.select_rect_radius_3_red

        override fun convert(holder: BaseViewHolder, item: SkuInfoValue) {
            val checkboxSku = holder.getView<AppCompatCheckBox>(R.id.checkboxSku)
            checkboxSku.setBackgroundResource(mSelectInfoColor)
            val enable = item.enable
            com.telnedor.litbcore.utils.LogUtils.d("skuAvailables", skuAvailables.toString())
            // A selected but disabled value is drawn unchecked.
            checkboxSku.isChecked = selectPosition == holder.adapterPosition && enable
            checkboxSku.isEnabled = enable
            // Line breaks are stripped and the title is trimmed; a null title shows as empty.
            checkboxSku.text = item.title?.replace("\r\n", "")?.trim() ?: ""
            if (!isHorizontal) {
                checkboxSku.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            checkboxSku.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                )
            }

            val tvCustomDesc = holder.getView<TextView>(R.id.tv_custom_desc)
            // In vertical mode, a selected, enabled custom value with a result expands to full
            // width and shows that result.
            if (item.isCustom && item.newSelectResult.isNullOrEmpty().not() && selectPosition == holder.adapterPosition && enable && !isHorizontal) {
                holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                tvCustomDesc.visibility = View.VISIBLE
                tvCustomDesc.text = item.newSelectResult
            } else {
                // Width and description are reset in the other branch because holders are recycled
                // between positions.
                holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                tvCustomDesc.visibility = View.GONE
            }

            // listeners
            holder.itemView.setOnClickListener {
                // Disabled values ignore taps.
                if (!item.enable) return@setOnClickListener

                if (item.isCustom) {
                    skuCustomCallback(item)
                    return@setOnClickListener
                }

                // Tapping the selected item reports isSelect true with position -1, which
                // deselects it; chips send empty image strings.
                val pos = holder.adapterPosition
                skuCallback(
                    item,
                    pos == selectPosition,
                    if (pos == selectPosition) -1 else pos,
                    "",
                    ""
                )
            }
        }
    }

    /**
     * Image tiles showing either the value image or the colour image; the tap handling matches
     * SkuInfoAdapter.
     */
    inner class SkuImageAdapter(
        val isHorizontal: Boolean,
        val isColor: Boolean = true,
        defPosition: Int? = null,
        val showSkuImage: Boolean,
        data: MutableList<SkuInfoValue>
    ) : SkuAbsAdapter(
        defPosition,
        R.layout.item_sku_image_view,
        data
    ) {

        @DrawableRes
        private var mSelectImgColor: Int = R.drawable.select_product_sku_image_b

        override fun convert(holder: BaseViewHolder, item: SkuInfoValue) {
            val rootView = holder.getView<ConstraintLayout>(R.id.skuContainer)

            // Horizontal tiles are forced to 36dp squares; vertical tiles keep the layout's size
            // inside the grid.
            if (isHorizontal) {
                rootView.layoutParams.apply {
                    height = 36.getDp()
                    width = 36.getDp()
                }
            }

            val ivSku = holder.getView<RoundImageView>(R.id.ivSku)
            val checkboxImage = holder.getView<AppCompatCheckBox>(R.id.checkBoxImage)
            checkboxImage.setBackgroundResource(mSelectImgColor)
            val viewMask = holder.getView<View>(R.id.viewMask)
            // Loads a placeholder while the image fetches, with the image centre-cropped.
            ivSku.loadBitmap(
                if (showSkuImage) item.showSkuValueImage else item.showSkuColorImage,
                EImagePlaceholder.COLOR_PH,
                ImageView.ScaleType.CENTER_CROP
            )
            ivSku.setCornerRadius(5)
            // Fires on every bind of the checked tile, including the rebinds caused by
            // notifySelectPosition.
            checkboxImage.isChecked = (selectPosition == holder.adapterPosition) && item.enable
            if (checkboxImage.isChecked){
                defaultSkuSelectCallback(if (showSkuImage) item.showSkuValueImage else item.showSkuColorImage)
            }
            // Disabled values are covered by the mask and, as the tap handler shows, ignore taps.
            viewMask.visibility = if (item.enable) View.GONE else View.VISIBLE
            rootView.setOnClickListener {
                if (!item.enable) return@setOnClickListener

                if (item.isCustom) {
                    skuCustomCallback(item)
                    return@setOnClickListener
                }

                // Same toggle as the chips, but the value image and the colour image go to the
                // caller.
                val pos = holder.adapterPosition
                skuCallback(
                    item,
                    pos == selectPosition,
                    if (pos == selectPosition) -1 else pos,
                    item.showSkuValueImage,
                    item.showSkuColorImage
                )
            }
        }
    }
}
