package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.request.RequestResultListener;

/**
 * Base of the deals fragments: keeps the host activity from attach on, takes request results and
 * pull-to-refresh, and may be handed the deals screen's action bar listener.
 */
public abstract class DealsBaseFragment extends Fragment implements RequestResultListener,
        SwipeRefreshLayout.OnRefreshListener {

    protected Activity mActivity;
    /** The progress image over the list, shown by the subclass while it loads. */
    protected ImageView mHeaderProgressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onRefresh() {
    }

    public void setOnActionBarUiChangeListener(DealsActivity.OnActionBarUiChangeListener listener) {
    }
}
