/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item would pass
 * the width. maxLines caps the rows, and -1 means no cap; with no cap, items of type
 * mFoldBtnViewType are skipped. Under a cap, items in rows past the cap are recycled, and the
 * views of the last allowed row go onto viewStack. The last adapter item, if it is of the fold
 * type, then goes at that row's right edge, and calculate hides views from the end of the row
 * until it fits. With no overflow the fold item is removed.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Stack

class TiledSkuFlexboxLayoutManager @JvmOverloads constructor(
    context: Context? = null
) : RecyclerView.LayoutManager() {
    //尾部view type
    var mFoldBtnViewType = 0

    //sku展开最大行数  -1时无限制
    var maxLines = -1

    /**
     * The views of the last allowed row in the current layout pass; cleared at each pass.
     */
    private var viewStack = Stack<View>()
    private var mContext = context

    /**
     * With auto-measure, RecyclerView measures itself by running this layout, so a wrap_content
     * height follows the rows laid out.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Every pass scraps all attached views and lays out every item again from position 0, so the
     * rows are rebuilt from scratch each time.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        recycler?.let {
            detachAndScrapAttachedViews(it)
        }
        viewStack.clear()
        var offsetY = 0//累计Y轴(子View)
        var offsetX = 0//累计X轴(子View)
        var maxHeightBySingleLine = 0//单行最大高度
        var lastLineOffsetX = 0//最大行上的累计X轴
        val parentWidth = width
        val itemCount = itemCount
        var lineChangeCount = 1//换行计数行
        /*开始循环屏幕中所有子View*/
        for (i in 0 until itemCount) {
            val child: View? = recycler?.getViewForPosition(i)
            // && binds tighter than ||, so a child is skipped when it is null, or when there is no
            // cap and it is the fold button.
            if (child == null || maxLines == -1 && getItemViewType(child) == mFoldBtnViewType) {
                continue
            }
            // Resets GONE set by calculate in an earlier pass, since scrapped views come back with
            // their old visibility.
            child.visibility = View.VISIBLE
            //将View添加到布局容器中
            addView(child)
            //从缓存获取子view以及测量 与获得高度
            measureChildWithMargins(child, 0, 0)
            val childWidth = getDecoratedMeasuredWidth(child)
            val childHeight = getDecoratedMeasuredHeight(child)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val topMargin = layoutParams.topMargin
            val bottomMargin = layoutParams.bottomMargin
            if (topMargin > 0) {
                offsetY += topMargin
            }
            offsetX += childWidth
            //换行判断
            if (offsetX <= parentWidth) {
                // When the cap is passed on a row, a fold button here is neither laid out nor
                // recycled. It stays attached so the fold step after the loop can place it.
                if (maxLines == -1 || lineChangeCount <= maxLines) {
                    //不换行，branchX不变，记录maxHeightBySingleLine
                    layoutDecorated(
                        child,
                        offsetX - childWidth,
                        offsetY,
                        offsetX,
                        offsetY + childHeight
                    )
                    maxHeightBySingleLine =
                        Math.max(maxHeightBySingleLine, childHeight)
                } else if (getItemViewType(child) != mFoldBtnViewType) {
                    // Past maxLines a value is not laid out, so it goes back to the recycler.
                    recycler?.let { removeAndRecycleView(child, it) }
                }
            } else {
                if (maxLines != -1) {
                    // The post-increment counts every wrapped child, so once past the limit
                    // lineChangeCount keeps growing; values beyond maxLines go back to the
                    // recycler, and the fold button is placed below.
                    if (lineChangeCount++ > maxLines - 1) {
                        if (getItemViewType(child) != mFoldBtnViewType) {
                            recycler?.let { removeAndRecycleView(child, it) }
                        }
                    } else {
                        //换行，branchY累加，branchX归零，重置maxHeightBySingleLine
                        offsetY += maxHeightBySingleLine + bottomMargin
                        layoutDecorated(
                            child,
                            0,
                            offsetY,
                            childWidth,
                            offsetY + childHeight
                        )
                        maxHeightBySingleLine = childHeight
                    }
                } else {
                    //换行，branchY累加，branchX归零，重置maxHeightBySingleLine
                    offsetY += maxHeightBySingleLine + bottomMargin
                    layoutDecorated(
                        child,
                        0,
                        offsetY,
                        childWidth,
                        offsetY + childHeight
                    )
                    maxHeightBySingleLine = childHeight
                }
                // offsetX moves to the new row even when the child was recycled, so later items in
                // hidden rows are still measured against the width.
                offsetX = childWidth
            }
            //判断maxLines是否处于最大行
            if (lineChangeCount == maxLines) {
                viewStack.push(child)
                lastLineOffsetX = offsetX
            }
        }

        // Returns null unless the last item was laid out or left attached in this pass.
        val lastFoldBtn = findViewByPosition(itemCount - 1)

        //折叠按钮布局
        if (maxLines != -1 && lineChangeCount > maxLines) {
            //获取前一个弹出的item
            val popView: View? = if (!viewStack.empty()) viewStack.pop() else null
            if (lastFoldBtn != null && getItemViewType(lastFoldBtn) == mFoldBtnViewType) {
                val layoutParams = lastFoldBtn.layoutParams as RecyclerView.LayoutParams
                val first = getDecoratedMeasuredWidth(lastFoldBtn)
                val lastFoldBtnWidth: Int = first
                val lastFoldBtnHeight = getDecoratedMeasuredHeight(lastFoldBtn)
                val popViewWidth =
                    popView?.let { getDecoratedMeasuredWidth(it) } ?: 0
                //判断当前行剩余空间
                if (lastLineOffsetX + lastFoldBtnWidth <= parentWidth) {
                    lastFoldBtn.visibility = View.VISIBLE
                } else {
                    //判断前一个view是否需要移除 栈空否
                    popView?.let {
                        // With a row edge of 280 and popView 50, the free width is 300-280+50=70,
                        // which is at least 60, so only popView is hidden.
                        calculate(
                            lastFoldBtnWidth,
                            parentWidth,
                            lastLineOffsetX,
                            popViewWidth,
                            lastFoldBtn,
                            it
                        )
                    }
                }
                // Overflow rows never add to offsetY, so offsetY is still the top of the last
                // allowed row, and the button goes flush right on that row.
                layoutDecorated(
                    lastFoldBtn,
                    parentWidth - lastFoldBtnWidth,
                    offsetY + layoutParams.topMargin,
                    parentWidth,
                    offsetY + lastFoldBtnHeight
                )
            }
        } else {
            // No overflow, so the fold button is hidden and taken off the layout.
            lastFoldBtn?.let {
                if (getItemViewType(it) == mFoldBtnViewType) {
                    lastFoldBtn.visibility = View.GONE
                    removeView(lastFoldBtn)
                }
            }
        }
    }

    /**
     * Hides prePopView in both branches. While the free width (sumWidth minus currLineWidth plus
     * the widths hidden so far) is below btnWidth, it pops one more view and recurses. Example:
     * width 300, row edge 280, button 60, views of 30 then 40: 50 < 60 hides the 30 view, then 90
     * ≥ 60 hides the 40 view and shows the button. If the stack runs out first, the button is
     * shown anyway.
     */
    fun calculate(
        btnWidth: Int,
        sumWidth: Int,
        currLineWidth: Int,
        popViewWidth: Int,
        lastView: View,
        prePopView: View
    ) {
        if (!viewStack.empty() && sumWidth - currLineWidth + popViewWidth < btnWidth) {
            val newView = viewStack.pop()
            prePopView.visibility = View.GONE
            calculate(
                btnWidth,
                sumWidth,
                currLineWidth,
                popViewWidth + getDecoratedMeasuredWidth(newView),
                lastView,
                newView
            )
        } else {
            prePopView.visibility = View.GONE
            lastView.visibility = View.VISIBLE
        }
    }
}
