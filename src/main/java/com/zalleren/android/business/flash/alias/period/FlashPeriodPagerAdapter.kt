/*
 * Gives a ViewPager2 one FlashPeriodFragment per session in tabList, which the host fills in place
 * through getTabList. Each page gets the session's flash id, the category id and product ids
 * shared by all pages, and the add-to-cart callback.
 */
package com.zalleren.android.business.flash.alias.period

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.product.ProductAddCartEntity

/** The flash sale's sessions, a page each; each page shows its session's categories. */
class FlashPeriodPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val tabList = mutableListOf<FlashDealItemEntity>()
    private var productIdList: String? = null
    private var flashCategoryId: String? = null
    private var onAddCartSuccessCallBack: ((ProductAddCartEntity) -> Unit)? = null

    /**
     * The live list is returned, not a copy; after changing it the host must notify the adapter
     * for the pager to see the change.
     */
    fun getTabList(): MutableList<FlashDealItemEntity> = tabList

    fun setProductIdList(productIdList: String?) {
        this.productIdList = productIdList
    }

    fun setFlashCategoryId(flashCategoryId: String?) {
        this.flashCategoryId = flashCategoryId
    }

    fun setOnAddCartSuccessCallBack(callBack: (ProductAddCartEntity) -> Unit) {
        onAddCartSuccessCallBack = callBack
    }

    override fun getItemCount(): Int = tabList.size

    /**
     * The category id, product ids and callback are read only when a page is built, so they must
     * be set before the pager creates its pages; pages already built keep what they got.
     */
    override fun createFragment(position: Int): Fragment =
        FlashPeriodFragment.newInstance(tabList[position].flashId, flashCategoryId, productIdList).also {
            it.onAddCartSuccessCallBack = onAddCartSuccessCallBack
        }
}
