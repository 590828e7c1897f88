/*
 * Picks a light or dark colour scheme for on-site messaging views and serves its colours and
 * fonts. resolve turns a nullable theme into one of the two entries, and callers then read colours
 * and fonts from that entry with a Context.
 */
package com.selviren.mobile.sdk.core.osm

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.util.isTrue
import com.selviren.mobile.sdk.core.util.platform.isDarkThemeEnabled

internal enum class OSMStyle(private val foregroundColorRes: Int, private val backgroundColorRes: Int) {
    /**
     * The two entries swap the same pair of colour resources, so LIGHT's foreground is DARK's
     * background and the reverse.
     */
    LIGHT(R.color.osm_dark_color_klarna_inapp_sdk, R.color.osm_light_color_klarna_inapp_sdk),
    DARK(R.color.osm_light_color_klarna_inapp_sdk, R.color.osm_dark_color_klarna_inapp_sdk);

    fun getForegroundColor(context: Context): Int {
        return context.resources.getColor(foregroundColorRes)
    }

    fun getBackgroundColor(context: Context): Int {
        return context.resources.getColor(backgroundColorRes)
    }

    /**
     * Both entries return the same fonts, because neither font method reads the entry's fields.
     */
    fun getHeadlineFont(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.headline_klarna_inapp_sdk)
    }

    fun getTextFont(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.text_klarna_inapp_sdk)
    }

    companion object {
        fun resolve(context: Context, theme: KlarnaTheme?) = when (theme) {
            // A missing theme is treated as LIGHT.
            KlarnaTheme.LIGHT, null -> LIGHT
            KlarnaTheme.DARK -> DARK
            // AUTOMATIC gives DARK only when the dark-theme check is true and LIGHT otherwise.
            KlarnaTheme.AUTOMATIC -> if (context.isDarkThemeEnabled().isTrue()) DARK else LIGHT
        }
    }
}
