/*
 * Keeps the A/B experiment keys and their display labels, and answers and reports experiment state
 * for them. featureKeyMap fixes which keys exist and their order, and currentAbArray,
 * currentABStatus and featureAbValue all walk it in that order, asking FeatureABValueManager for
 * each key's boolean. Reporting wraps a key and a value into an AbtestFeaturesGroup.FeaturesEntity
 * and passes it to RequestUtil.putAbTest. reportFeatureAB first takes that value from
 * FeatureABValueManager.getReportFeatureValue. The companion members need no instance, while the
 * status methods belong to the lazily created instance.
 */
package com.zalleren.android.featureAB

import com.zalleren.android.config.LitbFlavorsHelper
import com.zalleren.android.config.ProductFlavorsType
import com.zalleren.android.extensions.readWriteLazy
import com.zalleren.android.request.RequestUtil

class FeatureAbHelper{

    companion object{

        //#A_B_test#
        const val FEATURE_A = "A"
        const val FEATURE_B = "B"

        const val FEATURE_PAY_FRONT = "A1119383"
        const val MEMBER_EU = "A1210572EU"//会员欧盟其他
        const val MEMBER_BZ = "A1210572BZ"//巴西+阿根廷+智利会员
        const val MEMBER_GC = "A1210572GC"//会员GCC
        const val MEMBER_JA = "A1210572JA"//会员日本
        const val MEMBER_MX = "A1210572MX"//会员墨西哥
        const val MEMBER_SO = "A1210572SO"//会员南非
        const val FEATURE_CART_COUPONS = "A1220803"//购物车显示Coupon节省金额
        const val FLASH_QUICK_ADD_CART = "A1024644"//闪购快速加购
        const val FEATURE_GOOGLEPLAY_REVIEW = "A1215767"//引导用户好评弹框优化
        const val PRODUCT_CARD_UNIFIED = "A1028238"//品类页&搜索结果页商品卡片改版
        const val GPT_NAME = "A1224199"//ChatGpt优化标题
        const val CART_AUTO_REFRESH = "A1220650"//购物车刷新逻辑优化
        const val PRODUCT_DETAIL_ADD_PHOTOS = "A1240617"//单品页提升空间利用率
        const val GOOGLE_ONE_TAP_IN_ACCOUNT = "A1241398"//个人中心添加一键式谷歌登陆
        const val PRODUCT_TOPIC = "A1243057"//单品页增加专题入口
        const val HOME_MULTI_TAB = "A1235548"//首页瀑布流支持多tab
        const val KLARNA_WITH_PAY_NOW = "A1234523"//klarna使用pay now
        const val ADD_COLLECTION_ENTRY = "A1221804"//增加凑单入口
        const val GDPR_FEATURE = "A1242431"//主要针对欧美区或地区，关于个人隐私权的法规
        const val GUIDE_GOOGLE_PLAY_REVIEW = "A1218506"//引导用户好评2期 主要用于引导google_play_review引导评价
        const val US_KLARNA = "A1243597"//美国klarna接入

        /**
         * Insertion order here is the order of every list and string the instance methods build,
         * and every experiment constant above except FEATURE_A and FEATURE_B is a key. Because
         * this is a var, replacing the map changes which experiments the status methods list.
         */
        var featureKeyMap: LinkedHashMap<String, String> = linkedMapOf(
            Pair(FEATURE_PAY_FRONT,"PAY_FRONT"),
            Pair(FEATURE_GOOGLEPLAY_REVIEW,"引导用户好评弹框优化"),
            Pair(GUIDE_GOOGLE_PLAY_REVIEW,"引导用户好评2期"),
            Pair(MEMBER_EU,"会员欧盟其他"),
            Pair(MEMBER_BZ,"巴西+阿根廷+智利会员"),
            Pair(MEMBER_GC,"会员GCC"),
            Pair(MEMBER_JA,"会员日本"),
            Pair(MEMBER_MX,"会员墨西哥"),
            Pair(MEMBER_SO,"会员南非"),
            Pair(FLASH_QUICK_ADD_CART,"闪购快速加购"),
            Pair(ADD_COLLECTION_ENTRY,"增加凑单入口"),
            Pair(CART_AUTO_REFRESH,"购物车刷新逻辑优化"),
            Pair(GPT_NAME,"Chat GPT优化标题"),
            Pair(FEATURE_CART_COUPONS,"购物车显示Coupon节省金额"),
            Pair(GOOGLE_ONE_TAP_IN_ACCOUNT,"个人中心一键式登录"),
            Pair(PRODUCT_DETAIL_ADD_PHOTOS,"单品页提升空间利用率"),
            Pair(HOME_MULTI_TAB,"首页瀑布流支持多tab"),
            Pair(US_KLARNA,"美国klarna接入"),
            Pair(KLARNA_WITH_PAY_NOW,"klarna使用paynow"),
            Pair(PRODUCT_TOPIC,"单品页增加专题入口"),
            Pair(PRODUCT_CARD_UNIFIED,"品类页&搜索结果页商品卡片改版"),
            Pair(GDPR_FEATURE,"GDPR隐私合规")
        )

        init {
            when (LitbFlavorsHelper.flavor()) {
                ProductFlavorsType.MINI -> {}
                else -> {}
            }
        }

        /**
         * Created on first read through readWriteLazy, and as a var it can be assigned a different
         * instance.
         */
        @JvmStatic
        var instance by readWriteLazy{FeatureAbHelper()}

        fun checkFeature(feature: String): Boolean {
            return FeatureABValueManager.getFeatureBooleanValue(feature)
        }

        /**
         * reportOnce defaults to true and is forwarded with the entity, and the first argument to
         * putAbTest is always null here.
         */
        fun reportFeature(featureKey: String, value: String, reportOnce: Boolean = true) {
            val features = AbtestFeaturesGroup.FeaturesEntity(featureKey, value)
            RequestUtil.putAbTest(null, reportOnce, features)
        }

        /**
         * Always reports with the default reportOnce of true.
         */
        fun reportFeatureAB(featureKey: String){
            val featureValue = FeatureABValueManager.getReportFeatureValue(featureKey)
            reportFeature(featureKey, featureValue)
        }
        //#A_B_test#
    }

    // #A_B_test#
    fun currentABStatus(): List<Pair<String,Boolean>>{
        // Reads each key's stored group (a string): B is true; A, C and a key never written are
        // false.
        val currentABStatus = mutableListOf<Pair<String, Boolean>>()
        currentAbArray().forEach { feature->currentABStatus.add(feature to FeatureABValueManager.getFeatureBooleanValue(feature)) }
        return currentABStatus
    }

    fun currentAbArray(): Array<String> {
        return featureKeyMap.keys.toTypedArray()
    }

    fun currentAbArrayStr(): String {
        return currentAbArray().joinToString(",")
    }

    /**
     * For example, with only the first two keys reading true and then false, this gives
     * "A1119383:B;A1210572EU:A".
     */
    fun featureAbValue(): String{
        return currentABStatus().joinToString(";"){
            "${it.first}:${ if (it.second) FEATURE_B else FEATURE_A }"
        }
    }
}
