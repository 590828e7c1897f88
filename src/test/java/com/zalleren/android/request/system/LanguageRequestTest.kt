/*
 * Runs LanguageRequest's success parsing on a hand-built server answer, with no network, and
 * checks the list it returns and the display text it writes to preferences.
 */
package com.zalleren.android.request.system

import com.zalleren.android.model.Language
import com.zalleren.android.util.FileUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageRequestTest {

    @Test
    fun keepsTheServersLanguagesThatTheAppKnowsInTheServersOrder() {
        FileUtil.saveString("pref_language", "fr")
        val answer = JSONObject(
            """{"languages":[{"language_code":"fr","language_text":"Français (FR)"},
                {"language_code":"xx","language_text":"Unknown"},{"language_code":"en","language_text":"English"}]}"""
        )

        @Suppress("UNCHECKED_CAST")
        val languages = LanguageRequest(null).parseSuccessResult(answer) as List<Language>

        // The unknown code xx is dropped, and fr stays before en as in the answer. The stored text
        // belongs to the language saved in preferences at the start.
        assertEquals(listOf("fr", "en"), languages.map { it.language_code })
        assertEquals("Français (FR)", FileUtil.loadString("pref_language_show"))
    }
}
