package com.zalleren.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.zalleren.android.analytics.v2.IScreenName
import com.zalleren.android.base.impl.IUiView

/**
 * A fragment that inflates getLayoutId as its contentView, sets it up in setupContentView and
 * shows loading through its activity.
 */
abstract class BaseFragmentV2 : VisibilityFragment(), IScreenName, IUiView {
    var contentView: View? = null
        private set

    abstract fun getLayoutId(): Int

    /** Called once the content view exists, to find and set up its views. */
    open fun setupContentView() {}

    /** A view of the content view by its id; null before the content view exists. */
    fun <T : View> findViewById(@IdRes id: Int): T? = contentView?.findViewById(id)

    /** Called after setupContentView, to set up the fragment's views and load its data. */
    open fun initViewAndData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(getLayoutId(), container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContentView()
        initViewAndData()
    }

    override fun showLoadingDialog() {
        (activity as? IUiView)?.showLoadingDialog()
    }

    override fun hideLoadingDialog() {
        (activity as? IUiView)?.hideLoadingDialog()
    }
}
