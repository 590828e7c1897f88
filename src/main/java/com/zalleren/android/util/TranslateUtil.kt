package com.zalleren.android.util

import android.os.Handler
import android.os.Looper
import com.zalleren.android.api.LitbService
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultCallback
import org.json.JSONObject

/**
 * Translates a text (a review) into the shopper's language through the shop's web API. The
 * answer, {"translatedText", "sourceLanguage"}, comes back on the main thread; a failed or empty
 * translation gives two empty strings.
 */
object TranslateUtil {
    const val TRANSLATE = "/review/translate"

    /** Hears the web API's answer as JSON text, "" when there is none. */
    fun interface TranslateCallback {
        fun onTranslateResult(result: String)
    }

    /** callback gets the translated text and the language that the text was in. */
    @JvmStatic
    fun loadTranslate(text: String?, callback: (String, String) -> Unit) {
        val handler = Handler(Looper.getMainLooper()) { message ->
            val (translated, from) = message.obj as Pair<*, *>
            callback(translated as String, from as String)
            true
        }
        translate(text.orEmpty(), TranslateCallback { deliverTranslateResult(text.orEmpty(), handler, it) })
    }

    private fun translate(text: String, callback: TranslateCallback) {
        val wrapper = LitbService.with().path(TRANSLATE)
            .parameters(listOf("text" to text, "target" to FileUtil.loadString("pref_language")))
        wrapper.onFailure { callback.onTranslateResult("") }
        wrapper.setRequestResultListener(wrapper.onSuccess(), RequestResultCallback { json ->
            callback.onTranslateResult(json?.optJSONObject("info")?.toString().orEmpty())
        })
        HttpManager.getInstance().get(wrapper)
    }

    /** Hands the translation of source to the handler's thread as (translated text, source language). */
    @JvmStatic
    fun deliverTranslateResult(source: String, handler: Handler, result: String) {
        val json = runCatching { JSONObject(result) }.getOrNull()
        handler.obtainMessage(0, Pair(json?.optString("translatedText").orEmpty(), json?.optString("sourceLanguage").orEmpty()))
            .sendToTarget()
    }
}
