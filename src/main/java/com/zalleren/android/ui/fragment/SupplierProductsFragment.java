/*
 * Shows one supplier's products in a pull-to-refresh waterfall list, with category tiles placed
 * ahead of the products in the same list. onViewCreated requests the category tiles, and the base
 * class's paging calls loadListData for each product page; every response comes back through
 * onRequestSuccess or onRequestFailure and is routed by its RequestType. For a logged-in user, a
 * product page is held in mFavoriteSearchDataList while a favorites lookup runs, and only that
 * lookup's reply, success or failure, passes the page to setListData. dataList is shared by both
 * flows: tiles sit at its head and products after them, while mCategoryDataLoaded decides when the
 * first page may be shown.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategorySecondThreeFloorZeusRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.item.SupplierProductsZeusRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SupplierProductsFragment extends BaseWaterFallFragment<ProductInfo> {
    /**
     * Holds one product page while its favorites lookup is pending; each favorites handler hands
     * it to setListData and then clears it so the next page starts empty.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList();
    private int mSupplierId;
    /**
     * Set to the number of category tiles inserted at the head of dataList by the latest category
     * response.
     */
    private int scrollPosition = 0;
    private String mTopCategoryId;
    /**
     * Starts at Integer.MAX_VALUE so the first non-negative total reported (any value below
     * MAX_VALUE) differs from it and is pushed to the activity; later pages with the same total
     * push nothing.
     */
    private int mTotalNum = Integer.MAX_VALUE;

    /**
     * Needs a non-empty list, since it reads element 0; updateSupplierProducts only calls it with
     * at least one product. Logged in, it joins the ids with commas (ids 11, 12, 13 give
     * "11,12,13"), starts the favorites search and returns without showing anything. Logged out,
     * it marks each product from the local favorites store and shows the page at once. With no
     * adapter, the page is shown unmarked.
     */
    private void addDataList(ArrayList<ProductInfo> products) {
        if (this.adapter != null) {
            if (AppUtil.isLogin(this.mContext)) {
                this.mFavoriteSearchDataList.addAll(products);
                StringBuilder sb = new StringBuilder(products.get(0).item_id);
                for (int i = 1; i < products.size(); i++) {
                    sb.append(",");
                    sb.append(products.get(i).item_id);
                }
                new FavoritesSearchRequest(this).get(sb.toString());
                return;
            }
            for (ProductInfo product : products) {
                product.is_favorited = LocalFavorites.getInstance().contains(product.item_id);
            }
        }
        setListData(products);
    }

    /**
     * The reply is handled under TYPE_CATEGORY_SECOND_THREE_FLOOR, where the tiles are built and
     * the list is revealed.
     */
    private void loadCategoryData() {
        new CategorySecondThreeFloorZeusRequest(this).get(this.mSupplierId, this.mTopCategoryId);
    }

    /**
     * Re-syncs the favorite flags of the shown items with changes made elsewhere, then redraws.
     * Logged in, only the pending add and remove id sets are applied. Logged out, the local
     * favorite map decides: an item missing from it is unmarked, and one found takes the stored
     * flag.
     */
    private void refreshFavoriteList() {
        ProductInfo favorite;
        if (this.dataList != null && this.dataList.size() != 0) {
            if (AppUtil.isLogin(this.mContext)) {
                HashSet<String> tmpAddFavoritesList = LocalFavorites.getInstance().getTmpAddFavoritesList();
                HashSet<String> tmpRemoveFavoritesList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
                Iterator it = this.dataList.iterator();
                while (it.hasNext()) {
                    ProductInfo item = (ProductInfo) it.next();
                    if (item.is_favorited) {
                        if (tmpRemoveFavoritesList.contains(item.item_id)) {
                            item.is_favorited = false;
                        }
                    } else if (tmpAddFavoritesList.contains(item.item_id)) {
                        item.is_favorited = true;
                    }
                }
                // Clearing the pending sets after applying them keeps the next resume from
                // applying the same changes again.
                LocalFavorites.getInstance().tmpClearAll();
            } else {
                ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites.getInstance().getFavoriteMap();
                Iterator it = this.dataList.iterator();
                while (it.hasNext()) {
                    ProductInfo item = (ProductInfo) it.next();
                    // Items without an item_id, such as category tiles, skip the lookup and end up
                    // unmarked.
                    if (item != null && item.item_id != null) {
                        favorite = favoriteMap.get(item.item_id);
                    } else {
                        favorite = null;
                    }
                    if (favorite == null) {
                        if (item.is_favorited) {
                            item.is_favorited = false;
                        }
                    } else {
                        item.is_favorited = favorite.is_favorited;
                    }
                }
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sorts a product page into three cases. A non-empty page is logged with the supplier id and
     * page number as strings (supplier 42, page 3 gives "42" and "3"), then added. An empty first
     * page empties the list and shows the no-result view. An empty later page ends paging.
     * loadingMore is reset on every path.
     */
    private void updateSupplierProducts(ArrayList<ProductInfo> products) {
        if (products != null && products.size() > 0) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("supplier/%s/%s", new StringBuilder().append(this.mSupplierId).append("").toString(), new StringBuilder().append(this.currentPage).append("").toString(), "");
            addDataList(products);
        } else if (this.currentPage == 1) {
            this.dataList.clear();
            this.adapter.notifyDataSetChanged();
            showNoResultView();
            refreshComplete();
        } else {
            this.noMoreData = true;
            removeNoMoreFooter();
        }
        this.loadingMore = false;
    }

    @Override
    public boolean isProductListFragment() {
        return true;
    }

    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {
        // position is into dataList, which has category tiles at the front, so the same index is
        // used for getItemType.
        ProductInfo productInfo = this.dataList.get(position);
        if (productInfo != null) {
            // The adapter's item type picks the action. A product opens its product page and is
            // tracked. A category URL opens the web view unless shouldJumpActivity reports that it
            // handled the link. A category list opens another supplier screen for that category.
            // Any other type does nothing.
            int itemType = ((WaterfallProductListAdapter) this.adapter).getItemType(position);
            if (itemType != WaterfallProductListAdapter.TYPE_PRODUCT) {
                if (itemType != WaterfallProductListAdapter.TYPE_CATEGORY_URL) {
                    if (itemType == WaterfallProductListAdapter.TYPE_CATEGORY_LIST) {
                        Intent intent = new Intent(this.mContext, SupplierProductsActivity.class);
                        intent.putExtra("type", 2);
                        // The int category id is sent as a string because onCreate reads
                        // "top_category_id" with getString.
                        intent.putExtra("top_category_id", new StringBuilder().append(productInfo.mCategoryId).append("").toString());
                        intent.putExtra("supplier_id", this.mSupplierId);
                        if (getActivity() != null) {
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (!CategoryWebViewActivity.shouldJumpActivity(getActivity(), productInfo.mCategoryUrl)) {
                    Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
                    intent.putExtra("url", productInfo.mCategoryUrl);
                    intent.putExtra("title", "");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    return;
                }
                return;
            }
            String pagePrmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.3.731.", 0);
            if (getActivity() != null) {
                ProductActivity.openActivity(this.mContext, productInfo.item_id, "", pagePrmCode);
            }
            // The price logged is group_buying_price when is_group_buying is set, otherwise
            // sale_price, turned into a string; the category label is "Supplier_" followed by the
            // base class's categoryId.
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Supplier", TrackDataManager.getInstance().generateProductTrackData("Supplier", productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position, new StringBuilder("Supplier_").append(this.categoryId).toString(), TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position, new StringBuilder().append(productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price).append("").toString(), TrackDataManager.ACTION.ACTION_CLICK));
        }
    }

    /**
     * Appends a page to dataList in one of three ways. During a refresh, it ends the refresh,
     * appends, redraws and posts a scroll to the top, so the scroll runs after the current message
     * and not inside this update. A first page outside a refresh is drawn only once category tiles
     * have loaded. Otherwise the category handler draws it. Later pages are appended and the
     * loading-more footer is hidden.
     */
    @Override
    public void setListData(ArrayList<ProductInfo> products) {
        this.loadingMore = false;
        if (products != null && this.dataList != null) {
            if (this.refreshActionBarListener != null) {
                this.refreshActionBarListener.onRefresh(true);
            }
            if (this.refreshing) {
                refreshComplete();
                this.dataList.addAll(products);
                this.adapter.notifyDataSetChanged();
                new Handler().post(new Runnable() {
                    public void run() {
                        SupplierProductsFragment.this.listView.scrollToTopDirect();
                    }
                });
            } else if (this.currentPage == 1) {
                this.dataList.addAll(products);
                // If tiles are still pending, the products wait in dataList; the category handler
                // then inserts the tiles before them and, finding data present, calls
                // notifyDataSetChanged.
                if (super.mCategoryDataLoaded) {
                    this.adapter.notifyDataSetChanged();
                    showListView();
                }
            } else {
                this.dataList.addAll(products);
                this.adapter.notifyDataSetChanged();
                this.listView.hideLoadingMore();
            }
        }
    }

    @Override
    public void loadCache() {
    }

    @Override
    public void loadListData() {
        setListRequestType(RequestType.TYPE_ITEMS_SUPPLIER_PRODUCTS);
        // The reply arrives as TYPE_ITEMS_SUPPLIER_PRODUCTS and carries the total and the page's
        // products.
        new SupplierProductsZeusRequest(this).get(this.mTopCategoryId, this.mSupplierId, this.currentPage, this.pageSize, "7d");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, mTopCategoryId stays null and mSupplierId stays 0, which onResume
        // turns into the no-result view.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mTopCategoryId = arguments.getString("top_category_id");
            this.mSupplierId = arguments.getInt("supplier_id");
        }
    }

    @Override
    public void onDestroy() {
        this.mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Clearing also drops the category tiles, which is why the category request is sent again
        // below. The refreshing flag stops a second product request while one refresh is running,
        // but the category request is sent either way.
        this.dataList.clear();
        if (!this.refreshing) {
            this.refreshing = true;
            loadListData(true);
        }
        loadCategoryData();
    }

    @Override
    public void onRequestFailure(RequestType requestType, Object result) {
        switch (requestType) {
            case TYPE_ITEMS_SUPPLIER_PRODUCTS:
                onLoadError();
                return;
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                // Marking the tiles as loaded even on failure lets a first page held back in
                // setListData be shown without tiles.
                this.mCategoryDataLoaded = true;
                showListView();
                this.adapter.notifyDataSetChanged();
                return;
            case TYPE_FAVORITES_SEARCH:
                // On lookup failure, the buffered page is still shown, keeping whatever favorite
                // flags the product request set.
                setListData(this.mFavoriteSearchDataList);
                this.mFavoriteSearchDataList.clear();
                return;
            default:
                return;
        }
    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object result) {
        switch (requestType) {
            case TYPE_ITEMS_SUPPLIER_PRODUCTS:
                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) result;
                if (narrowSearchResult != null) {
                    ArrayList<ProductInfo> products = narrowSearchResult.productItems;
                    try {
                        // total arrives as a string. If parsing throws, the error is printed and
                        // the page is still processed. A negative total is ignored. For example,
                        // "57" against MAX_VALUE stores and pushes 57, and a later "57" pushes
                        // nothing.
                        int total = Integer.valueOf(narrowSearchResult.total).intValue();
                        if (total >= 0 && this.mTotalNum != total) {
                            this.mTotalNum = total;
                            setTotalNum(total);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateSupplierProducts(products);
                }
                return;
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                List<CategorySecondThreeFloorRequestBean> list = (List<CategorySecondThreeFloorRequestBean>) result;
                ArrayList categoryTiles = new ArrayList();
                int i = 0;
                while (i < list.size()) {
                    ProductInfo productInfo = new ProductInfo();
                    // Entries with a blank category_id are skipped. A tile with a link_url keeps
                    // one image. A tile without one needs category_muti_images_url and is skipped
                    // when that is null.
                    if (!StringUtil.isStringNull(list.get(i).category_id)) {
                        productInfo.mCategoryId = Integer.parseInt(list.get(i).category_id);
                        productInfo.mCategoryName = list.get(i).category_name;
                        productInfo.mCategoryUrl = list.get(i).link_url;
                        if (StringUtil.isStringNull(productInfo.mCategoryUrl)) {
                            if (list.get(i).category_muti_images_url == null) {
                                i++;
                                continue;
                            } else {
                                for (int slot = 0; slot < list.get(i).category_muti_images_url.length; slot++) {
                                    productInfo.mCategoryImage[slot] = list.get(i).category_muti_images_url[slot];
                                }
                                // empty image slots reuse the previous image
                                for (int slot = 0; slot < 3; slot++) {
                                    // The fill runs left to right, so a filled slot feeds the next
                                    // one: with only slot 0 set, slot 1 copies slot 0, and then
                                    // slot 2 copies the new slot 1, so all three share the first
                                    // image.
                                    if (StringUtil.isStringNull(productInfo.mCategoryImage[slot]) && slot > 0) {
                                        productInfo.mCategoryImage[slot] = productInfo.mCategoryImage[slot - 1];
                                    }
                                }
                            }
                        } else {
                            productInfo.mCategoryImage[0] = list.get(i).category_image_url;
                        }
                        categoryTiles.add(productInfo);
                        i++;
                    } else {
                        i++;
                    }
                }
                this.scrollPosition = categoryTiles.size();
                this.mCategoryDataLoaded = true;
                if (this.scrollPosition >= 0) {
                    boolean hasData = (this.dataList == null || this.dataList.isEmpty()) ? false : true;
                    // Tiles go in at index 0, ahead of any products already appended. The list is
                    // redrawn here only when products were present; otherwise the first product
                    // page's setListData draws them together.
                    this.dataList.addAll(0, categoryTiles);
                    if (hasData) {
                        this.adapter.notifyDataSetChanged();
                    }
                }
                showListView();
                return;
            case TYPE_FAVORITES_SEARCH:
                // Each buffered product's flag becomes whether its id is in the returned set. A
                // null or empty set leaves the flags as the product request set them.
                HashSet<String> favoritedIds = (HashSet) result;
                if (favoritedIds != null && favoritedIds.size() > 0) {
                    Iterator it = this.mFavoriteSearchDataList.iterator();
                    while (it.hasNext()) {
                        ProductInfo item = (ProductInfo) it.next();
                        item.is_favorited = favoritedIds.contains(item.item_id);
                    }
                }
                setListData(this.mFavoriteSearchDataList);
                this.mFavoriteSearchDataList.clear();
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a top category or a positive supplier id, nothing can be requested, so the
        // no-result view is shown. Otherwise the favorite flags are re-synced, since they may have
        // changed on another screen.
        if (TextUtils.isEmpty(this.mTopCategoryId) || this.mSupplierId <= 0) {
            showNoResultView();
        } else {
            refreshFavoriteList();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setIsEnableImgPreLoad(false);
        setScrollToTopThreshold(12);
        setListPullRefreshEnable(true, true);
        // Reset before the category request, so a first product page that arrives first waits in
        // setListData until the tiles are in.
        this.mCategoryDataLoaded = false;
        loadCategoryData();
    }

    public void setTotalNum(int total) {
        // The total reaches the host only when it is a SupplierProductsActivity, and only as a
        // string.
        if (total >= 0 && getActivity() != null && (getActivity() instanceof SupplierProductsActivity)) {
            ((SupplierProductsActivity) getActivity()).setTotalNum(String.valueOf(total));
        }
    }

    @Override
    public void setupListView(WaterfallPullRefreshListView waterfallPullRefreshListView) {
        setListPullRefreshEnable(false);
    }

    public void smoothScrollBy(int distance, int duration) {
        // Does nothing before the list view exists.
        if (this.listView != null) {
            this.listView.smoothScrollBy(distance, duration);
        }
    }

    @Override
    public void initAdapter() {
        // The adapter is built over dataList and tagged with the same "Supplier" label that
        // onItemClicked uses for its click tracking.
        this.adapter = new WaterfallProductListAdapter(this.mContext, this.dataList);
        ((WaterfallProductListAdapter) this.adapter).setTrackPage("Supplier");
    }
}
