/*
 * Binds one logistics package into a RecyclerView row: status, delivery channel, COD amount, ETA
 * range, product thumbnails, tracking link, phone and email rows, and the tracking number. onBind
 * is the public entry point. It wires the copy button, then passes the package to setBasicInfo,
 * which sets every view from the OrderPackage. Click handlers live in the companion object and
 * take the holder as an argument. Phone and email taps go out only through showBottomDialogCall,
 * which the owner must set for them to do anything. Both the displayed and the copied tracking
 * number prefer localTrackingNum and fall back to trackNo.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.formatTime
import com.telnedor.litbcore.utils.getDp
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp
import com.velsatia.protoapi.order.OrderPackage
import kotlinx.android.synthetic.main.viewholder_track_info.view.*
import java.net.URLEncoder

/**
 * 物流 物流信息
 */
class TrackInfoViewHolder(val view:View): RecyclerView.ViewHolder(view) {

    /**
     * Receives a fresh copy of the package's phone or email list plus the Action saying which one
     * it is; while null, taps on those rows do nothing.
     */
    var showBottomDialogCall:((list:ArrayList<String>,action:Action)->Unit)? = null

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    constructor(parent:ViewGroup) : this(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_track_info, parent, false))

    /**
     * Every view is set again on each call, including visibility, so a recycled holder shows
     * nothing left over from the previous package; views whose source field is empty are hidden.
     */
    private fun setBasicInfo(basicInfo: OrderPackage, params: LogisticsParams?) {
        itemView.tvPackageStatus.text = "${itemView.context.getString(R.string.Status)}: ${basicInfo.statusDesc}"
        itemView.llDelivery.visibility = if (TextUtils.isEmpty(basicInfo.logisticsChannel)) View.GONE else View.VISIBLE
        // The tracking row is hidden only when both the local and the carrier tracking numbers are
        // empty.
        if (TextUtils.isEmpty(basicInfo.localTrackingNum) && TextUtils.isEmpty(basicInfo.trackNo)){
            itemView.tracking_id_ll.visibility = View.GONE
        }else {
            itemView.tracking_id_ll.visibility = View.VISIBLE
        }
        itemView.package_id_ll.apply {
            visibility = if (basicInfo.packageNo.isEmpty()) View.GONE else View.VISIBLE
        }
        val tvCodAmount = itemView.tvCodAmount
        if (tvCodAmount != null) { // the view may be missing from the layout
            tvCodAmount.apply {
                visibility = if (TextUtils.isEmpty(basicInfo.packagePayAmount)) View.GONE else View.VISIBLE
                // The amount is rendered bold through formatAsHtml; the text is still set when the
                // amount is empty, but the view is then hidden.
                text = ("${itemView.context.getString(R.string.cod_amount)}: <strong><font color= '#333333' >${basicInfo.packagePayAmount}</font></strong>").formatAsHtml()
            }
        }
        itemView.tvDeliveryTitle.apply {
            text = "${itemView.context.getString(R.string.delivery_by)}:"
        }
        itemView.logisticsChannelTv.apply {
            text = "${basicInfo.logisticsChannel}"
        }
        itemView.packageIdPreTv.apply {
            text = "${itemView.context.getString(R.string.package_id)}: "
        }
        itemView.packageIdTv.apply {
            text = basicInfo.packageNo
        }
        itemView.llEtaTime.apply {
            visibility = if (TextUtils.isEmpty(basicInfo.happenTimeDesc)) View.GONE else View.VISIBLE
        }
        itemView.packageTimeTitleTv.apply {
            text = "${basicInfo.happenTimeDesc}:"
        }
        // Builds the ETA range: with both bounds above zero the text is "min ~ max"; with only max
        // set it begins with " ~ "; with neither it stays empty and packageTimeTv is hidden below.
        val stringBuilder = StringBuilder()
        if (basicInfo.minEtaDeliverTime > 0) stringBuilder.append(basicInfo.minEtaDeliverTime.formatTime("yyyy-MM-dd"))
        if (basicInfo.maxEtaDeliverTime > 0){
            stringBuilder.append(" ~ ")
            stringBuilder.append(basicInfo.maxEtaDeliverTime.formatTime("yyyy-MM-dd"))
        }
        itemView.tvTrackTip.setText("${basicInfo.isTips}")
        // When isTips is true, the text is replaced by the shipping tips string resource.
        if (!basicInfo.isTips) {
            itemView.tvTrackTip.visibility = View.GONE
        } else {
            itemView.tvTrackTip.visibility = View.VISIBLE
            itemView.tvTrackTip.text = itemView.context.getText(R.string.order_delivery_shipping_tips)
        }
        // The range is shown only if there is both a formatted date and a label in happenTimeDesc.
        itemView.packageTimeTv.apply {
            visibility = if (TextUtils.isEmpty(stringBuilder.toString()) ||
                    TextUtils.isEmpty(basicInfo.happenTimeDesc)
            ) View.GONE else View.VISIBLE
        }
        itemView.packageTimeTv.text = stringBuilder.toString()

        val trackNo = basicInfo.trackNo
        val localTrackingNum = basicInfo.localTrackingNum
        // The thumbnail strip is emptied first so a recycled holder does not pile up images from
        // earlier packages.
        itemView.product_images_ll.removeAllViews()
        // This loop body runs once per product item and builds its thumbnail. The tracking link,
        // phone, email and tracking number views after the loop are bound once per package.
        basicInfo.itemsList.forEach { item->
                val imgUrl = item.productImage
                // Each thumbnail is a 60dp RelativeLayout holding a rounded image with 4dp
                // corners; an overlay View with a rounded background is added after it, so it is
                // drawn on top of the image.
                val shapeAppearanceModel = ShapeableImageView(itemView.context)
                shapeAppearanceModel.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                val withCornerSize = with(ShapeAppearanceModel()) {
                    withCornerSize(4.getDp().toFloat())
                }
                shapeAppearanceModel.shapeAppearanceModel = withCornerSize
                val constraintLayout = RelativeLayout(itemView.context)
                constraintLayout.layoutParams = LinearLayout.LayoutParams(60.getDp(), 60.getDp())
                // The cast holds because LinearLayout.LayoutParams were assigned just above;
                // assigning them back makes the view pick up the new end margin.
                with(constraintLayout.layoutParams as LinearLayout.LayoutParams) {
                    marginEnd = 9.getDp()
                    constraintLayout.layoutParams = this
                }
                constraintLayout.addView(shapeAppearanceModel)
                with(View(constraintLayout.context)) {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundResource(R.drawable.shape_round_4_08000000)
                    constraintLayout.addView(this)
                }
                with(itemView.product_images_ll) {
                    // Tapping anywhere on the thumbnail strip goes to onOrderDetailClick with this
                    // bind's params.
                    this.setOnClickListener { view ->
                        onOrderDetailClick(params,this@TrackInfoViewHolder,view)
                    }
                }
                // The placeholder is shown until the image loads; CENTER_CROP fills the 60dp
                // square.
                shapeAppearanceModel.loadBitmap(imgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                itemView.product_images_ll.addView(constraintLayout)
        }

            if (basicInfo.trackingLink.isNullOrEmpty()) {
                itemView.tv_tracking_link.visibility = View.GONE
            } else {
                // The same area tag is used for the SHOW event here and the CLICK event in
                // onTrackingLinkClick. SHOW is sent once per bind.
                val area = "Local_Carrier_URL"
                // The link is URL-encoded as UTF-8 before it goes into the report payload.
                ReportUtils.sendReportEvent(
                    ReportUtils.createTrackingLink(
                        URLEncoder.encode(basicInfo.trackingLink, "UTF-8"), area
                    ), ECtrLogAction.SHOW
                )
                itemView.tv_tracking_link.visibility = View.VISIBLE
                // A grey label is followed by the raw link text.
                itemView.tv_tracking_link.text =
                    "<font color='#666666'>${itemView.context.getString(R.string.Tracking_Link)}</font>  ${basicInfo.trackingLink}".formatAsHtml()
                itemView.tv_tracking_link.setOnClickListener { view ->
                    onTrackingLinkClick(basicInfo,area,view)
                }

            }

            if (basicInfo.phoneNumbersCount>0){
                itemView.flPhone.visibility = View.VISIBLE
                itemView.tv_phone_title.text="${itemView.context.getString(R.string.Phone_No)}:"
                // Rows from an earlier bind are removed first, leaving the one initial child, so
                // the list is rebuilt for this package.
                if (itemView.flPhone.childCount > 1) itemView.flPhone.removeViews(1, itemView.flPhone.childCount - 1)
                // This holds after the trim unless the container had no children at all; in that
                // case no rows are added.
                if (itemView.flPhone.childCount == 1) {
                    basicInfo.phoneNumbersList.forEachIndexed { index, s ->
                        LayoutInflater.from(itemView.context)
                            .inflate(R.layout.item_logistics_value, null, false)
                            .apply {
                                (this as TextView).text =
                                    if (index != basicInfo.phoneNumbersList.size - 1)
                                        "$s、" else s
                                itemView.flPhone.addView(this)
                            }
                    }
                }
                // A tap on the whole container, not on a single row, opens the bottom dialog with
                // the full list.
                itemView.flPhone.setOnClickListener { view ->
                    onPhoneClick(this@TrackInfoViewHolder,basicInfo,view)
                }
            }else{
                itemView.flPhone.visibility = View.GONE
            }

            if (basicInfo.emailsCount>0){
                itemView.flEmail.visibility = View.VISIBLE
                // Same rule as the phone rows: earlier email rows are removed, leaving one child,
                // and the rows are inflated again.
                if (itemView.flEmail.childCount > 1) itemView.flEmail.removeViews(1, itemView.flEmail.childCount - 1)
                if (itemView.flEmail.childCount == 1) {
                    // Same separator rule as the phone rows: [x, y] becomes "x、", "y".
                    basicInfo.emailsList.forEachIndexed { index, s ->
                        LayoutInflater.from(itemView.context)
                            .inflate(R.layout.item_logistics_value, null, false)
                            .apply {
                                (this as TextView).text =
                                    if (index != basicInfo.emailsList.size - 1)
                                        "$s、" else s
                                itemView.flEmail.addView(this)
                            }
                    }
                }
                itemView.flEmail.setOnClickListener { view ->
                    onEmailClick(this@TrackInfoViewHolder,basicInfo,view)
                }
            }else{
                itemView.flEmail.visibility = View.GONE
            }

            // This overrides the packageNo-based visibility set above.
            itemView.package_id_ll.visibility = View.GONE
            // The length of this title string later marks where the grey span ends.
            val trackNoTitle = "${itemView.context.getString(R.string.Tracking_NO)}:"
            val tvTrackId = itemView.tvTrackId
            tvTrackId.movementMethod = LinkMovementMethod.getInstance()
            // If both numbers are empty, the text is the title alone; the row is already hidden in
            // that case.
            val content = if (localTrackingNum.isNullOrEmpty()) {
                "$trackNoTitle${trackNo ?: ""}"
            } else {
                "$trackNoTitle$localTrackingNum"
            }
            tvTrackId.text = content
            // Only the title prefix is recoloured: for a title of length 12, characters 0 to 11
            // turn grey and the number keeps the default colour. INCLUSIVE_EXCLUSIVE means text
            // inserted at position 0 would also be grey.
            tvTrackId.setSpannableText {
                SpannableString(it).apply {
                    setSpan(ForegroundColorSpan(itemView.context.resources.getColor(R.color.color_666666)),
                        0, trackNoTitle.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
    }

    /**
     * The clipboard service is looked up once per bind and captured by the listener; the cast is
     * nullable, so without the service the copy tap does nothing.
     */
    fun onBind(response:GetLogisticsInfoFakeResp, params:LogisticsParams?) {
        val clipboardManager = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        itemView.copyTrackingIdIv.setOnClickListener { view ->
            onCopyTrackingClick(clipboardManager,response,view)
        }
        // The copy listener and setBasicInfo both read response.data.packageInfo, so they see the
        // same package.
        setBasicInfo(response.data.packageInfo,params)
    }

    /**
     * 复制tracking id
     */
    private fun onCopyTrackingClick(shareManager:ClipboardManager?, response:GetLogisticsInfoFakeResp, view:View) {
        // When the manager is null, nothing is copied and no toast appears; otherwise the toast
        // shows after either branch.
        shareManager?.let { manager->
            if (!response.data.packageInfo.localTrackingNum.isNullOrEmpty()) {
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        "Track No",
                        response.data.packageInfo.localTrackingNum
                    )
                )
            } else {
                // trackNo is copied even when it is empty, and the success toast still shows.
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        "Track No",
                        response.data.packageInfo.trackNo
                    )
                )
            }
            ToastUtil.showToast(itemView.context.getString(R.string.copy_successfully))
        }
    }

    /**
     * Tells the showBottomDialogCall receiver whether the list holds phone numbers or email
     * addresses.
     */
    enum class Action{CallPhone,SendEmail}

    /**
     * Handlers take the holder explicitly so they can reach its callback and its context.
     */
    companion object{
        private fun onEmailClick(holder:TrackInfoViewHolder, data:OrderPackage, view: View) {
            // The list is copied into a java.util.ArrayList to match the callback's parameter
            // type.
            holder.showBottomDialogCall?.invoke(java.util.ArrayList(data.emailsList), Action.SendEmail)
        }

        internal fun onTrackingLinkClick(data:OrderPackage, area:String, view: View) {
            val intent = Intent(view.context, WebViewCookiesActivity::class.java)
            // The web screen reads the address from the "url" extra; the CLICK report reuses the
            // area tag of the SHOW report.
            intent.putExtra("url", data.trackingLink)
            view.context.startActivity(intent)
            ReportUtils.sendReportEvent(
                ReportUtils.createTrackingLink(
                    URLEncoder.encode(data.trackingLink, "UTF-8"), area
                ), ECtrLogAction.CLICK
            )
        }

        internal fun onOrderDetailClick(params: LogisticsParams?, holder:TrackInfoViewHolder, view: View) {
            // When params is null, the tap does nothing.
            if (params!=null){
                //页面跳转
                val trackOrderParams:LogisticsParams = params
                val orderId = (trackOrderParams?.orderId ?: 0L).toLong()
                // The screen type comes from isHistoryOrder: true gives 2, false gives 1, and null
                // gives 3.
                val type = when(trackOrderParams?.isHistoryOrder){
                    true-> 2
                    false-> 1
                    else-> 3
                }
                // Coming from the order detail screen with an Activity context, the current
                // Activity is finished instead of opening another detail screen; with any other
                // context, the detail screen is opened.
                if (trackOrderParams?.fromType == "fromOrderDetail") {
                    if (holder.itemView.context is Activity) {
                        (holder.itemView.context as Activity).finish()
                    } else {
                        OrderDetailActivityV2.openActivity(
                            holder.itemView.context,
                            OrderDetailActivityV2.OrderDetailParams(orderId,type)
                        )
                    }
                } else {
                    OrderDetailActivityV2.openActivity(
                        holder.itemView.context,
                        OrderDetailActivityV2.OrderDetailParams(orderId,type)
                    )
                }
            }

        }

        private fun onPhoneClick(holder:TrackInfoViewHolder, data:OrderPackage, view: View) {
            // The phone list is copied the same way as the email list, tagged CallPhone.
            holder.showBottomDialogCall?.invoke(java.util.ArrayList(data.phoneNumbersList),Action.CallPhone)
        }
    }
}

/** Sets the text that block makes of the view's present text. */
private fun TextView.setSpannableText(block: (String) -> CharSequence) {
    // The current text is flattened to a String first, so any spans already on it are dropped
    // before block's result replaces it.
    text = block(text.toString())
}
