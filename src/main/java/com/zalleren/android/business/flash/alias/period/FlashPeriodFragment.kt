/*
 * Fragment that shows one flash sale's categories as tabbed pages in a ViewPager2. When its view
 * is created, init reads the flash id, an optional preselected category id and an optional product
 * id list from the arguments that newInstance writes. It then takes the activity-scoped
 * FlashSaleViewModel and asks it for that flash's category list. If the list is non-empty, it
 * builds a FlashSalePagerAdapter, links tabs through TabLayoutMediator and jumps to the
 * preselected category. Nothing is shown when the flash id, the view model or the categories are
 * missing.
 */
package com.zalleren.android.business.flash.alias.period

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.business.flash.alias.FlashSaleViewModel
import com.zalleren.android.business.flash.alias.category.FlashSalePagerAdapter
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.product.ProductAddCartEntity

class FlashPeriodFragment(private val layoutId: Int = R.layout.item_flash_period_page_layout) : BaseFragmentV2() {
    /**
     * Handed to the pager adapter only once, inside init, so it must be assigned before
     * onViewCreated runs; later assignments do not reach an existing adapter.
     */
    var onAddCartSuccessCallBack: ((productAddCartEntity: ProductAddCartEntity) -> Unit)? = null
    private var flashId: String? = null
    private var flashCategoryId: String? = null
    private var productIdsList: String? = null
    private var tabLayout: TabLayout? = null
    private var vpContainer: ViewPager2? = null
    private var viewModel: FlashSaleViewModel? = null
    private var pagerAdapter: FlashSalePagerAdapter? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = findViewById(R.id.tl_category) as TabLayout?
        vpContainer = findViewById(R.id.vp_container) as ViewPager2?
        init()
    }

    private fun init() {
        // These keys must match the ones newInstance writes.
        flashId = arguments?.getString("flash_id")
        flashCategoryId = arguments?.getString("FLASH_CATE_ID")
        productIdsList = arguments?.getString("product_id_list")
        activity?.also {
            // Scoping to the activity shares the view model with the activity's other users. If
            // the activity is not a ViewModelStoreOwner, viewModel stays null and no pages are
            // built.
            if (it is ViewModelStoreOwner) {
                viewModel = ViewModelProvider(it).get(FlashSaleViewModel::class.java)
            }
        }
        flashId?.also { flashId ->
            viewModel?.getCategoryListByFlash(flashId)?.also { categoryList: List<FlashDealItemEntity.FlashDealCategoryEntity> ->
                if (categoryList.isNotEmpty()) {
                    // this.flashId is non-null here because the enclosing block runs only when it
                    // is.
                    pagerAdapter = FlashSalePagerAdapter(this, this.flashId!!, categoryList, productIdsList)
                    pagerAdapter?.setOnAddCartSuccessCallBack(onAddCartSuccessCallBack)
                    vpContainer?.also {
                        // Setting the limit to the category count keeps every page alive once
                        // created; for example, 5 categories retain all 5 pages.
                        it.offscreenPageLimit = categoryList.size
                        it.adapter = pagerAdapter
                        tabLayout?.also { tl ->
                            val tlMediator = TabLayoutMediator(tl, it) { tab, position ->
                                configureTabText(categoryList, tab, position)
                            }
                            // TabLayoutMediator requires the ViewPager2 to already have an adapter
                            // when attach is called, which is why the adapter is assigned above
                            // first.
                            tlMediator.attach()
                        }
                        // The page switches without animation. If no category id matches, the
                        // pager stays on page 0; if several match, the last match wins.
                        if (this.flashCategoryId?.isNotEmpty() == true) {
                            categoryList.forEachIndexed { index, category ->
                                if (category.getFlashSaleCateId() == this.flashCategoryId && index in 0 until categoryList.size) {
                                    it.setCurrentItem(index, false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null flashId is still stored, and init then finds no id and builds nothing. The null
         * optional values are simply omitted from the bundle.
         */
        fun newInstance(flashId: String?, flashCategoryId: String?, productIdsList: String? = null) = FlashPeriodFragment().also {
            val args = Bundle().apply {
                putString("flash_id", flashId)
                if (flashCategoryId != null) {
                    putString("FLASH_CATE_ID", flashCategoryId)
                }
                if (productIdsList != null) {
                    putString("product_id_list", productIdsList)
                }
            }
            it.arguments = args
        }

        /**
         * getOrNull leaves the tab text null for a position outside the list instead of throwing.
         */
        private fun configureTabText(categoryList: List<FlashDealItemEntity.FlashDealCategoryEntity>, tab: TabLayout.Tab, i: Int) {
            val category = categoryList.getOrNull(i)
            tab.text = category?.getFlashSaleCateName()
        }
    }

}
