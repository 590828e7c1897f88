/*
 * Shows short toasts from text or a string resource; null text shows an empty toast, and a null
 * context shows none.
 */
package com.telnedor.litbcore.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(text: CharSequence?) {
    Toast.makeText(this, text ?: "", Toast.LENGTH_SHORT).show()
}

@JvmName("contextToast")
fun Context.toast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun toast(context: Context?, @StringRes resId: Int) {
    context?.toast(resId)
}
