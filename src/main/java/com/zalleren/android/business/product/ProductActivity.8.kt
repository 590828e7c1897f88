package com.zalleren.android.business.product

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.EzGlideApp
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.common.EProductArea
import com.zalleren.android.business.product.widget.CommonServiceLayout
import com.zalleren.android.config.LitbFlavorsHelper
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.util.BezierEvaluator
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.refreshCartNum
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Ref

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    private var productId: String = ""
    private var shareInfo: ShareProductInfo? = null
    private lateinit var mShareBtn: AppCompatTextView
    private lateinit var mSharePosterView: ProductSharePosterView

    private var mSharePosterData: ProductSharePosterData? = null
    private lateinit var mHandler: Handler
    private var mShareUri: Uri? = null
    lateinit var binding: ActvityProductDetailV2Binding

    private var tvCartNum: TextView? = null

    private var sharePopupWindow: LitbSharePopupWindow? = null

    private lateinit var titleBar: LinearLayout

    private var tvRecommended: CheckedTextView? = null
    private var tvDetails: CheckedTextView? = null
    private var tvReviews: CheckedTextView? = null

    private fun refreshFavoriteStatus() {
        viewModel.productHasFavoriteEvent.value = productId
    }

    /**
     * Clears all three tabs first so at most one is checked; an area with no tab leaves all three
     * unchecked.
     */
    private fun refreshTabsCheckedView(areaType: EProductArea) {
        tvDetails?.isChecked = false
        tvReviews?.isChecked = false
        tvRecommended?.isChecked = false
        when (areaType) {
            EProductArea.DETAILS -> {
                tvDetails?.isChecked = true
            }
            EProductArea.REVIEWS -> {
                tvReviews?.isChecked = true
            }
            EProductArea.RECOMMENDED -> {
                tvRecommended?.isChecked = true
            }
            else -> {
            }
        }
    }

    private fun shareImageResource(image: String, productInfo: ShareProductInfo) {
        EzGlideApp.with(this)
            .asBitmap()
            .load(image)
            .dontAnimate()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    loadShareBitmap(resource, productInfo)
                }

                // Runs when the target is cleared, not when the load succeeds; it still fills the
                // poster data and re-enables the share button, so sharing remains possible without
                // a bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    initProductSharePosterData(productInfo)
                    mSharePosterView.setSharePosterData(mSharePosterData)
                    mShareBtn.isEnabled = true
                }
            })
    }

    /**
     * Does nothing until share info with an item URL is present.
     */
    fun shareProduct() {
        if (shareInfo?.itemUrl == null) {
            return
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog(
            "share/%s_%s",
            shareInfo?.productsUrl,
            shareInfo?.itemId?.takeIf { it != null }?.toString(),
            ""
        )
        val url = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(shareInfo?.itemUrl)
        var shareCustomContent = String.format(getString(R.string.shopping_share_new_hot_product), LitbFlavorsHelper.flavor().fullName)
        if (shareInfo?.isPayZero == true) {
            // Replaces the default share text for pay-zero items; a missing member count is
            // formatted as -1.
            shareCustomContent = String.format(getString(R.string.pay_zero_product_detail_share), shareInfo?.groupbuyMemberNum ?: -1)
        }
        sharePopupWindow = LitbSharePopupWindow(this, title.toString(), shareCustomContent, url, mShareUri, -1, "product", "product_detail")
        // Builds the poster from the current poster view bitmap only the first time; afterwards
        // message 4098 is posted to the handler and the poster is reused.
        if (mSharePosterData?.sharePosterUri == null) {
            getSharePosterUri(mSharePosterView.sharePosterViewBitmap)
        } else {
            // Poster already generated
            mHandler.obtainMessage(4098).sendToTarget()
        }
        sharePopupWindow?.setPointTypeAndId(601, productId)
        sharePopupWindow?.showAtLocation(findViewById(R.id.bottomLayout), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        ReportUtils
            .sendReportEvent(
                ReportUtils.createProductShareEvent(),
                ECtrLogAction.CLICK
            )
    }

    /**
     * Fades the cover in over 200 ms after a 50 ms delay, then starts the flight to the cart icon;
     * the cart count is updated only when the flight ends.
     */
    private fun showAddCartAnimation(cartNum: Int) {
        binding.ivProductCover.visibility = View.VISIBLE
        val alpha = ObjectAnimator.ofFloat(
            binding.ivProductCover,
            "alpha",
            0.0f,
            1.0f
        )
        alpha.duration = 200
        alpha.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                playMoveAnimation(this@ProductActivity, cartNum)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        alpha.startDelay = 50
        alpha.start()
    }

    private fun playMoveAnimation(context: Activity, cartNum: Int) {
        // The cover starts centred on the screen, using the same formula the end listener uses to
        // reset it.
        val startPoint =
            Point((context.getScreenWidth() - binding.ivProductCover.width) / 2, (context.getScreenHeight() - binding.ivProductCover.height) / 2)
        val location = IntArray(2)
        val textCartNum: TextView = titleBar.findViewById(R.id.tvTopCartNum)
        textCartNum.getLocationInWindow(location)
        // Aims so the cover's centre lands on the cart count's centre; getLocationInWindow gives
        // the count's top-left corner.
        val endPoint = Point(
            location[0] + textCartNum.width / 2 - binding.ivProductCover.width / 2,
            location[1] + textCartNum.height / 2 - binding.ivProductCover.height / 2
        )
        // The control point sits straight above or below the start, halfway to the end in height,
        // so the path bends toward the cart instead of running straight.
        val endControl = Point(startPoint.x, (startPoint.y + endPoint.y) / 2)
        val translationEvaluator = ValueAnimator.ofObject(
            BezierEvaluator(endControl),
            startPoint,
            endPoint
        )
        // Position and both scales use the same 800 ms, so the cover shrinks to nothing as it
        // reaches the cart.
        translationEvaluator.duration = 800
        val animatorX = ObjectAnimator.ofFloat(
            binding.ivProductCover,
            "scaleX",
            1f,
            0f
        )
        animatorX.duration = 800
        val animatorY = ObjectAnimator.ofFloat(
            binding.ivProductCover,
            "scaleY",
            1f,
            0f
        )
        animatorY.duration = 800
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = FastOutSlowInInterpolator()
        animatorSet.play(translationEvaluator).with(animatorX).with(animatorY)
        animatorSet.start()
        // Listeners are attached after start; this works because the animator sends its first
        // update only on a later frame.
        translationEvaluator.addUpdateListener { animation ->
            val p = animation.animatedValue as Point
            binding.ivProductCover.x = p.x.toFloat()
            binding.ivProductCover.y = p.y.toFloat()
        }
        // Reset the cover to its initial state once it reaches the cart
        translationEvaluator.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Hides the cover and puts back its centred position, full scale and zero alpha, so
            // the next add-to-cart fade starts from a known state.
            override fun onAnimationEnd(animation: Animator) {
                binding.ivProductCover.visibility = View.GONE
                binding.ivProductCover.x =
                    (context.getScreenWidth() - binding.ivProductCover.width) / 2f
                binding.ivProductCover.y =
                    (context.getScreenHeight() - binding.ivProductCover.height) / 2f
                binding.ivProductCover.scaleX = 1f
                binding.ivProductCover.scaleY = 1f
                binding.ivProductCover.alpha = 0f
                val textNum: TextView? = tvCartNum
                if (textNum != null) {
                    // A null badge skips the count refresh; the animation itself still runs.
                    textNum.refreshCartNum(cartNum, true)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Hands the dialog to the caller before it is shown, so content built earlier (such as a close
     * button) can dismiss it later; the callback runs exactly once, before the content view is
     * set.
     */
    private fun showBottomDialog(view: View, dismiss: (BottomSheetDialog?) -> Unit) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetEdit)
        dismiss(dialog)
        dialog.setContentView(view)
        // Clears the sheet container's background so the content view's own background and shape
        // show through.
        dialog.window?.findViewById<View?>(R.id.design_bottom_sheet)
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val parent = dialog.delegate?.findViewById<View?>(R.id.design_bottom_sheet)
        // Caps the sheet at four fifths of the screen height; the integer division runs first, so
        // a 2000 px screen gives 400 * 4 = 1600 px.
        parent?.layoutParams?.height = getScreenHeight() / 5 * 4
        // Opens the sheet fully expanded instead of at its default peek height.
        parent?.let { BottomSheetBehavior.from(it) }?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * 显示预售期Dialog
     */
    fun showPreSaleDialog() {
        val title = getString(R.string.new_presale_title)
        // Each part ends with a blank line, so the text also ends with two trailing newlines.
        val desc = TextUtils.concat(
            getString(R.string.new_presale_content_one) + "\n\n",
            getString(R.string.new_presale_content_two) + "\n\n",
            getString(R.string.new_presale_content_three) + "\n\n"
        )
        showCommonServiceDialog(Pair(title, desc))
    }

    private fun showCommonServiceDialog(pair: Pair<CharSequence, CharSequence>) {
        val view = CommonServiceLayout(this, null)
        // The dialog does not exist yet when the content view is built, so the close action reads
        // it through this holder; until showBottomDialog fills it, the dismiss call is a no-op.
        val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
        view.setData(pair) { dialogRef.element?.dismiss() }
        showBottomDialog(view) { dialogRef.element = it }
    }

    fun showEdmPriceDialog() {
        val dialog = EzDialog(this)
        dialog.message(text = getString(R.string.exclusive_price_only_valid_by_click_through_from_our_email_links))
        dialog.positiveButton(R.string.OK)
        dialog.show()
    }
}
