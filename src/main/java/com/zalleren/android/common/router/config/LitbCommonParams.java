/*
 * Gathers the string parameter names used when routes are built and read, so every caller writes
 * and reads the same spelling. Each constant is only a key string, and several names differ from
 * their values or from each other in casing style.
 */
package com.zalleren.android.common.router.config;

public class LitbCommonParams {
    public static final String AGG_TITLE_1 = "aggTitle1";
    public static final String AGG_TITLE_2 = "aggTitle2";
    /**
     * The value is buttonTitle, which differs from the constant's name, so match on the value when
     * reading raw parameters.
     */
    public static final String BOTTOM_TITLE = "buttonTitle";
    public static final String CALLBACK = "callback";
    public static final String CATEGORY_ID = "categoryId";
    /**
     * All lowercase, unlike most camelCase keys here, so it must be used exactly as written.
     */
    public static final String CHECK_VIP = "checkvip";
    public static final String CONTENT = "content";
    /**
     * The content keys use snake_case, like order_id and top_pid further down.
     */
    public static final String CONTENT_ID = "content_id";
    public static final String CONTENT_TYPE = "content_type";
    public static final String COUNTRY_ID = "countryId";
    public static final String COUPON_CODE = "coupon_code";
    public static final String CURRENCY = "currency";
    /**
     * cid is a separate key from categoryId, so the two are never interchangeable.
     */
    public static final String C_ID = "cid";
    public static final String DEFAULT_SKU_ID_KEY = "defaultSkuId";
    public static final String DEFAULT_SKU_VALUE_KEY = "defaultSkuValueId";
    public static final String DELAY_ROUTE = "delayRoute";
    public static final String DTYPE = "dtype";
    /**
     * Lowercase edmdiscountkey and camelCase edmKey are different strings.
     */
    public static final String EDM_DISCOUNT_KEY = "edmdiscountkey";
    public static final String EDM_KEY = "edmKey";
    public static final String FAVORITE_HIDDEN = "favoriteHidden";
    public static final String FLASH_ID = "flashId";
    public static final String FROM = "from";
    /**
     * The H5 keys are the bare words title and url, with no prefix.
     */
    public static final String H5_TITLE = "title";
    public static final String H5_URL = "url";
    public static final String ID = "id";
    public static final String INDEX = "index";
    public static final String LANG_PARAM = "lang";
    public static final String LITB_REVENUE = "litb_revenue";
    public static final String OBJ_ID = "objId";
    public static final String ORDER_ID = "order_id";
    public static final String ORIGINAL_URI = "originalUri";
    public static final String PAGE = "page";
    public static final String PARAMS = "params";
    /**
     * params_key is a distinct key from params.
     */
    public static final String PARAMS_KEY = "params_key";
    /**
     * pid, productId and top_pid are three different keys.
     */
    public static final String PID = "pid";
    public static final String PRICE = "price";
    public static final String PRODUCT_ID = "productId";
    public static final String QUANTITY = "quantity";
    public static final String REVENUE = "revenue";
    public static final String SKU = "sku";
    public static final String TAB_PARAM = "tab";
    public static final String TASK_ID = "taskId";
    public static final String TOP_PID = "top_pid";
    public static final String TYPE = "type";
}
