/*
 * Renders one product SKU attribute from skuInfoEntity, either as a free-text field or as a list
 * of selectable values, and reports each choice to callbacks handed in by the caller. bindData is
 * the entry point. In INPUT mode it wires the edit field to the entity's inputTempValues.
 * Otherwise it fills the label rows and calls showSelectMode, which uses a GridLayoutManager with
 * SkuImageAdapter when every value carries the same kind of image, and a
 * TiledSkuFlexboxLayoutManager with SkuInfoAdapter when any value lacks one. Both adapters share
 * SkuAbsV2Adapter state: the data list, selectPosition, the fold cell index and the callbacks that
 * showSelectMode installs after creating them. A tap flows from a view holder to skuCallback,
 * which moves the selection, writes it to skuInfoEntity.defaultPosition, forwards it with skuKey
 * and refreshes the size text built from charts.
 */
package com.zalleren.android.business.product.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telnedor.litbcore.widget.RoundImageView
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.order.v2.viewholder.DispatchClickListener
import com.zalleren.android.business.product.mapOldSku
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuBtnEnum
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.FileUtil

/**
 * Inflates item_sku_info_tiled into itself at construction, so every findViewById below searches
 * that layout. Nothing beyond the empty layout appears until bindData runs. charts maps an
 * attribute name to a value's enName to a list of labels, each with a pair of readings.
 */
class ProductTiledSkuLayout(
    context: Context,
    key: Pair<Int, String>,
    private var showSizeChart: Boolean = false,
    private var charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>?,
    var skuInfoEntity: SkuInfoEntity?,
    private var productInfo: ProductInfo?,
    customSku: ((sku: Sku, productInfo: ProductInfo?, attr: String) -> Unit)?,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * Same as the primary constructor with a null AttributeSet, for creating the view from code.
     */
    constructor(
        context: Context,
        key: Pair<Int, String>,
        showSizeChart: Boolean = false,
        charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>?,
        skuInfoEntity: SkuInfoEntity?,
        productInfo: ProductInfo?,
        customSku: ((sku: Sku, productInfo: ProductInfo?, attr: String) -> Unit)?
    ) : this(context, key, showSizeChart, charts, skuInfoEntity, productInfo, customSku, null)

    /**
     * Handed unchanged to the caller's callback with every selection, so the caller can tell which
     * attribute row the value came from.
     */
    private var skuKey: Pair<Int, String> = key
    /**
     * Receives the entity mapped by mapOldSku when a custom value is tapped; when this is null,
     * taps on custom values do nothing.
     */
    private var customSkuClick: ((sku: Sku, productInfo: ProductInfo?, attr: String) -> Unit)? = customSku

    /**
     * Column count of the image grid and the base of its fold rule: a folded grid holds
     * mImgMaxCount * 2 - 1 values plus the fold cell, which is 15 plus 1 at the default of 8.
     */
    var mImgMaxCount = 8
    var mExpandInfoBtnWidth = 51

    /**
     * Layout inflated only for the fold cell of the image grid; the text list's fold cell uses
     * item_fold instead.
     */
    @LayoutRes
    var mExpandBtnRes = R.layout.item_fold_square_b

    /**
     * View types that SkuInfoAdapter returns for a value cell and for its trailing fold cell; BTN
     * is also given to the flexbox manager as its fold view type. SkuImageAdapter declares its own
     * SKU and BTN, which hide these inside that class.
     */
    val SKU = 1
    val BTN = 17
    init {
        inflate(context, R.layout.item_sku_info_tiled, this)
    }

    /**
     * Shows the measurements of the selected value under the list, or hides them. The text view is
     * hidden first, so every early return leaves it hidden: chart support off, a custom value,
     * null charts, an empty name, or no entry for the name. The second reading of each entry is
     * used when the stored PRODUCT_SUPPORTINCH flag is true, the first otherwise, and entries with
     * either reading empty are skipped.
     */
    private fun refreshInchCm(selectedValue: SkuInfoValue?, isChartSupport: Boolean, name: String?) {

        findViewById<AppCompatTextView>(R.id.tvSizeDesc)?.visibility = View.GONE

        val view = this

        if (!isChartSupport) return
        if (selectedValue?.isCustom == true || charts == null || name.isNullOrEmpty()) {
            return
        }

        // A null value or a null enName looks up the empty key.
        val materialName = selectedValue?.enName ?: ""

        val chart = charts!![name] ?: return
        val dimension = FileUtil.loadBoolean("PRODUCT_SUPPORTINCH", false)

        // When the value has no entry, the text view stays hidden from the first step.
        val selectedChart = chart[materialName]

        if (selectedChart != null) {
            val sb = StringBuilder()

            // Example: entries ("Bust", ("a", "b")) and ("Hip", ("c", "")) with the flag off build
            // "Bust: a, ", and the trailing separator is then removed to show "Bust: a"; Hip is
            // dropped because one of its readings is empty.
            selectedChart.forEach {
                val value = it.second
                if (value.second.isNotEmpty() && value.first.isNotEmpty()) {
                    sb.append("${it.first}: ").append(if (dimension) value.second else value.first).append(", ")
                }
            }
            val desc = sb.toString()
            // Empty only when every entry was skipped.
            if (desc.isEmpty()) {
                view.findViewById<AppCompatTextView>(R.id.tvSizeDesc)?.visibility = View.GONE
            } else {
                view.findViewById<AppCompatTextView>(R.id.tvSizeDesc)?.visibility = View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.tvSizeDesc)?.text = desc.removeSuffix(", ")
            }
        }
    }

    /**
     * Custom values bypass normal selection: the selection does not move, and the whole entity,
     * mapped to a Sku, goes to customSkuClick with the value's selectedCustomAttr. Nothing happens
     * when mapOldSku yields null.
     */
    private fun handleCustomProduct(value: SkuInfoValue) {
        val sku = skuInfoEntity?.mapOldSku() ?: return
        customSkuClick?.invoke(sku, productInfo, value.selectedCustomAttr)
    }

    /**
     * Builds a new adapter and layout manager for values, attaches them to rvSku and replaces
     * whatever skuAdapter held. The callbacks are set on the new adapter only after it is built,
     * since it starts with no-op callbacks. callback receives, in order: the value, skuKey,
     * whether the tap deselected, the chosen image, showSizeChart and the color image.
     */
    private fun showSelectMode(
        values: List<SkuInfoValue>,
        callback: (SkuInfoValue, Pair<Int, String>, Boolean, String, Boolean, String) -> Unit,
        defaultSkuSelectCallback: (String) -> Unit
    ) {
        // Image mode needs every value to carry the same kind of image; a single value without one
        // sends the whole list to the text layout.
        val isSkuValueColor = values.all { !it.skuValueImg.isNullOrEmpty() }
        val isSkuColor = values.all { !it.skuImg.isNullOrEmpty() }

        skuAdapter?.isExpandStatus = skuInfoEntity?.btnStatus == SkuBtnEnum.EXPAND

        val layoutManager: RecyclerView.LayoutManager
        if (isSkuValueColor || isSkuColor) {
            val gridLayoutManager = GridLayoutManager(context, mImgMaxCount)
            gridLayoutManager.orientation = GridLayoutManager.VERTICAL
            //规格值是颜色
            val selectPosition = skuInfoEntity?.defaultPosition
            // Folds only when there are more values than two full rows can hold, the entity is
            // marked FOLD, and the default selection (null counting as 0) falls within the first
            // 15 cells, so a default at 15 or beyond is never hidden behind the fold cell. Example
            // with 20 values and default 3: the adapter gets values 0 to 14, and notifyFold(15)
            // places the fold cell at index 15, 16 cells in all.
            if (values.size > mImgMaxCount * 2 && skuInfoEntity?.btnStatus == SkuBtnEnum.FOLD && (selectPosition
                    ?: 0) < (mImgMaxCount * 2 - 1)
            ) {
                skuAdapter = SkuImageAdapter(
                    isSkuColor,
                    selectPosition,
                    isSkuValueColor,
                    values.subList(0, mImgMaxCount * 2 - 1)
                )
                skuAdapter?.notifyFold(mImgMaxCount * 2 - 1)
            } else {
                // Every value is shown. The entity is marked EXPAND even when there were too few
                // values to fold, so a later bind with the same entity also opens expanded.
                skuAdapter = SkuImageAdapter(isSkuColor, selectPosition, isSkuValueColor, values)
                skuInfoEntity?.let { it.btnStatus = SkuBtnEnum.EXPAND }
            }
            // Only expanding is handled; a tap that collapses sets isExpandStatus false in the
            // adapter and changes nothing else.
            skuAdapter?.onFoldBtnClick = fun(isExpend: Boolean) {
                if (isExpend) {
                    skuInfoEntity?.btnStatus = SkuBtnEnum.EXPAND
                    skuAdapter?.isExpandStatus = true
                    val manager = findViewById<RecyclerView>(R.id.rvSku).layoutManager as GridLayoutManager
                    manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // sku items take one span, anything beyond the list fills a whole row
                        override fun getSpanSize(position: Int): Int {
                            return if (position < values.size) 1 else mImgMaxCount
                        }
                    }
                    // The old end index assumes the folded list held mImgMaxCount * 2 - 1 values;
                    // with 8 per row that is 15 values, so the fold cell at 15 now shows a value
                    // and the values from 16 to values.size - 1 are inserted after it.
                    val oldEnd = (skuAdapter?.data?.size ?: 1) - 1
                    // The full list replaces the 15-value sublist and the fold cell is dropped, so
                    // getItemCount becomes values.size.
                    skuAdapter?.data = values
                    skuAdapter?.mFoldPosition = -1
                    skuAdapter?.notifyItemChanged(oldEnd + 1)
                    skuAdapter?.notifyItemRangeInserted(oldEnd + 2, values.size - oldEnd - 2)
                }
            }
            layoutManager = gridLayoutManager
        } else {
            // The text list always gets every value and always ends with the fold cell; how many
            // lines show is set on the layout manager through maxLines.
            val selectPosition = skuInfoEntity?.defaultPosition
            skuAdapter = SkuInfoAdapter(selectPosition, values)
            if (skuInfoEntity?.btnStatus == SkuBtnEnum.EXPAND) {
                // Expanded: maxLines is -1 rather than 2, and the adapter is marked expanded so
                // its fold cell draws the fold icon.
                layoutManager = TiledSkuFlexboxLayoutManager(context).apply {
                    // 展开按钮
                    maxLines = -1
                    mFoldBtnViewType = BTN
                }
                skuAdapter?.mFoldPosition = -1
                skuInfoEntity?.let { it.btnStatus = SkuBtnEnum.EXPAND }
                skuAdapter?.isExpandStatus = true
            } else {
                // Folded: a limit of two lines, with BTN matching the view type of the adapter's
                // trailing fold cell.
                layoutManager = TiledSkuFlexboxLayoutManager(context).apply {
                    maxLines = 2 // 展开按钮
                    mFoldBtnViewType = BTN
                }
            }
        }
        // Handles a tap on an ordinary value. position is -1 when the tapped value was already
        // selected, which clears the check mark, since no cell's adapterPosition equals -1. The
        // selection is stored in the entity before the caller is told, and the size text is then
        // refreshed for the tapped value even when that tap deselected it.
        skuAdapter?.skuCallback = fun(
            value: SkuInfoValue,
            isUnSelect: Boolean,
            position: Int,
            skuImage: String,
            colorSkuImg: String
        ) {
            // Rebinds every cell, so the old check mark clears and the new one appears.
            skuAdapter?.notifySelectPosition(position)
            skuInfoEntity?.defaultPosition = position
            callback.invoke(value, skuKey, isUnSelect, skuImage, showSizeChart, colorSkuImg)
            refreshInchCm(value, showSizeChart, skuInfoEntity?.name)
        }
        // Image cells call this with the checked value's image on each bind; see
        // SkuImageViewHolder.onBind.
        skuAdapter?.defaultSkuSelectCallback = { defaultSkuSelectCallback.invoke(it) }
        skuAdapter?.skuCustomCallback = fun(i: SkuInfoValue) {
            handleCustomProduct(i)
        }
        findViewById<RecyclerView>(R.id.rvSku).apply {
            this.layoutManager = layoutManager
            adapter = skuAdapter
            // A horizontal divider drawn with shape_divider_h10 is added to rvSku on each call.
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            ContextCompat.getDrawable(this.context, R.drawable.shape_divider_h10)?.let {
                itemDecoration.setDrawable(it)
            }
            addItemDecoration(itemDecoration)
            (itemAnimator as SimpleItemAnimator?)?.let {
                it.supportsChangeAnimations = false
            }
            adapter?.notifyDataSetChanged()
        }

        // Replaces the fold handler set for the text list. Like the grid handler, it acts only on
        // expand: it lifts the line limit on rvSku's current manager, sets the adapter's data to
        // values again, drops the fold index and rebinds everything.
        if (findViewById<RecyclerView>(R.id.rvSku).layoutManager is TiledSkuFlexboxLayoutManager) {
            skuAdapter?.onFoldBtnClick = fun(isExpend: Boolean) {
                if (isExpend) {
                    skuInfoEntity?.btnStatus = SkuBtnEnum.EXPAND
                    skuAdapter?.isExpandStatus = true
                    (findViewById<RecyclerView>(R.id.rvSku).layoutManager as TiledSkuFlexboxLayoutManager)
                        // 展开按钮
                        .maxLines = -1
                    skuAdapter?.data = values
                    skuAdapter?.mFoldPosition = -1
                    skuAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Fills the row from skuInfoEntity. In INPUT mode only the edit field shows and cl_select is
     * hidden. Otherwise the label, the current value and the value list are filled, and the edit
     * field is hidden. The three callbacks reach the adapters through showSelectMode, and
     * customDesignInfo affects only the custom design link.
     */
    fun bindData(
        callback: (SkuInfoValue, Pair<Int, String>, Boolean, String, Boolean, String) -> Unit,
        sizeChartClick: () -> Unit,
        defaultSkuSelectCallback: (String) -> Unit,
        customDesignInfo: ProductItemEntity.CustomDesignInfo? = null
    ) {
        // The size label button shows only when the entity asks for it; its click listener is set
        // further down, and only when the list has values.
        findViewById<MaterialButton>(R.id.btnSkuLabel)?.visibility = if (skuInfoEntity?.showSizeLabel == true) View.VISIBLE else View.GONE
        // A size chart SHOW event is reported on every bind while size charts are on.
        if (showSizeChart) {
            ReportUtils.sendReportEvent(ReportUtils.createSizeChartEvent(), ECtrLogAction.SHOW)
        }
        if (skuInfoEntity?.modeType == SkuModeType.INPUT) {
            findViewById<AppCompatEditText>(R.id.editInput).visibility = View.VISIBLE
            findViewById<AppCompatEditText>(R.id.editInput).hint = skuInfoEntity?.name
            findViewById<AppCompatEditText>(R.id.editInput).isFocusable = true
            findViewById<AppCompatEditText>(R.id.editInput).isFocusableInTouchMode = true
            // Losing focus saves the text into inputTempValues under skuId; inputAttr depends on
            // this, because it clears focus before reading.
            findViewById<AppCompatEditText>(R.id.editInput).onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        saveInputValue()
                    }
                }
            // Restores text typed earlier for this skuId, for example when the row is bound again.
            skuInfoEntity?.inputTempValues?.forEach {
                if (it.key == skuInfoEntity?.skuId) {
                    findViewById<AppCompatEditText>(R.id.editInput).setText(it.value)
                }
            }
            findViewById<ConstraintLayout>(R.id.cl_select).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvCustomDesign)?.apply {
                text = resources.getString(R.string.custom_my_own_design)
                // The link shows only when designProductType is 1 and this attribute is the color
                // attribute; its click listener is set either way.
                val showSwitch = customDesignInfo?.designProductType == 1
                val isShowBtn = showSwitch && skuInfoEntity?.skuType == SkuTypeEnum.COLOR.type
                visibility = if (isShowBtn) VISIBLE else GONE
                val pt = customDesignInfo?.printType
                // A printType of 2 is reported as "3"; any other value, null included, is reported
                // as "1".
                val printType = if (pt == 2) "3" else "1"
                if (isShowBtn) {
                    ReportUtils.sendReportEvent(ReportUtils.createCustomDesignEvent(printType), ECtrLogAction.SHOW)
                }
                setOnClickListener {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCustomDesignEvent(printType, productInfo?.item_id),
                        ECtrLogAction.CLICK
                    )
                    // activity is null when the view's context is not itself an Activity; it is
                    // passed on as is, together with an empty item id when productInfo has none.
                    val activity = this@apply.context as? Activity
                    WebUrlManager.openCustomDesign(activity, productInfo?.item_id ?: "")
                }
            }
            //展示属性名
            findViewById<AppCompatTextView>(R.id.tvSkuLabel)?.text =
                "${skuInfoEntity?.name}:"
            //展示默认属性值
            skuInfoEntity?.defaultPosition?.let {
                // Shows the title of the default value; a position outside the list leaves the
                // text empty.
                findViewById<AppCompatTextView>(R.id.tvSkuValue).text =
                    skuInfoEntity?.values?.getOrNull(it)?.title
            }
            findViewById<ConstraintLayout>(R.id.cl_select).visibility = View.VISIBLE
            findViewById<AppCompatEditText>(R.id.editInput).visibility = View.GONE

            val values = skuInfoEntity?.values
            // With no values the list is not built and the size button gets no click listener.
            if (skuInfoEntity != null && !values.isNullOrEmpty()) {
                //展示属性列表
                showSelectMode(values, callback, defaultSkuSelectCallback)
                findViewById<MaterialButton>(R.id.btnSkuLabel).setOnClickListener {
                    sizeChartClick.invoke()
                }
                // Shows the size text for the default value right away; with no default, -1 finds
                // no value and refreshInchCm is not called.
                val positionToLoad = skuInfoEntity?.defaultPosition ?: -1
                val selectedPair = values.getOrNull(positionToLoad)
                selectedPair?.let { refreshInchCm(it, showSizeChart, skuInfoEntity?.name) }
            }
        }

    }

    /**
     * Binds one text value as a check box. It compares selectPosition with adapterPosition, so the
     * cell's state follows its current adapter position.
     */
    class SkuInfoViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        @DrawableRes
        var mSelectInfoBg = R.drawable.select_rect_radius_3_red

        fun convert(
            selectPosition: Int,
            skuCustomCallback: (SkuInfoValue) -> Unit,
            skuCallback: (
                value: SkuInfoValue,
                isUnSelect: Boolean,
                position: Int,
                skuImage: String,
                colorSkuImg: String
            ) -> Unit,
            item: SkuInfoValue
        ) {
            val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.checkboxSku)
            checkBox.setBackgroundResource(mSelectInfoBg)
            // Checked only when the value is both selected and enabled, so a selected value that
            // becomes unavailable shows unchecked.
            checkBox.isChecked = (selectPosition == adapterPosition && item.enable == true)
            checkBox.isEnabled = item.enable == true
            // Line breaks are removed from the title and the result is trimmed; the same text
            // serves as the content description for accessibility.
            checkBox.text = item.title?.replace("\r\n", "")?.trim() ?: ""
            checkBox.contentDescription = checkBox.text
            checkBox.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    checkBox.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // Clicks are taken on the whole item view; a disabled value ignores them.
            itemView.setOnClickListener {
                //不可选择，直接返回
                if (item.enable != true) {
                    return@setOnClickListener
                }
                if (item.isCustom) {
                    skuCustomCallback.invoke(item)
                } else {
                    // isUnSelect is true when the tapped value is the selected one, and the
                    // position is then -1 so the selection clears. Text values carry no images, so
                    // both image arguments are empty strings.
                    skuCallback(
                        item,
                        adapterPosition == selectPosition,
                        if (adapterPosition == selectPosition) -1 else adapterPosition,
                        "",
                        ""
                    )
                }
            }
        }
    }

    /**
     * Adapter for the text list; as an inner class it uses the outer SKU and BTN view types. It
     * always has one more item than data, and the last position is the fold cell whether the list
     * is folded or not. With 5 values, positions 0 to 4 are values and 5 is the fold cell.
     */
    inner class SkuInfoAdapter(defPosition: Int? = null, data: List<SkuInfoValue>) :
        SkuAbsV2Adapter(defPosition, data) {

        override fun getItemCount(): Int {
            return (data?.size ?: 0) + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (data?.size == position) {
                BTN
            } else {
                SKU
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == SKU) {
                data?.get(position)?.let {
                    (holder as SkuInfoViewHolder).convert(
                        selectPosition,
                        skuCustomCallback,
                        skuCallback,
                        it
                    )
                    // A custom value spans the full width and shows its newSelectResult only while
                    // it is selected and enabled and that result is non-empty.
                    if (it.isCustom) {
                        val param = holder.itemView.layoutParams as RecyclerView.LayoutParams
                        param.width = ViewGroup.LayoutParams.MATCH_PARENT
                        holder.itemView.layoutParams = param
                        if (!it.newSelectResult.isNullOrEmpty() &&
                            selectPosition == holder.adapterPosition &&
                            it.enable == true
                        ) {
                            holder.itemView.findViewById<TextView>(R.id.tv_custom_desc).apply {
                                visibility = View.VISIBLE
                                text = it.newSelectResult
                            }
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_custom_desc).apply {
                                visibility = View.GONE
                            }
                        }
                    } else {
                        // An ordinary value in a holder recycled from a custom one takes back its
                        // own width and shows no custom description.
                        val param = holder.itemView.layoutParams as RecyclerView.LayoutParams
                        param.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.itemView.layoutParams = param
                        holder.itemView.findViewById<TextView>(R.id.tv_custom_desc).visibility = View.GONE
                    }
                }

            } else {
                //展开按钮Holder
                if (isExpandStatus) {
                    // The icon follows isExpandStatus: the fold icon when expanded, the unfold
                    // icon when folded.
                    holder.itemView.findViewById<LitbIconView>(R.id.iv_info_fold)
                        .setIcon(R.string.icon_fold)
                } else {
                    holder.itemView.findViewById<LitbIconView>(R.id.iv_info_fold)
                        .setIcon(R.string.icon_unfold)
                }
                // Taps on the fold cell go through a DispatchClickListener built with this
                // adapter.
                holder.itemView.setOnClickListener(DispatchClickListener(this@SkuInfoAdapter, 13))
            }
        }

        /** The fold button. */
        fun onFoldClick(view: View) {
            // Flips isExpandStatus and passes the new state to onFoldBtnClick; the handler that
            // showSelectMode sets acts only when the new state is expanded.
            isExpandStatus = !isExpandStatus
            onFoldBtnClick.invoke(isExpandStatus)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // SKU inflates the check box cell; any other type, meaning BTN, inflates the fold
            // cell, which needs no holder class of its own.
            return if (viewType == SKU) {
                //规格值
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_sku_checkbox_view,
                    parent,
                    false
                )
                SkuInfoViewHolder(view)
            } else {
                //展开按钮Holder
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_fold,
                    parent,
                    false
                )
                object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    class SkuImageViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        @DrawableRes
        var mSelectImgBg = R.drawable.select_product_sku_image_b

        /**
         * Binds one image value. showSkuImage picks the value image over the color image, and
         * COLOR_PH shows until the image loads.
         */
        fun onBind(
            showSkuImage: Boolean,
            isColor: Boolean = true,
            selectPosition: Int,
            skuCustomCallback: (SkuInfoValue) -> Unit,
            skuCallback: (
                value: SkuInfoValue,
                isUnSelect: Boolean,
                position: Int,
                skuImage: String,
                colorSkuImg: String
            ) -> Unit,
            item: SkuInfoValue,
            defaultSkuSelectCallback: (String) -> Unit = {}
        ) {

            val skuContainerView = itemView.findViewById<ConstraintLayout>(R.id.skuContainer)
            val imageView = itemView.findViewById<RoundImageView>(R.id.ivSku)
            val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxImage)
            checkBox.setBackgroundResource(mSelectImgBg)
            val maskView = itemView.findViewById<View>(R.id.viewMask)

            // sku颜色图片/sku_value 颜色图片
            imageView.loadBitmap(
                if (showSkuImage) item.showSkuValueImage else item.showSkuColorImage,
                EImagePlaceholder.COLOR_PH
            )
            imageView.setCornerRadius(5)
            checkBox.isChecked =
                (selectPosition == adapterPosition && item.enable == true)

            // Runs on every bind of the checked cell that has a value image, so
            // defaultSkuSelectCallback can fire again on each rebind, not only once.
            if (checkBox.isChecked && !item.showSkuValueImage.isNullOrEmpty()) {
                defaultSkuSelectCallback.invoke(item.showSkuValueImage)
            }

            //不可选时，显示蒙层
            maskView.visibility = if (item.enable == true) View.GONE else View.VISIBLE
            // Clicks are taken on the container; a disabled value, drawn under the mask, ignores
            // them.
            skuContainerView.setOnClickListener {
                //不可选择，直接返回
                if (item.enable != true) {
                    return@setOnClickListener
                }
                // A custom value goes to skuCustomCallback without moving the selection; any other
                // value reports both of its images along with the position, which is -1 when the
                // value was already selected.
                if (item.isCustom) {
                    skuCustomCallback.invoke(item)
                } else {
                    // SkuImage
                    skuCallback(
                        item,
                        adapterPosition == selectPosition,
                        if (adapterPosition == selectPosition) -1 else adapterPosition, //-1 取消选择
                        item.showSkuValueImage,
                        item.showSkuColorImage
                    )
                }
            }
        }
    }

    /**
     * Adapter for the image grid. data may be a sublist, with mFoldPosition marking where the fold
     * cell sits, and that cell exists only while mFoldPosition is above 0. Its own SKU of 0 and
     * BTN of 17 hide the outer ones inside this class.
     */
    inner class SkuImageAdapter(
        val isColor: Boolean = true,
        defPosition: Int? = null,
        val showSkuImage: Boolean,
        data: List<SkuInfoValue>
    ) : SkuAbsV2Adapter(defPosition, data) {

        var SKU = 0
            private set
        val BTN = 17

        override fun getItemCount(): Int {
            val size = data?.size ?: 0
            // Example: 15 values with mFoldPosition 15 give 16 items, with the fold cell last;
            // with mFoldPosition -1 the count equals the number of values.
            return if (mFoldPosition > 0) size + 1 else size
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == mFoldPosition) BTN else SKU
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Other positions index data directly, so the fold cell is placed at index data.size
            // and no value is skipped.
            if (position != mFoldPosition) {
                //规格值Holder
                data?.get(position)?.let {
                    (holder as SkuImageViewHolder).onBind(
                        showSkuImage,
                        isColor,
                        selectPosition,
                        skuCustomCallback,
                        skuCallback,
                        it,
                        defaultSkuSelectCallback
                    )
                }
            } else {
                //展开按钮Holder
                if (isExpandStatus) {
                    holder.itemView.findViewById<LitbIconView>(R.id.iv_info_fold_s)
                        .setIcon(R.string.icon_fold)
                } else {
                    holder.itemView.findViewById<LitbIconView>(R.id.iv_info_fold_s)
                        .setIcon(R.string.icon_unfold)
                }
                // Fold taps go through a DispatchClickListener built with this adapter, as in
                // SkuInfoAdapter.
                holder.itemView.setOnClickListener(DispatchClickListener(this@SkuImageAdapter, 12))
            }
        }

        /** The fold button: shows all values, or folds them again. */
        fun onFoldClick(view: View) {
            // Flips isExpandStatus and passes it to onFoldBtnClick; the grid handler set by
            // showSelectMode acts only when the new state is expanded.
            isExpandStatus = !isExpandStatus
            onFoldBtnClick.invoke(isExpandStatus)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // mExpandBtnRes is read when a holder is created, so a change to it affects only fold
            // cells created afterwards.
            return if (viewType == BTN) {
                //展开按钮Holder
                val view = LayoutInflater.from(parent.context).inflate(
                    mExpandBtnRes,
                    parent,
                    false
                )
                object : RecyclerView.ViewHolder(view) {}
            } else {
                //规格值
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_sku_image_view,
                    parent,
                    false
                )
                SkuImageViewHolder(view)
            }
        }
    }

    /**
     * State shared by both adapters and driven from ProductTiledSkuLayout: data, the selected
     * position, the fold cell index, the expand flag and the callbacks, which do nothing until
     * showSelectMode sets them.
     */
    abstract class SkuAbsV2Adapter(
        defPosition: Int? = null,
        public var data: List<SkuInfoValue>? = null,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Index of the fold cell among the adapter's items, or -1 when there is none.
         */
        var mFoldPosition = -1

        var skuCallback: (
            value: SkuInfoValue,
            isUnSelect: Boolean,
            position: Int,
            skuImage: String,
            colorSkuImg: String
        ) -> Unit = { _, _, _, _, _ -> }
        var skuCustomCallback: (SkuInfoValue) -> Unit = {}

        var skuAvailables: List<String> = ArrayList()

        /**
         * A null defPosition means nothing is selected, stored as -1.
         */
        var selectPosition = defPosition ?: -1
        var isExpandStatus = false

        var onFoldBtnClick: (isExpandStatus: Boolean) -> Unit = {}

        var defaultSkuSelectCallback: (sku: String) -> Unit = {}

        /**
         * showSelectMode calls this before the adapter is attached, so getItemCount already counts
         * the fold cell when the grid is first laid out.
         */
        fun notifyFold(position: Int) {
            this.mFoldPosition = position
            this.notifyItemChanged(position)
        }

        /**
         * Rebinds all cells, because both the previously selected cell and the new one need
         * redrawing; -1 clears the selection.
         */
        fun notifySelectPosition(position: Int) {
            this.selectPosition = position
            this.notifyDataSetChanged()
        }

        fun notifyUnAvailableSku(selectSkuList: List<String>) {
            // Replaces skuAvailables and rebinds every cell.
            skuAvailables = selectSkuList
            this.notifyDataSetChanged()
        }

        fun selectSkuValue(): SkuInfoValue? {
            // Null when nothing is selected or the index lies outside data, which in a folded grid
            // holds only the first 15 values.
            return data?.getOrNull(selectPosition)
        }
    }

    val inputAttr: Pair<String, String> get() {
        // Clearing focus first makes the focus listener save text still being edited, so the pair
        // holds customAttr and the latest stored text for skuId, each empty when missing.
        findViewById<AppCompatEditText>(R.id.editInput).clearFocus()
        return (skuInfoEntity?.customAttr ?: "") to
                (skuInfoEntity?.inputTempValues?.get(skuInfoEntity?.skuId) ?: "")
    }

    val skuMode: SkuModeType? get() {
        return skuInfoEntity?.modeType
    }

    fun saveInputValue() {
        // Returns without storing when skuId is null, and nothing is stored when inputTempValues
        // is null.
        skuInfoEntity?.inputTempValues?.set(
            skuInfoEntity?.skuId ?: return,
            findViewById<AppCompatEditText>(R.id.editInput).text?.toString() ?: ""
        )
    }

    /**
     * Adapter currently attached to rvSku; each showSelectMode call replaces it and installs its
     * callbacks.
     */
    var skuAdapter: SkuAbsV2Adapter? = null
    var mFlexItemCount = 0
}
