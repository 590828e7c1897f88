/*
 * Shows a loading placeholder in one of two ways and later restores the real content. With a
 * non-zero layout id, show() inflates that layout into the parent of the bound root view, starts
 * shimmer on the listed child ids, and hide() removes that view. With no layout id, show() swaps
 * the RecyclerView's layout manager and adapter for a SkeletonAdapter, and hide() restores the
 * saved layout manager and the real adapter. Builder collects the settings, and each of its show()
 * and hide() calls builds a fresh SkeletonView from that state. For this reason, the original
 * layout manager is stored on the builder and not on a single SkeletonView.
 */
package com.velsatia.uimodel.skeleton

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.supercharge.shimmerlayout.ShimmerLayout

class SkeletonView(builder: Builder) {

    /**
     * Set only by show() in layout mode; this is the view hide() removes from parentView.
     */
    var targetView: View? = null
    private var skeletonAdapter = SkeletonAdapter()
    private var isGrid = true
    private var shimmerViewIds: ArrayList<Int> = arrayListOf()
    private var recyclerView: RecyclerView? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var mActualAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * Zero means no layout was given, which selects the RecyclerView mode in both show() and
     * hide().
     */
    private var layoutId: Int = 0
    /**
     * Filled in by show() from rootView's parent; until then, hide() in layout mode has nothing to
     * remove.
     */
    private var parentView: ViewGroup? = null
    private var rootView: View? = null


    init {
        this.recyclerView = builder.getRecyclerView()
        // Taken from the builder's first show(), else captured at construction, so hide() can put
        // back the caller's original layout manager after show() replaces it.
        this.layoutManager = builder.originalLayoutManager ?: recyclerView?.layoutManager
        this.mActualAdapter = builder.adapter
        this.layoutId = builder.getLayoutId()
        this.isGrid = builder.isGrid()
        this.rootView = builder.getRootView()
        this.shimmerViewIds = builder.getViewIds()
    }

    companion object

    /**
     * A null view is skipped, so an id missing from the inflated layout does nothing.
     */
    private fun initShimmerLayout(shimmerLayout: ShimmerLayout?) {
        shimmerLayout?.apply {
            setShimmerColor(Color.argb(178, 255, 255, 255))
            setShimmerAngle(30)
            setShimmerAnimationDuration(1500)
            startShimmerAnimation()
        }
    }

    fun hide() {
        if (layoutId != 0) {
            parentView?.removeView(targetView)
        } else {
            // If the real adapter is already attached, nothing is reassigned, so the current
            // layout manager stays in place.
            if (recyclerView?.adapter != mActualAdapter) {
                recyclerView?.layoutManager = layoutManager
                recyclerView?.adapter = mActualAdapter
            }
        }
    }

    fun show(context: Context) {
        if (layoutId != 0) {
            // If rootView is null or not yet attached to a parent, nothing is inflated or added.
            rootView?.let { rootView ->
                rootView.parent?.let { parent ->
                    parentView = parent as ViewGroup
                    targetView =
                        LayoutInflater.from(context).inflate(layoutId, parentView, false)

                    if(shimmerViewIds.isNotEmpty()) {
                        for (shimmerViewId in shimmerViewIds) {
                            initShimmerLayout(targetView?.findViewById(shimmerViewId))
                        }
                    }

                    parentView?.addView(targetView)
                }
            }
        } else {
            skeletonAdapter.isGrid = isGrid
            // The two columns match the even/odd margin logic in SkeletonAdapter.
            val gridLayoutManager = GridLayoutManager(context, 2)
            gridLayoutManager.orientation = LinearLayoutManager.VERTICAL

            recyclerView?.layoutManager =
                if(isGrid ) gridLayoutManager else LinearLayoutManager(context)

            // Replaces the visible adapter; the real one is kept in mActualAdapter so hide() can
            // put it back.
            recyclerView?.adapter = skeletonAdapter
        }
    }

    /**
     * Each setter returns the builder for chaining. show() and hide() each create a new
     * SkeletonView from the values held at that moment.
     */
    class Builder(private var context: Context) {
        private var recyclerView: RecyclerView? = null
        internal var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        /**
         * Internal so the SkeletonView constructor can read it; only show() sets it, and only
         * hide() clears it.
         */
        internal var originalLayoutManager: RecyclerView.LayoutManager? = null
        private var layoutId: Int = 0
        private var rootView: View? = null
        private var isGrid: Boolean = true
        private var viewIds: ArrayList<Int> = arrayListOf()

        fun onBindRecyclerView(recyclerView: RecyclerView): Builder {
            this.recyclerView = recyclerView
            return this
        }

        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): Builder {
            this.adapter = adapter
            return this
        }

        fun loadView(layoutId: Int): Builder {
            this.layoutId = layoutId
            return this
        }

        fun onBindView(rootView: View): Builder {
            this.rootView = rootView
            return this
        }

        fun setIsGrid(isGrid: Boolean): Builder{
            this.isGrid = isGrid
            return this
        }

        /**
         * Ids build up across calls and duplicates are kept, so a repeated id just restarts the
         * same shimmer.
         */
        fun addShimmerViews(vararg viewIds : Int): Builder{
            this.viewIds.addAll(viewIds.toList())
            return this
        }

        internal fun isGrid(): Boolean{
            return isGrid
        }

        internal fun getRecyclerView(): RecyclerView? {
            return recyclerView
        }

        internal fun setRecyclerView(recyclerView: RecyclerView?) {
            this.recyclerView = recyclerView
        }

        internal fun getLayoutId(): Int {
            return layoutId
        }

        internal fun setLayoutId(layoutId: Int) {
            this.layoutId = layoutId
        }

        internal fun getContext(): Context {
            return context
        }

        internal fun setContext(context: Context) {
            this.context = context
        }

        internal fun getRootView(): View? {
            return rootView
        }

        internal fun setRootView(rootView: View?) {
            this.rootView = rootView
        }

        internal fun setGrid(grid: Boolean) {
            isGrid = grid
        }

        internal fun getViewIds(): ArrayList<Int> {
            return viewIds
        }

        internal fun setViewIds(viewIds: ArrayList<Int>) {
            this.viewIds = viewIds
        }

        fun show(): SkeletonView {
            // Only the first show() captures the manager. Otherwise, a second show() while the
            // skeleton is visible would save the GridLayoutManager installed by the first one, and
            // hide() would restore that instead.
            if (originalLayoutManager == null) originalLayoutManager = recyclerView?.layoutManager
            val skeletonScreen = SkeletonView(this)
            skeletonScreen.show(context)
            return skeletonScreen
        }

        fun hide(): SkeletonView {
            val skeletonScreen = SkeletonView(this)
            skeletonScreen.hide()
            // Cleared so that the next show() captures whatever layout manager is in place at that
            // time.
            originalLayoutManager = null
            return skeletonScreen
        }
    }
}
