/*
 * Shows a paged waterfall list of products for the product id given by setProductID, using the
 * base class's dataList, currentPage and pageSize. loadListData sends the item request, and
 * onRequestSuccess passes the page to setBottomFinallyBuyDatas, which hands non-empty results to
 * addDataList. For a logged-in user the page waits in mFavoriteSearchDataList while a favorites
 * search fetches which ids are favorited, and it reaches the list only when that request succeeds
 * or fails. Guests get favorite flags from LocalFavorites directly. On resume, favorite flags are
 * re-synced with local changes, and an empty or failed first page broadcasts ACTION_NO_PRODUCTS.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.item.ItemUltimatelyBuyGetRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.ProductDetailFooter;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class ProductDetailUltiBuyListFragmentV2 extends BaseWaterFallFragment<ProductInfo> {

    /**
     * Holds items between sending the favorites search and its answer; both the success and
     * failure handlers pass it to setListData and then clear it. Pages that arrive before an
     * answer accumulate here, because addDataList appends to this list.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();

    private String mProductID;
    private String mTopCategoryId;
    private int mSupplierId;
    /**
     * The data is from product detail page of baby Category
     */
    private boolean mDataFromBabyProductDetailPage = false;

    /**
     * Static accessors used by the footer's supplier link to fill the launch intent.
     */
    public static String getTopCategoryId(ProductDetailUltiBuyListFragmentV2 productDetailUltiBuyWaterFallListFragmentV2) {
        return productDetailUltiBuyWaterFallListFragmentV2.mTopCategoryId;
    }

    public static int getSupplierId(ProductDetailUltiBuyListFragmentV2 productDetailUltiBuyWaterFallListFragmentV2) {
        return productDetailUltiBuyWaterFallListFragmentV2.mSupplierId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupListView(WaterfallPullRefreshListView listView) {
        // Pull-to-refresh is off, so the list only grows through paging.
        setListPullRefreshEnable(false);
        listView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }

    @Override
    public void initAdapter() {
        adapter = new WaterfallProductListAdapter(activity, dataList);
        ((WaterfallProductListAdapter) adapter).setDataFromBabyProductDetailPage(mDataFromBabyProductDetailPage);
        ((WaterfallProductListAdapter) adapter).setTrackPage("product.detail");
    }

    /**
     * Requires a non-empty list because it reads element 0; the only caller checks size > 0 first.
     * If the adapter is null, the items go straight to setListData without favorite flags.
     */
    private void addDataList(ArrayList<ProductInfo> dataList) {
        if (adapter != null) {
            if (AppUtil.isLogin(activity)) {
                mFavoriteSearchDataList.addAll(dataList);
                // Joins ids with commas, e.g. "11", "12", "13" becomes "11,12,13".
                StringBuilder sb = new StringBuilder(dataList.get(0).item_id);
                for (int i = 1; i < dataList.size(); i++) {
                    sb.append(",").append(dataList.get(i).item_id);
                }
                // The list data is set once the favorite search request returns
                FavoritesSearchRequest favoritesSearchRequest = new FavoritesSearchRequest(this);
                favoritesSearchRequest.get(sb.toString());
                // Returns without setting list data; onRequestSuccess or onRequestFailure for the
                // favorites search does that.
                return;
            } else {
                for (ProductInfo item : dataList) {
                    item.is_favorited = LocalFavorites.getInstance().contains(item.item_id);
                }
            }
        }
        setListData(dataList);
    }

    /**
     * Logged-in users: temporary add and remove sets only flip flags that disagree (a favorited
     * item in the remove set becomes false), then tmpClearAll empties them so they are not applied
     * twice. Guests: the local favorite map decides, so a missing id clears the flag and a present
     * one copies its flag. Items with a null or empty id are skipped.
     */
    private void refreshFavoriteList() {
        if (dataList == null || dataList.size() == 0) return;
        if (AppUtil.isLogin(activity)) {
            HashSet<String> tmpAddFavoritesList = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> tmpRemoveFavoritesList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo productInfo : dataList) {
                if (productInfo.is_favorited) {
                    if (tmpRemoveFavoritesList.contains(productInfo.item_id)) {
                        productInfo.is_favorited = false;
                    }
                } else {
                    if (tmpAddFavoritesList.contains(productInfo.item_id)) {
                        productInfo.is_favorited = true;
                    }
                }
            }
            LocalFavorites.getInstance().tmpClearAll();
        } else {
            ConcurrentHashMap<String, ProductInfo> mapInfo = LocalFavorites.getInstance().getFavoriteMap();
            for (ProductInfo itemInfo : dataList) {
                if (itemInfo != null && !TextUtils.isEmpty(itemInfo.item_id)) {
                    ProductInfo info = mapInfo.get(itemInfo.item_id);
                    if (info == null) {
                        if (itemInfo.is_favorited) {
                            itemInfo.is_favorited = false;
                        }
                    } else {
                        itemInfo.is_favorited = info.is_favorited;
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty result ends paging. On page 1 it also clears the list and broadcasts that there are
     * no products. In both empty cases loadingMore is reset and the footer is removed.
     */
    private void setBottomFinallyBuyDatas(ItemUltimatelyBuyGetRequest.UltimatelyBuy data) {
        if (data != null && data.items != null && data.items.size() > 0) {
            addDataList(data.items);
        } else {
            if (currentPage == 1) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.setAction("ACTION_NO_PRODUCTS");
                BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                listView.hideLoadingMore();
                noMoreData = true;
            } else {
                noMoreData = true;
            }
            loadingMore = false;
            if (activity != null) {
                if (listView != null) {
                    listView.removeLoadMoreView(productDetailFooter);
                }
            }
        }
    }

    @Override
    public void loadCache() {
    }

    /**
     * The position feeds both the item lookup and the reference code built from the fixed prefix.
     */
    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {
        ProductInfo item = dataList.get(position);
        if (item != null) {
            String prefix = "-3.55.720.";
            String prmCode = ProductReferenceManager.getInstance().getPagePrmCode(prefix, position);
            ProductActivity.openActivity(activity, item.item_id, "", prmCode);
        }
    }

    @Override
    public void loadListData() {
        setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
        ItemUltimatelyBuyGetRequest itemUltimatelyBuyGetRequest = new ItemUltimatelyBuyGetRequest(this);
        // Requests the current page of pageSize items for the stored product id.
        itemUltimatelyBuyGetRequest.get(mProductID, currentPage, pageSize, false);
    }

    @Override
    public void onDestroy() {
        // Drops any page still waiting for a favorites answer.
        mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs favorite flags on return, so changes made on other screens show in the list.
        refreshFavoriteList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setIsEnableImgPreLoad(false);
        setScrollToTopThreshold(12);
        // The footer's supplier link opens the supplier products screen with type 2, the top
        // category id and the supplier id, using a left push animation.
        productDetailFooter.setOnSupplierProductLayoutListener(new ProductDetailFooter.OnSupplierProductLayoutListener() {
            @Override
            public void onClick() {
                Intent launchSupplierProductsActivityIntent = new Intent(activity, SupplierProductsActivity.class);
                launchSupplierProductsActivityIntent.putExtra("type", 2);
                launchSupplierProductsActivityIntent.putExtra("top_category_id", ProductDetailUltiBuyListFragmentV2.getTopCategoryId(ProductDetailUltiBuyListFragmentV2.this));
                launchSupplierProductsActivityIntent.putExtra("supplier_id", ProductDetailUltiBuyListFragmentV2.getSupplierId(ProductDetailUltiBuyListFragmentV2.this));
                startActivity(launchSupplierProductsActivityIntent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * Does nothing until the list view exists.
     */
    public void smoothScrollBy(int distance, int duration) {
        if (listView != null) {
            listView.smoothScrollBy(distance, duration);
        }
    }

    @Override
    public void onRequestFailure(RequestType requestType, Object errorObject) {
        switch (requestType) {
            case TYPE_ITEM_ULTIMATELY_BUY_GET:
                loadingMore = false;
                // A failed first page is treated like an empty one: broadcast, stop paging and
                // remove the footer.
                if (currentPage == 1) {
                    Intent intent = new Intent();
                    intent.setAction("ACTION_NO_PRODUCTS");
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                    listView.hideLoadingMore();
                    noMoreData = true;
                    if (activity != null) {
                        if (listView != null) {
                            listView.removeLoadMoreView(productDetailFooter);
                        }
                    }
                } else {
                    if (listView != null) {
                        listView.hideLoadingMore();
                    }
                    // Moves the page number back by one (3 becomes 2), so the failed page does not
                    // count as loaded.
                    currentPage--;
                }
                break;
            // Without favorite data, items are shown with the flags they came with.
            case TYPE_FAVORITES_SEARCH:
                setListData(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object result) {
        switch (requestType) {
            case TYPE_ITEM_ULTIMATELY_BUY_GET:
                if (result instanceof ItemUltimatelyBuyGetRequest.UltimatelyBuy) {
                    ItemUltimatelyBuyGetRequest.UltimatelyBuy data = (ItemUltimatelyBuyGetRequest.UltimatelyBuy) result;
                    setBottomFinallyBuyDatas(data);
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                // The result is cast unchecked to a set of favorited ids. A null or empty set
                // leaves flags unchanged instead of clearing them; with {"12"}, items 11 and 12
                // become false and true.
                HashSet<String> hashSet = (HashSet<String>) result;
                if (hashSet != null && hashSet.size() > 0) {
                    for (ProductInfo item : mFavoriteSearchDataList) {
                        item.is_favorited = hashSet.contains(item.item_id);
                    }
                }
                setListData(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }
    }

    public void setProductID(String productID) {
        this.mProductID = productID;
    }

    public void setProductName(String productName) {
    }

    /**
     * Stored for the supplier link intent built in onViewCreated.
     */
    @Override
    public void setSupplierId(int supplierId) {
        this.mSupplierId = supplierId;
    }
}
