package com.zalleren.android.ui.fragment

import com.zalleren.android.model.CategoryTreeItem
import com.zalleren.android.model.VelaOnlineCategoryMenu

/**
 * The categories tab of the home screen. mGroupList holds the top categories; each
 * CategoryTreeItemFeatureBFragment shown in it reads its own category from there by index.
 */
open class CategoriesVerticalFragment : BaseFragment() {

    @JvmField
    var mGroupList: ArrayList<CategoryTreeItem> = ArrayList()

    /** The menu CategoriesMainActivity opens it on, and the category it slides to. */
    var velaOnlineCategoryMenu: VelaOnlineCategoryMenu? = null
    var slideCid: String? = null

    companion object {
        /** Position of the categories tab in the home screen's tab bar. */
        const val HOME_TAB_INDEX = 1
    }
}
