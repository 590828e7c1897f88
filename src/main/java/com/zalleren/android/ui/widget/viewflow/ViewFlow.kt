/*
 * Keeps a single adapter view as its only child and swaps it whenever the selected position
 * changes, which can come from setSelection, a finished sideways swipe or the auto flow runnable
 * on the main-thread handler. showPosition is the single path that clamps the position, reuses or
 * replaces the child, and notifies the switch listener and the indicator. During a drag the view
 * does not follow the finger: on release it steps one position in the swipe's direction.
 */
package com.zalleren.android.ui.widget.viewflow

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.widget.Adapter
import android.widget.AdapterView
import kotlin.math.abs

/**
 * Banner carousel: shows one adapter view at a time and moves to the next or previous one on a
 * sideways swipe, or every few seconds once the auto flow timer runs. Positions grow without end
 * (the adapter repeats its realCount banners); each switch goes to the switch listener and the
 * indicator, and the scroll listener hears when a drag starts and ends. While dragging it keeps
 * its nested parent list from taking the touch.
 */
open class ViewFlow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdapterView<Adapter>(context, attrs, defStyleAttr) {

    interface ViewSwitchListener {
        fun onSwitched(view: View?, position: Int)
    }

    interface ViewScrollChangeListener {
        fun onViewScrolling()

        fun onViewScrolingReset()
    }

    private var flowAdapter: Adapter? = null
    /**
     * The indicator shows this many dots. It can be smaller than the adapter count, and
     * setAdapter(adapter) uses the adapter count when no real count is given.
     */
    var realCount = 0
        private set
    private var position = 0
    private var sideBuffer = 1
    private var switchListener: ViewSwitchListener? = null
    private var scrollChangeListener: ViewScrollChangeListener? = null
    private var indicator: CircleFlowIndicator? = null
    private var nestedParent: ViewGroup? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var dragging = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Advances one position and posts itself again, so once started it repeats every AUTO_FLOW_MS
     * until it is removed from the handler.
     */
    private val autoFlow = object : Runnable {
        override fun run() {
            setSelection(position + 1)
            handler.postDelayed(this, AUTO_FLOW_MS)
        }
    }

    override fun getAdapter(): Adapter? = flowAdapter

    override fun setAdapter(adapter: Adapter?) {
        setAdapter(adapter, adapter?.count ?: 0)
    }

    fun setAdapter(adapter: Adapter?, realCount: Int) {
        flowAdapter = adapter
        this.realCount = realCount
        // The indicator's width depends on realCount, so it must measure again.
        indicator?.requestLayout()
        showPosition()
    }

    override fun getSelectedView(): View? = if (childCount > 0) getChildAt(0) else null

    override fun setSelection(position: Int) {
        this.position = position
        showPosition()
    }

    fun setSideBuffer(buffer: Int) {
        sideBuffer = buffer
    }

    fun setFlowIndicator(indicator: CircleFlowIndicator) {
        this.indicator = indicator
        indicator.setViewFlow(this)
    }

    fun setNestedParentView(parent: ViewGroup?) {
        nestedParent = parent
    }

    fun setOnViewSwitchListener(listener: ViewSwitchListener?) {
        switchListener = listener
    }

    fun setmViewScrollChangeListener(listener: ViewScrollChangeListener?) {
        scrollChangeListener = listener
    }

    fun startAutoFlowTimer() {
        // Removing first leaves at most one pending post, so a repeated call restarts the delay
        // instead of stacking timers.
        handler.removeCallbacks(autoFlow)
        handler.postDelayed(autoFlow, AUTO_FLOW_MS)
    }

    fun removeAllRecyclerViews() {
        removeAllViewsInLayout()
    }

    private fun showPosition() {
        val adapter = flowAdapter ?: return
        if (adapter.count <= 0) return
        // Clamps the position and stores the result, so position 5 with 3 items becomes 2 and
        // stays on the last item.
        val index = position.coerceIn(0, adapter.count - 1)
        position = index
        // Offers the current child as the convert view; when the adapter returns that same view,
        // the child is kept and only laid out again.
        val view = adapter.getView(index, getSelectedView(), this)
        if (view !== getSelectedView()) {
            removeAllViewsInLayout()
            addViewInLayout(view, 0, view.layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        requestLayout()
        invalidate()
        switchListener?.onSwitched(view, index)
        indicator?.onSwitched(view, index)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getSelectedView()
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The child takes exactly the given width, and its height follows its layout params. This
        // view's height is the child's height, resolved against the parent's spec.
        child.measure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams?.height ?: LayoutParams.WRAP_CONTENT)
        )
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(child.measuredHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        getSelectedView()?.layout(0, 0, right - left, bottom - top)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // The down point is recorded here as well, because once a child takes the down event
            // only this method sees it.
            MotionEvent.ACTION_DOWN -> downX = ev.x
            // Intercepts only after sideways movement passes the touch slop, so taps and vertical
            // moves still reach the child.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) return true
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            // Only the first move past the slop starts a drag, which pauses the timer and stops
            // the nested parent from intercepting.
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.x - downX) > touchSlop) {
                dragging = true
                nestedParent?.requestDisallowInterceptTouchEvent(true)
                handler.removeCallbacks(autoFlow)
                scrollChangeListener?.onViewScrolling()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    nestedParent?.requestDisallowInterceptTouchEvent(false)
                    scrollChangeListener?.onViewScrolingReset()
                    // A finger that ends left of its down point moves to the next position;
                    // otherwise it moves back, but never below 0.
                    setSelection(if (ev.x < downX) position + 1 else (position - 1).coerceAtLeast(0))
                    // The timer restarts only when there is more than one banner.
                    if (realCount > 1) startAutoFlowTimer()
                }
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending auto flow so the handler stops running it once the view leaves the
        // window.
        handler.removeCallbacks(autoFlow)
    }

    companion object {
        private const val AUTO_FLOW_MS = 5000L
    }
}
