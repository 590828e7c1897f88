/*
 * Renders one payment option row: a logo and label in a flex row, an optional help icon, optional
 * card-brand logos, a subtitle with an optional explanatory dialog, and a checkbox with a one-way
 * disabled state. bindData rebuilds the visible content on every call and reads the checkbox state
 * to decide whether card logos appear, so setCheck has to run before bindData for the logos to
 * follow the selection. Logo views start at a placeholder size and are resized by a Glide target
 * once the drawable arrives. The companion's tips dialog is opened from the label's click handler.
 */
package com.zalleren.android.business.pay.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.EzGlideApp
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.VerticalImageSpan
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.common.PayChannelEnum

class PaymentMethodLayout : LinearLayout {
    constructor(context: Context) : this(context, null)

    private var disabled = false

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.item_payment_method, this)
    }

    /**
     * Returns the view at once with a 36x23 dp placeholder; the real drawable and size are applied
     * later by the Glide target. fixedWidth is in dp, and 0 keeps the 23 dp height and derives the
     * width.
     */
    private fun createImage(url: String?, fixedWidth : Int): AppCompatImageView {
        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0,0,getDp(6), getDp(2))
        val image = AppCompatImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_XY
        LogUtils.d("logoUrl", url)
        layoutParams.width = getDp(36)
        layoutParams.height = getDp(23)
        image.layoutParams = layoutParams
        image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uikit_ic_rect_placeholder_small))
        if (!TextUtils.isEmpty(url)) {
            // Skips the Glide request when the hosting activity is already destroyed, leaving the
            // placeholder in place.
            if(context is Activity && (context as Activity).isDestroyed) return image
            EzGlideApp.with(context).run {
                this.asDrawable().load(url).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Scale the logo to its aspect ratio: a fixed width if given, else the default height
                        if (resource.intrinsicWidth > 0 && resource.intrinsicHeight > 0) {
                            // Integer math on the shared layoutParams: with fixedWidth 36 and a
                            // 72x46 image, height is 36 dp times 46/72, about 23 dp in truncated
                            // pixels; with fixedWidth 0 and a 100x50 image, width becomes 23 dp
                            // times 100/50, i.e. 46 dp.
                            if (fixedWidth > 0) {
                                layoutParams.width = getDp(fixedWidth)
                                layoutParams.height = layoutParams.width * resource.intrinsicHeight / resource.intrinsicWidth
                            } else {
                                layoutParams.width = layoutParams.height * resource.intrinsicWidth / resource.intrinsicHeight
                            }
                        }
                        // Reassigning the params requests a new layout so the changed size takes
                        // effect.
                        image.layoutParams = layoutParams
                        image.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }
        return image
    }

    private fun loadImage(url : String?){
        findViewById<FlexboxLayout>(R.id.flMethod)?.addView(createImage(url, 0)) //载入列表里必须用图片url的原始高度
    }

    fun bindData(labelIcon:String?, labelText:String?, subLabelText: Pair<Boolean, Pair<String, CharSequence>>?, cardList: List<CardTypeDTO>?, payNameCode:Int, showFromLayout :Boolean = true, payChannel: String?="") {
        // Clears the previous bind's views so repeated calls don't stack logos and labels.
        findViewById<FlexboxLayout>(R.id.flMethod)?.removeAllViews()
        // A null icon becomes an empty string, so only the placeholder is added and nothing is
        // loaded.
        loadImage(labelIcon?: "")
        val payMethodTv = AppCompatTextView(context)
        payMethodTv.textSize = 14f
        payMethodTv.setTextColor(ContextCompat.getColor(payMethodTv.context, R.color.color_2B2B2B))
        payMethodTv.text = labelText
        val stripeSecret = FileUtil.loadString("LITB.PAGE.PLACE_ORDERAPP_STRIPE_TOKEN")
        // The help icon is added only when the stored value for that key is exactly "1" and the
        // channel equals that enum constant's name.
        if (stripeSecret == "1" && payChannel == PayChannelEnum.STR_CC_IFRAME_CHANNEL.name) {
            val spannableStr = SpannableString("$labelText   ")
            //通过Drawable设置图片大小，以便于文字对齐
            val drawable: Drawable = resources.getDrawable(R.drawable.duty_insurance_quetion_mark)
            //指定图片高度
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicWidth)
            // The label gets three trailing spaces and the span covers the last two, leaving one
            // space as a gap; for "Card" the string has length 7 and the span runs from 5 to 7.
            spannableStr.setSpan(VerticalImageSpan(drawable), (labelText?.length ?: 0) + 1, spannableStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            payMethodTv.text = spannableStr
            payMethodTv.setOnClickListener { onStripeTipsClick(this@PaymentMethodLayout, it) }
        }
        findViewById<FlexboxLayout>(R.id.flMethod)?.addView(payMethodTv)
        val methodCheck = findViewById<CheckBox>(R.id.cbMethod)
        // Card logos appear only when the checkbox is already checked at bind time, payNameCode is
        // 3 and showFromLayout is true; otherwise the logo row is hidden.
        if (methodCheck != null && methodCheck.isChecked && payNameCode == 3 && showFromLayout) {
            findViewById<FlexboxLayout>(R.id.flexboxLayout).removeAllViews()
            // Each card logo gets a fixed 36 dp width, with its height taken from the image's
            // aspect ratio.
            cardList?.forEach { cardItem ->
                findViewById<FlexboxLayout>(R.id.flexboxLayout)
                    .addView(createImage(cardItem.logoUrl, 36))
            }
            findViewById<FlexboxLayout>(R.id.flexboxLayout).visibility = View.VISIBLE
        } else {
            findViewById<FlexboxLayout>(R.id.flexboxLayout).visibility = View.GONE
        }
        showSubTitle(subLabelText)
    }

    fun getCheck(): Boolean {
        // A missing checkbox reads as unchecked.
        return findViewById<CheckBox>(R.id.cbMethod)?.isChecked?: false
    }

    fun isDisabled() = disabled

    fun setCheck(check: Boolean, disabled: Boolean) {
        // A disabled request ignores check and leaves the current checked state as it is.
        if (disabled){
            setUnEnable()
            return
        }
        findViewById<CheckBox>(R.id.cbMethod)?.isChecked = check
    }

    fun setUnEnable(){
        // Nothing in this class clears disabled again, so once set the row stays dimmed and
        // unclickable.
        disabled = true
        isEnabled = false
        isClickable = false
        findViewById<AppCompatCheckBox>(R.id.cbMethod).background = ContextCompat.getDrawable(context, R.drawable.selector_checkbox_unenable)
        findViewById<FlexboxLayout>(R.id.flMethod).alpha = 0.5f
    }

    /**
     * The pair is read as: first, whether tapping opens a dialog; second.first, the dialog
     * message; second.second, the subtitle text.
     */
    fun showSubTitle(subLabelText: Pair<Boolean, Pair<String, CharSequence>>?){
        // Hidden first so a null or empty subtitle also clears one shown by an earlier bind.
        findViewById<AppCompatTextView>(R.id.tvSubTitle)?.visibility = View.GONE
        if (!TextUtils.isEmpty(subLabelText?.second?.second)){
            findViewById<AppCompatTextView>(R.id.tvSubTitle)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvSubTitle)?.text = subLabelText?.second?.second
            findViewById<AppCompatTextView>(R.id.tvSubTitle)?.setOnClickListener {
                // The listener is set whenever a subtitle is shown, but it opens the dialog only
                // when the flag is true.
                if (subLabelText?.first == true) {
                    val dialog = EzDialog(context)
                    dialog.message(text = subLabelText.second.first)
                    dialog.positiveButton(R.string.OK)
                    dialog.show()
                }
            }
        }
    }

    companion object {
        /** The help icon of Stripe's card: what binding a card there means. */
        @JvmStatic
        fun onStripeTipsClick(layout: PaymentMethodLayout, view: View) {
            val dialog = EzDialog(layout.context)
            // The two tip strings are joined into a numbered list separated by a blank line.
            dialog.message(
                text = "1." + dialog.context.getString(R.string.stripe_bind_card_tips) +
                    "\n\n2." + dialog.context.getString(R.string.your_saved_cards_will_be_disassociated)
            )
            dialog.positiveButton(R.string.OK)
            dialog.show()
        }
    }
}
