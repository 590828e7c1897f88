/*
 * Holds four untyped arguments and a case number, so that one of ten static calls can be wrapped
 * as a Runnable and run later. run() casts each argument back to the parameter type of the
 * selected target. A mismatch shows up only when run() executes, as a ClassCastException. Casts to
 * generic types such as Ref.ObjectRef<*> and List<*> check only the outer class. Any caseId
 * outside 0 to 8, including negative values, reaches ProductAdapter.onBannerModelBound.
 */
package app.dispatch

import android.os.Handler
import android.view.animation.ScaleAnimation
import android.widget.ViewFlipper
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCardScanActivity
import com.zalleren.android.business.listing.DoubleProductListAdapter
import com.zalleren.android.business.listing.FilterAttrChildProvider
import com.zalleren.android.business.listing.FilterChildNodeAttrAdapter
import com.zalleren.android.business.login.dialog.NewUserCouponUtil
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.entity.coupon.CouponListInfo
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.request.RequestType
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// Runs one of several deferred calls, chosen by caseId
class MultiTaskRunnable(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val caseId: Int,
) : Runnable {

    /**
     * Always builds case 0 and swaps the last two parameters: extraText is stored in arg2 and
     * listener in arg3, so arg0..arg3 hold json, text, extraText, listener.
     */
    constructor(
        json: JSONObject,
        text: String,
        listener: ViewOnClickListener,
        extraText: String
    ) : this(json, text, extraText, listener, 0)

    override fun run() {
        when (caseId) {
            // Reverses the constructor's swap by passing arg3, the listener, third and arg2,
            // extraText, last, which gives back the constructor's own parameter order.
            0 -> ViewOnClickListener.a(arg0 as JSONObject, arg1 as String, arg3 as ViewOnClickListener, arg2 as String)
            1 -> MediaSourceEventListener.EventDispatcher.a(
                arg0 as MediaSourceEventListener.EventDispatcher,
                arg1 as MediaSourceEventListener,
                arg2 as MediaSource.MediaPeriodId,
                arg3 as MediaLoadData
            )
            // Cases 2 and 3 both take a TwaLauncher and a TrustedWebActivityIntentBuilder, but the
            // builder sits in arg1 here and in arg2 in case 3, so callers must fill the slots per
            // case.
            2 -> TwaLauncher.launchWhenSplashScreenReady(
                arg0 as TwaLauncher,
                arg1 as TrustedWebActivityIntentBuilder,
                arg2 as SplashScreenStrategy,
                arg3 as Runnable
            )
            3 -> TwaLauncher.launchWithFallback(
                arg0 as TwaLauncher,
                arg1 as TwaLauncher.FallbackStrategy,
                arg2 as TrustedWebActivityIntentBuilder,
                arg3 as Runnable
            )
            4 -> KlarnaCardScanActivity.deliverScanResult(
                arg0 as KlarnaCardScanActivity,
                arg1 as String,
                arg2 as String,
                arg3 as String
            )
            // arg1 and arg2 are both Ref.ObjectRef, so putting them in swapped slots still passes
            // the casts; only their positions tell them apart.
            5 -> DoubleProductListAdapter.showBottomNetworkError(
                arg0 as RecyclerView.ViewHolder,
                arg1 as Ref.ObjectRef<*>,
                arg2 as Ref.ObjectRef<*>,
                arg3 as DoubleProductListAdapter
            )
            6 -> FilterAttrChildProvider.updateChildRecyclerView(
                arg0 as RecyclerView,
                arg1 as FilterAttrChildProvider,
                arg2 as ListFilter,
                arg3 as FilterChildNodeAttrAdapter
            )
            7 -> NewUserCouponUtil.handleCouponResult(
                arg0 as NewUserCouponUtil,
                arg1 as CouponListInfo,
                arg2 as Handler,
                arg3 as RequestType
            )
            // Case 8 and the default case both take a ProductAdapter and a ProductBannerModel, but
            // the adapter is arg0 here and arg3 in the default case.
            8 -> ProductAdapter.animateBannerMessage(
                arg0 as ProductAdapter,
                arg1 as ViewFlipper,
                arg2 as ProductBannerModel,
                arg3 as ScaleAnimation
            )
            else -> ProductAdapter.onBannerModelBound(
                arg0 as EzBannerView,
                arg1 as ProductBannerModel,
                arg2 as List<*>,
                arg3 as ProductAdapter
            )
        }
    }

}
