package com.zalleren.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.zalleren.android.R
import com.zalleren.android.model.CategoryTreeItem
import com.zalleren.android.model.VelaOnlineCategoryMenu
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.ui.widget.LoadingInfoView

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

    private lateinit var listView: ListView
    private lateinit var loadingView: LoadingInfoView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_categories_vertical, container, false)
        listView = view.findViewById(R.id.lv_categories_vertical)
        loadingView = view.findViewById(R.id.loading_view)
        loadingView.setRefreshListener { refreshData() }
        listView.setOnItemClickListener { _, _, position, _ -> showGroup(position) }
        refreshData()
        return view
    }

    /** Loads the top categories of the category tree again. */
    fun refreshData() {
        loadingView.showLoading()
        RequestUtil.getHomeCatCache(this)
    }

    override fun onSuccess(requestType: RequestType?, result: Any?) {
        super.onSuccess(requestType, result)
        if (requestType != RequestType.TYPE_NONE || view == null) return
        loadingView.hide()
        mGroupList.clear()
        (result as? List<*>)?.filterIsInstanceTo(mGroupList)
        // the menu handed in fills its own category, which the tab then slides to
        velaOnlineCategoryMenu?.let { menu -> mGroupList.find { it.cid == menu.cid }?.mVelaOnlineMenuCategoryList?.addAll(menu.categoryList) }
        listView.adapter = ArrayAdapter(listView.context, android.R.layout.simple_list_item_activated_1, mGroupList.map { it.category_name })
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        if (mGroupList.isNotEmpty()) showGroup(maxOf(0, mGroupList.indexOfFirst { it.cid == slideCid }))
    }

    override fun onFailure(requestType: RequestType?, result: Any?) {
        super.onFailure(requestType, result)
        if (requestType == RequestType.TYPE_NONE && view != null) loadingView.showError(true)
    }

    /** Shows the sub-categories of the top category at this index. */
    private fun showGroup(index: Int) {
        listView.setItemChecked(index, true)
        childFragmentManager.beginTransaction().replace(R.id.fl_categories_vertical_content,
            CategoryTreeItemFeatureBFragment().apply { arguments = Bundle().apply { putInt("tab", index) } })
            .commitAllowingStateLoss()
    }

    companion object {
        /** Position of the categories tab in the home screen's tab bar. */
        const val HOME_TAB_INDEX = 1
    }
}
