/*
 * Migrates the app's old "zalleren" SharedPreferences store. moveTask copies it once, on a
 * background thread, into an MMKV instance with the same ID, then sets a flag in MMKV and turns
 * FileUtil.mUseSharedPreferences off. Later calls see the flag and only turn that switch off.
 * moveFormat is a separate path that copies each entry into the "zallerenCache" preferences file
 * under a camel-cased key and then clears the source.
 */
package com.zalleren.android.manager

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.telnedor.litbcore.utils.CaseUtils
import com.telnedor.litbcore.utils.ObjectUtil
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.tencent.mmkv.MMKV

/**对数据字节进行MMKV那边的迁移处理 **/
object LitbSpMoveHelper {
    
    private const val OLD_APP_PREF_KEY = "zalleren"
    private const val SP_TO_MMKV_MOVED = "sp_to_mmkv_movde"
    
    /**
     * runMoveTask takes the MMKV first, so the two arguments are swapped when they are passed on.
     */
    fun getMoveTask(old_man: SharedPreferences, preferences: MMKV): Runnable{
        
        return Runnable { runMoveTask(preferences, old_man) }
    }
    
    
    fun moveFormat(){
        val context = BoxApplication.getInstance().applicationContext;
        val preference = context.getSharedPreferences(OLD_APP_PREF_KEY, Context.MODE_PRIVATE)
        val cache =
            context.getSharedPreferences(OLD_APP_PREF_KEY + "Cache", Context.MODE_PRIVATE)
        
        val au = preference.all
        if (au != null) {
            for ((k, v) in au) {
                val camilCamelKey = CaseUtils.toCamelCase(k, false, '_')
                // Each entry is committed on its own. Values that are not Long, String, Float, Int
                // or Boolean, such as string sets, are stored as strings through
                // ObjectUtil.toString.
                when (v) {
                    is Long -> cache.edit().putLong(camilCamelKey, v.toLong()).commit()
                    is String -> cache.edit()
                        .putString(camilCamelKey, v)
                        .commit()
                    is Float -> cache.edit().putFloat(camilCamelKey, v.toFloat())
                        .commit()
                    is Int -> cache.edit().putInt(camilCamelKey, v.toInt()).commit()
                    
                    is Boolean -> cache.edit()
                        .putBoolean(camilCamelKey, v).commit()
                    else -> cache.edit().putString(camilCamelKey, ObjectUtil.toString(v))
                        .commit()
                }
                
            }
        }
        preference.edit().clear().commit()
    }
    
    fun moveTask() {
        
        val new_man: MMKV =
            MMKV.mmkvWithID(OLD_APP_PREF_KEY, 0)
        val flagM: Boolean =
            if (new_man.decodeBool(SP_TO_MMKV_MOVED, false)) true else false
        if (flagM) {
            
            FileUtil.mUseSharedPreferences = false
            return
        }
        val old_man: SharedPreferences = AppUtil.getAppContext().getSharedPreferences(
            OLD_APP_PREF_KEY,
            Context.MODE_PRIVATE
        )
        // An empty old store needs no import, so the flag is written at once without starting a
        // thread.
        if (old_man.all.isEmpty()) {
            new_man.encode(SP_TO_MMKV_MOVED, true)
            FileUtil.mUseSharedPreferences = false
            return
        }
        val task = getMoveTask(old_man, new_man)
        // Until this thread finishes, FileUtil.mUseSharedPreferences keeps its earlier value for
        // other callers.
        val thread = Thread(task);
        thread.start()
    }
    
    private fun runMoveTask(
        new_man: MMKV,
        old_man: SharedPreferences
    ) {
        val startTimer = System.currentTimeMillis()
        val num: Int = new_man.importFromSharedPreferences(old_man)
        Log.d(
            "LITB_MMKV",
            "本次MMKV迁移了" + num + "条数据，耗时：" + (System.currentTimeMillis() - startTimer)
                .toString() + "ms"
        )
        // The flag is written only after the import, so a run cut short is repeated on the next
        // moveTask.
        new_man.encode(SP_TO_MMKV_MOVED, true)
        FileUtil.mUseSharedPreferences = false
    }
}
