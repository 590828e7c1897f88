/*
 * Keeps analytics records in one process-wide priority queue and hands them out one at a time.
 * Callers build a record's data with the generate methods, which drop any null or empty value,
 * then queue it with insertTrackData, which stamps it with a rising sequence number. poll takes
 * the head: the highest priority, then the lowest sequence number.
 */
package com.zalleren.android.analytics;

import com.zalleren.android.analytics.track.PurchaseParams;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The queue of analytics records (screens, events, product and promotion impressions and clicks,
 * purchases) that GoogleTrackWorker sends; higher priorities go first, then oldest first.
 */
public class TrackDataManager {
    public enum ACTION {
        ACTION_CLICK,
        ACTION_DISPLAY
    }

    /** One queued record. */
    public static class TrackRecord {
        public final int priority;
        public final String type;
        public final String key;
        public final Map<String, String> data = new HashMap<>();
        /**
         * Sequence number from counter, so records of equal priority leave in the order their
         * numbers were drawn.
         */
        final long order;

        TrackRecord(int priority, String type, String key, long order) {
            this.priority = priority;
            this.type = type;
            this.key = key;
            this.order = order;
        }
    }

    private static final TrackDataManager INSTANCE = new TrackDataManager();
    private final AtomicLong counter = new AtomicLong();
    /**
     * Priorities are compared in reverse so higher goes first; e.g. priority 100 leaves before 40,
     * and of two priority-40 records with orders 3 and 7, order 3 leaves first.
     */
    private final PriorityQueue<TrackRecord> queue = new PriorityQueue<>((a, b) ->
            a.priority != b.priority ? Integer.compare(b.priority, a.priority) : Long.compare(a.order, b.order));

    public static TrackDataManager getInstance() {
        return INSTANCE;
    }

    public void insertTrackData(int priority, String type, String key, Map<String, String> trackData, Map<String, String> logData) {
        insertTrackData(priority, type, key, trackData, logData, null);
    }

    /** Queues a record whose data is trackData, logData and assist, later ones winning. */
    public void insertTrackData(int priority, String type, String key, Map<String, String> trackData,
                                Map<String, String> logData, Map<String, String> assist) {
        // The number is drawn before the lock, so two threads may add records out of number order,
        // but the comparator still sorts them by number.
        TrackRecord record = new TrackRecord(priority, type, key, counter.incrementAndGet());
        // Null parts are skipped; with "category" set to "a" in trackData and "b" in assist, the
        // record keeps "b".
        for (Map<String, String> part : new Map[]{trackData, logData, assist}) {
            if (part != null) {
                record.data.putAll(part);
            }
        }
        // PriorityQueue is not thread-safe, so add and poll share this lock.
        synchronized (queue) {
            queue.add(record);
        }
    }

    /** The next record to send, null when none is queued. */
    public TrackRecord poll() {
        synchronized (queue) {
            return queue.poll();
        }
    }

    public Map<String, String> generateEventTrackData(String category, String action, String label) {
        Map<String, String> map = new HashMap<>();
        put(map, "category", category);
        put(map, "action", action);
        put(map, "label", label);
        return map;
    }

    /**
     * Gives the same fields as generateEventTrackData.
     */
    public Map<String, String> generateEventLogData(String category, String action, String label) {
        return generateEventTrackData(category, action, label);
    }

    public Map<String, String> generateProductTrackData(String list, String id, String name, String category, String brand,
                                                        String variant, int position, String listName, ACTION action) {
        // The price passed is null, so product track data never has a "price" key; "list" and
        // "list_name" are added only when not empty.
        Map<String, String> map = generateProductLogData(id, name, category, brand, variant, position, null, action);
        put(map, "list", list);
        put(map, "list_name", listName);
        return map;
    }

    public Map<String, String> generateProductLogData(String id, String name, String category, String brand,
                                                      String variant, int position, String price, ACTION action) {
        Map<String, String> map = new HashMap<>();
        put(map, "id", id);
        put(map, "name", name);
        put(map, "category", category);
        put(map, "brand", brand);
        put(map, "variant", variant);
        // Always present, since an int's text is never empty; position 0 gives "0".
        put(map, "position", String.valueOf(position));
        put(map, "price", price);
        put(map, "action", actionName(action));
        return map;
    }

    public Map<String, String> generatePromotionTrackData(String id, String name, String creative, String position, ACTION action) {
        Map<String, String> map = new HashMap<>();
        put(map, "promotion_id", id);
        put(map, "promotion_name", name);
        put(map, "creative", creative);
        put(map, "position", position);
        put(map, "action", actionName(action));
        return map;
    }

    public Map<String, String> generatePromotionLogData(String id, String name, String creative, String position, ACTION action) {
        return generatePromotionTrackData(id, name, creative, position, action);
    }

    public Map<String, String> generatePurchaseTrackData(PurchaseParams params) {
        Map<String, String> map = new HashMap<>();
        put(map, "transaction_id", params.getOrderId());
        put(map, "revenue", params.getRevenue());
        put(map, "currency", params.getCurrency());
        put(map, "coupon", params.getCouponCode());
        return map;
    }

    public Map<String, String> generatePurchaseLogData(PurchaseParams params) {
        return generatePurchaseTrackData(params);
    }

    /**
     * Anything but ACTION_CLICK, null included, maps to "display".
     */
    private static String actionName(ACTION action) {
        return action == ACTION.ACTION_CLICK ? "click" : "display";
    }

    /**
     * Leaves the key out rather than storing null or "", so a null label gives a map without
     * "label".
     */
    private static void put(Map<String, String> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }
}
