/*
 * A SmartRefreshLayout subclass whose methods mostly forward to the library's refresh and
 * load-more calls. The companion's initRefresh registers process-wide default creators for the
 * header (a MaterialHeader with the given colors) and the footer (a ClassicsFooter) through
 * SmartRefreshLayout's static setters. A refresh callback set with setEzRefreshCallBack receives
 * this layout as its receiver, and callRefresh or a pull gesture then fires it.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorRes

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class EzRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    companion object {
        /**
         * With no color ids, setColorSchemeResources is never called and MaterialHeader keeps its
         * own color scheme.
         */
        fun initRefresh(@ColorRes vararg colors: Int) {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                val header: RefreshHeader = MaterialHeader(context).apply {
                    // All ids are passed in one call, so the header cycles through every color.
                    if (colors.isNotEmpty()) {
                        setColorSchemeResources(*colors)
                    }
                }
                header
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                val footer: RefreshFooter = ClassicsFooter(context)
                footer
            }
        }

        /** The refresh callback that CallbackRouter hands on: runs listener with layout as receiver. */
        @JvmStatic
        fun invokeRefresh(listener: EzRefreshLayout.() -> Unit, layout: EzRefreshLayout, refreshLayout: RefreshLayout) {
            // Only layout reaches the listener; the library's RefreshLayout argument is not used
            // here.
            listener(layout)
        }
    }

    /**
     * Passing false tells finishRefresh that the refresh failed, so the header can show that
     * state.
     */
    fun completeEzRefresh(success: Boolean = true) {
        this.finishRefresh(success)
    }

    fun finishEzLoadMore() {
        this.finishLoadMore()
    }

    /**
     * 启用/禁用 刷新功能
     */
    fun setEzRefreshEnable(enable: Boolean) {
        this.setEnableRefresh(enable)
    }

    /**
     * 启用/禁用 加载更多
     */
    fun loadMoreEnabled(enable: Boolean) {
        this.setEnableLoadMore(enable)
    }

    /**
     * 设置自定义刷新回调
     */
    fun setEzRefreshCallBack(listener: EzRefreshLayout.() -> Unit): EzRefreshLayout {
        // The lambda ignores the library's argument and runs listener with this EzRefreshLayout as
        // receiver. Returning this allows chained setup calls.
        this.setOnRefreshListener { listener(this) }
        return this
    }

    /**
     * 主动调用刷新
     */
    fun callRefresh() {
        // autoRefresh starts the refresh animation, which in turn invokes the listener set through
        // setEzRefreshCallBack.
        this.autoRefresh()
    }

    /**
     * 设置加载更多回调
     */
    fun setOnLoadMoreListener(listener: (RefreshLayout) -> Unit) {
        // The Kotlin lambda is converted to the library's load-more listener and passed straight
        // to the superclass.
        super.setOnLoadMoreListener(listener)
    }
}
