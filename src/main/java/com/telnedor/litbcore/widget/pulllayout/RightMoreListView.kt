/*
 * A horizontal list that reacts to an over-scroll pull with a negative offset. The pull shows a
 * "more" label and moves a loading view's fraction with the pull, and RightMoreListCallback.more
 * is called after a far enough pull. initView attaches an over-scroll decorator to the inflated
 * recycler view. The decorator's update listener stores the pull size in mOffset, and its state
 * listener reads that value to decide on the callback. dispatchTouchEvent keeps the parent from
 * intercepting leftward, mostly horizontal drags, so the list receives them. Callers supply the
 * adapter and the callback, and can resize or restyle the loading view.
 */
package com.telnedor.litbcore.widget.pulllayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.R
import com.telnedor.litbcore.databinding.ItemRightMoreListBinding
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.pulllayout.overscroll.OverScrollDecoratorHelper

import kotlin.math.abs

class RightMoreListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var _binding: ItemRightMoreListBinding? = null
    /**
     * The non-null accessor is valid from construction on, because init sets the binding before
     * initView runs.
     */
    val binding: ItemRightMoreListBinding
        get() = _binding!!
    private var moreListCallback: RightMoreListCallback? = null
    /**
     * Absolute size of the last non-positive over-scroll offset, which is checked against 130 when
     * the state changes.
     */
    private var mOffset = 0


    private var downX = 0f
    private var downY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    init {
        _binding = ItemRightMoreListBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // 1: horizontal over-scroll
        val decor = OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, 1)
        binding.tvMore.visibility = View.INVISIBLE
        // Positive offsets return early, so only negative pulls change the view. An offset of
        // -150.7 gives v = 150, which goes to setFraction with 100f and, being over 130, allows
        // the callback. An offset of exactly 0 resets mOffset and leaves the label hidden.
        decor.setOverScrollUpdateListener { decor, state, offset ->
            if (offset > 0) return@setOverScrollUpdateListener
            val v = abs(offset.toInt())
            binding.loadingView.setFraction(v,100f)
            mOffset = v
            // 检测滑动距离，实现布局样式变化
            binding.tvMore.visibility = View.INVISIBLE
            if (offset < 0){
                binding.tvMore.visibility = View.VISIBLE
            }
        }
        decor.setOverScrollStateListener { decor, oldState, newState ->
            if (newState == 3 && oldState != 1) {
                if (mOffset > 130) {
                    Log.d("newState",newState.toString())
                    moreListCallback?.more(this)
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // -5  -10 左滑
        // 5  10 右滑
        parent.requestDisallowInterceptTouchEvent(false)
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = event.x - downX
                    val offsetY = event.y - downY
                    // Down at (200,100) and a move to (150,120) give offsetX = -50 and offsetY =
                    // 20. That drag is leftward and mostly horizontal, so the parent is asked not
                    // to intercept. Rightward or mostly vertical drags stay with the parent.
                    if (event.x < downX){
                        if (abs(offsetX) > abs(offsetY)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.recyclerView?.setAdapter(adapter)
    }

    fun setRightMoreListener(callback: RightMoreListCallback) {
        this.moreListCallback = callback
    }

    /**
     * Only the height is changed, and the loading view's other layout params are kept.
     */
    fun setRippleHeight(height: Int){
        val lp = binding.loadingView?.layoutParams
        lp?.height = height
        binding.loadingView.layoutParams = lp
    }

    /**
     * Sets a white label and arrow, and gives the loading view the given ARGB color.
     */
    fun setWhiteStyle(){
        binding.tvMore.setTextColor(Color.WHITE)
        binding.tvMore.setDrawableRight(R.drawable.vertcor_view_more_white)
        binding.loadingView.setColor(Color.parseColor("#1A000000"))
    }


}
