/*
 * Copies text to the system clipboard as a plain-text clip.
 */
package com.zalleren.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    /** Puts text on the clipboard. */
    @JvmStatic
    fun copy(context: Context, text: String?) {
        // Without a clipboard service, the copy is skipped.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null text is copied as empty.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    }
}
