/*
 * Shows the user's recently viewed products as a waterfall list, one page at a time, and lets the
 * user select and delete entries. loadListData reads a page of entries from the BrowseHistory
 * singleton, sends them as a JSON array in a RecentlyViewGetRequest, and the result goes through
 * addDataList. For a logged-in user, addDataList first sends a FavoritesSearchRequest, and the
 * page is only shown when that request's callback runs; guests get favorite flags from
 * LocalFavorites instead. mSelectedDataList tracks the current selection, and browseHistoryRemove
 * removes those entries from both the list and BrowseHistory. A floating date label follows
 * scrolling, and BrowseHistory changes or language and currency broadcasts reload the list.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.business.product.v1.SkuContentActivity;
import com.zalleren.android.model.BrowseHistoryData;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.ui.activity.FavHistoryModeTabActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.adapter.HistoryAndMyFavProductAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BrowseHistory;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

public class BrowseHistoryFragment extends BaseWaterFallFragment<ProductInfo> implements Observer {
    /**
     * Products ticked in select mode; browseHistoryRemove compares its size with dataList's to
     * decide between clearing everything and removing some entries.
     */
    private final ArrayList<ProductInfo> mSelectedDataList = new ArrayList<ProductInfo>();
    /**
     * Holds a loaded page while a logged-in user's favorites search is in flight; both request
     * callbacks show it and then empty it.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();

    /**
     * Starts true, becomes false in onCreate and then follows onHiddenChanged; onRequestSuccess
     * only updates the delete icon while this is false.
     */
    public boolean hidden = true;

    /**
     * 时间栏的TextView
     */
    private TextView mDateView;
    /**
     * Today's and yesterday's dates as yyyy-MM-dd strings, set in initDateView and compared as
     * strings in calcDate.
     */
    private String mTodayDate;
    private String mYesterdayDate;
    private LightNavActionBarWrapper mLightNavActionBarWrapper;

    /**
     * Keeps the date label in step with the list: each scroll relabels it from the first visible
     * item, and it shows while scrolling and hides once the list is idle.
     */
    private final PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollListener = new PLA_AbsListView.OnWaterfallScrollChangeListener() {

        @Override
        public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
                                   int deviation) {
            calcDate(firstVisibleItem);
        }

        @Override
        public void onScrollToTopDirectly(PLA_AbsListView view) {
        }

        @Override
        public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
            if (scrollState == 0) { // idle
                mDateView.setVisibility(View.GONE);
            } else {
                showDateView();
            }
        }
    };

    /**
     * Reloads the list when the language or currency changes, since product names and prices come
     * back from the server in those settings.
     */
    private final BroadcastReceiver mLocalBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action.change.language")
                    || TextUtils.equals(action, "action.change.currency")) {
                loadListData(true);
            }
        }
    };

    private final View.OnClickListener mAddToCartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ProductInfo product = (ProductInfo) v.getTag();
            // Stays 0 when the integer tag is missing or isn't an Integer, because the failed cast
            // or unboxing is caught.
            int position = 0;
            try {
                position = (Integer) v.getTag(R.id.view_tag_key_integer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The product must have an item id, because the SKU screen is opened for that id.
            if (null != product && !TextUtils.isEmpty(product.item_id)) {
                //sku页
                Intent intent = new Intent(mActivity, SkuContentActivity.class);
                intent.putExtra("extra_show_go_to_cart_selection_dialog", true);
                intent.putExtra("productId", product.item_id);
                intent.putExtra("bundle_key_productinfo", product);
                intent.putExtra("bundle_key_position", position);
                intent.putExtra("from_page_name", BrowseHistoryFragment.this.screenName());
                SkuContentActivity.setTrackSection("History");
                getActivity().startActivity(intent);

                JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", product.item_name, product.item_id, "BrowseHistoryFragment");
            }
        }
    };
    private DeletAllCeckBoxChangedListener mDeletAllBtnCheckedListener;

    /**
     * Takes a page returned by the recently-viewed request and sets favorite flags before showing
     * it. For a logged-in user the page is buffered and shown only later, from the
     * favorites-search callback; for a guest it is marked from LocalFavorites and shown at once.
     * When there is no adapter the page is shown without any flag changes.
     */
    private void addDataList(final ArrayList<ProductInfo> data) {
        if (null != adapter) {
            if (AppUtil.isLogin(mActivity)) {
                mFavoriteSearchDataList.addAll(data);
                // The first id seeds the builder, so data must hold at least one product here;
                // three products with ids 11, 12 and 13 give "11,12,13".
                StringBuilder item_ids = new StringBuilder(data.get(0).item_id);
                for (int i = 1; i < data.size(); i++) {
                    item_ids.append(",").append(data.get(i).item_id);
                }
                new FavoritesSearchRequest(this).get(item_ids.toString());
                return;// the list data is set in the favorites search callbacks
            } else {
                for (ProductInfo product : data) {
                    product.is_favorited = LocalFavorites.getInstance().contains(product.item_id);
                }
            }
        }
        setListData(data);
        checkEnd();
    }

    /**
     * When every row is selected, everything is cleared, both the list and the stored history, and
     * the empty view is shown; otherwise only the selected products are removed from each. In both
     * cases the selection is then emptied and the delete icon is hidden once no rows are left.
     */
    private void browseHistoryRemove() {
        // Comparing sizes only works because mSelectedDataList holds products taken from dataList,
        // which onItemClicked and setItemSelectStatus ensure.
        if (dataList.size() == mSelectedDataList.size()) {
            dataList.clear();
            BrowseHistory.getInstance().clear();
            showFavoritesEmptyView();
        } else {
            dataList.removeAll(mSelectedDataList);
            BrowseHistory.getInstance().delete(mSelectedDataList);
        }
        mSelectedDataList.clear();
        if (null != mLightNavActionBarWrapper && dataList.size() <= 0) {
            mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Labels the floating date view for the product at firstVisibleItem, using the visit date that
     * BrowseHistory stored for that product's id.
     */
    private void calcDate(int firstVisibleItem) {

        if (adapter == null) {
            mDateView.setVisibility(View.GONE);
            return;
        }

        ProductInfo product = adapter.getItem(firstVisibleItem);
        if (product == null) {
            mDateView.setVisibility(View.GONE);
            return;
        }

        String visit_date = BrowseHistory.getInstance().getVisitDate(product.item_id);

        // With no stored visit date the label shows Yesterday and the string checks below are
        // skipped.
        if (TextUtils.isEmpty(visit_date)) {
            mDateView.setText(R.string.Yesterday);
            return;
        }

        // The string comparison matches date order only while visit dates use the same zero-padded
        // yyyy-MM-dd form. A date before yesterday shows as is, a date on or after yesterday but
        // before today shows Yesterday, and anything else shows Today.
        if (visit_date.compareToIgnoreCase(mYesterdayDate) < 0) {
            mDateView.setText(visit_date);
        } else if (visit_date.compareToIgnoreCase(mTodayDate) < 0) {
            mDateView.setText(R.string.Yesterday);
        } else {
            mDateView.setText(R.string.Today);
        }
    }

    /**
     * Checks whether any history lies past the current page and marks the list as ended if not.
     * With pageSize 20 and currentPage 1, loadListData reads entries 0 to 19 and this check reads
     * entries 20 to 39, as long as currentPage has not changed in between.
     */
    private void checkEnd() {
        List<BrowseHistoryData> browse_history = BrowseHistory.getInstance().get((currentPage) * pageSize, pageSize);
        if (null == browse_history || browse_history.size() == 0) {
            noMoreData = true;
            removeNoMoreFooter();
        }
    }

    /**
     * Runs on every view creation. The dates are only recomputed when the day has changed, and
     * they stay fixed for as long as the view lives.
     */
    private void initDateView(View view) {

        mDateView = (TextView) view.findViewById(R.id.dateView);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        String today = sdf.format(cal.getTime());
        if (!today.equals(mTodayDate)) {
            mTodayDate = today;
            cal.add(Calendar.DATE, -1);
            mYesterdayDate = sdf.format(cal.getTime());
        }

    }

    //init listener
    private void initListener() {
        // The delete controls live in the host's action bar, so without the wrapper no delete
        // handling is set up.
        if (null != mLightNavActionBarWrapper) {
            mLightNavActionBarWrapper.setOnHistoryListener(new LightNavActionBarWrapper.IHistoryDeleteClickListener() {
                @Override
                public void onClickDelete() {
                    // allowDelete comes from the base class; while it is false, both Delete and
                    // Done are ignored.
                    if (!allowDelete) {
                        return;
                    }
                    setSelectViewStatus(true);
                    favoritesDeleteLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onClickDone() {
                    if (!allowDelete) {
                        return;
                    }
                    setSelectViewStatus(false);
                    favoritesDeleteLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            });

            //展开列表，对列表数据进行删除操作
            favoritesDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation dialog only appears when at least one product is selected.
                    if (hasDeleteData()) {
                        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(mActivity);
                        confirmDialog.setDialogMessage(getString(R.string.delete_confirm));
                        confirmDialog.setPositiveBut(getString(R.string.Delete), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                favoritesDeleteLayout.setVisibility(View.GONE);

                                // After confirming, the action bar goes back to its normal state
                                // (delete icon shown, Done hidden) before the rows are removed;
                                // browseHistoryRemove hides the icon again if the list is now
                                // empty.
                                mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.VISIBLE);
                                mLightNavActionBarWrapper.setTvFavoritesDoneVisibility(View.GONE);
                                deleteListData();
                            }
                        });
                        confirmDialog.setNegativeBut(getString(R.string.Cancel), null);
                        confirmDialog.create().show();
                    }
                }
            });
        }
    }

    /**
     * 刷新列表中商品的收藏状态
     */
    private void refreshFavoriteList() {
        // Brings the favorite flags of rows already shown up to date with changes made elsewhere,
        // then redraws the list.
        if (null == dataList || dataList.size() == 0) {
            return;
        }

        // A logged-in user's changes are kept by LocalFavorites as temporary add and remove id
        // sets. A favorited row in the remove set is unmarked, and an unfavorited row in the add
        // set is marked.
        if (AppUtil.isLogin(mActivity)) {
            HashSet<String> mTmpAddFavList = LocalFavorites.getInstance().getmTmpAddFavoritesListForHistory();
            HashSet<String> mTmpRemoveFavList = LocalFavorites.getInstance().getmTmpRemoveFavoritesListForHistory();
            for (ProductInfo product : dataList) {
                if (product.is_favorited) {
                    if (mTmpRemoveFavList.contains(product.item_id)) {
                        product.is_favorited = false;
                    }
                } else {
                    if (mTmpAddFavList.contains(product.item_id)) {
                        product.is_favorited = true;
                    }
                }
            }
            // The temporary sets are cleared after use, so each change is applied only once.
            LocalFavorites.getInstance().tmpClearForHistory();
        } else {//游客登录
            // For guests the local favorites map is the only record: a row missing from the map is
            // unmarked, and a row found in it copies the stored flag.
            ConcurrentHashMap<String, ProductInfo> map = LocalFavorites.getInstance().getFavoriteMap();
            for (ProductInfo product : dataList) {
                if (null == product || TextUtils.isEmpty(product.item_id)) {
                    continue;
                }
                ProductInfo product_tmp = map.get(product.item_id);
                if (null == product_tmp) {
                    if (product.is_favorited) {
                        product.is_favorited = false;
                    }
                } else {
                    product.is_favorited = product_tmp.is_favorited;
                }
            }
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showDateView() {
        if (adapter == null || adapter.getCount() == 0) {
            mDateView.setVisibility(View.GONE);
            return;
        }
        mDateView.setVisibility(View.VISIBLE);
        mDateView.bringToFront();

        if (TextUtils.isEmpty(mDateView.getText())) {
            calcDate(0);
        }
    }

    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {
        // The position indexes dataList directly, so the adapter is expected to show dataList in
        // the same order.
        ProductInfo product = dataList.get(position);
        if (null == product) {
            return;
        }
        // In select mode a tap toggles the row's selection and tells the select-all listener when
        // it changes; otherwise the tap opens the product page and records a click event.
        if (null != adapter && ((HistoryAndMyFavProductAdapter) adapter).isDisplaySelectView()) {

            if (product.is_selected) {
                product.is_selected = false;
                if (null != mSelectedDataList) {
                    ArrayList<ProductInfo> list = new ArrayList<ProductInfo>();
                    list.add(product);
                    // removeAll with a one-element list removes every entry equal to this product,
                    // not only the first one.
                    mSelectedDataList.removeAll(list);
                    list.clear();
                    // Any deselection means not every row is selected, so the select-all box is
                    // told to uncheck.
                    if (null != mSelectedDataList && mSelectedDataList.size() < dataList.size()) {
                        if (null != mDeletAllBtnCheckedListener) {
                            mDeletAllBtnCheckedListener.onAllChecked(false);
                        }
                    }
                }
            } else {
                product.is_selected = true;
                if (null != mSelectedDataList) {
                    mSelectedDataList.add(product);
                    // The select-all box is checked only when the selection size reaches the row
                    // count.
                    if (mSelectedDataList.size() == dataList.size()) {
                        if (null != mDeletAllBtnCheckedListener) {
                            mDeletAllBtnCheckedListener.onAllChecked(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // The reference code is made from this fixed page prefix plus the row position.
            String prm = ProductReferenceManager.getInstance().getPagePrmCode("-3.700.760.", position);
            ProductActivity.openActivity(mActivity, product.item_id, "", prm);
            // The price logged is the group-buying price when the product is in a group buy, and
            // the sale price otherwise, turned into a string.
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "account.viewhistory",
                    TrackDataManager.getInstance().generateProductTrackData("account.viewhistory", product.item_id,
                            product.item_name, product.mCategoryName, product.brand_name, null,
                            position, "account.viewhistory_Water Fall", TrackDataManager.ACTION.ACTION_CLICK),
                    TrackDataManager.getInstance().generateProductLogData(product.item_id,
                            product.item_name, product.mCategoryName, product.brand_name, null,
                            position,
                            (product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price) + "",
                            TrackDataManager.ACTION.ACTION_CLICK)
            );
        }
    }

    /**
     * 删除选中的浏览记录
     */
    public void deleteListData() {
        // Removing entries while in select mode, then leaving it, ends the delete flow in one
        // call; this is the call the confirmation dialog makes.
        browseHistoryRemove();
        setSelectViewStatus(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * True when at least one row is selected; the delete button uses it to decide whether to ask
     * for confirmation.
     */
    public boolean hasDeleteData() {
        if (null != mSelectedDataList && mSelectedDataList.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void loadListData() {
        // Pages are numbered from 1, so page 1 reads entries from offset 0 and page 3 with
        // pageSize 20 reads from offset 40.
        List<BrowseHistoryData> browse_history = BrowseHistory.getInstance()
                .get((currentPage - 1) * pageSize, pageSize);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("history/%s", "" + currentPage, "", "");
        // No entries on the first page means the history is empty; no entries on a later page
        // means the end of the list was reached.
        if (null == browse_history || browse_history.size() == 0) {
            if (currentPage == 1) {
                showFavoritesEmptyView();
            } else {
                noMoreData = true;
                removeNoMoreFooter();
            }

        } else {
            // Builds the request body by hand: two entries give
            // [{"item_id":a,"times":b,"visit_time":c},{...}]. Values are appended as they are,
            // with no quoting or escaping.
            StringBuilder likes_json = new StringBuilder();
            likes_json.append("[");
            BrowseHistoryData browseHistoryData = browse_history.get(0);
            likes_json.append("{");
            likes_json.append("\"item_id\":").append(browseHistoryData.item_id).append(",");
            likes_json.append("\"times\":").append(browseHistoryData.times).append(",");
            likes_json.append("\"visit_time\":").append(browseHistoryData.visit_time);
            likes_json.append("}");
            for (int i = 1; i < browse_history.size(); i++) {
                BrowseHistoryData data = browse_history.get(i);
                likes_json.append(",");
                likes_json.append("{");
                likes_json.append("\"item_id\":").append(data.item_id).append(",");
                likes_json.append("\"times\":").append(data.times).append(",");
                likes_json.append("\"visit_time\":").append(data.visit_time);
                likes_json.append("}");
            }
            likes_json.append("]");
            // The request type is set before the request is sent; the response comes back in
            // onRequestSuccess or onRequestFailure under this same type.
            setListRequestType(RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET);
            new RecentlyViewGetRequest(this).get(likes_json.toString(), fieldNamesCsv);
        }
    }

    @Override
    public void loadCache() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the fragment as shown, so delete-icon updates in onRequestSuccess can run.
        hidden = false;
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.change.language");
        filter.addAction("action.change.currency");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mLocalBroadcast, filter);
        // The observer is added on every create, including after a state restore. onDestroy
        // always removes it.
        BrowseHistory.getInstance().addObserver(this);

        // The action-bar wrapper is only available when the host is FavHistoryModeTabActivity;
        // with any other host it stays null and the delete controls are skipped.
        if (getActivity() instanceof FavHistoryModeTabActivity) {
            mLightNavActionBarWrapper = ((FavHistoryModeTabActivity) getActivity()).getLightNavActionBar();
        }

    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate set up: it stops observing BrowseHistory and unregisters the
        // broadcast receiver, so neither one calls into this fragment after it is destroyed.
        mSelectedDataList.clear();
        mFavoriteSearchDataList.clear();
        BrowseHistory.getInstance().deleteObserver(this);
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mLocalBroadcast);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        // Only these two hosts switch this fragment in and out, and isAdded makes sure the views
        // and adapter exist before they are used.
        if (mActivity instanceof FavHistoryModeTabActivity || mActivity instanceof RootActivity) {
            if (isAdded()) {
                // Hiding the fragment leaves select mode and closes the delete bar, so it does not
                // reopen mid-selection; showing it again updates favorite flags changed while it
                // was away.
                if (hidden) {
                    setSelectViewStatus(false);
                    adapter.notifyDataSetChanged();
                    favoritesDeleteLayout.setVisibility(View.GONE);

                } else {
                    refreshFavoriteList();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favorites may have changed on other screens while this one was paused.
        refreshFavoriteList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date view must be bound before the scroll listener is added, since every scroll
        // callback uses mDateView.
        initDateView(view);
        addScrollChangeListener(mOnScrollListener);
        setNullTipMsg(mActivity.getResources().getString(R.string.you_have_not_viewed_any_products_yet));
        initListener();
    }

    /**
     * 重置删除按钮显示与否
     */
    @Override
    public void resetDeleteBtn() {
        // Puts the action bar and delete bar back to their normal state: the delete icon shows
        // only when there are rows, Done is hidden, and select mode is left. Favorite flags are
        // updated only when the list was not in select mode.
        if (null != adapter && adapter instanceof HistoryAndMyFavProductAdapter) {
            if (null != mLightNavActionBarWrapper) {
                mLightNavActionBarWrapper.setTitleVisible(View.VISIBLE);
                if (adapter.getCount() > 0) {
                    mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.VISIBLE);
                } else {
                    mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
                }
                mLightNavActionBarWrapper.setTvFavoritesDoneVisibility(View.GONE);
            }
            favoritesDeleteLayout.setVisibility(View.GONE);
            if (((HistoryAndMyFavProductAdapter) adapter).isDisplaySelectView()) {
                setSelectViewStatus(false);
                adapter.notifyDataSetChanged();
            } else {
                refreshFavoriteList();
            }
        }
    }

    @Override
    public void setupListView(WaterfallPullRefreshListView listView) {
        // History is read from local storage, so pull-to-refresh is turned off.
        setListPullRefreshEnable(false);
    }

    public void setDeletAllCeckBoxChangedListener(DeletAllCeckBoxChangedListener listener) {
        mDeletAllBtnCheckedListener = listener;
    }

    /**
     * Select all or none: every row's flag is set, and mSelectedDataList is either filled with all
     * of dataList or emptied, which keeps the size check in browseHistoryRemove valid.
     */
    public void setItemSelectStatus(boolean status) {
        for (ProductInfo info : dataList) {
            info.is_selected = status;
        }

        if (status) {//全选
            mSelectedDataList.clear();
            mSelectedDataList.addAll(dataList);
        } else {
            mSelectedDataList.clear();
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the adapter into or out of select mode; the callers call notifyDataSetChanged
     * afterwards to redraw.
     */
    public void setSelectViewStatus(boolean displaySelectView) {
        if (null != adapter && adapter instanceof HistoryAndMyFavProductAdapter) {
            if (displaySelectView) {
                ((HistoryAndMyFavProductAdapter) adapter).displaySelectView();
            } else {
                ((HistoryAndMyFavProductAdapter) adapter).hideSelectView();
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Any change to the stored browse history, such as a new visit, reloads the list.
        loadListData(true);

    }

    @Override
    public void initAdapter() {
        // The cart icon on each row goes to mAddToCartClickListener, which reads the product and
        // position from the view's tags.
        adapter = new HistoryAndMyFavProductAdapter(mActivity, dataList);
        ((HistoryAndMyFavProductAdapter) adapter).setmShowCartIc(true);
        ((HistoryAndMyFavProductAdapter) adapter).setmCartIcOnClickListener(mAddToCartClickListener);
    }

    @Override
    public void onRequestFailure(RequestType type, Object response) {
        switch (type) {
            // A failed page load goes to the base class's error handling.
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                onLoadError();
                break;


            // When the favorites search fails, the buffered page is still shown, with the favorite
            // flags it came with, so loading does not stall.
            case TYPE_FAVORITES_SEARCH:
                refreshComplete();
                setListData(mFavoriteSearchDataList);
                checkEnd();
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(RequestType type, Object response) {
        switch (type) {
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                NarrowSearchResult result = (NarrowSearchResult) response;
                if (result != null) {
                    ArrayList<ProductInfo> data = result.productItems;
                    // The delete icon only changes while the fragment is shown and deleting is
                    // allowed: it appears when data arrives (unless the delete bar is open) and is
                    // hidden when the first page is empty.
                    if (allowDelete && !hidden) {
                        if (null != mLightNavActionBarWrapper) {
                            //空视图、列表有数据
                            if (null != data && data.size() > 0) {
                                if (favoritesDeleteLayout.getVisibility() != View.VISIBLE) {
                                    mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.VISIBLE);
                                }
                            } else if (currentPage == 1) {
                                mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
                            }
                        }
                    }

                    // handleEmptyListResult may deal with the result itself, in which case nothing
                    // is added.
                    if (handleEmptyListResult(type, data)) {
                        return;
                    }
                    addDataList(data);
                } else {
                    // A missing result is treated as a failed request.
                    onFailure(type, null);
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                HashSet<String> favoritesSet = (HashSet<String>) response;
                // Flags are set only when the returned set has entries; a null or empty set leaves
                // every product's flag as the server sent it.
                if (null != favoritesSet && favoritesSet.size() > 0) {
                    for (ProductInfo product : mFavoriteSearchDataList) {
                        product.is_favorited = favoritesSet.contains(product.item_id);
                    }
                }
                setListData(mFavoriteSearchDataList);
                checkEnd();
                // The buffer is emptied after the page is shown, so the next page starts from
                // empty.
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Receives true when every row is selected and false when a deselection leaves at least one
     * row unselected.
     */
    public interface DeletAllCeckBoxChangedListener {
        public void onAllChecked(boolean isChecked);
    }

    @NonNull
    @Override
    public String screenName() {
        // Used as the page name for tracking and passed to the SKU screen as from_page_name.
        return "account.viewhistory";
    }
}
