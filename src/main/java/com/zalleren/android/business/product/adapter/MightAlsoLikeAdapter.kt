/*
 * Shows related-product recommendations as a paged list: each outer item is one page, a list of
 * items laid out by a three-column grid in a nested RecyclerView. convert() gives each page an
 * ItemAdapter together with two StringBuilders. As that adapter binds its rows, it appends their
 * positions and ids to the builders. A posted runnable then reads them to attach the page's show
 * event. The first page measured caches its height in tempHeight, and later pages reuse it. Type
 * picks which cart button each product shows and which report events are built. Purchase and
 * add-to-cart actions go out through the fastAddToCartV2 and fastAddCartClick callbacks.
 */
package com.zalleren.android.business.product.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.productitem.IconSetting
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.track.ProductAreaEnum
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.enumtype.FastAddToCartType
import com.zalleren.android.extensions.height
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.ui.view.RadiusCardView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.ProductReferenceManager
import com.miniinthebox.android.R

/**
 * Each data element is one page, so a list of six products split into pages of up to six makes one
 * row here; type is read by both this adapter and ItemAdapter.
 */
class MightAlsoLikeAdapter(private val ctx: Context, val productId: String, val type: Type) : BaseQuickAdapter<List<MyAlsoLikeEntity.AlsoLikeItem>, BaseViewHolder>(com.zalleren.android.R.layout.item_product_you_may_also_like_child) {

    private val screeWidth: Int by lazy { getScreenWidth(ctx) }

    /**
     * 轮播的总数量
     */
    private var groupCount: Int = 1

    /**
     * Passed as the page and area arguments of the fast add-to-cart report event in ItemAdapter.
     */
    val mp = "product_info"
    val area = "you_might_also_like"


    /**
     * Builds the page's nested grid and hands it fresh pos and pids builders, so each bind of a
     * page starts its tracking strings empty.
     */
    override fun convert(holder: BaseViewHolder, item: List<MyAlsoLikeEntity.AlsoLikeItem>) {

        var pos = StringBuilder()
        var pids = StringBuilder()
        // The page's layout position becomes ItemAdapter's groupIndex, which offsets every
        // reported position by six per page.
        var position = holder.layoutPosition
        var flexAlsoLike = holder.getView<RecyclerView>(com.zalleren.android.R.id.flexAlsoLike)


        // An empty page returns before a new adapter is set or a show event is posted, so nothing
        // is reported for it.
        if (item.isEmpty()) {
            return
        }


        // Three columns per row, so a six-item page shows as two rows of three.
        val horizontalLayoutManager = GridLayoutManager(flexAlsoLike.context, 3);
        flexAlsoLike.setLayoutManager(horizontalLayoutManager)


        // The same pos and pids builders are filled by the child's onBindViewHolder and read later
        // in the posted runnable.
        var childAdapter = ItemAdapter(this, item, pos, position, pids)
        flexAlsoLike.adapter = childAdapter


        // Posting defers the height work and the show event until after the current layout pass.
        // By then the nested rows have had a chance to bind and fill pos and pids.
        holder.itemView.post(Runnable {

            // Page 0 is measured, and so is any page bound while no height is known yet. Every
            // other page copies tempHeight.
            if (holder.layoutPosition == 0 || tempHeight == 0) { //在第一个位置或尚未测量时测量高度
                // The height extension hands the row's measured height to the block; it is cached
                // in tempHeight and forced onto flexAlsoLike so later pages can copy it.
                holder.itemView.height {
                    tempHeight = it
                    val lp = flexAlsoLike.layoutParams
                    lp.height = tempHeight//给 RecyclerView 设置高度
                    flexAlsoLike.layoutParams = lp
                }
            } else {
                val lp = flexAlsoLike.layoutParams
                lp.height = tempHeight//给 RecyclerView 设置高度
                flexAlsoLike.layoutParams = lp
            }


            // Attaches the page-level show event with the comma-joined positions and ids gathered
            // during binding, e.g. pos "1,2,3" and pids "11,12,13" for a three-item first page.
            if (type == Type.YMAL) {
                holder.itemView.setCtrShowEvent(ReportUtils.createAlsoLikeEvent(pos.toString(), productId, pids.toString()))
            } else if (type == Type.MAKE_UP) {

                holder.itemView.setCtrShowEvent(ReportUtils.createAOQ(pos.toString(), productId, pids.toString()))
            }
        })


    }


    /**
     * New data resets tempHeight to 0, so the next bound page is measured again instead of reusing
     * a height from old data.
     */
    override fun setNewInstance(list: MutableList<List<MyAlsoLikeEntity.AlsoLikeItem>>?) {
        groupCount = 1
        tempHeight = 0
        if (list != null) {
            val size = list.size
            // groupCount becomes 2 only when the first page holds more than three items. For
            // example, a first page of 6 gives 2, and a first page of 3, an empty list or null
            // gives 1.
            if (size >= 1 && (list.getOrNull(0)?.size ?: 0) > 3) {
                groupCount = 2
            }
        }
        super.setNewInstance(list)
    }

    /**
     * Shared by every page of this adapter; 0 means no height has been measured yet.
     */
    private var tempHeight: Int = 0
    /**
     * Set by the owner. It receives the item id (or "" when null), the YOUMAYALSOLIKE fast-add
     * type string and an empty string; the default does nothing.
     */
    var fastAddToCartV2: (String, String, String) -> Unit = { _, _, _ -> }
    /**
     * Set by the owner. It receives the item id (or "" when null) and false; it is only invoked
     * from the MAKE_UP cart icon.
     */
    var fastAddCartClick: (String, Boolean) -> Unit = { _, _ -> }

    /**
     * YMAL uses the also-like events and the fast add-to-cart V2 icon; MAKE_UP uses AOQ events and
     * the plain cart icon.
     */
    enum class Type {
        YMAL,
        MAKE_UP
    }


    /**
     * Binds the products of one page. It reads type, ids and callbacks from parentAdapter and
     * writes tracking data into the shared pos and pids builders.
     */
    private class ItemAdapter(private val parentAdapter: MightAlsoLikeAdapter, private val items: List<MyAlsoLikeEntity.AlsoLikeItem>,

                              /**数据埋点专用(位置)
                              ||||**/
                              val pos: StringBuilder,
                              val groupIndex: Int,
                              /**数据埋点专用
                              ||||**/
                              val pids: StringBuilder) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflating with a null parent leaves the row without layout params, which is why
            // onBindViewHolder sets its own RecyclerView.LayoutParams.
            val itemView = LayoutInflater.from(parentAdapter.ctx)
                    .inflate(com.zalleren.android.R.layout.item_my_also_like_product, null)
            // The layout's root must be a LinearLayout, or this cast throws.
            return object : RecyclerView.ViewHolder(itemView as LinearLayout) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val itemView = holder.itemView
            // The reported position is groupIndex * 6 + position + 1. For example, the third
            // product (position 2) on the second page (groupIndex 1) is reported as 9.
            item?.let { alsoLikeItem ->
                pos.append("${groupIndex * 6 + position + 1},")
                pids.append("${alsoLikeItem.itemId},")

                // Binding the last row strips the trailing comma from both builders, turning
                // "1,2,3," into "1,2,3".
                if (position == items.size - 1) {
                    pids.deleteCharAt(pids.length - 1)
                    pos.deleteCharAt(pos.length - 1)
                }

                val ivAddToCart = itemView.findViewById<LitbIconView>(R.id.ivAddToCart)
                val ivTopLabel = itemView.findViewById<ImageView>(R.id.ivTopLabel)
                val flLeftTopLabel = itemView.findViewById<RadiusCardView>(com.zalleren.android.R.id.flLeftTopLabel)
                val ivAddFastToCartV2 = itemView.findViewById<LitbIconView>(com.zalleren.android.R.id.ivAddFastToCartV2)
                val ivBottomLabel = itemView.findViewById<ImageView>(R.id.ivBottomLabel)
                val tvAlsoLikePrice = itemView.findViewById<AppCompatTextView>(R.id.tvAlsoLikePrice)
                val tvDiscount = itemView.findViewById<RelativeLayout>(R.id.llDiscount)
                var imgUrl: String?=null
                // MAKE_UP shows the plain cart icon and hides the top-left label. Every other type
                // shows the V2 fast-add icon and resolves tag images.
                if (parentAdapter.type == Type.MAKE_UP) {
                    flLeftTopLabel?.visibility = View.GONE
                    ivAddToCart?.apply {
                        visibility = View.VISIBLE
                        setIcon(com.zalleren.android.R.string.icon_add_cart)
                        setIconSize(20f)

                        setGravity(Gravity.CENTER)
                        // View.findViewById matches the view's own id, so this colors ivAddToCart
                        // itself white.
                        ivAddToCart?.findViewById<LitbIconView>(com.zalleren.android.R.id.ivAddToCart)
                                ?.setIconColor(ContextCompat.getColor(parentAdapter.context, com.zalleren.android.R.color.white))

                    }
                    // The click first reports an AOQ event tagged "aoq_sku_popups" for this
                    // product's position and id. It then asks the owner, through fastAddCartClick,
                    // to open the cart flow.
                    ivAddToCart?.setOnClickListener(object : ReportOnClickListener() {
                        override fun onClick(v: View?) {
                            super.onClick(v)
                            val createAOQ = ReportUtils.createAOQ((position + groupIndex * 6 + 1).toString(), parentAdapter.productId, pids = "${alsoLikeItem.itemId}")
                            createAOQ.entity = "aoq_sku_popups"
                            ReportUtils.sendReportEvent(createAOQ, ECtrLogAction.CLICK)
                            parentAdapter.fastAddCartClick(alsoLikeItem.itemId?.toString() ?: "", false)
                        }
                    })
                } else {
                    ivAddToCart?.visibility = View.GONE
                    flLeftTopLabel?.visibility = View.GONE
                    // Clicking calls fastAddToCartV2 first and then sends the fast add-to-cart
                    // click report for this product alone.
                    ivAddFastToCartV2?.apply {
                        visibility = View.VISIBLE
                        setIcon(com.zalleren.android.R.string.icon_favorite_add_cart)
                        setIconSize(20f)
                        setIconColor(ContextCompat.getColor(context, com.zalleren.android.R.color.color_333333))
                        setOnClickListener {
                            parentAdapter.fastAddToCartV2(alsoLikeItem.itemId?.toString() ?: "", FastAddToCartType.YOUMAYALSOLIKE.toString(), "")
                            ReportUtils.sendReportEvent(ReportUtils.createFastAddCartEvent(parentAdapter.mp, parentAdapter.area, "product_addtocart", pid = parentAdapter.productId, pids = "${alsoLikeItem.itemId}"), ECtrLogAction.CLICK)
                        }
                    }
                    // The tag at display position 7 wins; the tag at position 1 is used only when
                    // 7 is missing or has an empty url.
                    imgUrl = alsoLikeItem.productTagsV2?.firstOrNull { it.displayPosition == 7 }?.url
                    if (imgUrl.isNullOrEmpty()) {
                        imgUrl = alsoLikeItem.productTagsV2?.firstOrNull { it.displayPosition == 1 }?.url
                    }


                    // 角标
                    val picViewMap = mapOf(1 to ivTopLabel,
                            7 to ivTopLabel,
                            8 to ivBottomLabel)
                    // Tags at positions 1 and 7 both target ivTopLabel and position 8 targets
                    // ivBottomLabel.
                    ProductTagsHelper.handleProductTags(picViewMap, alsoLikeItem.productTagsV2)
                    ProductTagsHelper.handleNewUserPriceView(itemView.findViewById<AppCompatTextView>(com.zalleren.android.R.id.tvAlsoLikePrice), alsoLikeItem.productTagsV2)
                    // The top-left label frame is visible only when one of the two tag urls was
                    // found.
                    flLeftTopLabel?.setVisibility(if (imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE)


                    // A null imgUrl is still passed to Glide; the target's size and bitmap are
                    // only set once a bitmap actually arrives.
                    ivTopLabel?.let { topLabel ->
                        Glide.with(topLabel)
                                .asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        // The label keeps the bitmap's aspect ratio at a fixed
                                        // height. For example, a 120×40 bitmap with a
                                        // leftTopHeight of 20 gives ratio 3 and a width of 60.
                                        val ratio = resource.width.toFloat() / resource.height.toFloat()
                                        val height = IconSetting.leftTopHeight
                                        val width = ratio * height
                                        val lp = topLabel.layoutParams
                                        lp.width = width.toInt()
                                        lp.height = height
                                        topLabel.layoutParams = lp
                                        topLabel.setImageBitmap(resource)
                                    }
                                })
                    }
                }

                // YMAL attaches the also-like click event to the whole card.
                if (parentAdapter.type == Type.YMAL) {
                    itemView.setCtrClickEvent(ReportUtils.createAlsoLikeEvent(("${position + groupIndex * 6 + 1}"), parentAdapter.productId, pids = "${alsoLikeItem.itemId}"))
                } else if (parentAdapter.type == Type.MAKE_UP) {

                    // For MAKE_UP the cart icon's click event is tagged "aoq_cart_icon", while the
                    // card itself carries an untagged AOQ event for the same position.
                    val createAOQ = ReportUtils.createAOQ((position + groupIndex * 6 + 1).toString(), parentAdapter.productId, pids = "${alsoLikeItem.itemId}")
                    createAOQ.entity = "aoq_cart_icon"
                    ivAddToCart?.setCtrClickEvent(createAOQ)
                    itemView.setCtrClickEvent(ReportUtils.createAOQ(((position + groupIndex * 6 + 1).toString()), parentAdapter.productId, pids = "${alsoLikeItem.itemId}"))
                }


                //增加间隔
                var layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Every card gets 9dp of left and top spacing and wraps its content.
                layoutParams.leftMargin = getDp(9)
                layoutParams.topMargin = getDp(9)
                itemView.setLayoutParams(layoutParams)


                // Loads the product thumbnail as a center-cropped rectangle, combined with the
                // atmosphere box's rectangle when one is present.
                ProductPhotoHelper.loadCombineBitmap(itemView.findViewById<AppCompatImageView>(com.zalleren.android.R.id.ivAlsoLike),
                        item.thumbnailImgUrl,
                        item.atmosphereBox?.rectangle,
                        EImagePlaceholder.BOX_LOGO_PH,
                        ProductPhotoHelper.PictureShapeEnum.RECTANGLE, ImageView.ScaleType.CENTER_CROP)

                itemView.findViewById<AppCompatTextView>(com.zalleren.android.R.id.tvAlsoLikePrice).apply {
                    // A missing sale price is shown as 0.0 in the item's currency.
                    text = textSymbolLeftPrice(item.salePrice ?: 0.0, item.currency)
                }

                // Opening a product passes the row position within its page, together with a page
                // code that depends on groupIndex. It then records the area as YMAL or ADD_ON
                // according to type.
                itemView.setOnClickListener(object : ReportOnClickListener() {
                    override fun onClick(v: View?) {
                        super.onClick(v)
                        var pagePrmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.3.720.", groupIndex)
                        ProductActivity.openActivity(parentAdapter.ctx, alsoLikeItem.itemId?.toString() ?: "", "", pagePrmCode, position)
                        //Track
                        val pae = if (parentAdapter.type == Type.YMAL) ProductAreaEnum.YMAL else ProductAreaEnum.ADD_ON
                        TrackHooker.traceProductArea(pae, parentAdapter.productId)
                    }
                })

                // 折扣
                val endToTime = alsoLikeItem.newFlashSaleInfoRef?.countdownToEnd ?: 0 > 0
                // A missing discount amount is passed as 0; the same endToTime flag then drives
                // the flash-sale price styling below.
                setDiscount(alsoLikeItem.newFlashSaleInfoRef?.offNum ?: 0, tvDiscount, endToTime)
                // 闪购倒计时
                val countDownToEnd = alsoLikeItem.newFlashSaleInfoRef?.endToTime?.toLong() ?: 0

                // 普通体价特殊标识
                ProductTagsHelper.handleFlashSalePriceView(tvAlsoLikePrice, endToTime)

            }
        }
    }
}
