/*
 * Page-selected callback that ignores the position, for banners that need no selection handling.
 */
package com.zalleren.android.business.product.adapter

/**
 * banner页面选中回调的空实现。
 */
internal object BannerNoOpPageListener : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}
