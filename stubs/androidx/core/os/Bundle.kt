// Stand-in for androidx.core.os's bundleOf and Handler.postDelayed (AndroidX Core KTX, not served here).
package androidx.core.os

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        // Other arrays, such as Array<String> or CharArray, fall through to putSerializable here.
        // The library's bundleOf stores them with the matching typed array call.
        when (value) {
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
}

inline fun Handler.postDelayed(delayInMillis: Long, token: Any? = null, crossinline action: () -> Unit): Runnable {
    val runnable = Runnable { action() }
    if (token == null) postDelayed(runnable, delayInMillis) else postAtTime(runnable, token, android.os.SystemClock.uptimeMillis() + delayInMillis)
    return runnable
}
