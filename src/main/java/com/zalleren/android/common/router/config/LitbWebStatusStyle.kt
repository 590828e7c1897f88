package com.zalleren.android.common.router.config

/**
 * How a web page sits under the status bar and the title bar, as its link's "hs" parameter names
 * it (a style's name, in any case).
 */
enum class LitbWebStatusStyle {
    TRANSLUCENT_STATUS_BAR,
    TRANSLUCENT_STATUS_BAR_IMMERSIVE,
    TRANSLUCENT_STATUS_BAR_IMMERSIVE_HAS_TITLE,
    NO_NAVI_HAS_STATUS,
    NO_NAVI_NO_STATUS;

    companion object {
        /** The style that hs names, or null when it names none. */
        fun hsOf(hs: String?): LitbWebStatusStyle? = entries.firstOrNull { it.name.equals(hs, ignoreCase = true) }
    }
}
