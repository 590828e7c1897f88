package com.zalleren.android.ui.fragment;

/**
 * Base of the fragments that the home screen's tabs and side menu show.
 */
public class HomeBaseFragment extends BaseFragment {
}
