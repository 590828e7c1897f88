/*
 * Binds one product row of a favorites list that supports an edit (multi-select) mode: bindProduct
 * maps the ProductInfo through RecommendProductPresenter, then fills the image, tags, name, prices
 * and favorite toggle, and wires the click handlers. Choices made in the row reach the owner only
 * through the three callback properties, which must be assigned before binding. isEditStatus is
 * read both while binding and again when the row is tapped. Views are found afresh on every bind,
 * and every listener is replaced, so a recycled row keeps nothing from the product it showed
 * before.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.favorite.FavoriteAddRequest
import com.zalleren.android.request.favorite.FavoriteRemoveRequest
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.LocalFavorites
import com.zalleren.android.util.ToastUtil

class NormalProductViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_favorite,
            viewGroup,
            false
        )
    )

    /**
     * Keys are tag display positions handed to ProductTagsHelper.handleProductTags; positions 1
     * and 7 share the same top label view, so a tag at either one lands in the same place.
     */
    private val labelViews = HashMap<Int, AppCompatImageView>().apply {
        put(1, itemView.findViewById(R.id.ivTopLabel))
        put(7, itemView.findViewById(R.id.ivTopLabel))
        put(8, itemView.findViewById(R.id.ivBottomLabel))
        put(3, itemView.findViewById(R.id.ivRightBottomLabel))
        put(6, itemView.findViewById(R.id.ivBottomOfNameLabel))
    }

    /**
     * Set this before calling bindProduct; the row tap handler reads it again at click time, so
     * changing it without rebinding changes what a tap does while the checkbox visibility stays as
     * last bound.
     */
    var isEditStatus: Boolean = false


    /**
     * The callbacks default to no-ops, so an unassigned one silently drops the event.
     */
    var mAddToCartClickListener: (value: String) -> Unit = {}
    var onLongClick: (value: String) -> Unit = {}
    var onItemChecked: (value: String, isChecked: Boolean) -> Unit = { _, _ -> }

    fun bindProduct(info: ProductInfo) {
        val ivProduct = view.findViewById<AppCompatImageView>(R.id.ivProduct)
        val productItemEntity = RecommendProductPresenter().mapperItem(info)

        if (isEditStatus) {
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.VISIBLE
            // The listener is detached before isChecked is restored; otherwise a recycled row
            // would report the old product's listener firing for the new product's state. A null
            // is_selected counts as unchecked.
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.radioButton).isChecked = info.is_selected == true
            itemView.findViewById<CheckBox>(R.id.radioButton)
                .setOnCheckedChangeListener { _, isChecked ->
                    onItemChecked(info.item_id, isChecked)
                    // The choice is written back to the model, so a rebind after scrolling shows
                    // the same selection.
                    info.is_selected = isChecked
                }

            itemView.findViewById<LitbIconView>(R.id.iv_cart).visibility = View.GONE
            itemView.findViewById<CheckBox>(R.id.rb_fav).isEnabled = false
        } else {
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.GONE
            itemView.findViewById<LitbIconView>(R.id.iv_cart).visibility = View.VISIBLE
            itemView.findViewById<CheckBox>(R.id.rb_fav).isEnabled = true
            // Leaving edit mode clears the model's selection, so re-entering edit mode starts with
            // nothing checked.
            info.is_selected = false
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
        }

        itemView.setOnLongClickListener {
            onLongClick(info.item_id)
            // Returning true consumes the long press, so the normal click handler does not also
            // run.
            true
        }

        val mainImage = productItemEntity.mainImageInfo
        var atmosphereImgUrl = productItemEntity.atmosphereBox?.square
        var picShape = ProductPhotoHelper.PictureShapeEnum.SQUARE
        var ratio = "1:1"
        // Only "RECTANGLE" switches to the 3:4 ratio and rectangle atmosphere image; any other
        // value, or a null main image, keeps square and 1:1.
        if (mainImage?.typeShapeEnum == "RECTANGLE") {
            atmosphereImgUrl = productItemEntity.atmosphereBox?.rectangle
            picShape = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
            ratio = "3:4"
        }
        val containerView =
            itemView.findViewById<CardView>(R.id.cvProduct)
        // The card ratio is set before the image load, so the image fills a frame of the chosen
        // shape.
        ImagePlaceholderHelper.updateImageRatio(containerView, ratio)
        ProductPhotoHelper.loadCombineBitmap(
            ivProduct,
            mainImage?.imgUrl,
            atmosphereImgUrl,
            EImagePlaceholder.BOX_LOGO_PH, picShape, ImageView.ScaleType.CENTER_CROP
        )
        // 标签处理
        ProductTagsHelper.handleProductTags(labelViews, info.productTagsV2)

        // 新人价处理
        ProductTagsHelper.handleNewUserPriceView(
            itemView.findViewById(com.miniinthebox.android.R.id.tvProductPrice),
            info.productTagsV2
        )

        // 如果有底部商品名称标签，则标题只展示1行，没有则两行
        val bottomOfLabel = info.productTagsV2?.firstOrNull {
            it.displayPosition == 6
        }
        // For example, a tag with displayPosition 6 gives the name 1 line; no such tag, or null
        // productTagsV2, gives 2.
        val lines = if (bottomOfLabel != null) 1 else 2
        itemView.findViewById<TextView>(com.miniinthebox.android.R.id.tvName)?.maxLines = lines

        // 加入购物车
        itemView.findViewById<LitbIconView>(R.id.iv_cart).setIcon(R.string.icon_add_cart_fat)
        // The report tag uses position + 1, giving a 1-based slot number taken at bind time.
        itemView.findViewById<LitbIconView>(R.id.iv_cart).setTag(
            R.id.clickTag,
            ReportUtils.createFavoriteEvent(
                "favorites_cart", pos = "${position + 1}", pids = productItemEntity.productId
            )
        )

        itemView.findViewById<LitbIconView>(R.id.iv_cart)
            .setOnClickListener(object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    v?.setTag(info)
                    // The product and the position at click time are stored on the clicked view;
                    // the callback itself only receives the product id as a string.
                    v?.setTag(R.id.view_tag_key_integer, position)
                    mAddToCartClickListener(productItemEntity.productId.toString())
                }
            })
        // Discount and name are reset first because the title block below may not run, and a
        // recycled row would otherwise keep stale values.
        itemView.findViewById<RelativeLayout>(R.id.llDiscount).visibility = View.GONE
        itemView.findViewById<AppCompatTextView>(R.id.tvName).text = ""
        // 折扣与标题处理
        val isFlashSale = productItemEntity.title?.let {
            // A null countdown counts as 0, so only a positive remaining time marks the item as a
            // flash sale.
            val isCountingDown = (it.countdownToEnd ?: 0L) > 0L
            setDiscount(
                productItemEntity.offNum,
                itemView.findViewById<RelativeLayout>(R.id.llDiscount),
                isCountingDown
            )
            // With no title the name text stays empty, as it was cleared before this block.
            itemView.findViewById<AppCompatTextView>(R.id.tvName).text = it.textInfo?.content ?: ""
            // With no title, isFlashSale falls back to false.
            isCountingDown
        } ?: false

        // 加载商品销售信息

        itemView.findViewById<AppCompatTextView>(R.id.tvProductPrice)
            ?.setText(productItemEntity.salePriceDesc)
        // 闪购价处理
        ProductTagsHelper.handleFlashSalePriceView(
            itemView.findViewById(com.miniinthebox.android.R.id.tvProductPrice),
            isFlashSale
        )

        itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)
            ?.setText(productItemEntity.originalPriceDesc) // 设置商品字样
        itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)
            ?.visibility =
            if (productItemEntity.originalPrice == productItemEntity.salePrice || isFlashSale) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // 收藏
        itemView.findViewById<CheckBox>(R.id.rb_fav).setOnCheckedChangeListener(null)
        // The listener is detached before the stored favorite state is applied, so binding never
        // sends add or remove requests.
        itemView.findViewById<CheckBox>(R.id.rb_fav).isChecked = info.is_favorited == true
        itemView.findViewById<CheckBox>(R.id.rb_fav)
            .setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    // Logged-in users go through the remove request and a temporary local removal;
                    // guests only update the local records.
                    if (AppUtil.isLogin(itemView.context)) {
                        val request = FavoriteRemoveRequest()
                        request.removeItem(info.item_id)
                        LocalFavorites.getInstance().tmpRemove(info.item_id)
                    } else {
                        LatestRecord.getInstance().removeFav(info.item_id)
                        LocalFavorites.getInstance().remove(info.item_id)
                    }

                    // The toast and the "cancel" report follow either branch.
                    ToastUtil.showToast(
                        itemView.context.getString(com.zalleren.android.R.string.item_has_been_removed_from_favourites)
                    )
                    ReportUtils.sendReportEvent(
                        ReportUtils.createFavoriteEvent(
                            "favorites_favorite",
                            "cancel",
                            "${position + 1}",
                            pids = productItemEntity.productId
                        ),
                        ECtrLogAction.CLICK
                    )
                } else {
                    if (AppUtil.isLogin(itemView.context)) {
                        val request = FavoriteAddRequest()
                        // The recommend id is added to the request before the item id.
                        request.addRecommendID(info.recommend_id)
                        request.addItem(info.item_id)
                        LocalFavorites.getInstance().tmpAdd(info.item_id)
                    } else {
                        // Guests are recorded with the category id and the full ProductInfo, so
                        // the item can be kept locally without a request.
                        LatestRecord.getInstance().recordFav(info.cid, info.item_id)
                        LocalFavorites.getInstance().add(info.item_id, info)
                    }
                    ToastUtil.showToast(
                        itemView.context.getString(R.string.item_has_been_added_to_favourites)
                    )
                    ReportUtils.sendReportEvent(
                        ReportUtils.createFavoriteEvent(
                            "favorites_favorite", "add",
                            "${position + 1}",
                            pids = productItemEntity.productId
                        ),
                        ECtrLogAction.CLICK
                    )
                }
            }

        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // Outside edit mode a tap opens the product page; in edit mode it goes to the else
                // branch below.
                if (!isEditStatus) {
                    ProductActivity.openActivity(
                        itemView.context,
                        info.item_id
                    )
                    TrackHooker.tracePageId(v?.context, "0")
                } else {
                    // In edit mode the tap is routed through performClick, which toggles the
                    // checkbox and so fires onItemChecked via its change listener.
                    itemView.findViewById<CheckBox>(R.id.radioButton).performClick()
                }
            }
        })

    }
}
