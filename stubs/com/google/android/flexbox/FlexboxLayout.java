// Stand-in for com.google.android.flexbox.FlexboxLayout (Google Flexbox, not served here): lays out its children in
// rows, starting a new row when the next child does not fit, at most getMaxLine() rows; justifyContent spreads each
// row's free width and alignItems places the children within the row's height.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Flexbox, there is no alignContent, flexWrap setting, divider drawing or showDivider
 * support; rows simply stack from the top.
 */
public class FlexboxLayout extends ViewGroup {
    public static final int NOT_SET = -1;
    private static final String APP = "http://schemas.android.com/apk/res-auto";

    private int mFlexDirection = FlexDirection.ROW;
    private int mJustifyContent;
    private int mAlignItems;
    private int mMaxLine;
    private List<FlexLine> mFlexLines = new ArrayList<>();

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only these three XML attributes are read; flexDirection, flexWrap and other Flexbox
        // attributes in layout XML are ignored here.
        mJustifyContent = attrs == null ? JustifyContent.FLEX_START : attrs.getAttributeIntValue(APP, "justifyContent", JustifyContent.FLEX_START);
        mAlignItems = attrs == null ? AlignItems.FLEX_START : attrs.getAttributeIntValue(APP, "alignItems", AlignItems.FLEX_START);
        mMaxLine = attrs == null ? NOT_SET : attrs.getAttributeIntValue(APP, "maxLine", NOT_SET);
    }

    public int getFlexDirection() {
        return mFlexDirection;
    }

    /**
     * The value is only stored; measure and layout always run in rows, unlike Flexbox, which also
     * lays out columns.
     */
    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public int getJustifyContent() {
        return mJustifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    public int getAlignItems() {
        return mAlignItems;
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    public int getMaxLine() {
        return mMaxLine;
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        requestLayout();
    }

    /** The lines of the last measure; the layout measures and places only the lines in this list. */
    public List<FlexLine> getFlexLinesInternal() {
        return mFlexLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - padH;
        mFlexLines = new ArrayList<>();
        FlexLine line = null;
        int maxLine = getMaxLine();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                if (line != null) line.mItemCount++;
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, padH + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
            int main = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cross = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Children always wrap to a new line here, whereas Flexbox's own layout does not wrap
            // unless flexWrap asks it to.
            if (line == null || (line.mItemCount > 0 && line.mMainSize + main > available)) {
                if (maxLine != NOT_SET && maxLine > 0 && mFlexLines.size() >= maxLine) break;
                line = new FlexLine();
                line.mFirstIndex = i;
                mFlexLines.add(line);
            }
            line.mItemCount++;
            line.mMainSize += main;
            line.mCrossSize = Math.max(line.mCrossSize, cross);
        }
        List<FlexLine> lines = getFlexLinesInternal();
        int width = 0, height = 0;
        for (FlexLine l : lines) {
            width = Math.max(width, l.mMainSize);
            height += l.mCrossSize;
        }
        setMeasuredDimension(resolveSize(Math.max(width + padH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + padV, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean[] placed = new boolean[getChildCount()];
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (FlexLine line : getFlexLinesInternal()) {
            int visible = 0;
            for (int i = line.mFirstIndex; i < line.mFirstIndex + line.mItemCount && i < getChildCount(); i++) {
                if (getChildAt(i).getVisibility() != GONE) visible++;
            }
            int[] startAndGap = JustifyContent.startAndGap(mJustifyContent, width - line.mMainSize, Math.max(1, visible));
            int x = getPaddingLeft() + startAndGap[0];
            for (int i = line.mFirstIndex; i < line.mFirstIndex + line.mItemCount && i < getChildCount(); i++) {
                View child = getChildAt(i);
                placed[i] = true;
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                int y = top + (mAlignItems == AlignItems.CENTER ? (line.mCrossSize - h) / 2
                        : mAlignItems == AlignItems.FLEX_END ? line.mCrossSize - h : 0) + lp.topMargin;
                x += lp.leftMargin;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + lp.rightMargin + startAndGap[1];
            }
            top += line.mCrossSize;
        }
        // Children past the last line kept take no room.
        for (int i = 0; i < placed.length; i++) if (!placed[i]) getChildAt(i).layout(0, 0, 0, 0);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /**
     * Carries only margins; Flexbox's per-child order, flexGrow, flexShrink, alignSelf and
     * wrapBefore are not here.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
