/*
 * Gives the same scroll-driven back-to-top and load-more behaviour as BackUpRecyclerView. Here the
 * views come from the order_detail_recycle_view layout through the synthetic accessors
 * recyclerview and backtotop rather than from a binding. init inflates that layout into this view
 * before it wires the scroll listener and click handler. setStickHeight hands a pixel height to
 * the inner list's setStickyHeight; by default that height is the action bar height plus the
 * status bar height.
 */
package com.zalleren.android.business.order.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.extensions.statusBarHeight
import kotlinx.android.synthetic.main.order_detail_recycle_view.*

class OrderDetailRecycleView : RelativeLayout {

    // Running sum of dy; it is compared with mVisibleHeight on every scroll event and cleared by
    // the button click.
    private var mTotalScrolled = 0
    // Stays 0 until setBackVisibleHeight is called, which keeps the button hidden.
    private var mVisibleHeight = 0
    private var firstVisibleItem = 0
    private var totalItemCount = 0

    var onScrollListener : OnScrollListener?=null


    var backToTopListener :OnBackUpListener?=null

    var loadMoreListener :OnLoadMoreListener?=null



    constructor(context: Context) : this(context,null){
    }

    constructor(context: Context,attrs: AttributeSet?) : this(context,attrs,0){}


    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    // Reads the theme's actionBarSize in pixels and yields 0 if the theme does not define it. The
    // TypedArray is recycled before returning.
    private fun getActionBarSize(): Float {
        context.obtainStyledAttributes(
            intArrayOf(android.R.attr.actionBarSize)
        ).let {
            val actionBarSize = it.getDimension(0, 0F)
            it.recycle()
            return actionBarSize
        }
    }


     fun init(){
         // Attaches the layout's children to this view; recyclerview and backtotop resolve only
         // after this line.
         inflate(context,R.layout.order_detail_recycle_view,this)
         recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

         recyclerview.addOnScrollListener(object: RecyclerView.OnScrollListener(){


             override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                 super.onScrollStateChanged(recyclerView, newState)
                 onScrollListener?.onScrollStateChanged(recyclerView,newState)
             }

             public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                 mTotalScrolled += dy
                 // Show the back-to-top button once the scrolled distance reaches the configured height
                 if (1 <= mVisibleHeight && mVisibleHeight <= mTotalScrolled) {
                     backtotop.visibility = View.VISIBLE
                 } else if (backtotop.visibility != GONE) {
                     backtotop.visibility = View.GONE
                 }

                 if (recyclerview.layoutManager is LinearLayoutManager) {
                     firstVisibleItem = (recyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                     totalItemCount = (recyclerview.layoutManager as LinearLayoutManager).itemCount
                     val childCount = recyclerview.childCount

                     // Example: 30 items, first visible 24 and 3 children give 27 >= 26, so
                     // loadMore runs; upward scrolls never trigger it.
                     if (dy > 0 && firstVisibleItem + childCount >= totalItemCount - 4) {
                        loadMoreListener?.loadMore()
                     }

                 }
                 onScrollListener?.onScrolled(recyclerView,dx,dy)
             }
         })

         backtotop.setOnClickListener {
             // Cleared so the button stays hidden until the user scrolls the configured distance
             // again.
             mTotalScrolled = 0
             recyclerview.scrollToPosition(0)
             backtotop.visibility = GONE
             backToTopListener?.backToTop()
         }

     }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>){
        recyclerview.adapter = adapter
    }



    fun setBackVisibleHeight(height : Int){
        mVisibleHeight = height
    }

     interface OnBackUpListener{
        fun backToTop()
    }

    interface OnLoadMoreListener{
        fun loadMore()
    }


    interface OnScrollListener{
        fun onScrollStateChanged( recyclerView: RecyclerView,  newState: Int)


        fun onScrolled( recyclerView: RecyclerView,  dx: Int,  dy: Int)
    }


    // The default is computed at call time: a 56 px action bar plus a 24 px status bar gives 80.
    // The float sum is truncated to Int.
    fun setStickHeight(height : Int = (getActionBarSize()+statusBarHeight()).toInt()){
        recyclerview.setStickyHeight(height)
    }

}
