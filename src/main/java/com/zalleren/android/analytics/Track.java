package com.zalleren.android.analytics;

import com.facebook.appevents.AppEventsLogger;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.featureAB.FeatureAbHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics calls (screens, events, purchases); each becomes a record in
 * TrackDataManager's queue, which GoogleTrackWorker sends.
 */
public class Track {
    private static final Track INSTANCE = new Track();
    private final AppEventsLogger appEventsLogger = new AppEventsLogger();

    public static Track getSingleton() {
        return INSTANCE;
    }

    /** The Facebook app events that the search reports to. */
    public AppEventsLogger getAppEventsLogger() {
        return appEventsLogger;
    }

    public void GAEventTrack(int priority, String screen, String category, String action, String label,
                             Map<String, String> extras) {
        TrackDataManager manager = TrackDataManager.getInstance();
        manager.insertTrackData(priority, "track_type_event", screen,
                manager.generateEventTrackData(category, action, label), null, extras);
    }

    public void GAEventTrack(GAEvent event) {
        GAEventTrack(40, event.getScreenName(), event.getEventCategory(), event.getEventAction(), event.getEventLabel(), null);
    }

    public void GAScreenTrack(int priority, String screen) {
        TrackDataManager.getInstance().insertTrackData(priority, "track_type_screen", screen, null, null);
    }

    /** A completed purchase: its order, revenue and currency. */
    public void FireBaseEcommerceTrack(String orderId, double revenue, String currency) {
        ecommerce("ecommerce_purchase", orderId, revenue, currency);
    }

    /** The purchase's gross profit, reported apart from the purchase itself. */
    public void sendFirebaseNonPurchaseEvent(String orderId, double value, String currency) {
        ecommerce("non_purchase", orderId, value, currency);
    }

    private void ecommerce(String key, String orderId, double value, String currency) {
        Map<String, String> data = new HashMap<>();
        data.put("transaction_id", orderId == null ? "" : orderId);
        data.put("value", String.valueOf(value));
        data.put("currency", currency == null ? "" : currency);
        TrackDataManager.getInstance().insertTrackData(100, "track_type_ecommerce", key, data, null);
    }

    /** Reports the A/B features this user is in, once they are known. */
    public void setFeatureValues() {
        Map<String, String> data = new HashMap<>();
        data.put("features", FeatureAbHelper.Companion.getInstance().featureAbValue());
        TrackDataManager.getInstance().insertTrackData(90, "track_type_user", "features", data, null);
    }
}
