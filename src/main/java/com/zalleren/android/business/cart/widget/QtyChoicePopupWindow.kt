package com.zalleren.android.business.cart.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.R
import kotlin.jvm.internal.Ref

class QtyChoicePopupWindow(private val context: Context) {
    private var mPopupWindow: PopupWindow? = null

    private var selectItemValue = ""

    private var onDismissListener: ((Int) -> Unit)? = null

    /**
     * Reports the selection before dismissing. Only item clicks reach here, so an outside-touch
     * dismiss never calls the listener.
     */
    private fun onDismiss() {
        // toSafeInt converts the selected item's text back to a number. selectItemValue starts as
        // currentNumber, so a popup built with no items still reports that value.
        onDismissListener?.invoke(selectItemValue.toSafeInt())
        if (mPopupWindow?.isShowing == true) {
            mPopupWindow?.dismiss() // 隐藏窗口
        }
    }

    fun initPopupWindow(minNumber: Int, maxNumber: Int, currentNumber: Int) {
        // This is set before the range check, so it holds even when the method returns early.
        selectItemValue = currentNumber.toString()
        // Defaults to 0. If currentNumber is outside minNumber..maxNumber, the scroll lands on the
        // first item.
        val currentSelectIndex = Ref.IntRef()
        // With a single value or an empty range no window is built. On a fresh instance
        // mPopupWindow stays null, and every show call does nothing.
        if (minNumber >= maxNumber) {
            return
        }
        val mContentView =
            LayoutInflater.from(context).inflate(R.layout.item_cart_popupwindow, null)
        val container = mContentView.findViewById<LinearLayout>(R.id.llContainer)
        val scrollView = mContentView.findViewById<NestedScrollView>(R.id.scrollView)

        //add items
        for (i in minNumber..maxNumber) {
            val tv = AppCompatTextView(container.context)
            tv.gravity = Gravity.CENTER
            tv.layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT, 26.dp
            )
            tv.text = i.toString()
            tv.setOnClickListener {
                selectItemValue = tv.text.toString()
                onDismiss()
            }
            tv.setTextColor(
                if (currentNumber == i) {
                    ContextCompat.getColor(tv.context, R.color.color_333333)
                } else {
                    ContextCompat.getColor(tv.context, R.color.color_999999)
                }
            )
            container.addView(tv)
            if (currentNumber == i) {
                // Child index is the offset from minNumber. For example, min 1 and current 5 give
                // index 4.
                currentSelectIndex.element = i - minNumber
            }
        }

        // 滚动到当前选中的数量
        scrollView.post {
            val childAt = container.getChildAt(currentSelectIndex.element)
            scrollView.scrollTo(0, childAt?.top ?: 0)
        }
        // A fixed 36dp x 100dp viewport holds about 3.8 rows of 26dp, so longer ranges scroll.
        mPopupWindow = PopupWindow(
            mContentView, 36.dp, 100.dp
        )
        // 创建一个PopupWindow
        // 参数1:contentView 指定PopupWindow的内容
        // 参数2:width 指定PopupWindow的宽度
        // 参数3:height 指定PopupWindow的高度

        mPopupWindow?.isFocusable = true
        // 获取焦点

        mPopupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 透明背景
        mPopupWindow?.isOutsideTouchable = true

        // 点击外部消失
        mPopupWindow?.update()
    }


    fun setOnChanged(listener: (Int) -> Unit) {
        onDismissListener = listener
    }

    fun showAsDropDown(anchor: View?, xOff: Int, yOff: Int) {
        mPopupWindow?.showAsDropDown(anchor, xOff, yOff)
    }

    fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        mPopupWindow?.showAtLocation(parent, gravity, x, y)
    }

    fun showAsDropDown(anchor: View?) {
        mPopupWindow?.showAsDropDown(anchor)
    }

    /**
     * Popup window can appear as same as its anchor view, and set it cover anchor view
     * @param anchor Popup window's anchor view
     * @param xOff A horizontal offset from anchor view's start edge
     * @param yOff A vertical offset from anchor view's bottom edge
     * @param gravity Either [Gravity.NO_GRAVITY] if there is no additional root-level padding to be applied to
     * the anchor view's normal window position, or [Gravity.TOP] or [Gravity.BOTTOM] respectively if
     * the popup should overlap the anchor
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun showAsDropDown(anchor: View?, xOff: Int, yOff: Int, gravity: Int) {
        mPopupWindow?.showAsDropDown(anchor, xOff, yOff, gravity)
    }
}
