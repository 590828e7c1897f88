/*
 * Row that renders CategoryInfo entries in a MenuNaviLayout and routes a tap on each entry either
 * to a web page or to a native product list. bind stores the filter listener, hides the
 * clNavigation block for an empty list, and hands a copy of the data to a new MenuNaviAdapter. The
 * inner adapter fills each cell with a name and icon and attaches the click handler.
 */
package com.zalleren.android.business.listing.viewholder

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.business.listing.view.menunav.menunav.MenuNaviLayout
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.listing.CategoryInfo
import com.zalleren.android.util.AppUtil

class HomeNavViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_navigation, parent, false)) {
    var mOnFilterChangeListener: FilterFragment.OnFilterChangerListener? = null
    /**
     * A null datas leaves the row untouched, including the clNavigation visibility set by an
     * earlier bind; an empty list hides clNavigation.
     */
    fun bind(datas: ArrayList<CategoryInfo>?, onFliterChangeListener: FilterFragment.OnFilterChangerListener?) {
        mOnFilterChangeListener = onFliterChangeListener
        if (datas != null) {
            val context = parent.context
            // A new adapter is built on each bind, so no adapter state carries over between binds.
            val adapter = MenuNaviAdapter(context)
            if (datas.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.clNavigation).visibility = View.VISIBLE
                val list = mutableListOf<CategoryInfo>() // 创建可变集合
                // The copy means later changes the caller makes to datas do not reach the list
                // given to the adapter.
                list.addAll(datas)
                // With five or fewer entries, the second child of menuNavi is removed if it
                // exists. The ?: 1 default makes a missing menuNavi skip removal. For example, 4
                // categories and 2 children leaves one child.
                if (list.size <= 5) {
                    if (((itemView.findViewById<View>(R.id.menuNavi) as MenuNaviLayout?)?.getChildCount() ?: 1) > 1) {
                        (itemView.findViewById<View>(R.id.menuNavi) as MenuNaviLayout?)
                            ?.removeViewAt(1)
                    }
                }
                itemView.findViewById<MenuNaviLayout>(R.id.menuNavi).setAdapter(adapter, list, 1)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.clNavigation).visibility = View.GONE
            }
        }
    }

    inner class MenuNaviAdapter(context: Context) : MenuNaviLayout.AbsMenuNaviAdapter<CategoryInfo>(context) {
        init {
            // The adapter works with the screen width minus 12dp. If getDp(12) yields 36 on a
            // 1080px-wide screen, screenWidth becomes 1044.
            val padding = getDp(12)
            screenWidth = AppUtil.getScreenWidth() - padding
        }

        /**
         * super runs first so the base binding happens before text, icon and click are set. A null
         * entry in mData gets none of these, so a recycled cell keeps what it showed before.
         */
        override fun onBindViewHolder(holder: MenuNaviLayout.AbsMenuNaviViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val info = mData[position]
            if (info != null) {
                val tvName = holder.itemView.findViewById<AppCompatTextView>(R.id.itemName)
                tvName.text = info.name
                holder.itemView.findViewById<AppCompatImageView>(R.id.itemIcon).loadBitmap(info.img, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                holder.itemView.findViewById<View>(R.id.ll_item).setOnClickListener {
                    // A non-empty URL opens WebViewCookiesActivity with it under the "url" extra.
                    // TextUtils.isEmpty treats null and "" alike, so either falls back to a
                    // product list keyed by category id and name, with fromType "category_type".
                    val url = info.handleCategoryUrl()
                    if (!TextUtils.isEmpty(url)) {
                        val intent = Intent(context, WebViewCookiesActivity::class.java)
                        intent.putExtra("url", url)
                        context.startActivity(intent)
                    } else {
                        val params = ProductListParams()
                        params.cid = info.categoryId
                        params.keywords = info.name
                        params.fromType = "category_type"
                        NativeJumper.jumpProductList(context, params)
                    }
                }
            }
        }

        /**
         * Supplies the per-cell layout to the base adapter.
         */
        override val layoutId: Int
            get() = R.layout.item_menu_navi
    }

}
