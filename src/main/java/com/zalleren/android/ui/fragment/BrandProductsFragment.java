/*
 * Shows one brand's products in a paged waterfall list, with category tiles at the top and a tag
 * filter header. When the view is created, a category-floor request runs, and its beans are turned
 * into ProductInfo tiles inserted at index 0 of the shared dataList. loadListData fetches a page
 * of brand items. On the first page, the tag header is built or refreshed and the total count goes
 * to the host activity. addDataList then sets favorite flags before setListData merges the page.
 * For a logged-in user, that means a server query that holds the page in mFavoriteSearchDataList
 * until the query's callback. Choosing a tag calls refreshData, which re-requests the tiles and
 * the list. onResume brings favorite flags in line with local changes.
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
import com.zalleren.android.business.listing.common.ProductListParams;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategorySecondThreeFloorZeusRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.item.ItemQueryRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.TagNavigationUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registered as the tag header's listener, so choosing tags calls onTagSelected.
 */
public class BrandProductsFragment extends BaseWaterFallFragment<ProductInfo>
        implements TagNavigationUtil.OnTagSelectedListener{

    private TagNavigationUtil mTagNavigationUtil;
    private int mBrandId;
    private String mTopCategoryId;
    /**
     * Tag filter passed to both the category and item requests. When it is null or empty, neither
     * request gets a tag.
     */
    private String mSelectedTagIds;
    /**
     * Holds one incoming page while its favorite status is fetched. It is filled in addDataList
     * and flushed to setListData, then cleared, whether the favorite search succeeds or fails. It
     * is also cleared in onDestroy.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    private int scrollPosition = 0;
    /**
     * Last total sent to the host. It starts at Integer.MAX_VALUE, so the first parsed total below
     * that value differs from it and is forwarded.
     */
    private int mTotalNum = Integer.MAX_VALUE;

    /**
     * Marks the tags for refresh, so the next first-page result replaces the header instead of
     * adding another. It then resets the category-loaded flag, re-requests the tiles with the
     * current tag filter and reloads the list.
     */
    private void refreshData() {
        mTagNavigationUtil.setIsRefreshTags(true);
        mCategoryDataLoaded = false;
        CategorySecondThreeFloorZeusRequest mCategorySecondThreeFloorRequest = new CategorySecondThreeFloorZeusRequest(this);
        if (!TextUtils.isEmpty(mSelectedTagIds)) {
            mCategorySecondThreeFloorRequest.setTags(mSelectedTagIds);
        }
        mCategorySecondThreeFloorRequest.get(mTopCategoryId, mBrandId);
        loadListData(true);
    }

    /**
     * Brings the favorite flags of loaded items into line with local changes. A logged-in user's
     * pending add and remove sets flip only flags that disagree. Otherwise the local favorite map
     * decides.
     */
    private void refreshFavoriteList() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // give list items favorite status
        if (AppUtil.isLogin(mContext)) {
            HashSet<String> tmpFavorites = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> tmpUnfavorites = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo prod : dataList) {
                if (prod.is_favorited) {
                    // Example: an item shown as favorited whose id is in the pending remove set
                    // becomes unfavorited.
                    if (tmpUnfavorites.contains(prod.item_id)) {
                        prod.is_favorited = false;
                    }
                } else {
                    if (tmpFavorites.contains(prod.item_id)) {
                        prod.is_favorited = true;
                    }
                }
            }
            // Pending sets are cleared after being applied, so the next resume does not apply them
            // again.
            LocalFavorites.getInstance().tmpClearAll();
        } else {
            ConcurrentHashMap<String, ProductInfo> favorites = LocalFavorites.getInstance().getFavoriteMap();
            for (ProductInfo prod : dataList) {
                // Lookup happens only when the entry and its item_id are non-null. An item missing
                // from the map is shown as not favorited, and a found entry's flag is copied.
                ProductInfo value = (prod != null && prod.item_id != null) ? favorites.get(prod.item_id) : null;
                if (value == null) {
                    if (prod.is_favorited) {
                        prod.is_favorited = false;
                    }
                } else {
                    prod.is_favorited = value.is_favorited;
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {
        // The position indexes dataList directly, which holds the category tiles ahead of the
        // products. The adapter's item type decides which branch handles the click.
        ProductInfo prod = dataList.get(position);
        if (prod == null) return;
        int type = ((WaterfallProductListAdapter) adapter).getItemType(position);
        switch (type) {
            case WaterfallProductListAdapter.TYPE_PRODUCT: // product item
                // The referral code is built from a fixed page prefix plus the clicked position.
                String prmValue = ProductReferenceManager.getInstance().getPagePrmCode("-3.3.732.",position);
                if (getActivity() != null) {
                    ProductActivity.openActivity(mContext, prod.item_id, "", prmValue);
                }
                //tracking
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Brand", TrackDataManager.getInstance().generateProductTrackData("Brand", prod.item_id, prod.item_name, prod.mCategoryName, prod.brand_name, null, position, "Brand_" + categoryId, TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(prod.item_id, prod.item_name, prod.mCategoryName, prod.brand_name, null, position, (prod.is_group_buying ? prod.group_buying_price.doubleValue() : prod.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                break;
            case WaterfallProductListAdapter.TYPE_CATEGORY_URL: // category with link url
                String mCategoryUrl = prod.mCategoryUrl;
                // When shouldJumpActivity returns true, the URL has been handled there and no web
                // view is opened.
                if (CategoryWebViewActivity.shouldJumpActivity(getActivity(),mCategoryUrl)){
                    return;
                }
                Intent newIntent = new Intent(getActivity(),CategoryWebViewActivity.class);
                newIntent.putExtra("url",prod.mCategoryUrl);
                newIntent.putExtra("title","");
                startActivity(newIntent);
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case WaterfallProductListAdapter.TYPE_CATEGORY_LIST: // category product list
                ProductListParams productListParams = new ProductListParams();
                productListParams.setFromType("category_type");
                // Category tiles without a link open the native product list by the tile's numeric
                // category id.
                productListParams.setCid(String.valueOf(prod.mCategoryId));
                NativeJumper.INSTANCE.jumpProductList(mContext, productListParams);
                break;
        }
    }

    @Override
    public boolean isProductListFragment() {
        return true;
    }

    @Override
    public void setListData(ArrayList<ProductInfo> dataList) {
        // loadingMore is cleared before the null checks, so even an early return lets further
        // pages load.
        loadingMore = false;
        if (dataList == null || this.dataList == null)
            return;
        if(refreshActionBarListener != null) {
            refreshActionBarListener.onRefresh(true);
        }
        // A refresh replaces the contents. Otherwise the page is appended: the first page reveals
        // the list, and later pages hide the loading-more footer.
        if (refreshing) {
            refreshComplete();
            this.dataList.clear();
            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();
            // Posting the scroll runs it after the current message, once the adapter change has
            // been handled.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    listView.scrollToTopDirect();
                }
            });
        } else {
            if (currentPage == 1) {
                this.dataList.addAll(dataList);
                adapter.notifyDataSetChanged();
                showListView();
            } else {
                this.dataList.addAll(dataList);
                adapter.notifyDataSetChanged();
                listView.hideLoadingMore();
            }
        }
    }

    /**
     * Empty or null pages, or a missing adapter, go straight to setListData. For a logged-in user,
     * the method returns after sending the request, and setListData is called later from the
     * favorite-search callbacks.
     */
    public void addDataList(ArrayList<ProductInfo> dataList) {
        if (dataList != null && dataList.size() > 0 && adapter != null) {
            if(AppUtil.isLogin(mContext)){//已登录用户转去server查询favorite_status
                mFavoriteSearchDataList.addAll(dataList);
                // Joins the item ids with commas, e.g. ids 11, 12, 13 become "11,12,13".
                StringBuilder itemIds = new StringBuilder(dataList.get(0).item_id);
                for (int i = 1; i < dataList.size(); i++) {
                    itemIds.append(",");
                    itemIds.append(dataList.get(i).item_id);
                }

                new FavoritesSearchRequest(this).get(itemIds.toString());

                return;
            } else {//未登陆用户本地查找是否被收藏
                for(ProductInfo info : dataList){
                    // A logged-out user's flags come only from the local favorites store.
                    info.is_favorited = LocalFavorites.getInstance().contains(info.item_id);
                }
            }
        }
        setListData(dataList);
    }

    @Override
    public void loadListData() {
        setListRequestType(RequestType.TYPE_ITEMS_GET);
        ItemQueryRequest brandRequest = new ItemQueryRequest(this);
        if (!TextUtils.isEmpty(mSelectedTagIds)) {
            brandRequest.setTag(mSelectedTagIds);
        }
        // Requests the brand's items for currentPage and pageSize, adding the tag filter only when
        // it is non-empty.
        brandRequest.get(mBrandId, currentPage, this.pageSize);
    }

    @Override
    public void loadCache() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mBrandId stays 0 and onResume shows the no-result view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBrandId = bundle.getInt("brand_id");
            mTopCategoryId = bundle.getString("top_category_id");
        }
        mTagNavigationUtil = new TagNavigationUtil(mContext);
        mTagNavigationUtil.initTagNavigationHeader(this);
        // Starting with refresh off makes the first items result add the header and register this
        // fragment as its listener.
        mTagNavigationUtil.setIsRefreshTags(false);
    }

    @Override
    public void onDestroy() {
        mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A brand id of zero or less means there is nothing to load.
        if(mBrandId <= 0 ) {
            showNoResultView();
        }else {
            refreshFavoriteList();
        }
    }

    @Override
    public void onTagSelected(String tagIds) {
        mSelectedTagIds = tagIds;
        refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setIsEnableImgPreLoad(false);
        setScrollToTopThreshold(12);
        // Category tiles are requested as soon as the view exists, and mCategoryDataLoaded stays
        // false until a category callback arrives.
        mCategoryDataLoaded = false;
        new CategorySecondThreeFloorZeusRequest(this).get(mTopCategoryId, mBrandId);
    }

    @Override
    public void setupListView(WaterfallPullRefreshListView listView) {
        // Pull-to-refresh is turned off for this list.
        setListPullRefreshEnable(false);
    }

    public void setTotalNum(int totalNum) {
        // Only a SupplierProductsActivity host receives the count, as a string, and negative
        // totals are dropped.
        if (totalNum >= 0 && getActivity() != null && getActivity() instanceof SupplierProductsActivity) {
            ((SupplierProductsActivity) getActivity()).setTotalNum(String.valueOf(totalNum));
        }
    }

    @Override
    public void initAdapter() {
        // The adapter shares dataList, so changes made here appear after notifyDataSetChanged.
        adapter = new WaterfallProductListAdapter(mContext, dataList);
        ((WaterfallProductListAdapter) adapter).setTrackPage("Brand");
    }

    @Override
    public void onRequestFailure(RequestType type, Object data) {
        // A failed category request still marks the tiles loaded and shows the list, so products
        // are not held back. A failed favorite search still shows the buffered page with its flags
        // unchanged.
        switch (type) {
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                mCategoryDataLoaded = true;
                showListView();
                adapter.notifyDataSetChanged();
                break;
            case TYPE_ITEMS_GET:
                onLoadError();
                break;
            case TYPE_FAVORITES_SEARCH:
                refreshComplete();
                setListData(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
        }
    }

    @Override
    public void onRequestSuccess(RequestType type, Object data) {
        List<CategorySecondThreeFloorRequestBean> bean = null;

            switch (type) {
                case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                    bean = (List<CategorySecondThreeFloorRequestBean>) data;
                    ArrayList<ProductInfo> infos = new ArrayList<>();
                    for (int i = 0; i < bean.size(); i++) {
                        ProductInfo info = new ProductInfo();
                        // Beans with an empty category_id are skipped, and parseInt throws on a
                        // non-numeric id.
                        if (!StringUtil.isStringNull(bean.get(i).category_id)) {
                            info.mCategoryId = Integer.parseInt(bean.get(i).category_id);
                            info.mCategoryName = bean.get(i).category_name;
                            info.mCategoryUrl = bean.get(i).link_url;
                            // Tiles without a link need multi images and are dropped via continue
                            // when there are none. Tiles with a link use the single category
                            // image.
                            if(StringUtil.isStringNull(info.mCategoryUrl)) {
                                if (bean.get(i).category_muti_images_url != null) {
                                    for (int j = 0; j < bean.get(i).category_muti_images_url.length; j++) {
                                        info.mCategoryImage[j] = bean.get(i).category_muti_images_url[j];
                                    }
                                    // Empty slots after the first are filled from the slot before.
                                    // Example: images "a", "", "" become "a", "a", "a".
                                    for (int j = 0; j < 3; j++) {
                                        if (StringUtil.isStringNull(info.mCategoryImage[j]) && j > 0) {
                                            info.mCategoryImage[j] = info.mCategoryImage[j - 1];
                                        }
                                    }
                                } else {
                                    continue;
                                }
                            }else {
                                info.mCategoryImage[0] = bean.get(i).category_image_url;
                            }

                            infos.add(info);
                        }
                    }
                    scrollPosition = infos.size();

                    mCategoryDataLoaded = true;

                    if (infos.size() > 0) {
                        // Inserting at index 0 puts the tiles ahead of any products already
                        // loaded.
                        dataList.addAll(0,infos);
                        adapter.notifyDataSetChanged();
                    }
                    showListView();
                    break;
                case TYPE_ITEMS_GET:
                    NarrowSearchResult result = (NarrowSearchResult) data;
                    if (result != null) {
                        if (1 == currentPage) {
                            // refreshData sets the flag, so a tag change replaces the header,
                            // while the initial load adds it and registers the listener.
                            if ( mTagNavigationUtil.isRefreshTags() ) {
                                mTagNavigationUtil.refreshTagNavigationHeader(result.tagsInfo);
                            } else {
                                mTagNavigationUtil.addTagNavigationHeader(result.tagsInfo);
                                mTagNavigationUtil.setOnTagSelectedListener(this);
                            }
                        }
                        ArrayList<ProductInfo> datalist = result.productItems;
                        int totalNum = 0;
                        // If the total cannot be parsed, the error is printed, totalNum stays 0
                        // and the host is not updated.
                        try {
                            totalNum = Integer.valueOf(((NarrowSearchResult) data).total);
                            if (totalNum >= 0 && mTotalNum != totalNum) {
                                mTotalNum = totalNum;
                                setTotalNum(totalNum);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {

                            // When the base class handles an empty result, nothing more is done
                            // for this page.
                            if (handleEmptyResultWithCount(type, datalist, totalNum)) {
                                return;
                            }
                            //推荐类请求的商品数据不属于当前分类时不显示
                            if(type == RequestType.TYPE_INDEX_FREESHIPPING_GET ||
                                    type == RequestType.TYPE_INDEX_BESTDEALS_GET ||
                                    type == RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET) {
                                 if (datalist != null && datalist.size() != 0
                                        && !datalist.get(0).cid.equals(categoryId))
                                 {
                                     return;
                                 }
                            }
                            addDataList(datalist);
                        } catch (ClassCastException e) {//类型转换失败时重试请求
                            if (retryCount < 2) {
                                retryCount++;
                                loadListData();//请求重试
                            } else {
                                onFailure(type, null);
                            }
                            return;
                        }
                        // Reached only after a page is handled, so the next request again gets two
                        // retries.
                        retryCount = 0;
                    } else {
                        onFailure(type, null);
                    }
                    break;
                case TYPE_FAVORITES_SEARCH:
                    HashSet<String> favorites = (HashSet<String>) data;
                    // Each buffered item's flag is set to whether its id is in the returned set.
                    // An empty or null set leaves the flags as they were.
                    if (favorites != null && favorites.size() > 0) {
                        for (ProductInfo prod : mFavoriteSearchDataList) {
                            if (favorites.contains(prod.item_id)) {
                                prod.is_favorited = true;
                            } else {
                                prod.is_favorited = false;
                            }
                        }
                    }
                    // setListData copies the items into dataList, so clearing the buffer
                    // afterwards does not remove what is shown.
                    setListData(mFavoriteSearchDataList);
                    mFavoriteSearchDataList.clear();
                    break;
            }
    }
}
