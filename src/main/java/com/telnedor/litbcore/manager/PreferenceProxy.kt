/*
 * Acts as a property delegate that stores each property's value in one private SharedPreferences
 * file, under the property's name. Reads check an in-memory map first. On a miss, the default's
 * runtime type picks the getter, other types are stored as a string and converted through
 * ObjectUtil, and the result is cached. Writes pick the setter by the value's runtime type and
 * commit, and they update the map only after the commit succeeds.
 */
package com.telnedor.litbcore.manager

import android.content.Context
import android.content.SharedPreferences
import com.telnedor.litbcore.utils.ClassUtil
import com.telnedor.litbcore.utils.LogUtils.d
import com.telnedor.litbcore.utils.ObjectUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProxy<T : Any>(private val default: T) :
        ReadWriteProperty<Any?, T> {

    companion object {
        const val SP_KEY = "zallerenCache"
        /**
         * Shared by every instance and fetched only when an instance first opens its preferences.
         */
        internal val context by lazy { CoreUtil.getApp() }
    }

    val TAG = "PreferenceProxy"

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
                SP_KEY, Context.MODE_PRIVATE
        )
    }

    /**
     * Each delegate instance has its own cache, so a second delegate for the same property name
     * keeps returning what it cached, even after this one writes.
     */
    private val map by lazy {
        HashMap<String, Any?>()
    }

    override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
    ): T = with(prefs) {
        val key = property.name
        val v: Any? = when {
            // A null entry counts as a miss and falls through to a fresh read.
            map[key] != null -> {
                d(TAG,"取Map:$key -> ${map[key]}")
                map[key]
            }
            default is Long -> getLong(key, default)
                    .also { d(TAG,"取SP-Long：$key -> $it") }.also { map[key] = it }
            default is String -> getString(key, default)
                    .also { d(TAG,"取SP-String：$key -> $it") }.also { map[key] = it }
            default is Float -> getFloat(key, default)
                    .also { d(TAG,"取SP-Float：$key -> $it") }.also { map[key] = it }
            default is Int -> getInt(key, default)
                    .also { d(TAG,"取SP-Int：$key -> $it") }.also { map[key] = it }
            default is Boolean -> getBoolean(key, default)
                    .also { d(TAG,"取SP-Boolean：$key -> $it") }.also { map[key] = it }
            else -> {
                // When nothing is stored, the default is returned without being cached, so the
                // next read tries the file again.
                val string = getString(key, null)
                if (string != null) {
                    ObjectUtil.toObject(string, ClassUtil.getClazz(default))
                            .also { d(TAG,"取SP-Object：$key -> $it") }.also { map[key] = it }
                } else {
                    default.also { d(TAG,"取默认值：$key -> $default") }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        v as T
    }

    override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T
    ) {
        with(prefs.edit()) {
            val key = property.name
            // Matches on the value rather than the default, so a Long property is written with
            // putLong and read back through the Long branch above.
            when (value) {
                is Long -> {
                    d(TAG,"存SP-Long：$key -> $value")
                    putLong(key, value)
                }

                is String -> {
                    d(TAG,"存SP-String：$key -> $value")
                    putString(key, value)
                }

                is Float -> {
                    d(TAG,"存SP-Float：$key -> $value")
                    putFloat(key, value)
                }

                is Int -> {
                    d(TAG,"存SP-Int：$key -> $value")
                    putInt(key, value)
                }

                is Boolean -> {
                    d(TAG,"存SP-Boolean：$key -> $value")
                    putBoolean(key, value)
                }
                else -> {
                    val s = ObjectUtil.toString(value)
                    d(TAG,"存SP-Object：$key -> $value")
                    putString(key, s)
                }

            }
            // commit writes synchronously; if it returns false, the cache keeps its previous
            // value.
            if (commit()) {

                d(TAG,"存Map:$key -> $value")
                map[key] = value
            }
        }
    }

}
