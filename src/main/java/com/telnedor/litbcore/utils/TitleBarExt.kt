/*
 * Configures a shared title-bar layout from its arguments, with the receiver view acting as that
 * layout's root. The view is bound once, and then each widget is set in turn: the title, the back
 * button, two optional right-hand buttons, the background colour and a status-bar strip. Every
 * widget is reached through a nullable binding field and is skipped when that field is null. Both
 * right buttons share one icon-sizing rule.
 */
package com.telnedor.litbcore.utils

import android.app.Activity
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.databinding.IncludeTitlebarLayoutBinding

fun View.initTitleBar(
    title: CharSequence = "",
    @DrawableRes leftIcon: Int? = null,
    showLeftBtn: Boolean = true,
    showRightBtn: Boolean = false,
    rightBtnText: CharSequence = "",
    @DrawableRes rightBtnIcon: Int? = null,
    rightBtnClickListener: View.OnClickListener? = null,
    showRightSubBtn: Boolean = false,
    rightSubBtnText: CharSequence = "",
    @DrawableRes rightSubBtnIcon: Int? = null,
    rightSubBtnClickListener: View.OnClickListener? = null,
    @ColorInt barColor: Int? = null,
    showStatusBar: Boolean = false,
    rightIconSize: Int? = null,
) {
    // bind expects the receiver to be the root of the included title-bar layout.
    val viewBinding = IncludeTitlebarLayoutBinding.bind(this)
    // 标题设置
    viewBinding.tvBarTitle?.text = title

    // 返回按钮
    viewBinding.ivBack?.apply {
        visibility = if (showLeftBtn) View.VISIBLE else View.GONE
        leftIcon?.let {
            setImageResource(it)
        }
        // 返回按钮事件
        setOnClickListener {
            // The back press only runs when the view's context is itself an Activity; if the
            // context merely wraps one, the click does nothing.
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }
    }

    // 右侧按钮
    viewBinding.tvRightBtn?.apply {
        visibility = if (showRightBtn) View.VISIBLE else View.GONE
        text = rightBtnText
        rightBtnIcon?.let {
            val draw = ContextCompat.getDrawable(context, it)
            // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set
            // here. A given rightIconSize makes the icon square; otherwise the drawable's minimum
            // width and height are used.
            draw?.setBounds(
                0, 0,
                if (rightIconSize != null) rightIconSize.dp else draw.minimumWidth,
                if (rightIconSize != null) rightIconSize.dp else draw.minimumHeight
            )
            setCompoundDrawables(null, null, draw, null)
        }
        // A null listener replaces any listener set by an earlier call.
        setOnClickListener(rightBtnClickListener)
    }

    // 右侧副按钮
    viewBinding.tvRightSubBtn?.apply {
        visibility = if (showRightSubBtn) View.VISIBLE else View.GONE
        text = rightSubBtnText
        rightSubBtnIcon?.let {
            val draw = ContextCompat.getDrawable(context, it)
            draw?.setBounds(
                0, 0,
                if (rightIconSize != null) rightIconSize.dp else draw.minimumWidth,
                if (rightIconSize != null) rightIconSize.dp else draw.minimumHeight
            )
            setCompoundDrawables(null, null, draw, null)
        }
        setOnClickListener(rightSubBtnClickListener)
    }

    // 背景设置
    barColor?.let {
        // With no barColor, the layout keeps its own background.
        setBackgroundColor(it)
    }
    // status bar设置
    viewBinding.statusBar?.visibility = if (showStatusBar) View.VISIBLE else View.GONE
}
