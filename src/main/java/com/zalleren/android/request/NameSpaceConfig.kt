/*
 * Builds the lists of namespace and attribute-name pairs, grouped as country-related,
 * language-related and ungrouped sets. Each pair puts the namespace first and a NameSpaceAttrName
 * constant second. Many pairs share a namespace, so there is one entry per attribute, not one per
 * namespace. Every call builds a new list in insertion order. Only the country list reads stored
 * state.
 */
package com.zalleren.android.request

import com.zalleren.android.util.FileUtil

object NameSpaceConfig {

    /**
     * 与国家相关的nameSpace列表
     */
    fun getCountryRelatedNameSpace():List<Pair<String,String>>{
        // For NZL the list starts with GST_INCLUDED. Any other stored code, null included, gives
        // VAT_INCLUDED. Either way, 16 fixed pairs follow, 17 in all.
        val nameSpaceDataList = ArrayList<Pair<String, String>>()
        //与国家相关的nameSpace属性
        when(FileUtil.loadString("pref_country_code3")){
            "NZL"->{
                //新西兰
                nameSpaceDataList.add("LITB.OTHER.COUNTRIES" to NameSpaceAttrName.GST_INCLUDED)
            }
            else->{
                //其他国家
                nameSpaceDataList.add("LITB.OTHER.COUNTRIES" to NameSpaceAttrName.VAT_INCLUDED)
            }
        }
        // These place-order attributes are added for every country, after the single tax
        // attribute.
        nameSpaceDataList.add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.COD_SMS_SERVICE)
        nameSpaceDataList.add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.INSURANCE_NOT_SELECTED)
        nameSpaceDataList.add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.APP_STRIPE_TOKEN)
        //android_mini_version
        nameSpaceDataList.add("LITB.APP" to NameSpaceAttrName.ANDROID_MINI_VERSION)
        //OPEN_LIVECHAT
        nameSpaceDataList.add("LITB.APP" to NameSpaceAttrName.OPEN_LIVECHAT)
        //HOME.CUSTOMERSPICKS.APP
        nameSpaceDataList.add("LITB.APP" to NameSpaceAttrName.HOME_CUSTOMERS_PICKS_APP)
        //FEEDBACK_LINK
        nameSpaceDataList.add("LITB.APP" to NameSpaceAttrName.FEEDBACK_LINK)
        //CONTROL_FEEDBACK
        nameSpaceDataList.add("LITB.APP" to NameSpaceAttrName.CONTROL_FEEDBACK)
        nameSpaceDataList.add("LITB.OTHER" to NameSpaceAttrName.BIG_ORDER_CATEGORIES)
        nameSpaceDataList.add("LITB.OTHER" to NameSpaceAttrName.BIG_ORDER_NUM)
        nameSpaceDataList.add("LITB.OTHER" to NameSpaceAttrName.BIG_ORDER_VALUE)
        nameSpaceDataList.add("LITB.PAGE.PRODUCT" to NameSpaceAttrName.READY_STOCK_TIPS)
        nameSpaceDataList.add("LITB.APP" to NameSpaceAttrName.FEEDBACK_LINK_PERSONAL_INFO)
        nameSpaceDataList.add("LITB.APP.SHOPPING_CART" to NameSpaceAttrName.COUPON_MAX_SAVING)
        nameSpaceDataList.add("LITB.APP" to NameSpaceAttrName.APP_INDEX_LOGO)
        // REMOTE_POSTAL_CODE is added last, apart from the other place-order pairs.
        nameSpaceDataList.add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.REMOTE_POSTAL_CODE)
        return nameSpaceDataList
    }

    /**
     * 与语言相关的nameSpace列表
     */
    fun getLanguageRelatedNameSpace():List<Pair<String,String>>{
        // No stored value is read here, so the same nine pairs come back on every call.
        val nameSpaceDataList = ArrayList<Pair<String, String>>()
        nameSpaceDataList.add("LITB.LANG.APP" to NameSpaceAttrName.FORCED_UPDATING_DESC)
        nameSpaceDataList.add("LITB.APP.SHOPPING_CART" to NameSpaceAttrName.NEW_SHIPPING_FEE_UI)
        nameSpaceDataList.add("LITB.OTHER.TRACKING" to NameSpaceAttrName.IMPACT_COUPON_CODE)
        nameSpaceDataList.add("LITB.APP.APP_LOGIN" to NameSpaceAttrName.NEW_USER_SLOGAN)
        nameSpaceDataList.add("LITB.PAGE.HOMEPAGE" to NameSpaceAttrName.NEW_PRODUCT_URL)
        nameSpaceDataList.add("LITB.PAGE.MY_ACCOUNT" to NameSpaceAttrName.PACKAGE_SURVEY)
        nameSpaceDataList.add("LITB.PAGE" to NameSpaceAttrName.PRODUCT_INFO_SCROLLTEXT)
        // Both cookie attributes are always listed; unlike the tax attributes, nothing here picks
        // one by country.
        nameSpaceDataList.add("LITB.LANG.APP" to NameSpaceAttrName.US_COOKIE_MANAGE)
        nameSpaceDataList.add("LITB.LANG.APP" to NameSpaceAttrName.NOT_US_COOKIE_MANAGE)
        return nameSpaceDataList
    }

    /**
     * Returns the same eight pairs on each call, reading no stored state.
     */
    fun getNormalNameSpace():List<Pair<String,String>>{
        val list: MutableList<Pair<String, String>> = ArrayList()
        // Shares LITB.OTHER.COUNTRIES with the tax attribute in the country list.
        list.add("LITB.OTHER.COUNTRIES" to NameSpaceAttrName.SIZE_CHART_CM_INCHES)
        list.add("LITB.PAGE.CATEGORY" to NameSpaceAttrName.LIST_CID)
        list.add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.CITY_POSTCODE_AUTO)
        list.add("LITB.APP" to NameSpaceAttrName.FORCED_UPDATING)
        // These three share LITB.PAGE, which the language list also uses for
        // PRODUCT_INFO_SCROLLTEXT.
        list.add("LITB.PAGE" to NameSpaceAttrName.ROE_OPEN)
        list.add("LITB.PAGE" to NameSpaceAttrName.PRODUCT_INFO_SCROLL)
        list.add("LITB.PAGE" to NameSpaceAttrName.COLOR_IMAGE_NAME)
        list.add("LITB.PAGE.ORDER" to NameSpaceAttrName.FORBIDDEN_PIC_BASECID)
        return list
    }


}
