/*
 * The constructor rebuilds favoriteMap from the saved comma-joined ids. add and remove change that
 * map, and save writes its keys back. contains combines the map with the tmp sets, where a remove
 * always wins. tmpAdd and tmpRemove change the list pair and the history pair together, but each
 * pair is cleared on its own. upload sends a snapshot of the map's ids and drops only those ids in
 * its callback.
 */
package com.zalleren.android.util;

import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.favorite.FavoriteAddRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The favourites kept on the device: those saved before signing in (uploaded once the user signs
 * in), and the adds and removes made on lists since they were loaded, which the lists apply over
 * the server's marks (tmp sets; the history screen has its own pair).
 */
public class LocalFavorites {
    private static final String KEY_FAVORITES = "local_favorites";
    private static final LocalFavorites INSTANCE = new LocalFavorites();
    private final ConcurrentHashMap<String, ProductInfo> favoriteMap = new ConcurrentHashMap<>();
    private final HashSet<String> tmpAdd = new HashSet<>();
    private final HashSet<String> tmpRemove = new HashSet<>();
    private final HashSet<String> tmpAddForHistory = new HashSet<>();
    private final HashSet<String> tmpRemoveForHistory = new HashSet<>();

    private LocalFavorites() {
        // Entries loaded here carry only item_id; an empty saved string yields one empty id, which
        // is skipped.
        for (String id : FileUtil.loadString(KEY_FAVORITES).split(",")) {
            if (!id.isEmpty()) {
                ProductInfo info = new ProductInfo();
                info.item_id = id;
                favoriteMap.put(id, info);
            }
        }
    }

    public static LocalFavorites getInstance() {
        return INSTANCE;
    }

    public ConcurrentHashMap<String, ProductInfo> getFavoriteMap() {
        return favoriteMap;
    }

    public List<ProductInfo> getFavoriteList() {
        return new ArrayList<>(favoriteMap.values());
    }

    public boolean contains(String itemId) {
        // With an id in favoriteMap and in tmpRemove, the answer is false; with an id missing from
        // the map but in tmpAdd, it is true; a null id is false.
        return itemId != null && (favoriteMap.containsKey(itemId) || tmpAdd.contains(itemId)) && !tmpRemove.contains(itemId);
    }

    public void add(String itemId, ProductInfo info) {
        if (itemId != null && info != null) {
            favoriteMap.put(itemId, info);
        }
    }

    public void remove(String itemId) {
        if (itemId != null) {
            favoriteMap.remove(itemId);
        }
    }

    /**
     * Taking the id out of both remove sets first keeps it in at most one set of each pair, so the
     * last tap decides.
     */
    public synchronized void tmpAdd(String itemId) {
        tmpRemove.remove(itemId);
        tmpRemoveForHistory.remove(itemId);
        tmpAdd.add(itemId);
        tmpAddForHistory.add(itemId);
    }

    public synchronized void tmpRemove(String itemId) {
        tmpAdd.remove(itemId);
        tmpAddForHistory.remove(itemId);
        tmpRemove.add(itemId);
        tmpRemoveForHistory.add(itemId);
    }

    /**
     * These getters hand out the live sets, so a caller's changes show up in contains.
     */
    public HashSet<String> getTmpAddFavoritesList() {
        return tmpAdd;
    }

    public HashSet<String> getTmpRemoveFavoritesList() {
        return tmpRemove;
    }

    public HashSet<String> getmTmpAddFavoritesListForHistory() {
        return tmpAddForHistory;
    }

    public HashSet<String> getmTmpRemoveFavoritesListForHistory() {
        return tmpRemoveForHistory;
    }

    /**
     * Leaves the history pair alone; that pair is cleared only by tmpClearForHistory.
     */
    public synchronized void tmpClearAll() {
        tmpAdd.clear();
        tmpRemove.clear();
    }

    public synchronized void tmpClearForHistory() {
        tmpAddForHistory.clear();
        tmpRemoveForHistory.clear();
    }

    public void save() {
        // The ids are saved in the map's iteration order, not the order they were added.
        FileUtil.saveString(KEY_FAVORITES, String.join(",", favoriteMap.keySet()));
    }

    /** Adds the device's favourites to the signed-in user's, then, once the server holds them, forgets those here. */
    public void upload() {
        if (favoriteMap.isEmpty() || !AppUtil.isLogin()) {
            return;
        }
        // The snapshot is taken before sending, so a favourite added while the request runs stays
        // in the map.
        List<String> uploaded = new ArrayList<>(favoriteMap.keySet());
        new FavoriteAddRequest((requestType, result) -> {
            // Only the ids that were sent are dropped, and the smaller map is written back at
            // once.
            favoriteMap.keySet().removeAll(uploaded);
            save();
        }).addItems(String.join(",", uploaded));
    }
}
