// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetui.internal.SpanClickHandler: clicks the
// ClickableSpan under a touch on a TextView; handleTouch(...) is its touch listener's body.
package com.twitter.sdk.android.tweetui.internal;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SpanClickHandler {
    private final TextView view;

    public SpanClickHandler(TextView view) {
        this.view = view;
    }

    public static boolean handleTouch(SpanClickHandler handler, View view, MotionEvent event) {
        return handler.handleTouchEvent(event);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        CharSequence text = view.getText();
        Layout layout = view.getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return false;
        }
        int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
        int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            spans[0].onClick(view);
        }
        return true;
    }
}
