/*
 * Packs the arguments of one of three deferred calls into a single Runnable: kind 0 and 1 lay out
 * a page indicator through HomeAdapter or HomeQuickCard, and any other kind loads a combined
 * bitmap through ProductPhotoHelper. The two public constructors fill the same six untyped slots
 * in different orders. run casts each slot back to the type its branch expects, so what a slot
 * holds depends entirely on kind.
 */
package com.zalleren.android.business.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.home.main.floor.HomeQuickCard
import com.zalleren.android.business.home.main.floor.HomeQuickCardScrollListener
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.ui.view.CommonIndicatorView
import kotlin.jvm.internal.Ref

// Each slot holds an indicator-layout argument (kind 0 and 1) or a bitmap-load argument (kind 2)
class DispatchRunnable private constructor(
    private val listOrImageView: Any,
    private val recyclerViewOrPlaceholder: Any,
    private val firstRefOrUrl: Any,
    private val indicatorOrPhotoUrl: Any,
    private val secondRefOrShape: Any,
    private val listenerOrScaleType: Any,
    private val kind: Int
): Runnable {
    /**
     * Always stores kind 2, with url in the third slot, photoUrl in the fourth and shape in the
     * fifth, matching the named casts in the bitmap branch.
     */
    constructor(
        bitmapView: ImageView,
        errorPlaceholder: EImagePlaceholder,
        url: String,
        shape: ProductPhotoHelper.PictureShapeEnum,
        photoUrl: String,
        scaleType: ImageView.ScaleType
    ) : this(bitmapView, errorPlaceholder, url, photoUrl, shape, scaleType, 2)
    /**
     * Only kind 0 or 1 suits these arguments, since any other kind takes the bitmap branch. For
     * kind 0 the scroll listener must be a HomeAdapterScrollListener and for kind 1 a
     * HomeQuickCardScrollListener, or the cast in run throws ClassCastException.
     */
    constructor(
        list: List<RCombinedFloors<*, *>>,
        recyclerView: RecyclerView,
        firstFloatRef: Ref.FloatRef,
        indicatorView: CommonIndicatorView,
        scrollListener: RecyclerView.OnScrollListener,
        secondFloatRef: Ref.FloatRef,
        kind: Int
    ) : this(list, recyclerView, firstFloatRef, indicatorView, secondFloatRef, scrollListener, kind)

    override fun run() {
        when (kind) {
            0 -> {
                // These casts are unchecked. The FloatRef boxes are passed on as stored, so
                // whatever this call writes into them stays visible to the code that created them.
                HomeAdapter.setupIndicatorAfterLayout(
                    listOrImageView as List<RCombinedFloors<*, *>>,
                    recyclerViewOrPlaceholder as RecyclerView,
                    firstRefOrUrl as Ref.FloatRef,
                    indicatorOrPhotoUrl as CommonIndicatorView,
                    listenerOrScaleType as HomeAdapterScrollListener,
                    secondRefOrShape as Ref.FloatRef
                )
            }
            1 -> {
                HomeQuickCard.setupIndicatorAfterLayout(
                    listOrImageView as List<RCombinedFloors<*, *>>,
                    recyclerViewOrPlaceholder as RecyclerView,
                    firstRefOrUrl as Ref.FloatRef,
                    indicatorOrPhotoUrl as CommonIndicatorView,
                    listenerOrScaleType as HomeQuickCardScrollListener,
                    secondRefOrShape as Ref.FloatRef
                )
            }
            else -> {
                ProductPhotoHelper.runLoadCombineBitmap(
                    bitmapView=listOrImageView as ImageView,
                    errorPlaceholder=recyclerViewOrPlaceholder as EImagePlaceholder,
                    url=firstRefOrUrl as String,
                    shape=secondRefOrShape as ProductPhotoHelper.PictureShapeEnum,
                    photoUrl=indicatorOrPhotoUrl as String,
                    scaleType=listenerOrScaleType as ImageView.ScaleType
                )
            }
        }
    }
}
