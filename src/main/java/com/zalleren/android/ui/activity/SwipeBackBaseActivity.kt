package com.zalleren.android.ui.activity

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.zalleren.android.analytics.v2.IScreenName
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

/**
 * Screen that the user closes by swiping right from its left edge: a swipe that starts within
 * the edge and ends past a third of the width finishes the activity, unless the screen turned it
 * off. It takes the results of the requests it sends (doing nothing unless a subclass handles
 * them) and reports itself under its screen name.
 */
open class SwipeBackBaseActivity : BaseActivity(), RequestResultListener, IScreenName {

    private var downX = -1f

    private var swipeBackEnabled = true

    /** Turns the swipe that closes the screen on or off. */
    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackEnabled = enable
    }

    override fun onSuccess(requestType: RequestType?, result: Any?) {
    }

    /** This screen, as the context that its views and intents use. */
    @JvmField
    protected val context: Context = this

    /** The same, under the name the Java screens read. */
    @JvmField
    protected val mContext: Context = this

    /** Closes the screen: the title bar's back button. */
    @JvmField
    protected val backClickListener = View.OnClickListener { finish() }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeBackEnabled) return super.dispatchTouchEvent(ev)
        val edge = EDGE_DP * resources.displayMetrics.density
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = if (ev.x <= edge) ev.x else -1f
            MotionEvent.ACTION_UP -> {
                if (downX >= 0 && ev.x - downX > window.decorView.width / 3f) {
                    downX = -1f
                    finish()
                    return true
                }
                downX = -1f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val EDGE_DP = 24
    }
}
