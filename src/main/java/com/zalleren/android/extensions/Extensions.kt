package com.zalleren.android.extensions

import com.zalleren.android.util.DateFormatter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A lazily made value that can also be replaced, e.g. a singleton that tests swap. */
fun <T> readWriteLazy(initializer: () -> T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === UNSET) value = initializer()
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

private object UNSET

/** Seconds since the epoch as a date, "yyyy-MM-dd". */
fun Long.dateFormatter(): String = DateFormatter(this).format()

/** Whether a is more than b, both read as numbers; false when either is not a number. */
fun greaterThan(a: String?, b: String?): Boolean {
    val first = a?.trim()?.toDoubleOrNull() ?: return false
    val second = b?.trim()?.toDoubleOrNull() ?: return false
    return first > second
}
