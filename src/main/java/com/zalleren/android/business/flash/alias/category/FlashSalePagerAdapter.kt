/*
 * Gives a ViewPager2 one FlashSaleFragment per category of a flash sale session, in categoryList
 * order. Each page gets its position, the category's name and id, the session id and the product
 * ids, and its add-to-cart results are passed on to the callback set here.
 */
package com.zalleren.android.business.flash.alias.category

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.product.ProductAddCartEntity

/** The categories of one flash sale session, a product list page each. */
class FlashSalePagerAdapter(
    fragment: Fragment,
    private val flashId: String,
    private val categoryList: List<FlashDealItemEntity.FlashDealCategoryEntity>,
    private val productIdsList: String?,
) : FragmentStateAdapter(fragment) {
    private var onAddCartSuccessCallBack: ((ProductAddCartEntity) -> Unit)? = null

    fun setOnAddCartSuccessCallBack(callBack: ((ProductAddCartEntity) -> Unit)?) {
        onAddCartSuccessCallBack = callBack
    }

    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment {
        val category = categoryList[position]
        // A null category id goes as empty text. The page's lambda reads onAddCartSuccessCallBack
        // when it fires, so a callback set after the page was built is still heard, and a null
        // entity is dropped.
        return FlashSaleFragment.newInstance(position, category.getFlashSaleCateName(), flashId,
            category.getFlashSaleCateId() ?: "", productIdsList).also { fragment ->
            fragment.onAddCartSuccessCallBack = { entity -> entity?.let { onAddCartSuccessCallBack?.invoke(it) } }
        }
    }
}
