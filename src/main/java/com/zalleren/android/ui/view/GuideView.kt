/*
 * Dims the activity window with an overlay and places a custom guide view above or below a target
 * view once that target has a size. Builder fills the private fields. show attaches the overlay to
 * the decor view and listens for layout on the target. onGlobalLayout then adds the guide view,
 * and hide reverses both steps, but only if a guide view was set.
 */
package com.zalleren.android.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.zalleren.android.R

class GuideView constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    // 上下文
    private var mContext: Context = context
    // 引导的目标View
    private var targetView: View? = null
    // DecorView下的子View/自定义视图
    private var customGuideView: View? = null
    // 引导的位置
    private var location: Location = Location.CENTER
    // 用于标识目标View是否被测量
    private var isMeasured = false

    /**
     * 添加偏移量
     * offsetX正值为往右，offsetY正值为远离目标View
     */
    private var offsetX = 0
    private var offsetY = 0

    fun show() {
        targetView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        setBackgroundResource(R.color.color_CC000000)
        // With a non-Activity context the overlay is never attached.
        if (mContext is Activity) {
            ((mContext as Activity).window.decorView as FrameLayout).addView(this)
        }
    }

    fun hide() {
        if (customGuideView != null) {
            targetView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            removeAllViews()
            if (mContext is Activity) {
                ((mContext as Activity).window.decorView as FrameLayout).removeView(this)
            }
        }
    }

    override fun onGlobalLayout() {
        // The listener stays registered until hide, so this flag stops later passes from adding
        // the guide view again; a zero-sized target waits for a later pass.
        if (isMeasured) return
        if ((targetView?.height ?: 0) > 0 && (targetView?.width ?: 0) > 0) {
            isMeasured = true
        } else {
            return
        }
        // 计算目标View在屏幕上的X、Y坐标
        val points = IntArray(2)
        targetView?.getLocationOnScreen(points)
        val x: Int = points[0]
        val y: Int = points[1]
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        when (location) {
            // These locations add the guide view with zero margins, at the overlay's top-left.
            Location.LEFT, Location.RIGHT, Location.CENTER -> { }
            Location.TOP -> {
                // Measuring unconstrained yields the guide's height: target y 500, height 120 and
                // offsetY 20 give top margin 360, its bottom 20 px above the target.
                customGuideView?.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                params.setMargins(offsetX + 0, y - (customGuideView?.measuredHeight ?: 0) - offsetY, 0, 0)
            }
            Location.BOTTOM -> {
                // The guide's top sits offsetY below the target's bottom edge.
                params.setMargins(offsetX + 0, y + (targetView?.height ?: 0) + offsetY, 0, 0)
            }
        }
        // Reached only once, on the first layout pass with a nonzero-sized target.
        addView(customGuideView, params)
    }

    /**
     * 建造者模式
     */
    class Builder(context: Context) {

        /**
         * Every setter changes this one instance, and build returns it, so later setter calls
         * still affect the built view.
         */
        private val guideView: GuideView = GuideView(context)

        fun setTargetView(view: View): Builder {
            guideView.targetView = view
            return this
        }

        fun setCustomGuideView(view: View): Builder {
            guideView.customGuideView = view
            return this
        }

        fun setLocation(location: Location): Builder {
            guideView.location = location
            return this
        }

        fun setOffsetX(offsetX: Int): Builder {
            guideView.offsetX = offsetX
            return this
        }

        fun setOffsetY(offsetY: Int): Builder {
            guideView.offsetY = offsetY
            return this
        }

        fun setOnClickListener(onClickListener: View.OnClickListener): Builder {
            guideView.setOnClickListener(onClickListener)
            return this
        }

        /**
         * 获取完整的引导视图
         */
        fun build(): GuideView {
            return guideView
        }
    }
}
