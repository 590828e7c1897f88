/*
 * Maps a button theme and shape to one of nine fixed styles, then turns that style's resource ids
 * into colors, drawables and a typeface for drawing a sign-in button. A caller first picks an
 * entry with resolve and then asks that entry for each value, passing a Context. Every color and
 * drawable accessor returns null when the Context is null instead of failing. Entries keep no
 * state beyond their fixed resource ids, so one entry can serve any number of buttons.
 */
package com.selviren.mobile.sdk.core.signin

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.util.orFalse
import com.selviren.mobile.sdk.core.util.platform.isNightMode

/**
 * Each entry holds only resource ids, which stay unresolved until a Context is supplied: logo and
 * text colors, each with a pressed variant, a loading color, and background and logo drawables.
 */
internal enum class SignInButtonStyle(
    @ColorRes private val logoColor: Int,
    @ColorRes private val logoPressedColor: Int,
    @ColorRes private val textColor: Int,
    @ColorRes private val textPressedColor: Int,
    @ColorRes private val loadingColor: Int,
    @DrawableRes private val backgroundDrawable: Int,
    @DrawableRes private val logoDrawable: Int
) {

    /**
     * Entry names pair a shape prefix with a theme suffix, and the DEFAULT_ prefix is what resolve
     * returns for ROUNDED_RECT. A DEFAULT suffix shares every color and the black logo with the
     * matching LIGHT entry and differs only in background.
     */
    DEFAULT_DEFAULT(
        logoColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_default_default_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),

    DEFAULT_LIGHT(
        logoColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_default_light_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),

    /**
     * Dark entries switch text and loading colors to the light set and the logo to the white
     * drawable. Logo color and logo pressed color are the same id, so only the text has a distinct
     * pressed color.
     */
    DEFAULT_DARK(
        logoColor = R.color.sign_in_default_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_default_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_light_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_light_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_light_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_default_dark_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_white_klarna_inapp_sdk
    ),

    RECTANGLE_DEFAULT(
        logoColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_rectangle_default_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),

    RECTANGLE_LIGHT(
        logoColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_rectangle_light_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),

    /**
     * Same colors and logo as DEFAULT_DARK; only the background drawable differs by shape.
     */
    RECTANGLE_DARK(
        logoColor = R.color.sign_in_default_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_default_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_light_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_light_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_light_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_rectangle_dark_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_white_klarna_inapp_sdk
    ),

    PILL_DEFAULT(
        logoColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_pill_default_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),

    PILL_LIGHT(logoColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_dark_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_pill_light_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),

    PILL_DARK(
        logoColor = R.color.sign_in_default_color_klarna_inapp_sdk,
        logoPressedColor = R.color.sign_in_default_color_klarna_inapp_sdk,
        textColor = R.color.sign_in_light_color_klarna_inapp_sdk,
        textPressedColor = R.color.sign_in_light_pressed_color_klarna_inapp_sdk,
        loadingColor = R.color.sign_in_light_color_klarna_inapp_sdk,
        backgroundDrawable = R.drawable.sign_in_background_pill_dark_klarna_inapp_sdk,
        logoDrawable = R.drawable.logo_klarna_letter_white_klarna_inapp_sdk
    );

    /**
     * Every entry returns the platform default typeface, and getTypeface delegates here.
     */
    fun getDefaultTypeface(): Typeface? {
        return Typeface.DEFAULT
    }

    fun loadBackgroundDrawable(context: Context?): Drawable? = loadDrawable(context, backgroundDrawable)

    fun getTypeface(): Typeface? = getDefaultTypeface()

    fun loadLogoDrawable(context: Context?): Drawable? = loadDrawable(context, logoDrawable)

    fun resolveLogoColor(context: Context?): Int? = resolveColor(context, logoColor)

    fun resolveLogoPressedColor(context: Context?): Int? = resolveColor(context, logoPressedColor)

    /**
     * Calls resources.getColor directly instead of resolveColor, with the same outcome: a null
     * Context gives null.
     */
    fun resolveTextColor(context: Context?): Int? = context?.resources?.getColor(textColor)

    fun resolveTextPressedColor(context: Context?): Int? = resolveColor(context, textPressedColor)

    /**
     * Shared by the color accessors. A null Context short-circuits to null; otherwise the id is
     * resolved into a packed color int through the Context's resources.
     */
    private fun resolveColor(context: Context?, @ColorRes colorRes: Int): Int? = context?.resources?.getColor(colorRes)

    /**
     * Uses AppCompatResources, which can also inflate vector drawables on older platform versions.
     * The let makes a null Context return null.
     */
    private fun loadDrawable(context: Context?, @DrawableRes idRes: Int): Drawable? =
        context?.let { AppCompatResources.getDrawable(context, idRes) }

    /**
     * For light and default-theme entries this is the same id as the text color; for dark entries
     * it is the light color.
     */
    fun resolveLoadingColor(context: Context?): Int? = resolveColor(context, loadingColor)

    companion object {
        // Picks the entry for a theme and shape. Both nested when expressions must cover every
        // case, so a new theme or shape value will not compile until it is mapped here. The
        // context is read only for AUTO.
        fun resolve(
            context: Context?,
            theme: KlarnaButtonTheme,
            shape: KlarnaButtonShape
        ): SignInButtonStyle {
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
                KlarnaButtonTheme.AUTO -> {
                    // nightMode is null when the context is null, and orFalse turns this nullable
                    // result into the condition that picks the dark or light mapping.
                    val nightMode = context?.isNightMode()
                    if (nightMode.orFalse()) {
                        // Recurses with a fixed theme, so the recursion never goes deeper than one
                        // level. For example, AUTO with PILL in night mode resolves as DARK with
                        // PILL and returns PILL_DARK.
                        resolve(context, KlarnaButtonTheme.DARK, shape)
                    } else {
                        resolve(context, KlarnaButtonTheme.LIGHT, shape)
                    }
                }
            }
        }
    }
}
