/*
 * Hosts a vertical list and a back-to-top button, turning the list's scroll events into optional
 * callbacks. All constructors end in init, which inflates the binding and adds one scroll
 * listener. That listener sums vertical scroll to toggle the button, asks for more data near the
 * end of the list and then forwards the raw event. Clicking the button resets the sum and jumps to
 * the first item.
 */
package com.zalleren.android.business.order.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.databinding.CommonBackUpRecyvlerViewBinding

class BackUpRecyclerView : RelativeLayout {


    /**
     * Assigned in init during construction, so it is set before any caller can reach the instance.
     */
    lateinit var binding : CommonBackUpRecyvlerViewBinding

    /**
     * Sum of every dy since construction or the last button click; it grows on downward scroll and
     * shrinks on upward scroll.
     */
    private var mTotalScrolled = 0
    /**
     * Scroll distance at which the button appears; the default 0 keeps the button hidden because
     * the check needs at least 1.
     */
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


     fun init(){

         // attachToRoot true makes the inflated views children of this layout.
         binding = CommonBackUpRecyvlerViewBinding.inflate(LayoutInflater.from(context),this,true)

         binding.rvRoot.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)

         binding.rvRoot.addOnScrollListener(object: RecyclerView.OnScrollListener(){


             override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                 super.onScrollStateChanged(recyclerView, newState)
                 onScrollListener?.onScrollStateChanged(recyclerView,newState)
             }

             public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                 mTotalScrolled += dy
                 // Show the back-to-top button once the scrolled distance reaches the configured height
                 if (1 <= mVisibleHeight && mVisibleHeight <= mTotalScrolled) {
                     binding.backToTop.visibility = View.VISIBLE
                 } else if (binding.backToTop.visibility != GONE) {
                     binding.backToTop.visibility = View.GONE
                 }

                 if (binding.rvRoot.layoutManager is LinearLayoutManager) {
                     firstVisibleItem = (binding.rvRoot.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                     totalItemCount = (binding.rvRoot.layoutManager as LinearLayoutManager).itemCount
                     val childCount = binding.rvRoot.childCount

                     // Fires only on downward scroll within four items of the end: with 20 items,
                     // first visible 12 and 4 children, 12 + 4 = 16 >= 16. It fires again on each
                     // such scroll event while the condition holds, so loadMore may be called
                     // repeatedly.
                     if (dy > 0 && firstVisibleItem + childCount >= totalItemCount - 4) {
                        loadMoreListener?.loadMore()
                     }

                 }
                 // Forwarded last, after the button and load-more checks have run.
                 onScrollListener?.onScrolled(recyclerView,dx,dy)
             }
         })

         binding.backToTop.setOnClickListener {
             mTotalScrolled = 0
             binding.rvRoot.scrollToPosition(0)
             binding.backToTop.visibility = GONE
             backToTopListener?.backToTop()
         }

     }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>){
        binding.rvRoot.adapter = adapter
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

}
