/*
 * Declares a source-only annotation whose companion holds the attribute-name strings that
 * NameSpaceConfig pairs with namespaces. Each constant is a compile-time string, so its value is
 * inlined where used, and the annotation itself is not needed at run time.
 */
package com.zalleren.android.request

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * SOURCE retention keeps the annotation out of compiled output, so reflection can never see it on
 * a type.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class NameSpaceAttrName {
    companion object {
        /**
         * Values keep their own casing and separators, so a constant's name does not always match
         * its string; when adding a key, copy the value, not the name.
         */
        const val INSURANCE_NOT_SELECTED = "insurance_not_selected"
        const val ANDROID_MINI_VERSION = "android_mini_version"
        const val APP_INDEX_LOGO = "APP_INDEX_LOGO"
        const val BIG_ORDER_CATEGORIES = "big_order_categories"
        const val BIG_ORDER_NUM = "big_order_num"
        const val BIG_ORDER_VALUE = "big_order_value"
        const val CITY_POSTCODE_AUTO = "CITY_POSTCODE_AUTO"
        const val CONTROL_FEEDBACK = "CONTROL_FEEDBACK"
        const val COUPON_MAX_SAVING = "COUPON_MAX_SAVING"
        const val FEEDBACK_LINK = "FEEDBACK_LINK"
        const val FEEDBACK_LINK_PERSONAL_INFO = "FEEDBACK_LINK_PERSONAL_INFO"
        const val FORBIDDEN_PIC_BASECID = "FORBIDDEN_PIC_BASECID"
        const val FORCED_UPDATING = "forced_updating"
        /**
         * GST_INCLUDED and VAT_INCLUDED are alternatives: the country list adds GST only for NZL
         * and VAT for every other country.
         */
        const val GST_INCLUDED = "GST_INCLUDED"
        /**
         * Although dotted like a namespace, this value is used as an attribute name under
         * LITB.APP.
         */
        const val HOME_CUSTOMERS_PICKS_APP = "HOME.CUSTOMERSPICKS.APP"
        const val IMPACT_COUPON_CODE = "Impact_coupon_code"
        const val LIST_CID = "LIST_cid"
        const val NEW_PRODUCT_URL = "NEW_PRODUCT_URL"
        const val NEW_SHIPPING_FEE_UI = "New_ShippingFee_UI"
        const val NEW_USER_SLOGAN = "new_user_slogon"
        const val NOT_US_COOKIE_MANAGE = "notus.cookie.manage"
        const val OPEN_LIVECHAT = "OPEN_LIVECHAT"
        const val PACKAGE_SURVEY = "PACKAGE_SURVEY"
        const val PRODUCT_INFO_SCROLL = "PRODUCT_INFO_SCROLL"
        const val PRODUCT_INFO_SCROLLTEXT = "PRODUCT_INFO_SCROLLTEXT"
        const val READY_STOCK_TIPS = "READY_STOCK_TIPS"
        const val SIZE_CHART_CM_INCHES = "SIZE_CHART_CM_INCHES"
        const val US_COOKIE_MANAGE = "us.cookie.manage"
        const val VAT_INCLUDED = "VAT_INCLUDED"
        const val COLOR_IMAGE_NAME = "COLOR_IMAGE_NAME"
        const val FORCED_UPDATING_DESC = "forced_updating_desc"
        const val COD_SMS_SERVICE = "cod_sms_service"
        const val APP_STRIPE_TOKEN = "APP_STRIPE_TOKEN"
        const val REMOTE_POSTAL_CODE = "Remote_postal_code"
        const val ROE_OPEN = "ROE_OPEN"

    }
}
