/*
 * Draws a row of dots for a paging banner and highlights the dot for the current page. onChanged
 * rebuilds one empty text view per page and records the current item; onPageSelected then only
 * moves the selection, and both end in setIndicatorDrawable, which sets each dot's width and
 * background. getIndicatorView places the row at the bottom of a FrameLayout parent using
 * mDirection and the margin fields. Size, spacing and drawable setters change fields only, so
 * their effect shows on the next rebuild or selection.
 */
package com.telnedor.litbcore.widget.banner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telnedor.litbcore.R;
import com.telnedor.litbcore.utils.DimensionsExKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class LineDotBannerIndicator
        extends LinearLayout
        implements BannerIndicator {
    private int mRightMargin;
    private int mLeftMargin;
    private int mBottomMargin;
    private float mIndicatorPadding;
    private int mDotsCount;
    private int mCurrentSelectedPosition;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private float dotSize;
    /**
     * Resource ids stay 0 until the matching setter runs; the getters return these ids, not the
     * drawables.
     */
    private int selectedDrawableRes;
    private int unselectedDrawableRes;
    private boolean dotCircle;
    /**
     * Dot views created by onChanged, indexed by page; setIndicatorDrawable reads the first
     * mDotsCount entries.
     */
    private ArrayList<AppCompatTextView> indicatorView;
    /**
     * Defaults to Direction.CENTER (1), so getIndicatorView centers the row unless this changes.
     */
    private int mDirection = 1;

    public LineDotBannerIndicator(Context context) {
        super(context);
        initView();
    }

    public LineDotBannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LineDotBannerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Defaults: a 3dp gap after each dot, a 9dp bottom margin, 5dp circular dots, and the
     * shape_select and shape_unselect drawables.
     */
    private void initView() {
        setOrientation(HORIZONTAL);
        indicatorView = new ArrayList<>();
        mIndicatorPadding = DimensionsExKt.dip2px(getContext(), 3);
        mRightMargin = 0;
        mLeftMargin = 0;
        mBottomMargin = DimensionsExKt.dip2px(getContext(), 9);
        dotSize = DimensionsExKt.dip2px(getContext(), 5);
        dotCircle = true;
        selectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_select);
        unselectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_unselect);
    }

    /**
     * Needs indicatorView to hold at least mDotsCount views, which onChanged provides. A position
     * outside 0 to mDotsCount-1 leaves every dot unselected.
     */
    private void setIndicatorDrawable() {
        for (int i = 0; i < mDotsCount; i++) {
            AppCompatTextView dot = indicatorView.get(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dot.getLayoutParams();
            if (i == mCurrentSelectedPosition) {
                // The selected dot ignores dotSize and wraps its content, so it is not held to the
                // fixed round width.
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                dot.setBackgroundDrawable(selectedDrawable);
            } else {
                // With dotCircle true the width equals dotSize, and with height also dotSize the
                // box is square, 5dp by 5dp by default. With it false, unselected dots wrap their
                // content too.
                layoutParams.width = (int) (dotCircle ? dotSize : LayoutParams.WRAP_CONTENT);
                dot.setBackgroundDrawable(unselectedDrawable);
            }
            dot.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public View getIndicatorView() {
        // A value outside Direction leaves gravity unset, so only the margins apply.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (mDirection) {
            case Direction.LEFT:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case Direction.RIGHT:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            case Direction.CENTER:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                break;
        }
        layoutParams.leftMargin = mLeftMargin;
        layoutParams.bottomMargin = mBottomMargin;
        layoutParams.rightMargin = mRightMargin;
        setLayoutParams(layoutParams);
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentSelectedPosition = position;
        setIndicatorDrawable();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onChanged(int count, int currentItem) {
        // Rebuilds every dot from scratch, so a count of 0 leaves an empty row. dotSize and
        // mIndicatorPadding are read here, so changes to them reach the height and gap only on the
        // next call.
        mDotsCount = count;
        indicatorView.clear();
        removeAllViews();
        for (int i = 0; i < mDotsCount; i++) {
            TextView dot = new AppCompatTextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Height is fixed at dotSize; setIndicatorDrawable sets the width afterwards.
            layoutParams.height = (int) dotSize;
            layoutParams.rightMargin = (int) mIndicatorPadding;
            dot.setLayoutParams(layoutParams);
            dot.setTextColor(Color.BLACK);
            addView(dot);
            indicatorView.add((AppCompatTextView) dot);
        }
        mCurrentSelectedPosition = currentItem;
        setIndicatorDrawable();
    }

    public void setDotCircle(boolean dotCircle) {
        this.dotCircle = dotCircle;
    }

    public boolean isDotCircle() {
        return dotCircle;
    }

    /**
     * Sets the dot's diameter.
     */
    public float getDotSize() {
        return dotSize;
    }

    public float getSpace() {
        return mIndicatorPadding;
    }

    public int getSelectedDrawable() {
        return selectedDrawableRes;
    }

    public int getUnselectedDrawable() {
        return unselectedDrawableRes;
    }

    /**
     * Takes a size in dp and stores it in pixels, the unit getDotSize returns.
     */
    public void setDotSize(float size) {
        this.dotSize = DimensionsExKt.dip2px(this, size);
    }

    /**
     * Loads the drawable now and keeps the id for getSelectedDrawable; dots already shown change
     * on the next page selection.
     */
    public void setSelectedDrawable(@DrawableRes int selectedDrawable) {
        this.selectedDrawableRes = selectedDrawable;
        this.selectedDrawable = ContextCompat.getDrawable(getContext(), selectedDrawable);
    }

    /**
     * Same dp-to-pixel conversion as setDotSize; the gap becomes each dot's right margin, so the
     * last dot carries it too.
     */
    public void setSpace(float indicatorPadding) {
        this.mIndicatorPadding = DimensionsExKt.dip2px(getContext(), indicatorPadding);
    }

    public void setUnselectedDrawable(@DrawableRes int unselectedDrawable) {
        this.unselectedDrawableRes = unselectedDrawable;
        this.unselectedDrawable = ContextCompat.getDrawable(getContext(), unselectedDrawable);
    }

    /**
     * Values for mDirection; getIndicatorView turns each into bottom gravity at the start, center
     * or end.
     */
    @IntDef({Direction.LEFT, Direction.CENTER, Direction.RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
        int LEFT = 0;
        int CENTER = 1;
        int RIGHT = 2;
    }
}
