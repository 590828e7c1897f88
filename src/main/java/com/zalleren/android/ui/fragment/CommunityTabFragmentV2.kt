package com.zalleren.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalleren.android.R

/**
 * The community tab of the home screen (fragment_community_tab).
 */
open class CommunityTabFragmentV2 : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_community_tab, container, false)

    companion object {
        /** Position of the community tab in the home screen's tab bar. */
        const val COMMUNITY_TAB_INDEX = 2
    }
}
