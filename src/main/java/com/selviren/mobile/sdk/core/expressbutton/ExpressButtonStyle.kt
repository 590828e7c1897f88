/*
 * Maps a button theme and shape to one of nine fixed style entries, each pairing a text color
 * resource with a background drawable resource, and loads those resources for a given context.
 * resolve picks the entry, turning AUTO into DARK or LIGHT according to the device's night mode.
 * The load functions then return null whenever the context is null. The renderer calls resolve
 * again on every property read rather than keeping an entry.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.util.orFalse
import com.selviren.mobile.sdk.core.util.platform.isDarkMode

/**
 * Entry names read shape first, then theme. DEFAULT in the shape position stands for ROUNDED_RECT,
 * and DEFAULT in the theme position stands for KLARNA. The DARK entries pair with the light text
 * color, and all the others use the dark one.
 */
internal enum class ExpressButtonStyle(
    @ColorRes private val textColorRes: Int,
    @DrawableRes private val backgroundRes: Int
) {
    DEFAULT_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_default_klarna_inapp_sdk
    ),
    DEFAULT_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_light_klarna_inapp_sdk
    ),
    DEFAULT_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_dark_klarna_inapp_sdk
    ),
    RECTANGLE_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_default_klarna_inapp_sdk
    ),
    RECTANGLE_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_light_klarna_inapp_sdk
    ),
    RECTANGLE_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_dark_klarna_inapp_sdk
    ),
    PILL_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_default_klarna_inapp_sdk
    ),
    PILL_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_light_klarna_inapp_sdk
    ),
    PILL_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_dark_klarna_inapp_sdk
    );

    /**
     * Performs a fresh lookup on each call and returns null without a context.
     */
    fun loadBackground(context: Context?): Drawable? {
        return context?.let {
            AppCompatResources.getDrawable(it, backgroundRes)
        }
    }

    /**
     * The color is looked up against the resources alone, without passing a theme.
     */
    fun loadForegroundColor(context: Context?): Int? {
        return context?.resources?.getColor(textColorRes)
    }

    /**
     * The headline and text fonts are the same for every entry, so only the context decides
     * whether they load.
     */
    fun loadHeadlineFont(context: Context?): Typeface? {
        return context?.let {
            ResourcesCompat.getFont(it, R.font.headline_klarna_inapp_sdk)
        }
    }

    fun loadTextFont(context: Context?): Typeface? {
        return context?.let {
            ResourcesCompat.getFont(it, R.font.text_klarna_inapp_sdk)
        }
    }

    companion object {
        /**
         * Always returns an entry, because the when expressions cover every theme and shape pair.
         */
        fun resolve(
            context: Context?,
            theme: KlarnaButtonTheme,
            shape: KlarnaButtonShape
        ): ExpressButtonStyle {
            return when (theme) {

                KlarnaButtonTheme.KLARNA -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DEFAULT
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_DEFAULT
                        KlarnaButtonShape.PILL -> PILL_DEFAULT
                    }
                }

                KlarnaButtonTheme.LIGHT -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_LIGHT
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_LIGHT
                        KlarnaButtonShape.PILL -> PILL_LIGHT
                    }
                }

                KlarnaButtonTheme.DARK -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DARK
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_DARK
                        KlarnaButtonShape.PILL -> PILL_DARK
                    }
                }

                // Recurses exactly once, with a concrete theme, so it cannot loop. For example,
                // AUTO with PILL in dark mode resolves to PILL_DARK. A null context skips
                // isDarkMode and hands null to orFalse.
                KlarnaButtonTheme.AUTO -> {
                    val background = context?.isDarkMode()
                    if (background.orFalse()) {
                        resolve(context, KlarnaButtonTheme.DARK, shape)
                    } else {
                        resolve(context, KlarnaButtonTheme.LIGHT, shape)
                    }
                }
            }
        }
    }
}
