/*
 * A network request for A/B test groups. get() sends a comma-separated list of feature keys. When
 * the reply arrives, parseSuccessResult stores each returned feature's branch letter under the
 * feature key. It also stores a JSON record of the feature under the key plus "_Object". put()
 * sends chosen key/value pairs and logs one tracking event per pair. Its reply is not parsed.
 * isGetRequest and mKeyType are shared between the call and its reply, so get() must set them
 * before the response is handled. loadSpFeature reads the stored records back.
 */
package com.zalleren.android.featureAB;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 从服务器获取某个功能在用户对应的分组值和服务器配置的界限值
 */

public class AbtestFeaturesGroup extends ZeusJsonObjectRequest {
    /**
     * Reused to turn each FeaturesEntity into the JSON record that loadSpFeature later reads.
     */
    private final Gson mGson = new Gson();
    /**
     * Holds the featureKeys string from the last get or put. A feature is saved only if its name
     * occurs inside this string. String.contains matches substrings, so for "A1,A2" both "A1" and
     * "A2" pass.
     */
    private String mKeyType;
    /**
     * Set true by get() and false by put(). While it is false, replies are ignored.
     */
    public boolean isGetRequest = false;

    public AbtestFeaturesGroup(RequestResultListener listener) {
        super(RequestType.TYPE_FEATURE_AB_GET, listener);
    }

    /**
     * Reads the record stored under key + "_Object" and rebuilds it with Gson. Returns null for an
     * empty key or when nothing was stored.
     */
    public static FeaturesEntity loadSpFeature(String key) {
        if (!AppUtil.isEmptyString(key)) {
            String spJson = FileUtil.loadString(key + "_Object");
            if (!TextUtils.isEmpty(spJson)) {
                return new Gson().fromJson(spJson, FeaturesEntity.class);
            }
        }
        return null;
    }

    @Override
    public Object parseSuccessResult(Object orig) {
        if (isGetRequest) {
            try {
                JSONObject result = (JSONObject) orig;
                Log.d("LITB", "parseSuccessResult: " + result.toString());
                // These four flags are set on every parsed reply, whatever features the reply
                // holds.
                FileUtil.saveBoolean("feature_ab_personalize_recommend", true);
                FileUtil.saveBoolean("feature_ab_jupiter_checkout", true);
                FileUtil.saveBoolean("feature_ab_home_cache", true);
                FileUtil.saveBoolean("feature_ab_product_detail_video", true);

                // Only features named by currentAbArray are checked. Each must also be in mKeyType
                // and present in the reply.
                String[] array = FeatureAbHelper.getInstance().currentAbArray();
                for (String s : array) {
                    saveTestFeatureString(result, s);
                }
                // FeaturesEntity.toString reports this flag as serverOK. It is set before Track
                // initializes its feature values.
                BoxApplication.mFeatureAbRequestComplete = true;

                // AB数据加载完进行初始化
                Track.getSingleton().setFeatureValues();

            } catch (Exception e) {
                // A failure here, such as a reply that is not a JSONObject, skips the saves, the
                // completion flag and the Track call. Failures inside saveTestFeatureString are
                // caught there and do not stop the loop.
                e.printStackTrace();
            }
        }
        return null;
    }

    private void saveTestFeatureString(JSONObject jsonObject, String featureValue) {
        try {
            // If neither get nor put has run, mKeyType is null. contains then throws, the catch
            // below swallows it, and nothing is saved.
            if (jsonObject != null && mKeyType.contains(featureValue) && jsonObject.has(featureValue)) {
                JSONObject jsonFeature = jsonObject.optJSONObject(featureValue);
                if (jsonFeature != null) {
                    // optString gives "" when the field is missing. Such a branch matches none of
                    // A, B or C below.
                    String ratioBranch = jsonFeature.optString("ratioBranch");
                    FeaturesEntity entity = new FeaturesEntity(featureValue, ratioBranch);
                    // Keeps the -1 default when the field is missing.
                    entity.randomValue = jsonFeature.optInt("randomValue", -1);
                    // ratioMap may be missing; the entity is still stored without it.
                    JSONObject mapJson = jsonFeature.optJSONObject("ratioMap");
                    if (mapJson != null) {
                        // For a map of A=50, B=50, C=0, this stores the text "(A: 50, B: 50, C:
                        // 0)". A missing letter shows as empty.
                        entity.ratioMap = "(A: " + mapJson.optString("A") + ", B: " + mapJson.optString("B") + ", C: " + mapJson.optString("C") + ")";
                    }
                    // Only A, B or C is written as the plain value. Any other branch leaves the
                    // earlier plain value in place with saveError false, but the _Object record
                    // below is still written.
                    if (TextUtils.equals(ratioBranch, "A")) {
                        entity.saveError = !FileUtil.saveStringReturn(featureValue, "A");
                    } else if (TextUtils.equals(ratioBranch, "B")) {
                        entity.saveError = !FileUtil.saveStringReturn(featureValue, "B");
                    } else if (TextUtils.equals(ratioBranch, "C")) {
                        entity.saveError = !FileUtil.saveStringReturn(featureValue, "C");
                    }
                    // 本地记录请求的数据内容
                    FileUtil.saveString(featureValue + "_Object", mGson.toJson(entity));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestMethod() {
        return "/abtest/user/features/group";
    }

    /**
     * biLog is sent as 1 or 0. userType is 1 when the stored "prefer_cust" is empty and 0
     * otherwise.
     */
    public void get(String keyType, boolean biLog) {
        isGetRequest = true;
        addOptionalParam("featureKeys", keyType);
        addOptionalParam("userType", AppUtil.isEmptyString(FileUtil.loadString("prefer_cust")) ? 1 : 0);
        addOptionalParam("biLog", biLog ? 1 : 0);
        mKeyType = keyType;
        HttpManager.getInstance().get(this);
    }

    /**
     * 提交多个AB分组值
     */
    public void put(FeaturesEntity... entities) {
        // With no entities, no request is sent and the earlier state is kept.
        if (entities == null || entities.length <= 0) {
            return;
        }
        isGetRequest = false;
        StringBuffer keys = new StringBuffer();
        StringBuffer keyvalues = new StringBuffer();
        String log = null;
        for (FeaturesEntity entity : entities) {
            // Entries lacking a key or a value are skipped, and they add no comma.
            if (entity == null || TextUtils.isEmpty(entity.key) || TextUtils.isEmpty(entity.value)) {
                continue;
            }
            // log is null until the first valid entry is appended, so commas go only before later
            // entries. For (k1,A) and (k2,B) this gives keys "k1,k2" and values "A,B".
            if (log != null) {
                keys.append(",");
                keyvalues.append(",");
            }
            keys.append(entity.key);
            keyvalues.append(entity.value);
            log = entity.key;
            // The tracking text holds the record saved by an earlier get, or "[null]" if there is
            // none.
            FeaturesEntity localEntity = loadSpFeature(log);
            String gaLog = null;
            if (localEntity == null) {
                gaLog = entity.key + "_" + entity.value + "[null]";
            } else {
                gaLog = entity.key + "_" + entity.value + localEntity.toString();
            }
            // Sends one screen event with id 90 for each valid entity.
            Track.getSingleton().GAScreenTrack(90, gaLog);
        }
        String keyType = keys.toString();
        String keyType2 = keyvalues.toString();
        // If every entry was skipped, no request is sent.
        if (TextUtils.isEmpty(keyType)) {
            return;
        }
        addOptionalParam("featureKeys", keyType);
        addOptionalParam("featureKeysValues", keyType2);
        addOptionalParam("userType", AppUtil.isEmptyString(FileUtil.loadString("prefer_cust")) ? 1 : 0);
        addOptionalParam("biLog", 1);
        // Recorded, but put replies are not parsed because isGetRequest is false.
        mKeyType = keyType;
        HttpManager.getInstance().get(this);
    }

    /**
     * Holds one feature's branch. Gson stores it as the "_Object" record. randomValue stays -1
     * when the server gives none. saveError is true when writing the plain value failed.
     */
    public static class FeaturesEntity{
        public String key;
        public String value;
        public int randomValue = -1;
        public String ratioMap;
        public boolean saveError = false;

        public FeaturesEntity(String k, String v) {
            this.key = k;
            this.value = v;
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("[serverOK: ").append(BoxApplication.mFeatureAbRequestComplete);
            sb.append(", ratioValue: ").append(randomValue);
            sb.append(", ratioMap: ").append(ratioMap);
            sb.append(", __cust=").append(TrackerService.INSTANCE.getCust());
            sb.append(", token: ").append(AppUtil.getUniqueId(AppUtil.getAppContext()));
            sb.append("]");
            return sb.toString();
        }
    }
}
