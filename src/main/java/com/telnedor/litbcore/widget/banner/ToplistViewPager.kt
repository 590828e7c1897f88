package com.telnedor.litbcore.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A pager of top lists that can turn its pages by itself, back to the first after the last.
 */
class ToplistViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    val mViewPager2 = ViewPager2(context)

    private val turnPage = object : Runnable {
        override fun run() {
            val count = mViewPager2.adapter?.itemCount ?: 0
            if (count > 1) {
                mViewPager2.setCurrentItem((mViewPager2.currentItem + 1) % count, true)
            }
            postDelayed(this, INTERVAL)
        }
    }

    init {
        addView(mViewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Turns to the next page every INTERVAL milliseconds while the view is attached. */
    fun autoScroll() {
        removeCallbacks(turnPage)
        postDelayed(turnPage, INTERVAL)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }

    companion object {
        const val INTERVAL = 3000L
    }
}
