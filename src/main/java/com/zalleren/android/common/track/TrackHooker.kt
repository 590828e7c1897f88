package com.zalleren.android.common.track

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.View
import java.util.WeakHashMap

/**
 * Follows where the user came from: pages (TracePageEnum names, with their ids) and the areas and
 * positions of the views clicked on them. The last trace is what an add to cart reports as its
 * source (concatParamsOnAddCart).
 */
object TrackHooker {
    private val areas = WeakHashMap<View, String>()
    private val pageIds = WeakHashMap<Activity, String>()
    private var pagePosition = -1
    private var lastTrace = ""

    /** Names the area that view and its children lie in. */
    @JvmStatic
    fun setTraceAreaParam(view: View?, area: String) {
        view?.let { areas[it] = area }
    }

    /** Names one clickable child of an area. */
    @JvmStatic
    fun setTraceAreaChildParam(view: View?, child: String) {
        view?.let { areas[it] = child }
    }

    /** Marks a list item by its 1-based position in its area. */
    @JvmStatic
    fun setTraceAreaChildIndexParam(view: View?, index: Int) {
        view?.let { areas[it] = index.toString() }
    }

    /** The id of what the page shows (a product id, or "0"). */
    @JvmStatic
    fun tracePageId(context: Context?, pageId: String?) {
        activityOf(context)?.let { pageIds[it] = pageId.orEmpty() }
    }

    /** Records a click on view: its page, then the named areas from the outermost in. */
    @JvmStatic
    fun traceRootParam(view: View?) {
        view ?: return
        val path = ArrayList<String>()
        var current: Any? = view
        while (current is View) {
            areas[current]?.let { path.add(0, it) }
            current = current.parent
        }
        if (pagePosition >= 0) {
            path.add(pagePosition.toString())
            pagePosition = -1
        }
        lastTrace = (listOf(pageOf(view.context)) + path).joinToString(".")
    }

    /** The carousel page that is showing now, added to the next click's trace. */
    @JvmStatic
    fun onPageChanged(position: Int) {
        pagePosition = position
    }

    @JvmStatic
    fun traceProductArea(area: ProductAreaEnum, productId: String?) {
        lastTrace = "${TracePageEnum.PRODUCT_DETAIL.param}:${productId.orEmpty()}.${area.param}"
    }

    @JvmStatic
    fun traceRecommendParam(context: Context?) = traceRcmdParamWithId(context, "")

    @JvmStatic
    fun traceRcmdParamWithEmptyId(context: Context?) = traceRcmdParamWithId(context, "")

    /** Records a click in a page's recommendations, for the product with that id. */
    @JvmStatic
    fun traceRcmdParamWithId(context: Context?, productId: String?) {
        lastTrace = "${pageOf(context)}.recommend" + if (productId.isNullOrEmpty()) "" else ":$productId"
    }

    @JvmStatic
    fun tracePopup() {
        lastTrace = "popup"
    }

    /** Records the opening of a web page, by its path. */
    fun traceH5Params(url: String?) {
        lastTrace = "h5:" + Uri.parse(url.orEmpty()).path.orEmpty()
    }

    /** Records a link followed inside a web page. */
    fun traceH5InnerArea(pageUrl: String?, url: String?) {
        lastTrace = "h5:" + Uri.parse(pageUrl.orEmpty()).path.orEmpty() + ">" + Uri.parse(url.orEmpty()).path.orEmpty()
    }

    /** The trace of the click that led to this add to cart, empty when there is none. */
    @JvmStatic
    fun concatParamsOnAddCart(): String = lastTrace

    private fun pageOf(context: Context?): String {
        val activity = activityOf(context) ?: return ""
        val page = TracePageEnum.getPage(activity) ?: return activity.javaClass.simpleName
        val id = pageIds[activity]
        return if (page.hasPageId() && !id.isNullOrEmpty()) "${page.param}:$id" else page.param
    }

    private fun activityOf(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
