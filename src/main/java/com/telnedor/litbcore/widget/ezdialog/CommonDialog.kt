/*
 * Builds a title-less dialog around one inflated layout. Builder only records settings, and create
 * applies them in one pass: it inflates the layout, wraps it in a CommonDialog, fills texts and
 * click listeners by view id, then places and sizes the window. The dialog's own setText,
 * setOnClickListener and getView look views up in that same layout, so they can also change it
 * after create.
 */
package com.telnedor.litbcore.widget.ezdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * A dialog around one layout: the Builder sets the layout, its texts and click listeners, where the
 * window sits (centre or bottom) and its size.
 */
class CommonDialog private constructor(context: Context, themeResId: Int, private val contentView: View) :
    Dialog(context, themeResId) {

    init {
        // requestWindowFeature must come before setContentView, or the platform throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentView)
        // A transparent window background lets the layout's own background and corners show
        // instead of the theme's frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** The view of that id, as the type the caller names. */
    fun <T : View?> getView(@IdRes viewId: Int): T = contentView.findViewById(viewId)

    /**
     * A missing id or a view that is not a TextView is skipped without error, since the safe cast
     * yields null.
     */
    fun setText(@IdRes viewId: Int, text: CharSequence?) {
        (getView(viewId) as? TextView)?.text = text
    }

    fun setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener?) {
        getView<View?>(viewId)?.setOnClickListener(listener)
    }

    /**
     * Each create inflates a fresh layout, so one Builder can make several dialogs; the listeners
     * it holds are shared between them.
     */
    class Builder @JvmOverloads constructor(private val context: Context, @StyleRes private val themeResId: Int = 0) {
        private var layoutId = 0
        private var cancelable = true
        private var gravity = Gravity.CENTER
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        /**
         * Both arrays are keyed by view id, so a second call for the same id replaces the first.
         */
        private val texts = SparseArray<CharSequence?>()
        private val listeners = SparseArray<View.OnClickListener?>()
        private var onDismissListener: DialogInterface.OnDismissListener? = null

        fun setContentView(@LayoutRes layoutId: Int) = apply { this.layoutId = layoutId }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * setGravity and fromBottom write the same field; the last call wins.
         */
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        /** true puts the dialog at the bottom of the screen, false in the centre. */
        fun fromBottom(fromBottom: Boolean) = apply { gravity = if (fromBottom) Gravity.BOTTOM else Gravity.CENTER }

        /**
         * Only the width changes; a later setWidthAndHeight overrides this.
         */
        fun fullWidth() = apply { width = ViewGroup.LayoutParams.MATCH_PARENT }

        fun setWidthAndHeight(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setText(@IdRes viewId: Int, text: CharSequence?) = apply { texts.put(viewId, text) }

        fun setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener?) = apply { listeners.put(viewId, listener) }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) = apply { onDismissListener = listener }

        /**
         * setContentView must be called first, since layoutId starts at 0 and is inflated as is.
         */
        fun create(): CommonDialog {
            // With a null parent the layout root's own size is dropped, so the window size comes
            // only from setLayout below.
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val dialog = CommonDialog(context, themeResId, view)
            dialog.setCancelable(cancelable)
            dialog.setOnDismissListener(onDismissListener)
            for (i in 0 until texts.size()) dialog.setText(texts.keyAt(i), texts.valueAt(i))
            for (i in 0 until listeners.size()) dialog.setOnClickListener(listeners.keyAt(i), listeners.valueAt(i))
            dialog.window?.let {
                it.setGravity(gravity)
                it.setLayout(width, height)
            }
            return dialog
        }
    }
}
