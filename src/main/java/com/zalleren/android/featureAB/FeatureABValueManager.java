/*
 * Static checks that turn locally stored A/B branch letters into booleans. A key counts as on only
 * when its stored value is "B", ignoring case. A missing key reads as "C", so it is off. Two of
 * the checks first report the key through FeatureAbHelper before reading it. isShippingMember and
 * memberKey map the current country id to one per-region key, or to a fixed answer. Both switches
 * list the same country groups and must change together. isShowRoePopup reads a separate stored
 * flag, not a branch letter.
 */
package com.zalleren.android.featureAB;

import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.util.FileUtil;

import java.util.Objects;

public class FeatureABValueManager {
    /**
     * Tells a stored value apart from the "C" default used below.
     */
    public static boolean hasKey(String key) {
        return FileUtil.hasValue(key);
    }

    public static String getReportFeatureValue(String key) {
        // Returns the stored letter, or "C" when the key is absent.
        return FileUtil.loadString(key, "C");
    }

    public static boolean getFeatureBooleanValue(String key) {
        // A stored "b" or "B" gives true. "A", "C" or an absent key gives false.
        return "B".equalsIgnoreCase(getReportFeatureValue(key));
    }

    public static boolean isShowPayFront() {
        return getFeatureBooleanValue("A1119383");
    }

    public static boolean isFlashQuickAddCart() {
        return getFeatureBooleanValue("A1024644");
    }

    public static boolean isGooglePlayReviewB() {
        // Reports the key on every call, before reading it.
        FeatureAbHelper.Companion.reportFeatureAB("A1215767");
        return getFeatureBooleanValue("A1215767");
    }

    public static boolean isGuideGooglePlayReview(){
        FeatureAbHelper.Companion.reportFeatureAB("A1218506");
        return getFeatureBooleanValue("A1218506");
    }

    public static boolean isAddCollectEntry() {
        return getFeatureBooleanValue("A1221804");
    }

    public static boolean isHomeMutilTab() {
        return getFeatureBooleanValue("A1235548");
    }

    private static boolean isMemberJA() {
        return getFeatureBooleanValue("A1210572JA");
    }

    private static boolean isMemberMX() {
        return getFeatureBooleanValue("A1210572MX");
    }

    private static boolean isMemberGC() {
        return getFeatureBooleanValue("A1210572GC");
    }

    private static boolean isMemberSO() {
        return getFeatureBooleanValue("A1210572SO");
    }

    private static boolean isMemberBZ() {
        return getFeatureBooleanValue("A1210572BZ");
    }

    private static boolean isMemberEU() {
        return getFeatureBooleanValue("A1210572EU");
    }

    /**
     * Countries in the first group always get true. Other listed groups read their region's key.
     * Unlisted countries get false.
     */
    public static boolean isShippingMember() {
        String countryId = AppInfoManager.Companion.getInstance().getCountryId();
        // A null country id fails here with NullPointerException before the switch.
        Objects.requireNonNull(countryId);
        switch (countryId) {
            case "13":
            case "21":
            case "38":
            case "57":
            case "72":
            case "73":
            case "81":
            case "105":
            case "124":
            case "150":
            case "160":
            case "171":
            case "195":
            case "203":
            case "222":
            case "223":
                // 以上地区直接享有免运费会员权益
                return true;
            case "17":
            case "108":
            case "114":
            case "161":
            case "173":
            case "184":
            case "221":
                // For example, country "17" returns the stored result for "A1210572GC".
                return isMemberGC();
            case "10":
            case "30":
            case "43":
                return isMemberBZ();
            case "107":
                return isMemberJA();
            case "193":
                return isMemberSO();
            case "138":
                return isMemberMX();
            case "14":
            case "33":
            case "53":
            case "55":
            case "56":
            case "67":
            case "84":
            case "97":
            case "103":
            case "117":
            case "123":
            case "132":
            case "170":
            case "175":
            case "189":
            case "190":
                return isMemberEU();
        }
        return false;
    }

    /**
     * Returns the key that isShippingMember reads for the same country. For example, "138" gives
     * "A1210572MX".
     */
    public static String memberKey() {
        String countryId = AppInfoManager.Companion.getInstance().getCountryId();
        Objects.requireNonNull(countryId);
        switch (countryId) {
            case "13":
            case "21":
            case "38":
            case "57":
            case "72":
            case "73":
            case "81":
            case "105":
            case "124":
            case "150":
            case "160":
            case "171":
            case "195":
            case "203":
            case "222":
            case "223":
                // These countries need no key, since isShippingMember returns true for them
                // directly.
                return "";
            case "17":
            case "108":
            case "114":
            case "161":
            case "173":
            case "184":
            case "221":
                return "A1210572GC";
            case "10":
            case "30":
            case "43":
                return "A1210572BZ";
            case "107":
                return "A1210572JA";
            case "193":
                return "A1210572SO";
            case "138":
                return "A1210572MX";
            case "14":
            case "33":
            case "53":
            case "55":
            case "56":
            case "67":
            case "84":
            case "97":
            case "103":
            case "117":
            case "123":
            case "132":
            case "170":
            case "175":
            case "189":
            case "190":
                return "A1210572EU";
        }
        // Unlisted countries also get an empty key, matching false in isShippingMember.
        return "";
    }

    public static boolean isUsKlarna() {
        return getFeatureBooleanValue("A1243597");
    }

    /**
     * GDPR
     * @return boolean
     */
    public static boolean isGDPR() {
        return getFeatureBooleanValue("A1242431");
    }

    public static boolean isCartCoupons() {
        return getFeatureBooleanValue("A1220803");
    }

    public static boolean isCartAutoRefresh() {
        return getFeatureBooleanValue("A1220650");
    }

    public static boolean isShowRoePopup() {
        // True only when the stored "LITB.PAGEROE_OPEN" equals "Y", ignoring case. It does not
        // follow the B-letter rule.
        return  FileUtil.loadString("LITB.PAGEROE_OPEN").equalsIgnoreCase("Y");
    }

    public static boolean isGPTName() {
        return getFeatureBooleanValue("A1224199");
    }

}
