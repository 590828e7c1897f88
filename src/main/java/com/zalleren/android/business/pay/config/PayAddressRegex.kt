/*
 * Checks address-form fields. Each check returns a pair of (passes, message), where the message is
 * empty on success and comes from a string resource on failure, built by fail() and PASS. Most
 * checks only require non-blank text, through required(). The email check also runs Android's
 * EMAIL_ADDRESS pattern on the trimmed text. The name check refuses text made only of digits.
 */
package com.zalleren.android.business.pay.config

import android.content.Context
import android.util.Patterns
import androidx.annotation.StringRes
import com.zalleren.android.R

/**
 * The checks of an address form's fields. Each answers whether the text passes and, when it
 * doesn't, the message to show.
 */
object PayAddressRegex {
    /** The characters a postcode may hold. */
    const val digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ -"

    fun getPhoneNumberDigits(): String = "0123456789"

    fun regexEmail(context: Context, email: String?): Pair<Boolean, String> = when {
        email.isNullOrBlank() -> fail(context, R.string.please_enter_your_email_address)
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> fail(context, R.string.please_enter_a_valid_email_address)
        else -> PASS
    }

    fun regexName(context: Context, isFirstName: Boolean, name: String?): Pair<Boolean, String> = when {
        name.isNullOrBlank() -> fail(context, if (isFirstName) R.string.Pleaseinputyourfirstname else R.string.Pleaseinputyourlastname)
        // After trimming, "  1234 " fails, while "R2" passes because one of its characters is not
        // a digit.
        name.trim().all { it.isDigit() } -> fail(context, R.string.it_cant_be_all_numbers_please_fill_in_as_required)
        else -> PASS
    }

    fun regexEmpty(context: Context, text: String?, type: AddressEmptyEnum): Pair<Boolean, String> =
        required(context, text, type.emptyMessage)

    fun regexPhoneNumber(context: Context, phone: String?): Pair<Boolean, String> =
        required(context, phone, R.string.please_enter_your_phone_number)

    fun regexPostCode(context: Context, postCode: String?, countryId: String): Pair<Boolean, String> =
        required(context, postCode, R.string.please_enter_your_zippostal_code)

    fun regexAddressLine1(context: Context, line: String?): Pair<Boolean, String> =
        required(context, line, R.string.please_enter_your_address_line_1)

    fun regexCPF(context: Context, cpf: String?): Pair<Boolean, String> =
        required(context, cpf, R.string.please_enter_the_cpf_code)

    /**
     * Every passing check returns this same (true, "") pair.
     */
    private val PASS = true to ""

    private fun required(context: Context, text: String?, @StringRes emptyMessage: Int) =
        if (text.isNullOrBlank()) fail(context, emptyMessage) else PASS

    private fun fail(context: Context, @StringRes message: Int) = false to context.getString(message)
}
