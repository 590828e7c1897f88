/*
 * LinearLayout whose measured width and height can be capped: before normal measuring, each
 * incoming measure spec is shrunk to the configured maximum when the parent offers more, keeping
 * the parent's mode.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LimitLinearLayout extends LinearLayout {
	private int mMaxWidth = 0;
	private int mMaxHeight = 0;

	public LimitLinearLayout(Context context) {
		super(context);
	}

	public LimitLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = MeasureSpec.getSize(widthMeasureSpec);
	    // Zero disables the cap. With a max of 300, a spec of AT_MOST 500 becomes AT_MOST 300,
	    // while a spec of 200 is left alone.
	    if (mMaxWidth > 0 && mMaxWidth < size) {
	    	widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.getMode(widthMeasureSpec));
	    }
	    size = MeasureSpec.getSize(heightMeasureSpec);
	    if (mMaxHeight > 0 && mMaxHeight < size) {
	    	heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.getMode(heightMeasureSpec));
	    }
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}	
	
	/**
	 * The setters only store the value; the cap takes effect on the next measure pass.
	 */
	public void setMaxHeight(int maxHeight){
		mMaxHeight = maxHeight;
	}

	public void setMaxWidth(int maxWidth){
		mMaxWidth = maxWidth;
	}
	
}
