package com.zalleren.android.business.product

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.adapter.ShippingInformationAdapter
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.entity.product.SkuBtnEnum
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.util.FilePathUtil
import java.io.File
import java.io.FileOutputStream

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    var productInfo: ProductEntity? = null
    private var skuFragment: SkuInfoBottomDialogFragment? = null
    lateinit var binding: ActvityProductDetailV2Binding

    private var sharePopupWindow: LitbSharePopupWindow? = null
    private var isSkuAvailableNameSpaceValue = false

    private var productId: String = ""

    private var mSharePosterData: ProductSharePosterData? = null
    private var mProductCoverBitmap: Bitmap? = null
    private lateinit var mSharePosterView: ProductSharePosterView
    private lateinit var mShareBtn: AppCompatTextView
    private var mShareUri: Uri? = null

    private fun isSelectAll(): Boolean {
        // True when the number of sku groups in SELECT mode equals the number of selected skus; if
        // both are null, because productInfo or skuModel is missing, it is also true.
        val matchList = productInfo?.skuModel?.skuMap?.values?.count {
            it?.modeType == SkuModeType.SELECT
        }
        val size = productInfo?.skuModel?.selectSkus?.size
        return matchList == size
    }

    private fun loadCombineSaleData() {
        viewModel.productCombineSaleEvent.value = productId
    }



    private fun loadRecommendTabs() {
        viewModel.recommendTabsEvent.value = productId.toSafeLong()
    }

    /**
     * Saves the cover bitmap as the share image and fills the share poster with it.
     */
    private fun loadShareBitmap(resource: Bitmap, productInfo: ShareProductInfo) {
        try {
            val shareDir = FilePathUtil.getDetailSharePath()
            if (!shareDir.exists()) {
                shareDir.mkdir()
            }
            val coverImgName = getString(R.string.app_name) + "_share_image_cover.png"
            var coverFile = File(shareDir, coverImgName)

            // The old cover is deleted first so the fixed file name always holds the newest
            // bitmap.
            if (coverFile.exists()) {
                coverFile.delete()
                coverFile = File(shareDir, coverImgName)
            }
            val out = FileOutputStream(coverFile)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            resource.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // The share uri is built from the saved file, so it must follow close().
            mShareUri = ProductSharePosterView.getUri(coverFile, this)
            mProductCoverBitmap = resource
            initProductSharePosterData(productInfo)
            mSharePosterView.setSharePosterData(mSharePosterData)
            // The share button is enabled only after the file, uri and poster data are all ready;
            // any failure leaves it as it was.
            mShareBtn.isEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun locationToTargetView(type: ProductType?) {
        val layoutManager = binding.recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // A null type scrolls to the top; a type missing from the adapter gives -1 from
            // indexOfFirst.
            val targetPosition = if (type != null) mAdapter.data.indexOfFirst { it.type == type } else 0
            layoutManager.scrollToPositionWithOffset(targetPosition, 0)
        }
    }

    private fun handleSharePosterMessage(activity: ProductActivity, msg: Message): Boolean {
        when (msg.what) {
            // Only message 4098 is handled; returning false leaves every message, this one
            // included, for further handling.
            4098 -> {
                activity.sharePopupWindow?.setPicFormData(activity.mSharePosterData)
            }
        }
        return false
    }

    /**
     * Shows the add-to-cart result message, then plays the add-cart animation.
     * */
    private fun onAddCartSuccess(entity: ProductAddCartEntity?) {
        ProductAddCartEntity.toastMessage(entity) {
            // A null entity animates with a count of 0.
            showAddCartAnimation(entity?.totalResults ?: 0)
        }
    }

    private fun onProductBannerChangeListener(bannerImage: ProductItemEntity.ProductItemImage) {
        val skuValues = productInfo?.skuModel?.selectSkus ?: arrayListOf()
        val skuAttr = hashMapOf<String, String>()
        skuValues.forEach { skuAttr.putAll(mapperSkuAttr(it)) }
        val curSkuId = bannerImage.skuInfo?.skuId ?: ""
        val curSelectSkuId = skuAttr[curSkuId]
        val curImageValueSkuId = bannerImage.skuInfo?.valueId ?: ""
        val showSkuValueImage = bannerImage.skuInfo?.showSkuValueImage

        // The new cover image is written to both productInfo and the view model so the shown cover
        // follows the banner.
        if (!showSkuValueImage.isNullOrEmpty()) {
            productInfo?.coverImage = showSkuValueImage
            viewModel.skuCoverUrl.value = showSkuValueImage
        }

        val emptySkuPic = skuValues.firstOrNull { it.skuValueImg.isNullOrEmpty() == false }

        // Switch the SKU when the banner image carries a value other than the one selected for its
        // sku id, or when it carries sku info whose image differs from the first selected value
        // that has an image.
        if (curImageValueSkuId.isNotEmpty() && !TextUtils.equals(curImageValueSkuId, curSelectSkuId)
            || bannerImage.skuInfo != null && emptySkuPic?.skuValueImg != showSkuValueImage
        ) {
            skuAttr[curSkuId] = curImageValueSkuId
            // Safe to force-unwrap only when skuInfo is set; the first branch of the condition
            // allows a null skuInfo only if curImageValueSkuId is non-empty, which itself needs
            // skuInfo.
            val skuQueryPid = viewModel.queryPid(bannerImage.skuInfo!!)

            skuFragment?.apply {
                // Refresh the SKU sheet only while it is shown and not being removed.
                if (dialog != null && !isRemoving) {
                    refreshData()
                }
            }

            if (bannerImage.skuInfo != null && (curSelectSkuId == null || curSelectSkuId.isEmpty())) {
                // With nothing selected yet for this sku id, the selected value that has an image
                // is replaced by the banner's sku info, so at most one image-bearing value stays
                // selected.
                skuValues.removeAll { !it.skuValueImg.isNullOrEmpty() }
                bannerImage.skuInfo?.let {
                    skuValues.add(it)
                }
            }
            // 点击的那个SKU 改成点击图片上的SKU
            val selectSkus = arrayListOf<SkuInfoValue>()
            // Builds the new selection in the old order, swapping the entry for the banner's sku
            // id with the banner's sku info.
            skuValues.forEach {
                if (bannerImage.skuInfo != null && TextUtils.equals(it.skuId, curSkuId)) {
                    selectSkus.add(bannerImage.skuInfo!!)
                } else {
                    selectSkus.add(it)
                }
            }

            // 更改SKU标签的显示状态
            run {
                productInfo?.skuModel?.skuMap?.forEach {
                    it.value?.values?.forEachIndexed { index, info ->
                        if (info.valueId == curImageValueSkuId) {
                            // A non-local return from run: the first matching value that is
                            // disabled stops the whole sku-map scan, so later groups keep their
                            // button state.
                            if (!info.enable) return
                            // Only a matching value past index 12 switches its group to EXPAND, so
                            // the picked tag sits in the part of the list that is shown.
                            if (index > 12) {
                                it.value?.btnStatus = SkuBtnEnum.EXPAND
                            }
                        }
                    }
                }
            }
            // Runs after the EXPAND pass so the default position is computed from the new
            // selection.
            productInfo?.skuModel?.refreshSkuDefaultPosition(selectSkus)
            //update sku pid
            if (bannerImage.skuInfo != null && !skuQueryPid.isNullOrEmpty()) {
                viewModel.switchDetailInfo(
                    skuQueryPid,
                    bannerImage.skuInfo,
                    isSkuAvailableNameSpaceValue,
                    {
                        loadCombineSaleData()
                        loadRecommendTabs()
                    },
                    { skuFragment?.refreshData() }
                )
                viewModel.fetchTopicData(skuQueryPid)
            }
        }
    }

    private fun onShippingDetailClick(shippingDetail: ProductItemEntity.ShipTipInfo) {
        // A tip with no entries opens no dialog and sends no VIP click tracking.
        if (shippingDetail.list.isNullOrEmpty()) {
            return
        }
        if (viewModel.checkShowNewShippingDiscountDialog()) {
            shippingRuleWrapper.showShippingDiscountDialog()
        } else {
            val dlg = CommonDialog.Builder(this)
                .setContentView(R.layout.dialog_shipping_information)
                .fromBottom(true)
                .fullWidth()
                .create()

            val shippingFee = layoutInflater
                .inflate(R.layout.item_shipping_fee_information, null, false).apply {
                    // The header row is fixed at 44dp and added as the adapter header, so it
                    // scrolls with the list.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.dp)
                    setBackgroundColor(resources.getColor(R.color.color_f8f8f8))
                }
            val llProductDemo = shippingFee.findViewById<LinearLayout>(R.id.llProductDemo)
            llProductDemo.gravity = Gravity.CENTER_VERTICAL
            // The demo row is cleared and then refilled with one text view showing the order
            // label.
            llProductDemo.removeAllViews()

            val orderTextView = TextView(llProductDemo.context)
            orderTextView.text = "${'1'}${orderTextView.resources.getString(R.string.Order)}"
            llProductDemo.addView(orderTextView)

            dlg.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) {
                dlg.dismiss()
            }
            dlg.setText(
                R.id.tvBottom,
                shippingDetail.supportedShipMethodsDesc.orEmpty()
            )

            shippingFee.findViewById<TextView>(R.id.tvShippingFee).setText(R.string.shipping_fee)
            shippingFee.findViewById<TextView>(R.id.tvShippingFeePerItem).apply {
                setText(R.string.per_item)
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(resources.getColor(R.color.color_333333))
            }

            val rv = dlg.getView<RecyclerView>(R.id.rvShippingFee)
            val shippingInformationAdapter = ShippingInformationAdapter().apply {
                addHeaderView(shippingFee)
                setNewInstance(shippingDetail.list)
            }
            rv.adapter = shippingInformationAdapter
            dlg.show()
        }
        // Click tracking runs for both dialog kinds; a value that is not a VipRuleBean passes null
        // vip info.
        shippingRuleWrapper.onVipExposureCtrTrack((viewModel.vipInfoResource.value as? VipRuleBean)?.vipInfo, ECtrLogAction.CLICK)
    }

    private fun onShowDesignTag() {
        // Both the close icon and the overlay itself hide the tag panel.
        binding.newTag.rvDialog.visibility = View.VISIBLE
        binding.newTag.clDialog.setRadius(6)
        binding.newTag.tvInfo.setRadius(6)
        binding.newTag.iconClose.setOnClickListener {
            binding.newTag.rvDialog.visibility = View.GONE
        }
        binding.newTag.rvDialog.setOnClickListener {
            binding.newTag.rvDialog.visibility = View.GONE
        }
    }

    private fun openWebViewActivity(title: String, url: String) {
        val it = Intent(this, WebViewCookiesActivity::class.java)
        it.putExtra("url", url)
        it.putExtra("title", title)
        it.putExtra("extra_status_dark", true)
        // The title color is passed as a resource id, not a resolved color value.
        it.putExtra("extra_title_bg_color", com.zalleren.android.R.color.white)
        startActivity(it)
    }

    private fun refreshFavorite(isFavorite: Boolean) {
        binding.checkBoxFav?.isChecked = isFavorite
    }

}
