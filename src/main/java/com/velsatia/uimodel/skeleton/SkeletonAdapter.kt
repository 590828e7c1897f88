/*
 * Fills a RecyclerView with a fixed number of shimmering placeholder items, using either a grid
 * card layout or a list row layout depending on isGrid. onCreateViewHolder inflates the chosen
 * layout and starts its shimmer once per holder, and onBindViewHolder hands each position to
 * ItemViewHolder.onBind, which adjusts margins only in grid mode. isGrid is read when a holder is
 * created, so it has to be set before the adapter is attached.
 */
package com.velsatia.uimodel.skeleton

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velsatia.uimodel.databinding.LayoutSkeletonBinding
import com.velsatia.uimodel.databinding.LayoutSkeletonListBinding

class SkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Number of placeholder items getItemCount reports; it defaults to 10 and the caller can
     * change it.
     */
    var mItemCount = 10
    var isGrid = true

    companion object {
        private val ITEM = 1
    }

    override fun getItemCount(): Int {
        return mItemCount
    }

    /**
     * Every position has the same view type, so holders built in one mode are reused as they are
     * after isGrid changes.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).onBind(isGrid, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if(isGrid) {
            val binding =
                LayoutSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val view = binding.root
            binding.shimmerView.apply {
                setShimmerAngle(30)
                // White at alpha 178 of 255, about 70% opaque; SkeletonView uses the same shimmer
                // settings.
                setShimmerColor(Color.argb(178, 255, 255, 255))
                setShimmerAnimationDuration(1500)
                startShimmerAnimation()
            }

            val iconParams = binding.iconView.layoutParams

            // These are raw pixels, so the icon's on-screen size changes with screen density.
            iconParams.width = 540
            iconParams.height = 540

            binding.iconView.layoutParams = iconParams

            ItemViewHolder(view)
        } else {
            val binding =
                LayoutSkeletonListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            binding.shimmerView.apply {
                setShimmerAngle(30)
                setShimmerColor(Color.argb(178, 255, 255, 255))
                setShimmerAnimationDuration(1500)
                startShimmerAnimation()
            }

            ItemViewHolder(binding.root)
        }
    }

    class ItemViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        // Two-column grid: wider outer margin per column, extra top margin on the first row
        private fun setMargin(context: Context, layoutParam: RecyclerView.LayoutParams, position: Int) {
            val dp12 = 12
            val dp24 = 24
            val dp36 = 36

            // With two columns, even positions are the left column and get 36 on the left; odd
            // positions get 36 on the right, e.g. position 5 gives margins 12, 12, 36, 12. All
            // values are pixels, not dp.
            when (position % 2) {
                0 -> layoutParam.setMargins(dp36, dp12, dp12, dp12)
                1 -> layoutParam.setMargins(dp12, dp12, dp36, dp12)
            }

            // Positions 0 and 1 form the first row, so their top margin becomes 24 while keeping
            // the sides set above.
            if (position == 0 || position == 1) {
                layoutParam.setMargins(
                    layoutParam.leftMargin,
                    dp24,
                    layoutParam.rightMargin,
                    layoutParam.bottomMargin
                )
            }
        }

        fun onBind(isGrid: Boolean, position: Int) {
            // In list mode the inflated layout's own margins are left unchanged.
            if(isGrid){
                val context = view.context
                // The margin calls change this params object directly; the cast assumes the item's
                // parent is a RecyclerView.
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                setMargin(context, layoutParams, position)
            }
        }
    }
}
