/*
 * Lets a ViewPager nested in another scrolling parent keep horizontal drags and hand vertical ones
 * to the parent. dispatchTouchEvent sees each event first. It stores the previous raw touch point
 * in lastX and lastY and sets the parent's interception before ViewPager handles the event. The
 * scrollable flag can then make the intercept and touch overrides decline paging.
 */
package com.zalleren.android.business.order.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BaseViewPager extends ViewPager {
    private boolean scrollable = true;
    /**
     * Starts at -1 until a down records the position that the following moves compare against.
     */
    private int lastX = -1;
    private int lastY = -1;

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates are used, so the deltas do not depend on where this view sits.
        int x = (int)ev.getRawX();
        int y = (int)ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int deltaX = 0;
                int deltaY = 0;
                // Deltas are measured from the previous event, not from the down, and a tie counts
                // as horizontal: going from (100,200) to (110,205) gives 10 against 5 and keeps
                // the gesture, while going to (103,212) gives 3 against 12 and lets the parent
                // intercept.
                deltaX += Math.abs(x - lastX);
                deltaY += Math.abs(y - lastY);

                // Keep the gesture while it is mostly horizontal, let the parent take vertical drags
                boolean disallow = deltaX >= deltaY;
                getParent().requestDisallowInterceptTouchEvent(disallow);
                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!scrollable) {
            return false;
        }
        return super.onTouchEvent(e);
    }

}
