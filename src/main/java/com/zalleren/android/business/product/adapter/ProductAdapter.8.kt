package com.zalleren.android.business.product.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.RecommendFragment
import com.zalleren.android.business.product.RecommendTabParams
import com.zalleren.android.business.product.services.ProductTabModel
import com.zalleren.android.entity.product.RecommendTabsEntity
import com.zalleren.android.ui.adapter.ViewPager2FragmentAdapter
import com.zalleren.android.ui.view.ExpandableTextView
import com.zalleren.android.ui.view.ObservableTabLayout

class ProductAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule, ExpandableTextView.OnExpandListener {

    private var isRedDotGone: Boolean = false
    var recommendDataEmptyCallback: ((isEmptyData: Boolean) -> Unit)? = null
    var productId = ""
    private var lastRecommendTabPosition: Int = 0
    private var isRecommendTabsEmpty: Boolean = false
    private val fragmentsMap = mutableMapOf<Int, RecommendFragment>()

    private fun bindTabModel(
        holder: BaseViewHolder,
        item: ProductTabModel,
    ) {
        val titleLine = holder.getView<View>(R.id.titleLine)
        val llTitleInfo = holder.getView<LinearLayout>(R.id.llTitleInfo)
        val tvTitleLabel = holder.getView<TextView>(R.id.tvTitleLabel)
        // With no recommend tabs the header switches to the transparent "What's hot" style;
        // otherwise it uses the white "Recommended" header with a divider line.
        if (isRecommendTabsEmpty) {
            llTitleInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            titleLine.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            tvTitleLabel.setPadding(0, 0, 12.dp, 12.dp)
            tvTitleLabel.text = context.getString(R.string.WhatsHot)
        } else {
            llTitleInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            titleLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
            llTitleInfo.setPadding(0, 0, 0, 0)
            tvTitleLabel.setPadding(12.dp, 12.dp, 12.dp, 0)
            tvTitleLabel.text = context.getString(R.string.product_detail_recommended)
        }

        val tabs = arrayListOf<String>()
        tabs.add(context.resources.getString(R.string.Trends))
        val tabListOfIds: ArrayList<Int> = arrayListOf<Int>()
        tabListOfIds.add(0)
        val fragments = ArrayList<Fragment>()
        // Fragments are cached by tab id so a rebind reuses the same instance and its loaded data
        // instead of creating new ones.
        var fragment = fragmentsMap[0]
        if (fragment == null) {
            fragment =
                RecommendFragment.newInstance(
                    RecommendTabParams(productId, tabId = 0, isRecommendTabsEmpty = isRecommendTabsEmpty, index = 1)
                )
            fragment.setRecommendDataEmpty {
                recommendDataEmptyCallback?.invoke(it)
            }

            fragment.setOnNewFastAddCartClick { pid, from, ext ->
                newFastToCart.invoke(pid, from, ext)
            }
            fragments.add(fragment)
            fragmentsMap[0] = fragment
        } else {
            fragments.add(fragment)
        }


        val recommendInsideTabLayout =
            holder.itemView.findViewById<ObservableTabLayout>(R.id.recommendInsideTabLayout)
        // The inner tab bar is hidden when there are no server tabs, leaving only the Trends page.
        if (item.recommendTabsEntity == null) {
            recommendInsideTabLayout.visibility = View.GONE
        } else {
            recommendInsideTabLayout.visibility = View.VISIBLE
        }
        item.recommendTabsEntity?.let { recommendTabsEntity ->
            recommendTabsEntity.tabs?.forEachIndexed { index, tab ->
                tabListOfIds.add(tab.tabId)
                var fragment = fragmentsMap[tab.tabId]
                if (fragment == null) {
                    fragment = RecommendFragment.newInstance(
                        RecommendTabParams(productId,
                            tabId = tab.tabId,
                            index = index + 2,
                            isRecommendTabsEmpty = isRecommendTabsEmpty
                        )
                    )
                    fragment.setOnFastAddCartClick { pid, from, ext ->
                        newFastToCart.invoke(pid, from, ext)
                        ReportUtils.sendReportEvent(
                            event = ReportUtils.createProductInfoRecommendEvent(
                                index + 2,
                                eClickElement = "product_addtocart",
                                pid = productId,
                                eClickRegion = pid
                            ),
                            eCtrLogAction = ECtrLogAction.CLICK
                        )
                    }
                    fragments.add(fragment)
                    fragmentsMap[tab.tabId] = fragment
                } else {
                    fragments.add(fragment)
                }
                tabs.add(tab.tabName)
            }
        }

        val adapter = ViewPager2FragmentAdapter(context as AppCompatActivity, fragments, tabs)

        // Old tabs are cleared before the mediator attaches so a rebind does not keep the previous
        // tab set.
        recommendInsideTabLayout.removeAllTabs()

        val viewPager = holder.itemView.apply {
            findViewById<ViewPager2>(R.id.viewPager2).apply {
                // Every page stays attached offscreen, so switching tabs never recreates a
                // RecommendFragment; -1 is the ViewPager2 default and is only reached when tabs is
                // empty, which cannot happen here since Trends is always added.
                offscreenPageLimit = if (tabs.count() >= 1) tabs.count() else -1
                this.adapter = adapter
                //数据嵌套滑动优化
                val recyclerView = getChildAt(0) as RecyclerView
                // Prefetch and the view cache are turned off on the inner RecyclerView to ease
                // nested scrolling inside the product list.
                recyclerView.layoutManager?.isItemPrefetchEnabled = false
                (getChildAt(0) as RecyclerView).setItemViewCacheSize(0)

                // Restores the tab that was selected before this row was rebound, without
                // animating; this runs before the mediator attaches, so the tab layout picks up
                // that page.
                setCurrentItem(lastRecommendTabPosition, false)
            }
        }

        recommendInsideTabLayout.setOnScrollListener { _, _, _, _ -> }

        // Rebinding the same holder would otherwise stack a second selection listener and report
        // every click twice.
        recommendInsideTabLayout.clearOnTabSelectedListeners()
        recommendInsideTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, the Trends tab.
                lastRecommendTabPosition = tab?.position ?: 0
                // Opening any tab after Trends hides the red dot on the second tab for good,
                // because isRedDotGone is also checked when tabs are rebuilt.
                if ((tab?.position ?: 0) >= 1) {
                    recommendInsideTabLayout
                        .getTabAt(1)?.customView?.findViewById<View>(R.id.redDot)?.apply {
                            isVisible = false
                        }
                    isRedDotGone = true
                }
                tab?.customView?.findViewById<TextView>(R.id.tvTabName)?.apply {
                    setTextColor(context.resources.getColor(R.color.color_333333))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                tabs.forEachIndexed { index, _ ->
                    if (tab != null && index == tab.position) return@forEachIndexed
                    recommendInsideTabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.tvTabName)
                        ?.apply {
                            setTextColor(context.resources.getColor(R.color.color_666666))
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL) // 普通字体
                        }
                }
                ReportUtils.sendReportEvent(
                    ReportUtils.createProductDetailRecommendEvent(
                        (tab?.position ?: 0) + 1,
                        tabListOfIds[tab?.position ?: 0].toString(),
                        null,
                        null,
                        item.recommendTabsEntity?.uuid.toString(),
                        null,
                        null,
                        productId,
                        null
                    ),
                    ECtrLogAction.CLICK
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
        TabLayoutMediator(recommendInsideTabLayout,
            viewPager.findViewById<ViewPager2>(R.id.viewPager2),
            true,
            false
        ) { tab, i ->
            configureTab(this, tabs, tab, i)
        }.attach()
    }

    companion object {
        private fun configureTab(
            adapter: ProductAdapter,
            tabs: ArrayList<String>,
            tab: TabLayout.Tab,
            i: Int,
        ) {
            // The custom tab view is inflated without a parent, and TabLayout attaches it when
            // customView is set.
            val customView = LayoutInflater.from(adapter.context)
                .inflate(R.layout.tab_item_product_recommend, null, false)
            val redDot = customView.findViewById<View>(R.id.redDot)
            val tabName = customView.findViewById<TextView>(R.id.tvTabName)
            // The red dot only shows on the second tab until that tab has been opened once
            redDot.isVisible = i == 1 && !adapter.isRedDotGone
            tabName.text = tabs[i]
            tab.customView = customView
        }
    }

}
