/*
 * Carries one message for an event bus. The message has a title string, usually one of the
 * constants below, plus an optional single payload and an optional keyed payload. A sender builds
 * an event with a title and attaches data through setData(data) or setData(key, data). A receiver
 * reads the title with getEventContent and the payloads with getData() or getData(key). The single
 * payload and the keyed map are separate stores, so a value set one way is not visible the other
 * way. Nothing here is synchronized, and the map is a plain HashMap.
 */
package com.zalleren.android.model;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public class BusEvent {

    /**
     * Each constant below is a title to pass to the constructor. The event keeps the title only as
     * this string, so two constants must hold different values to stand for different events.
     */
    public final static String SHOW_CHECKIN_POINT = "SHOW_CHECKIN_POINT";
    public final static String HIDE_CHECKIN_POINT = "HIDE_CHECKIN_POINT";
    public static final String GET_LOGIN_STATUS = "GET_LOGIN_STATUS";
    public final static String BUS_EVENT_TWEET_DETAIL_FAVORITE = "bus_event_tweet_detail_favorite";
    public final static String BUS_EVENT_VIDEO_DETAIL_FAVORITE = "bus_event_video_detail_favorite";
    public final static String BUS_EVENT_HOME_COMMUNITY_CLICK = "bus_event_home_community_click";
    public final static String BUS_EVENT_COMMUNITY_RECOMMEND = "bus_event_community_recommend";
    public final static String BUS_EVENT_TWEET_DETAIL = "bus_event_tweet_detail";
    public final static String BUS_EVENT_VIDEO_DETAIL = "bus_event_video_detail";
    @Nullable
    public final static String BUS_EVENT_COMMUNITY_EXPLORE = "bus_event_community_explore";
    public static final String BUS_EVENT_HOME_NEW_COUPON = "bus_event_home_new_coupon";
    public static final String BUS_EVENT_CATEGORY = "bus_event_category";
    public static final String BUS_EVENT_CART_CLICK_CHECKOUT_UN_LOGIN = "bus_event_cart_click_checkout_un_login";
    public static final String BUS_EVENT_MINE_TAB_TOP = "bus_event_mine_tab_top";
    /**
     * Its value uses the busevent_ prefix, not bus_event_, so it does not equal the title of
     * BUS_EVENT_MINE_TAB_TOP just above.
     */
    public static final String BUS_EVENT_MINE_TOP = "busevent_mine_top";
    public static final String BUS_EVENT_FIND_SIMILAR = "bus_event_find_similar";
    public static final String BUS_REFRESH_MINE_PAGE_ON_LANGUAGE_CHANGE = "bus_refresh_mine_page_on_language_change";
    public static final String BUS_REFRESH_MINE_PAGE_ON_COUNTRY_CHANGE = "bus_refresh_mine_page_on_country_change";
    /**
     * Its value differs from BUSEVENT_MSG_REFRESH_COMMUNITY and
     * BUSEVENT_MSG_REFRESH_COMMUNITY_LIST, so the three are distinct titles.
     */
    public static final String BUS_REFRESH_COMMUNITY = "bus_refresh_community";
    public static final String BUS_REFRESH_NEW_COUPON = "bus_refresh_new_coupon";
    public final static String BUS_REFRESH_TILE_SKU_INPUT = "BUS_REFRESH_TILE_SKU_INPUT";
    /**  product sku change banner  **/
    public static final String CHANGE_BANNER = "CHANGE_BANNER";
    public static final String CHANGE_PRICE = "CHANGE_PRICE";
    public static final String CHANGE_SKU_INFO="CHANGE_SKU_INFO";
    public final static String ADD_CART_SUCCESS = "ADD_CART_SUCCESS";
    public static final String VIP_PAY_ALONE_SUCCESS = "VIP_PAY_ALONE_SUCCESS";
    public final static String BUSEVENT_JUMPTO_DEEPLINK = "busevent_jumpto_deeplink";
    public static final String BUSEVENT_HOME_INDEX = "busevent_home_index";
    public static final String BUSEVENT_HOME_TOP = "busevent_home_top";
    public static final String BUSEVENT_BACK_HOME = "BUSEVENT_BACK_HOME";

    public final static String BUSEVENT_LOGIN_SUCCESS = "busevent_login_success";
    public static final String BUSEVENT_LOGOUT = "BUSEVENT_LOGOUT";

    public final static String BUSEVENT_MSG_CAN_CHECK_IN = "busevent_msg_can_check_in";

	
	public final static String BUSEVENT_MINE_FAVOURITE = "busevent_mine_favourite";
	
	public final static String BUSEVENT_MSG_NO_WEBVIEW = "busevent_msg_no_webview";
	public final static String BUSEVENT_REQUEST_VELA_SECONDTREE_FLOORS = "busevent_request_vela_secondthree_floors";
	public final static String BUSEVENT_REQUEST_VELA_ONLINE_CATEGORY_MENU = "busevent_request_vela_online_category_menu";
	public static final String BUSEVENT_MSG_NEW_FAVOURITE = "busevent_msg_new_favourite";
	public static final String BUSEVENT_JUMPTO_MYPOINTS = "busevent_jumpto_mypoints";
	public static final String BUSEVENT_JUMPTO_FAQ = "busevent_jumpto_faq";
	public static final String BUSEVENT_JUMPTO_REGISTERFORCOUPON_WEBPAGE = "busevent_jumpto_registerforcoupon_webpage";
	public static final String BUSEVENT_JUMPTO_MYCOUPONS = "busevent_jumpto_mycoupons";

	public static final String BUSEVENT_MSG_COUNTRY_CHANGED = "busevent_msg_country_changed";
    public static final String BUSEVENT_FINISH_NOTIFICATION_ACTIVITY = "busevent_finish_notification_activity";
    public static final String BUSEVENT_MSG_COMMUNITY_FILTER_APPLY = "busevent_msg_community_filter_apply";
    public static final String BUSEVENT_MSG_UPDATE_SHAREFORM_DIS = "busevent_msg_update_shareform_dis";
    
    public static final String BUSEVENT_MSG_CLOSE_LITBLOGINPAGE = "busevent_msg_close_litbloginpage";
	public static final String BUSEVENT_MSG_REVIEWPHOTO_APPROVE_CHANGED = "busevent_msg_reviewphoto_approve_changed";
	public static final String BUSEVENT_MSG_GET_REWARDS = "busevent_msg_get_rewards";
	public static final String BUSEVENT_MSG_GET_INVITE_REWARDS = "busevent_msg_get_invite_rewards";
	public static final String MSITE_AUTH_SESSION_EVENT = "MSITE_AUTH_SESSION_EVENT";
    public static final String VIP_EXPIRATION_ICON_STATUS = "VIP_EXPIRATION_ICON_STATUS";
    
    public final static String LIKE_REVIEW = "LIKE_REVIEW";
    public final static String BUSEVENT_MSG_REFRESH_REVIEWS = "busevent_msg_refresh_reviews";
    public final static String BUSEVENT_MSG_REFRESH_COMMUNITY= "busevent_msg_refresh_community";
    public final static String BUSEVENT_MSG_FINISH_SEARCH_ACTIVITY = "busevent_msg_finish_search_activity";
    public final static String BUSEVENT_MSG_REFRESH_CART_COUPON = "busevent_msg_refresh_cart_coupon";
    public final static String BUSEVENT_MSG_HIDE_HOME_PAGE_CHECK_IN_BUTTON = "busevent_msg_hide_home_page_check_in_button";
    public final static String BUSEVENT_MSG_REFRESH_COMMUNITY_LIST = "busevent_msg_refresh_community_list";

    public final static String BUSEVENT_MSG_GOT_PERSONALIZE_COUNTRYCURRENCY = "busevent_msg_got_personalize_countrycurrency";
    
    public final static String BUSEVENT_MSG_REFRESH_SELECTED_SKU = "busevent_msg_refresh_selected_sdk";
    public final static String BUSEVENT_MSG_INVITE_FRIENDS = "busevent_msg_invite_friends";
    public final static String BUSEVENT_MSG_YOUTUBE_SIGNIN_FINISHED = "busevent_msg_youtube_signin_finished";
    public final static String BUSEVENT_MSG_REVIEW_VIEDEO_LOCAL_PATH = "busevent_msg_review_video_local_path";
    public final static String BUSEVENT_MSG_REVIEW_VIEDEO_YOUTUBE_ID = "busevent_msg_review_video_youtube_id";
    public final static String BUSEVENT_MSG_REVIEW_PHOTO_DONE = "busevent_msg_review_photo_done";
    public final static String BUSEVENT_MSG_REVIEW_REFRESH_SUBMIT = "busevent_msg_review_refresh_submit";

    public static final String BUSEVENT_CHANGE_CURRENCY = "busevent_change_currency";
    public static final String BUSEVENT_REFRESH_HOME = "busevent_refresh_home";

    public static final String BUSEVENT_MSG_UPDATE_EDIT_PRODUCT_SHARE_PRICE = "busevent_msg_update_edit_product_share_price";

    /**
     * The value ON_CHANGE_BANNER differs from CHANGE_BANNER, so the two are separate events
     * despite their similar names.
     */
    public final static String BANNER_CHANGE_NOTIFY_SKU = "ON_CHANGE_BANNER" ;



    /**
     * Returns the title set by the constructor or by a later setEventContent call, and is null if
     * null was passed.
     */
    public String getEventContent() {
        return mEventContent;
    }

    /**
     * Replaces the title while keeping any attached data, so one event object can be reused under
     * another name.
     */
    public void setEventContent(String eventContent) {
        mEventContent = eventContent;
    }

    /** Object data that can be attached to the event. */
    private Object mData;
    /**
     * Keyed payload store, created once in the constructor and never replaced, so the keyed getter
     * and setter need no null check on it. HashMap accepts a null key and null values.
     */
    private final HashMap<Object, Object> mDataMaps;
    /** The title of the event. */
    private String mEventContent;

    /**
     * The title is stored before the map is created, and the order does not matter because
     * setEventContent touches only mEventContent. Example: new BusEvent(ADD_CART_SUCCESS) gives an
     * event whose getEventContent() is ADD_CART_SUCCESS and whose map is empty.
     */
    public BusEvent(String eventTitle) {

        setEventContent(eventTitle);
        mDataMaps = new HashMap<Object, Object>();
    }

    /**
     * Returns any data attached to the event.
     *
     * @return the data
     */
    public Object getData() {
        // Null until setData(Object) is called. Values stored through setData(key, data) are not
        // returned here.
        return mData;
    }

    /**
     * Returns the keyed data attached to the event.
     *
     * @return the data map
     */
    public Object getDataMap(){
        // Returns the live map itself, typed as Object, so callers must cast it to a Map. Any
        // change made through it shows up in getData(key).
        return mDataMaps;
    }

    /**
     * Sets the data on of the event.
     *
     * @param data
     *            the new data
     */
    public void setData(Object data) {
        // Overwrites any earlier single payload and leaves the keyed map as it is.
        mData = data;
    }
    /**
     * Gets the data by key.
     *
     * @param key
     *            the key of the data
     */
    public Object getData(Object key){
        // Returns null both for a missing key and for a key stored with a null value, so the two
        // cases cannot be told apart here.
        return mDataMaps.get(key);
    }

	/**
	 * A second call with an equal key replaces the earlier value, as HashMap.put does.
	 */
	public void setData(Object key, Object data){
        mDataMaps.put(key, data);
    }


}
