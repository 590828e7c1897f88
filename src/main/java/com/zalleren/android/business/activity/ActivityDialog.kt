/*
 * Shows one image in a popup dialog with a close button, sizing its window once at construction
 * from the display bounds. Callers create it, can attach a click listener to the image, then call
 * show(url) to load the image and display the dialog.
 */
package com.zalleren.android.business.activity

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

class ActivityDialog @JvmOverloads constructor(val windowContext: Context) :
    Dialog(windowContext, R.style.ActivityDialogTranslate) {

    private val ivActivity: AppCompatImageView
    private val ivClose: AppCompatImageView

    init {
        val contentView = LayoutInflater.from(windowContext).inflate(R.layout.dialog_activity, null)
        setContentView(contentView)
        ivActivity = contentView.findViewById(R.id.iv_activity)
        ivClose = contentView.findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(false)
        setWindowConstraints(contentView)
    }

    private fun setWindowConstraints(contentView: View) {
        // If the window or its manager is missing, the dialog keeps the size from its style.
        val window = window ?: return
        val wm = window.windowManager ?: return
        val resources = context.resources
        val widthAndHeight = EzDialogUtil.getWidthAndHeight(wm)
        val maxWidth = widthAndHeight.first
        val maxHeight = widthAndHeight.second
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(getWindow()?.getAttributes())
        // Width leaves the horizontal margin on both sides, and height is 1.5 times the width;
        // e.g. maxWidth 1080 px with a 48 px margin gives width 984 and height 1476.
        lp.width = maxWidth - (2 * resources.getDimensionPixelSize(R.dimen.ez_dialog_horizontal_margin))
        lp.height = (lp.width * 1.5).toInt()
        getWindow()?.setAttributes(lp)
    }

    fun setOnPopupClickListener(listener: View.OnClickListener) {
        ivActivity.setOnClickListener(listener)

    }

    /**
     * Starts the image load with a placeholder and center-crop scaling, then displays the dialog.
     */
    fun show(url: String) {
        ivActivity.loadBitmap(url, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        show()
    }
}
