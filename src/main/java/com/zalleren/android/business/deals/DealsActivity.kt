package com.zalleren.android.business.deals

import android.os.Bundle
import android.view.View
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.ui.fragment.FlashSaleFragmentV2

/**
 * The deals page: hosts FlashSaleFragmentV2 with the intent's category id ("cid") and title
 * ("title"), and shows the title the fragment hands up in the action bar.
 */
class DealsActivity : BaseActivityV2(), DealsActivity.OnActionBarUiChangeListener {

    /** Lets the hosted fragment set the title of the action bar. */
    interface OnActionBarUiChangeListener {
        fun setTitle(title: String?)
        fun setTitleVisible(visibility: Int)
    }

    private var dealsTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = FlashSaleFragmentV2()
            fragment.arguments = Bundle().apply {
                putString(FlashSaleFragmentV2.EXTRA_CATEGORY_ID, intent.getStringExtra(FlashSaleFragmentV2.EXTRA_CATEGORY_ID))
                putString(FlashSaleFragmentV2.EXTRA_DEALS_TITLE, intent.getStringExtra(FlashSaleFragmentV2.EXTRA_DEALS_TITLE))
            }
            fragment.setOnActionBarUiChangeListener(this)
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    override fun setTitle(title: String?) {
        dealsTitle = title
        super.setTitle(title as CharSequence?)
    }

    override fun setTitleVisible(visibility: Int) {
        super.setTitle(if (visibility == View.VISIBLE) dealsTitle else "")
    }
}
