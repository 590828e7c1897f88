/*
 * A loading panel with an animated image and text, and an error panel with a message and a
 * tappable image. Each of showLoading and showError makes one panel visible and hides the other.
 * The doRefresh flag from the last showError sets the default message and decides whether tapping
 * the error image calls the registered RefreshListener. blockUI sets whether the overlay takes
 * touches itself.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;

/**
 * Overlay that shows either a loading animation or an error message with an optional retry action.
 */
public class LoadingInfoView extends LinearLayout {
	private final ViewGroup mLoadingView;
	private final TextView mLoadingMsg;
	private final ImageView mLoadingImg;
	private final ViewGroup mErrorView;
	private final TextView mErrorMsg;
	private boolean mDoRefresh = false;
	private boolean mBlockUI = true;
    private RefreshListener mRefreshListener;
	 public interface RefreshListener {
		 public void onRefresh() ;
	 }
	 

	public LoadingInfoView(Context context) {
		this(context, null);
	}
	
	public LoadingInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.loading_info_view, this);
		mLoadingView = (ViewGroup) findViewById(com.velsatia.uimodel.R.id.loadingView);
		mLoadingMsg = (TextView) findViewById(R.id.loadingMsg);
		mLoadingImg = (ImageView) findViewById(R.id.loadingImg);
		mErrorView = (ViewGroup) findViewById(R.id.errorView);
		mErrorMsg = (TextView) findViewById(R.id.errorMsg);
		final View errorImg = findViewById(R.id.errorImg);
		errorImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// A tap needs both a listener and the flag from the last showError; after
				// showError(false), tapping does nothing.
				if ( mRefreshListener != null &&  mDoRefresh ) {
					mRefreshListener.onRefresh();
				}
			}
		});
	}

	
	public void hide() {
		setVisibility(View.GONE);
	}

    public void showLoading() {
		showLoading(null);
	}
	
	public void showLoading(String msg) {
		setVisibility(View.VISIBLE);
		// Raises the overlay above its siblings so the loading panel draws over the content.
		bringToFront();
		mErrorView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.VISIBLE);
		if(mLoadingImg!=null){
			mLoadingImg.clearAnimation();
			// The drawable is set again on every call so the frame animation restarts. The cast
			// expects this resource to be an AnimationDrawable.
			mLoadingImg.setImageResource(R.drawable.loading_frame2);
			AnimationDrawable anim = (AnimationDrawable) mLoadingImg.getDrawable();
			if(anim!=null) {
				anim.start();
			}
		}
		// A null message, as passed by showLoading(), clears any earlier text.
		mLoadingMsg.setText(msg);
	}

	public void showError() {
		showError(false, null);
	}

	public void showError(boolean doRefresh) {
		showError(doRefresh, null);
	}
	
	public void showError(boolean doRefresh, String msg) {
		setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
		mErrorView.setVisibility(View.VISIBLE);
		mDoRefresh = doRefresh;
		// A null or empty msg picks a default: reloadmsg when a retry is allowed, errormsg
		// otherwise.
		if (TextUtils.isEmpty(msg)) {
			if(doRefresh) {
				showMessage(getResources().getString(R.string.reloadmsg));
			} else {
				showMessage(getResources().getString(R.string.errormsg));
			}
		} else {
			showMessage(msg);
		}
	}
	
	public void showMessage( String msg) {
		mErrorMsg.setText(msg);
	}


	public void blockUI(boolean block) {
		mBlockUI = block;
		// When blocking, the overlay is clickable and focusable, so touches and focus that reach
		// it stop there instead of passing to views behind.
		setClickable(block);
		setFocusable(block);
		setFocusableInTouchMode(block);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Not intercepting lets children of the overlay receive touches unchanged.
		if (!mBlockUI) { //If you not want block UI
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
	
	public void setRefreshListener(RefreshListener listener ) {
		mRefreshListener = listener;
	}

}
