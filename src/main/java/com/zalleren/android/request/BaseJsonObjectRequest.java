/*
 * Base for JSON API requests. Subclasses add required and optional query parameters.
 * getUrlWithQueryString then adds the shared defaults, calls setSign, builds the URL and records a
 * cache key. parseRequestResult splits the code/result/info/error_msg reply. onSuccess, onFailure
 * and onResponse run the subclass parser and notify the listener or the callback. The cache
 * setters store an absolute expiry time in mMaxAge, and chuckHttpLog records each exchange when
 * logging is on.
 */
package com.zalleren.android.request;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.api.LitbResponse;
import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.model.Country;
import com.zalleren.android.request.uatlog.HttpModal;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JsonObjectRequest的基类。
 */
public abstract class BaseJsonObjectRequest {

    /**
     * Passed back unchanged to the listener in both onSuccess and onFailure.
     */
    private final RequestType mRequestType;

    /**
     * Either may be null. With a callback set, onSuccess skips parseResult, and onResponse
     * forwards the raw JSON to the callback.
     */
    private RequestResultListener mRequestResultListener;
    private RequestResultCallback mCallback;

    /**
     * 请求参数
     */
    public HashMap<String, String> mParams;
    /**
     * 可选请求参数
     */
    public HashMap<String, String> mOptionalParams;
    public Object mBody;
    /**
     * 缓存的key
     */
    public String mCacheKey = null;
    /**
     * Expiry time in milliseconds, taken from System.currentTimeMillis plus a duration, or
     * Long.MAX_VALUE. It stays 0 until a cache setter runs.
     */
    private long mMaxAge = 0;
    public JSONObject obj = null;

    /**
     * When false, addDefaultParams adds neither country nor country_code.
     */
    public boolean needDefaultCountry = true;

    public BaseJsonObjectRequest(RequestType requestType) {
        this(requestType, null);
    }

    public BaseJsonObjectRequest(RequestType requestType, RequestResultListener listener) {
        mRequestType = requestType;
        mParams = new HashMap<String, String>();
        mOptionalParams = new HashMap<String, String>();
        mRequestResultListener = listener;
    }

    /**
     * 获取时间戳
     *
     * @return 时间戳
     */
    private String getTimeStamp() {
        // Formatted in the device's default time zone with Locale.US, so the digits stay ASCII
        // whatever the device language.
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(new Date());
    }

    public abstract String getUrl();

    public abstract String getRequestMethod();

    public void addBody(Object body) {
        this.mBody = body;
    }

    /**
     * 添加默认的请求参数
     */
    public void addDefaultParams() {
        // Defaults go into mParams with put, so they replace any subclass value under the same
        // key; for example, a subclass "method" entry is overwritten by getRequestMethod().
        addRequiredParam("app_key", "YOUR_APP_KEY");
        addRequiredParam("client", "android");
        addRequiredParam("timestamp", getTimeStamp());
        addRequiredParam("cv", AppUtil.getAppVersion());
        String lang = FileUtil.loadString("pref_language");
        // An empty or missing stored language falls back to "en", and the currency below falls
        // back to "USD" the same way.
        addRequiredParam("language", TextUtils.isEmpty(lang) ? "en" : lang);
        String currency = FileUtil.loadString("pref_currency");
        addRequiredParam("currency", TextUtils.isEmpty(currency) ? "USD" : currency);
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("format", "json");
        addRequiredParam("app_secret", "YOUR_APP_SECRET");
        addRequiredParam("sign_method", "md5");
        addRequiredParam("zeus_detail", "1");
        addRequiredParam("method", getRequestMethod());
        addRequiredParam("uuid", FileUtil.loadString("appsflyer_uid"));
        addRequiredParam("litb_from", AppInfoManager.Companion.getInstance().getLitb_from());
        //add client ip if have
        String clientIp = PhoneIpHelper.INSTANCE.getClientIp();
        if (!TextUtils.isEmpty(clientIp)) {
            addRequiredParam("clientip", clientIp);
        }
        //add sessionkey if can get from sp
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }

        // If the stored country is empty, the request gets USA/US. If it is set but missing from
        // the country map, or lacks either ISO code, it also gets USA/US. Otherwise the
        // three-letter code goes to country and the two-letter code to country_code.
        String country = FileUtil.loadString("pref_country");
        if (needDefaultCountry) {
            if (TextUtils.isEmpty(country)) {
                addRequiredParam("country", "USA");
                addRequiredParam("country_code", "US");
            } else {
                Country countryBean = AppConfigUtil.getInstance().getCountryMap().get(country);
                if (countryBean != null && !TextUtils.isEmpty(countryBean.country_iso_code_2) && !TextUtils.isEmpty(countryBean.country_iso_code_3)) {
                    addRequiredParam("country", countryBean.country_iso_code_3);
                    addRequiredParam("country_code", countryBean.country_iso_code_2);
                } else {
                    addRequiredParam("country", "USA");
                    addRequiredParam("country_code", "US");
                }
            }
        }
        //recommend related
        if (mParams.containsKey("isRecommendRelated")) {
            for (Pair pair : RecommendParametersManager.INSTANCE.getRecommendParameters()) {
                addRequiredParam((String) pair.getFirst(), pair.getSecond().toString());
            }
        }
    }

    /**
     * A null key is dropped; a number or boolean is stored as its String.valueOf text, so 7L
     * becomes "7" and false becomes "false".
     */
    public void addOptionalParam(String key, int value) {
        if (key == null) {
            return;
        }
        mOptionalParams.put(key, String.valueOf(value));
    }

    public void addRequiredParam(String key, int value) {
        if (key == null) {
            return;
        }
        mParams.put(key, String.valueOf(value));
    }

    public void addOptionalParam(String key, long value) {
        if (key == null) {
            return;
        }
        mOptionalParams.put(key, String.valueOf(value));
    }

    public void addRequiredParam(String key, long value) {
        if (key == null) {
            return;
        }
        mParams.put(key, String.valueOf(value));
    }

    public void addOptionalParam(String key, boolean value) {
        if (key == null) {
            return;
        }
        mOptionalParams.put(key, String.valueOf(value));
    }

    public void addRequiredParam(String key, boolean value) {
        if (key == null) {
            return;
        }

        mParams.put(key, String.valueOf(value));
    }

    /**
     * 添加可选项，必选项，参数均不能为null
     *
     * @param key   参数名称
     * @param value 参数值
     */
    public void addOptionalParam(String key, String value) {
        // A null key or value is dropped without error, so nothing is sent for it and any earlier
        // entry under that key stays unchanged.
        if (key == null || value == null) {
            return;
        }
        mOptionalParams.put(key, value);
    }

    /**
     * 添加可选项，必选项，参数均不能为null
     *
     * @param key   参数名称
     * @param value 参数值
     */
    public void addRequiredParam(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        mParams.put(key, value);
    }

    public void addUseShippingDecoupleParam() {
        // Goes through the boolean overload, so the optional parameter is sent as
        // useShippingDecouple=false.
        addOptionalParam("useShippingDecouple", false);
    }

    /**
     * 根据获取到的原始请求返回，进行Beans的生成
     */
    public abstract Object parseSuccessResult(Object result);

    /**
     * 根据获取到的原始请求返回，进行一些错误提示的修改，格式化处理等
     */
    @SuppressLint("LogNotTimber")
    public Object parseFailureResult(Object originResult) {
        // Non-string failure values are returned untouched and skip all message rewriting.
        if (!(originResult instanceof String)) {
            return originResult;
        }
        String originErrorMsg = (String) originResult;
        // An invalid session key is checked first. It logs the request, reports a tracking event,
        // logs the user off and returns the original message without rewriting it.
        if (AppUtil.matchInvalidSessionKey(originErrorMsg)) {
            Log.d("THF_LOG", this.toString());
            Log.d("THF_LOG", getUrl());
            Log.d("THF_LOG", "mParams: " + mParams.keySet().toString());
            Log.d("THF_LOG", "mOptionalParams" + mOptionalParams.keySet().toString());
            //session key invalid
            Track.getSingleton().GAEventTrack(40, "abnormal logout", FileUtil.loadString("pref_sid"), FileUtil.loadString("pref_sessionkey"), "invalid sessionkey判定登出", null);
            AppUtil.logOff();
            return originResult;
        }
        // The two network messages are compared ignoring case, so "Socket Time Out" also becomes
        // the generic retry text. The credential message must match exactly and is replaced by a
        // localized string resource.
        if ("can't resolve host".equalsIgnoreCase(originErrorMsg) || "socket time out".equalsIgnoreCase(originErrorMsg)) {
            originErrorMsg = "error, please try again";
        } else if ("[\"Invalid email or password (User)\"]".equals(originErrorMsg)) {
            originErrorMsg = AppUtil.getAppContext().getString(R.string.invalidemailorpassword);
        }
        return originErrorMsg;
    }

    /**
     * 数据解析，常用方法parseRequestResult来完成。
     */
    public void parseResult(JSONObject obj) {

    }

    /**
     * code comes from optInt, so a missing code reads as 0. If an exception occurs, it is printed
     * and the result is returned with whatever fields were already set.
     */
    public RequestResult parseRequestResult(JSONObject obj) {
        RequestResult requestResult = new RequestResult();
        String requestMethod = getRequestMethod();
        try {
            requestResult.code = obj.optInt("code");
            String result = obj.optString("result");
            requestResult.result = result;
            if ("success".equals(result)) {
                // For this method the whole reply object is stored as a string rather than just
                // info.
                if (TextUtils.equals("/payment/paymentConfigInfos", requestMethod)) {
                    requestResult.info = obj.toString();
                } else {
                    //手动判断info字段的类型，然后进行相应的处理
                    Object result1 = new JSONTokener(obj.get("info").toString()).nextValue();
                    if (result1 instanceof Boolean || result1 instanceof Integer || result1 instanceof Double || result1 instanceof Long || result1 instanceof String) {
                        requestResult.info = obj.get("info");
                    }
                    if (result1 instanceof JSONObject) {
                        requestResult.info = obj.getJSONObject("info");
                    }
                    if (result1 instanceof JSONArray) {
                        requestResult.info = obj.getJSONArray("info");
                    }
                }
            } else {
                requestResult.errorMsg = obj.optString("error_msg");
            }
            // This runs on success and failure alike. For example, code 400 with error_msg
            // "denied" gives "400:denied"; on success errorMsg was never set, so the text ends in
            // "null".
            if ("/socials/FACEBOOK/put".equals(requestMethod)) {
                requestResult.errorMsg = requestResult.code + ":" + requestResult.errorMsg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestResult;
    }

    public boolean hasResultCallback() {
        return mCallback != null;
    }

    /**
     * Replaces both at once. Passing a null callback makes onSuccess call parseResult again.
     */
    public void setRequestResultListener(RequestResultListener listener, RequestResultCallback callback) {
        mRequestResultListener = listener;
        mCallback = callback;
    }

    /**
     * get changed params's md5 code of every time
     */
    public abstract void setSign();

    /**
     * 请求成功
     */
    public void onSuccess(Object result, JSONObject object) {
        // An exception from parsing, the listener or parseResult is caught and printed here, and
        // chuckHttpLog is then skipped.
        try {
            Object obj = parseSuccessResult(result);
            if (mRequestResultListener != null) {
                mRequestResultListener.onSuccess(mRequestType, obj);
            }
            /*判断是老的Json解析，还是新的json统一结构解析*/
            if (mCallback != null) {
            } else {
                // parseResult runs only when no callback is set; with a callback, the raw JSON
                // arrives through onResponse instead.
                parseResult(object);
            }
            chuckHttpLog(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a callback this method does nothing, not even logging.
     */
    public void onResponse(JSONObject object) {
        if (mCallback != null) {
            mCallback.onResponse(object);
            chuckHttpLog(object);
        }
    }

    public void chuckHttpLog(Object result) {
        // Runs only when LogUtils.SHOW_LOG is set. The required-parameter map is recorded as the
        // header; optional parameters are not recorded.
        if (LogUtils.SHOW_LOG) {
            HttpModal httpModal = new HttpModal();
            httpModal.url = getUrl();
            httpModal.response = result;
            httpModal.methodName = getRequestMethod();
            httpModal.header = mParams;
            httpModal.requestMethod = getRequestMethod();
            httpModal.logHttpRequest();
        }
    }

    /**
     * 请求失败
     */
    public void onFailure(Object result, LitbError error) {
        Object obj = parseFailureResult(result);
        // Only a string result is written into the error's response message. The listener then
        // receives the LitbError first and the parsed value second.
        if (obj instanceof String) {
            LitbResponse response = error.getResponse();
            response.setResponseMessage((String) obj);
            error.setResponse(response);
        }
        if (mRequestResultListener != null) {
            mRequestResultListener.onFailure(error);
            mRequestResultListener.onFailure(mRequestType, obj);
        }
        chuckHttpLog(result);
    }

    public String getCacheKey() {
        return mCacheKey;
    }

    public long getMaxAge() {
        return mMaxAge;
    }

    /**
     * 设置永久缓存。这里返回的是long的最大值。
     */
    public void setPermanentCache() {
        // As an expiry time, Long.MAX_VALUE is never reached by the current time.
        mMaxAge = Long.MAX_VALUE;
    }

    /**
     * 设置缓存时长，单位是天
     */
    public void setDaysCache(int day) {
        // day * 24L makes the product a long; for example, 2 days adds 172,800,000 ms to the
        // current time.
        mMaxAge = System.currentTimeMillis() + day * 24L * 60 * 60 * 1000;
    }

    /**
     * 设置缓存时间为28天
     */
    public void setMonthCache() {
        // 28 days is 2,419,200,000 ms, which is beyond the int maximum of 2,147,483,647, so 28L
        // keeps the arithmetic in long.
        mMaxAge = System.currentTimeMillis() + 28L * 24 * 60 * 60 * 1000;
    }

    /**
     * 设置缓存时长，单位是小时
     */
    public void setHoursCache(int hours) {
        // 60L promotes the product to long, so large hour counts do not overflow. For
        // example, 1 hour adds 3,600,000 ms.
        mMaxAge = System.currentTimeMillis() + hours * 60L * 60 * 1000;
    }

    /**
     * Defaults and the sign are added on every call, so subclass parameters must be set before it.
     * A null url returns null before anything is added. HashMap iteration gives no fixed parameter
     * order.
     */
    public String getUrlWithQueryString(String url) {
        if (url == null) {
            return null;
        }
        // fetch params from host class adding default params
        addDefaultParams();
        setSign();
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        Uri.Builder uriTmpBuilder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            uriBuilder.appendQueryParameter(k, v);
            // The cache key leaves out sid, cv and timestamp, so otherwise identical requests made
            // at different times or app versions share one key.
            if (!"sid".equals(k) && !"cv".equals(k) && !"timestamp".equals(k)) {
                uriTmpBuilder.appendQueryParameter(k, v);
            }
        }
        for (Map.Entry<String, String> entry : mOptionalParams.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            uriBuilder.appendQueryParameter(k, v);
            // Among the optional parameters, only sign and sid are left out of the cache key.
            if (!"sign".equals(k) && !"sid".equals(k)) {
                uriTmpBuilder.appendQueryParameter(k, v);
            }
        }
        mCacheKey = uriTmpBuilder.toString();
        return uriBuilder.build().toString();
    }

    /**
     * Returns the listener, so requests that share a listener share a tag; it is null when no
     * listener was set.
     */
    public Object getTag() {
        return mRequestResultListener;
    }
}
