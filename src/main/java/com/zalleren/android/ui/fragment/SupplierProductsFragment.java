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

/**
 * Waterfall list of one supplier's products, optionally preceded by that supplier's category
 * tiles. Category rows and product rows share dataList and are told apart by the adapter's item
 * type.
 */
public class SupplierProductsFragment extends BaseWaterFallFragment<ProductInfo> {
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList();
    private int mSupplierId;
    private int scrollPosition = 0;
    private String mTopCategoryId;
    /**
     * Starts at Integer.MAX_VALUE so that the first valid total from the server always differs and
     * is pushed to the activity.
     */
    private int mTotalNum = Integer.MAX_VALUE;

    /**
     * When logged in, the page is held in mFavoriteSearchDataList until the favorites search
     * answers, and only then reaches setListData. Logged out, favorite state comes from
     * LocalFavorites straight away. With no adapter, the page is shown without favorite marks.
     */
    private void addDataList(ArrayList<ProductInfo> arrayList) {
        if (this.adapter != null) {
            if (AppUtil.isLogin(this.mContext)) {
                this.mFavoriteSearchDataList.addAll(arrayList);
                // Assumes a non-empty page, which updateSupplierProducts guarantees. Three items
                // with ids 11, 12 and 13 give "11,12,13".
                StringBuilder sb = new StringBuilder(arrayList.get(0).item_id);
                for (int i = 1; i < arrayList.size(); i++) {
                    sb.append(",");
                    sb.append(arrayList.get(i).item_id);
                }
                new FavoritesSearchRequest(this).get(sb.toString());
                return;
            }
            for (ProductInfo next : arrayList) {
                next.is_favorited = LocalFavorites.getInstance().contains(next.item_id);
            }
        }
        setListData(arrayList);
    }

    private void loadCategoryData() {
        new CategorySecondThreeFloorZeusRequest(this).get(this.mSupplierId, this.mTopCategoryId);
    }

    /**
     * Brings favorite marks up to date after returning from other screens. When logged in, only
     * the pending add and remove sets are applied, and then they are emptied so they are not
     * applied twice. When logged out, the local favorite map is the whole source of truth.
     */
    private void refreshFavoriteList() {
        ProductInfo productInfo;
        if (this.dataList != null && this.dataList.size() != 0) {
            if (AppUtil.isLogin(this.mContext)) {
                HashSet<String> tmpAddFavoritesList = LocalFavorites.getInstance().getTmpAddFavoritesList();
                HashSet<String> tmpRemoveFavoritesList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
                Iterator it = this.dataList.iterator();
                while (it.hasNext()) {
                    ProductInfo productInfo2 = (ProductInfo) it.next();
                    if (productInfo2.is_favorited) {
                        if (tmpRemoveFavoritesList.contains(productInfo2.item_id)) {
                            productInfo2.is_favorited = false;
                        }
                    } else if (tmpAddFavoritesList.contains(productInfo2.item_id)) {
                        productInfo2.is_favorited = true;
                    }
                }
                LocalFavorites.getInstance().tmpClearAll();
            } else {
                ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites.getInstance().getFavoriteMap();
                Iterator it2 = this.dataList.iterator();
                while (it2.hasNext()) {
                    ProductInfo productInfo3 = (ProductInfo) it2.next();
                    // Only the map lookup is guarded. A null element would still fail on the
                    // is_favorited check that follows.
                    if (productInfo3 != null && productInfo3.item_id != null) {
                        productInfo = favoriteMap.get(productInfo3.item_id);
                    } else {
                        productInfo = null;
                    }
                    if (productInfo == null) {
                        if (productInfo3.is_favorited) {
                            productInfo3.is_favorited = false;
                        }
                    } else {
                        productInfo3.is_favorited = productInfo.is_favorited;
                    }
                }
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * An empty first page clears the list and shows the no-result view. An empty later page ends
     * paging instead. Either way, loadingMore is reset so another page can be requested.
     */
    private void updateSupplierProducts(ArrayList<ProductInfo> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("supplier/%s/%s", new StringBuilder().append(this.mSupplierId).append("").toString(), new StringBuilder().append(this.currentPage).append("").toString(), "");
            addDataList(arrayList);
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
    public void onItemClicked(PLA_AdapterView<?> pLA_AdapterView, View view, int i, long j) {
        // Index i is into dataList, which has category tiles at the front, so the same index is
        // used for getItemType.
        ProductInfo productInfo = this.dataList.get(i);
        if (productInfo != null) {
            int itemType = ((WaterfallProductListAdapter) this.adapter).getItemType(i);
            // Type 0 is a product. Type 1 is a category tile with a link URL. Type 2 is a category
            // tile without one, which opens this supplier filtered to that category.
            if (itemType != 0) {
                if (itemType != 1) {
                    if (itemType == 2) {
                        Intent intent = new Intent(this.mContext, SupplierProductsActivity.class);
                        intent.putExtra("type", 2);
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
                String str = productInfo.mCategoryUrl;
                // Opens the web view only when shouldJumpActivity reports that it has not already
                // handled the URL itself.
                if (!CategoryWebViewActivity.shouldJumpActivity(getActivity(), str)) {
                    Intent intent2 = new Intent(getActivity(), CategoryWebViewActivity.class);
                    intent2.putExtra("url", productInfo.mCategoryUrl);
                    intent2.putExtra("title", "");
                    startActivity(intent2);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    return;
                }
                return;
            }
            ProductReferenceManager instance = ProductReferenceManager.getInstance();
            String pagePrmCode = instance.getPagePrmCode("-3.3.731.", 0);
            if (getActivity() != null) {
                ProductActivity.openActivity(this.mContext, productInfo.item_id, "", pagePrmCode);
            }
            // The tracked price is the group-buying price when the product is in a group buy, and
            // the sale price otherwise.
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Supplier", TrackDataManager.getInstance().generateProductTrackData("Supplier", productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, i, new StringBuilder("Supplier_").append(this.categoryId).toString(), TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, i, new StringBuilder().append(productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price).append("").toString(), TrackDataManager.ACTION.ACTION_CLICK));
        }
    }

    @Override
    public void setListData(ArrayList<ProductInfo> arrayList) {
        this.loadingMore = false;
        if (arrayList != null && this.dataList != null) {
            if (this.refreshActionBarListener != null) {
                this.refreshActionBarListener.onRefresh(true);
            }
            // A pull-to-refresh replaces the list, which onRefresh already cleared. The scroll to
            // top is posted so it runs after the adapter has laid out the new rows.
            if (this.refreshing) {
                refreshComplete();
                this.dataList.addAll(arrayList);
                this.adapter.notifyDataSetChanged();
                new Handler().post(new Runnable() {
                    public void run() {
                        SupplierProductsFragment.this.listView.scrollToTopDirect();
                    }
                });
            } else if (this.currentPage == 1) {
                this.dataList.addAll(arrayList);
                if (super.mCategoryDataLoaded) {
                    this.adapter.notifyDataSetChanged();
                    showListView();
                }
            } else {
                this.dataList.addAll(arrayList);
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
        new SupplierProductsZeusRequest(this).get(this.mTopCategoryId, this.mSupplierId, this.currentPage, this.pageSize, "7d");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
        // Cleared before both requests start, so the category tiles and the first product page are
        // rebuilt from nothing.
        this.dataList.clear();
        if (!this.refreshing) {
            this.refreshing = true;
            loadListData(true);
        }
        loadCategoryData();
    }

    @Override
    public void onRequestFailure(RequestType requestType, Object obj) {
        switch (requestType) {
            case TYPE_ITEMS_SUPPLIER_PRODUCTS:
                onLoadError();
                return;
            // A failed category load still counts as loaded, so that products waiting in
            // setListData get shown.
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                this.mCategoryDataLoaded = true;
                showListView();
                this.adapter.notifyDataSetChanged();
                return;
            // Without the favorites answer, the held page is shown with its current marks. The
            // buffer is emptied so the next page starts fresh.
            case TYPE_FAVORITES_SEARCH:
                setListData(this.mFavoriteSearchDataList);
                this.mFavoriteSearchDataList.clear();
                return;
            default:
                return;
        }
    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object obj) {
        switch (requestType) {
            case TYPE_ITEMS_SUPPLIER_PRODUCTS:
                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) obj;
                if (narrowSearchResult != null) {
                    ArrayList<ProductInfo> arrayList = narrowSearchResult.productItems;
                    try {
                        // A total that cannot be parsed is only logged, and the products are still
                        // shown.
                        int intValue = Integer.valueOf(((NarrowSearchResult) obj).total).intValue();
                        if (intValue >= 0 && this.mTotalNum != intValue) {
                            this.mTotalNum = intValue;
                            setTotalNum(intValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateSupplierProducts(arrayList);
                }
                return;
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                List<CategorySecondThreeFloorRequestBean> list = (List<CategorySecondThreeFloorRequestBean>) obj;
                ArrayList arrayList2 = new ArrayList();
                int i = 0;
                while (i < list.size()) {
                    ProductInfo productInfo = new ProductInfo();
                    // Entries without a category id are skipped. An entry without a link URL must
                    // have a multi-image array, or it is dropped as well.
                    if (!StringUtil.isStringNull(list.get(i).category_id)) {
                        productInfo.mCategoryId = Integer.parseInt(list.get(i).category_id);
                        productInfo.mCategoryName = list.get(i).category_name;
                        productInfo.mCategoryUrl = list.get(i).link_url;
                        if (StringUtil.isStringNull(productInfo.mCategoryUrl)) {
                            if (list.get(i).category_muti_images_url == null) {
                                i++;
                                continue;
                            } else {
                                // Assumes the array length fits mCategoryImage, which the fill
                                // loop below treats as three slots.
                                for (int i2 = 0; i2 < list.get(i).category_muti_images_url.length; i2++) {
                                    productInfo.mCategoryImage[i2] = list.get(i).category_muti_images_url[i2];
                                }
                                // empty image slots reuse the previous image
                                for (int i3 = 0; i3 < 3; i3++) {
                                    // Slot 0 is never filled from a neighbour. For example, images
                                    // {"a", "", ""} become {"a", "a", "a"}.
                                    if (StringUtil.isStringNull(productInfo.mCategoryImage[i3]) && i3 > 0) {
                                        productInfo.mCategoryImage[i3] = productInfo.mCategoryImage[i3 - 1];
                                    }
                                }
                            }
                        } else {
                            productInfo.mCategoryImage[0] = list.get(i).category_image_url;
                        }
                        arrayList2.add(productInfo);
                        i++;
                    } else {
                        i++;
                    }
                }
                this.scrollPosition = arrayList2.size();
                this.mCategoryDataLoaded = true;
                if (this.scrollPosition >= 0) {
                    // Tiles always go in front of any products that arrived earlier. The adapter
                    // is notified only when products were already there. Otherwise showListView
                    // draws the list.
                    boolean hasData = (this.dataList == null || this.dataList.isEmpty()) ? false : true;
                    this.dataList.addAll(0, arrayList2);
                    if (hasData) {
                        this.adapter.notifyDataSetChanged();
                    }
                }
                showListView();
                return;
            case TYPE_FAVORITES_SEARCH:
                // The answer holds the ids the user has favorited. An empty or null set leaves the
                // marks already on the held items.
                HashSet<String> hashSet = (HashSet) obj;
                if (hashSet != null && hashSet.size() > 0) {
                    Iterator it = this.mFavoriteSearchDataList.iterator();
                    while (it.hasNext()) {
                        ProductInfo productInfo2 = (ProductInfo) it.next();
                        productInfo2.is_favorited = hashSet.contains(productInfo2.item_id);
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
        // Without a category id and a positive supplier id, nothing can be requested, so the
        // no-result view is shown.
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
        // Reset before the request so setListData holds back the first page until the category
        // tiles are in place.
        this.mCategoryDataLoaded = false;
        loadCategoryData();
    }

    public void setTotalNum(int i) {
        if (i >= 0 && getActivity() != null && (getActivity() instanceof SupplierProductsActivity)) {
            ((SupplierProductsActivity) getActivity()).setTotalNum(String.valueOf(i));
        }
    }

    @Override
    public void setupListView(WaterfallPullRefreshListView waterfallPullRefreshListView) {
        // Overrides the default pull-refresh setup. onViewCreated enables it again after
        // super.onViewCreated.
        setListPullRefreshEnable(false);
    }

    public void smoothScrollBy(int i, int i2) {
        if (this.listView != null) {
            this.listView.smoothScrollBy(i, i2);
        }
    }

    @Override
    public void initAdapter() {
        this.adapter = new WaterfallProductListAdapter(this.mContext, this.dataList);
        ((WaterfallProductListAdapter) this.adapter).setTrackPage("Supplier");
    }
}
