/*
 * Shows the options of one ListFilter inside a fragment. The filter comes from the "filter"
 * argument set by getInstance, and a lazily built FilterItemDetailLayout renders it into
 * lin_filter_root. In onActivityCreated, initView sets the title, wires the back, confirm and
 * reset buttons, then builds the list. Confirm reports the filterId with false and then closes;
 * reset clears the layout and reports the filterId with true but stays open. The select-change
 * listener is read only once, while the list is built, so it must be set before the view is
 * created. Callers add the fragment with addToView, and back runs the close callback and then
 * removes it.
 */
package com.zalleren.android.business.listing.filter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.util.ToastUtil

class FilterItemDetailFragment : BaseFragmentV2() {

    /**
     * Falls back to an empty ListFilter when the argument is missing or has another type.
     */
    val filter: ListFilter
            by lazy {
                (arguments?.getSerializable("filter") as? ListFilter) ?: ListFilter()
            }

    /**
     * Built once per instance with requireContext, so the first read must happen while the
     * fragment is attached.
     */
    val layout: FilterItemDetailLayout
            by lazy { FilterItemDetailLayout(requireContext()) }

    private var onDoneAndResetListener: ((String, Boolean) -> Unit)? = null

    private var onSelectChangeListener: FilterItemDetailLayout.OnFilterItemCheckedChangeListener? = null

    private var onCloseListener: (() -> Unit)? = null

    fun setOnDoneAndResetListener(listener: (String, Boolean) -> Unit) {
        onDoneAndResetListener = listener
    }

    fun setOnSelectChangeListener(onSelectChangeListener: FilterItemDetailLayout.OnFilterItemCheckedChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    /**
     * 回退
     */
    private fun back() {
        onCloseListener?.invoke()
        // The remove goes through the activity's manager, which undoes addToView only when that
        // call was given the same manager.
        activity?.supportFragmentManager?.removeToView()
    }

    /**
     * 创建筛选类别
     */
    private fun createFilterList() {
        // Clears earlier children first, so a repeated build does not stack layouts.
        requireView().findViewById<LinearLayout>(R.id.lin_filter_root).removeAllViews()
        if (context == null) {
            return
        }
        layout.bindView(filter)
        requireView().findViewById<LinearLayout>(R.id.lin_filter_root).addView(layout)
        // consumes clicks on the layout
        layout.setOnClickListener { }
        // Whenever the layout reports true, the reset button is disabled; when it reports false,
        // the button is enabled.
        layout.setResetListener {
            requireView().findViewById<TextView>(R.id.text_cancel).isEnabled = !it
        }
        onSelectChangeListener?.apply {
            layout.setOnSelectChangeListener(this)
        }
        // Sets the starting state: the reset button is disabled when checkInitialState returns
        // true.
        requireView().findViewById<TextView>(R.id.text_cancel).isEnabled =
            !layout.checkInitialState()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        if (view == null) {
            ToastUtil.showToast(R.string.common_network_error)
            return
        }
        // The names "View", "Price" and "Category" are swapped for string resources; any other
        // name is shown as it is.
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            when (filter.name) {
                "View" -> resources.getString(R.string.View)
                "Price" -> resources.getString(R.string.Price)
                "Category" -> resources.getString(R.string.Category)
                else -> filter.name
            }
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            back()
        }
        requireView().findViewById<TextView>(R.id.text_confirm).setOnClickListener {
            onDoneAndResetListener?.invoke(filter.filterId, false)
            back()
        }
        requireView().findViewById<TextView>(R.id.text_cancel).setOnClickListener {
            // Resetting disables its own button right away and tells the listener with true, but
            // it does not close the fragment.
            layout.reset()
            requireView().findViewById<TextView>(R.id.text_cancel).isEnabled = false
            onDoneAndResetListener?.invoke(filter.filterId, true)
        }
        createFilterList()
    }

    /**
     * 降这个 fragment 增加到 activity 里面
     */
    fun addToView(supportFragmentManager: FragmentManager, @IdRes containerViewId: Int) {
        // The class name serves as the tag; commitAllowingStateLoss lets the add go through even
        // after state is saved, and the add may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(containerViewId, this, this::class.java.name)
            .commitAllowingStateLoss()
    }

    /**
     * 移除这个 fragment
     */
    private fun FragmentManager.removeToView() {
        this.beginTransaction()
            .remove(this@FilterItemDetailFragment)
            .commitAllowingStateLoss()
    }


    /**
     * 生命周期
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because initView needs the created view and the resources.
        initView()
    }

    override fun getLayoutId() = R.layout.fragment_product_filter

    companion object {
        /** Takes a tap so that it reaches nothing beneath, and does nothing with it. */
        @JvmStatic
        fun onNoOpClicked(view: View) {}

        /**
         * The filter is stored as a Serializable argument, so it comes back when the fragment is
         * recreated.
         */
        fun getInstance(filter: ListFilter): FilterItemDetailFragment {
            return FilterItemDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("filter", filter)
                }
            }
        }
    }
}
