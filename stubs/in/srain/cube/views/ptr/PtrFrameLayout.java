// Stand-in for android-Ultra-Pull-To-Refresh's in.srain.cube.views.ptr.PtrFrameLayout: wraps one
// content view; pulling it down past the trigger distance, when the PtrHandler allows, shows the
// header and starts the refresh until refreshComplete().
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PtrFrameLayout extends FrameLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private PtrHandler handler;
    private View header;
    private View content;
    private boolean disableWhenHorizontalMove;
    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        // XML attributes such as ptr_header and ptr_content are ignored; the content is found as
        // the first child that is not the header.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fixed at 60 dp, whereas the library triggers at the header height times a ratio, 1.2 by
        // default.
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        handler = ptrHandler;
    }

    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerDistance, Gravity.TOP));
    }

    /** When true, a sideways swipe never starts a pull. */
    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        if (header == null) {
            setHeaderView(new ProgressBar(getContext()));
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        // Jumps at once; the library animates the content into place.
        moveContent(triggerDistance);
        if (handler != null) {
            handler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        moveContent(0);
    }

    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount() && content == null; i++) {
                content = getChildAt(i) == header ? null : getChildAt(i);
            }
        }
        return content;
    }

    private void moveContent(float y) {
        if (content() != null) {
            content.setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || handler == null || content() == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = ev.getY() - downY;
            boolean sideways = disableWhenHorizontalMove && dx > dy;
            dragging = dy > touchSlop && !sideways && handler.checkCanDoRefresh(this, content, header);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // Halves the pull, where the library divides it by its resistance, 1.7 by default.
        float pulled = Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(pulled);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (pulled >= triggerDistance) {
                    autoRefresh();
                } else {
                    moveContent(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moveContent(0);
                break;
            default:
                break;
        }
        return true;
    }
}
