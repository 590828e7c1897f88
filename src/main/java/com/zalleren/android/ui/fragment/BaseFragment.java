package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.zalleren.android.analytics.v2.IScreenName;
import com.zalleren.android.base.VisibilityFragment;
import com.zalleren.android.base.impl.IUiView;

import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;

/**
 * Base of the app's older fragments: keeps the host activity, a context and its resources from
 * attach on, takes request results (doing nothing unless a subclass handles them), and calls
 * onVisible whenever the fragment comes into view (resumed while shown, or shown again).
 */
public class BaseFragment extends VisibilityFragment implements RequestResultListener, IScreenName {

    protected Activity mActivity;
    /** The host activity, under the name the product page's list reads. */
    protected FragmentActivity activity;
    /** The host activity, as the context that the screens start others from. */
    protected Activity mContext;
    protected Resources mResources;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = mActivity;
        activity = getActivity();
        mResources = context.getResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    public void onVisible() {
    }

    /** The same as showLoadingView, under the name the settings screens call. */
    public void showLoading() {
        showLoadingView();
    }

    public void hideLoading() {
        hideLoadingView();
    }

    /** Shows the host screen's loading dialog, when it has one. */
    public void showLoadingView() {
        if (getActivity() instanceof IUiView) {
            ((IUiView) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof IUiView) {
            ((IUiView) getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void onSuccess(RequestType requestType, Object result) {
    }
}
