/*
 * Checks that WaterfallPullRefreshListView scrolls under a drag that moves less than a pixel per
 * event. Twenty rows of 300 pixels are laid out by hand in an 800-pixel-tall list, and a scroll
 * listener sums every distance it is given. Touch events, all stamped with one time, go straight
 * to dispatchTouchEvent. The expected 10 is reached only if the half-pixel moves add up rather
 * than each rounding to nothing.
 */
package com.zalleren.android.ui.widget.waterfall

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The product lists' waterfall list follows the finger, however slowly it moves. */
@RunWith(RobolectricTestRunner::class)
class WaterfallPullRefreshListViewTest {

    @Test
    fun aSlowDragScrollsTheList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = WaterfallPullRefreshListView(activity)
        // Twenty rows of 300 pixels make 6000 pixels of content against 800 of height, so there is
        // room to scroll.
        list.adapter = object : ArrayAdapter<String>(activity, 0, (1..20).map { "Product $it" }) {
            override fun getView(position: Int, convertView: View?, parent: android.view.ViewGroup): View =
                TextView(context).apply { text = getItem(position); height = 300 }
        }
        activity.setContentView(list)
        // No window runs a layout pass here, so the list is measured and laid out by hand before
        // any touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
        var moved = 0
        list.setOnScrollChangeListener(object : PLA_AbsListView.OnWaterfallScrollChangeListener {
            // Only the distance is summed; the other callbacks are left empty.
            override fun onScrollChange(view: PLA_AbsListView, first: Int, visible: Int, total: Int, dis: Int) { moved += dis }
            override fun onScrollToTopDirectly(view: PLA_AbsListView) {}
            override fun onScrollStateChanged(view: PLA_AbsListView, scrollState: Int) {}
        })

        val time = SystemClock.uptimeMillis()
        // Each event has the same down and event time, x fixed at 500 and no meta state; only the
        // action and y change.
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 500f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 600f)
        // past the touch slop the drag starts; then the finger creeps up half a pixel a move
        touch(MotionEvent.ACTION_MOVE, 550f)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 550f - step * 0.5f)
        // The expected 10 is the twenty creeping moves, 20 times 0.5 pixels.
        assertEquals(10, moved)
    }
}
