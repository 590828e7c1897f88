/*
 * Drives a pull-to-refresh waterfall product list as an abstract fragment. Subclasses supply the
 * adapter, the list setup, item clicks and the request in loadListData(). This class keeps the
 * paging state and switches between the loading, error, empty and list views. A load starts in
 * loadListData(boolean), which resets to page one or advances the page and then calls the
 * subclass; results arrive through onSuccess or onFailure, which pass them to onRequestSuccess or
 * onRequestFailure, and setListData, onLoadError and the empty-result checks update the views. The
 * flags refreshing, loadingMore and noMoreData are shared by these paths and by the scroll
 * listener that requests the next page.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.ListPreloader;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.telnedor.litbcore.glide.GlideRequests;
import com.zalleren.android.R;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.mine.MyFavoritesActivity;
import com.zalleren.android.model.IType;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.activity.BrowseHistoryActivity;
import com.zalleren.android.ui.activity.DeepLinkProductListActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.view.PullToRefreshFrameLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.OnBeefedScrollListener;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.ProductDetailFooter;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ToastUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base fragment showing a waterfall list with pull-to-refresh and paged loading.
 */
public abstract class BaseWaterFallFragment<T extends IType> extends BaseFragment {

    /**
     * Fallback preload count for the Glide preloader when the stored "pre_a_picnum" value is zero
     * or less.
     */
    private static final int ROWS_TO_PRELOAD = 2;

    /**
     * Joined into fieldNamesCsv by the static block below; the order here is the order in the
     * joined text.
     */
    private static final String[] FIELDS = {
            "item_id",
            "masterCategoryId",
            "cate_item_img_shape",
            "cate_show_imgs",
            "item_img_shape",
            "item_status",
            "currency",
            "sale_price",
            "original_price",
            "discount",
            "is_discount",
            "favorite_times",
            "is_freeshipping",
            "has_freegifts",
            "has_simple_video",
            "positionIcons",
            "specialPromotionIcons",
            "display_text",
            "item_name",
            "is_show_name",
            "super_sale",
            "specialPromotionIconsUrl",
            "is_groupbuying",
            "group_type",
            "groupbuy_promotion_end_timestamp",
            "groupbuying_price",
            "item_images_info",
            "is_cash_on_delivery",
            "is_made_to_order",
            "item_imgs_small",
    };

    /**
     * Built once when the class loads, e.g. "item_id,masterCategoryId,cate_item_img_shape,..."
     * with no trailing comma.
     */
    public static final String fieldNamesCsv;

    static {
        // comma-separated list of FIELDS
        StringBuilder builder = new StringBuilder(FIELDS.length);
        // The first name goes in without a separator and each later one is prefixed by a comma, so
        // FIELDS must not be empty or this index throws.
        builder.append(FIELDS[0]);
        for (int i = 1; i < FIELDS.length; i++) {
            builder.append(",");
            builder.append(FIELDS[i]);
        }
        fieldNamesCsv = builder.toString();
    }

    /**
     * Category id for list requests; onCreate puts back "0" if it is empty, and setCategoryId also
     * sets reportEnabled.
     */
    public String categoryId = "0";

    public int brandId = -1;

    public PullToRefreshFrameLayout ptrFrameLayout;

    public LoadingInfoView loadingInfoView;

    private RelativeLayout mNoResultView;

    private RelativeLayout mNewHalfArcBgRl;

    private ImageButton mScrollToTopBtn;

    public TextView nullTipView;

    public String categoryName;

    public String label;

    public String currency;

    /**
     * refreshing is true while a pull-to-refresh is in progress.
     */
    public boolean refreshing;

    /**
     * Set at the start of every loadListData(boolean) call until a result handler or onLoadError
     * clears it; while it is set, the scroll listener asks for no further page.
     */
    public boolean loadingMore;

    /**
     * Set once a later page comes back empty; while true the scroll listener returns before its
     * load-more check. A reset load clears it.
     */
    public boolean noMoreData;

    /**
     * Decides whether the loading view is shown and which empty view appears; loadListData,
     * showFavoritesEmptyView and the empty-result handlers compare against it.
     */
    public RequestType listRequestType = RequestType.TYPE_HOMEPAGES_LATEST_GET;

    public WaterfallPullRefreshListView listView;
    public ProductDetailFooter productDetailFooter;
    /**
     * refreshActionBarListener You can set this listener to get refresh event
     * callback.
     */
    public RefreshActionBarListener refreshActionBarListener;
    /**
     * Rows shown by the adapter; setListData replaces or appends to it, and onCreateView uses its
     * size to decide whether a fresh load is needed.
     */
    public ArrayList<T> dataList = new ArrayList<T>();
    /**
     * One-based page number; loadListData(false) increments it and onLoadError undoes that
     * increment when a later page fails.
     */
    public int currentPage = 1;
    /**
     * Size of the page being requested, copied from pageSizeFirst on a reset and from pageSizeNext
     * otherwise.
     */
    public int pageSize = 18;
    /**
     * preloadTriggerNum when scroll condition match this number to do
     * preload,dataList should have at least preloadTriggerNum's size;
     */
    public int preloadTriggerNum = 18;
    /**
     * Re-read from the "feature_ab_home_cache" preference, default true, on each reset load that
     * is not a pull refresh.
     */
    public boolean cacheEnabled = false;
    /**
     * page size of the first page.
     */
    public int pageSizeFirst = 18;
    /**
     * page size of the following pages.
     */
    public int pageSizeNext = 18;
    /**
     * Cleared while the user drags or scrolls toward later items and set again when moving back
     * toward the top.
     */
    public boolean headerVisible = true;
    public RelativeLayout favoritesDeleteLayout;
    public RelativeLayout favoritesDeleteButton;
    public boolean allowDelete = true;
    public ImageView mIvHeaderBg;
    public View mViewListBg;
    public BaseGroupAdapter<T> adapter;

    public boolean mCategoryDataLoaded = true;

    public ArrayList<View> listHeaderViews;

    /**
     * Touch slop in pixels for this device, read in initListView and returned by getTouchSlop.
     */
    private int mTouchShop;

    public float touchDownY;

    public float touchMoveY;

    /**
     * Last drag direction that passed the touch slop: 0 when the finger moved down the screen, 1
     * when it moved up. Smaller moves keep the old value.
     */
    public int scrollDirection;

    /**
     * Preloads images for rows ahead of the visible ones; the scroll listener feeds it only while
     * mIsEnableImgPreLoad is true.
     */
    private ListPreloader<T> mGlidePreloader;

    public boolean isScrolling;
    /**
     * First visible position from the previous scroll callback, compared with the new one to tell
     * the scroll direction while isScrolling is set.
     */
    private int lastVisibleItemPosition;

    /**
     * Passes one list scroll callback on to several listeners; created on demand by initListView
     * or addScrollChangeListener, whichever runs first.
     */
    private OnBeefedScrollListener mOnScrollChangeListener;

    /**
     * Guards initGATrack so the visibility listener is added at most once, even when onCreateView
     * runs again for a new view.
     */
    private boolean mGATrackListenerAdded;

    public interface RefreshActionBarListener {
        public void onRefresh(boolean hasCornerView);
    }

    /**
     * Extra request parameters; a reset load clears them, or creates the map if it was set to
     * null.
     */
    public HashMap<String, String> requestParams = new HashMap<String, String>();
    /**
     * Count that first visible position plus visible items must exceed before the scroll-to-top
     * button shows. At Integer.MAX_VALUE the sum never exceeds it, so the button stays hidden
     * until initScrollToTopButton or setScrollToTopThreshold lowers it.
     */
    private int mDisplayScrollToTopBtnCont = Integer.MAX_VALUE;
    public boolean needShowLoading = true;
    private View mRootView;
    private boolean mIsEnableImgPreLoad = true;

    /**
     * setCategoryId clears it for one specific id; while false, the scroll listener never loads
     * further pages.
     */
    public boolean reportEnabled = true;

    /** How often a page whose result could not be read has been asked for again. */
    public int retryCount;

    /**
     * Extra callback run before the reload when the user taps retry in the loading view.
     */
    private LoadingInfoView.RefreshListener mHeaderRefreshListener;

    /**
     * Builds the list from the inflated layout. Headers collected by addListHeaderView are added
     * here, so they must be registered before onCreateView. It also wires clicks and scrolling,
     * lets the subclass create the adapter, and reads the page sizes from stored preferences.
     */
    private void initListView(View view) {
        listView = (WaterfallPullRefreshListView) view.findViewById(R.id.listView);
        if (listHeaderViews != null) {
            for (View resultCornerView : listHeaderViews) {
                listView.addHeaderView(resultCornerView);
            }
        }
        mTouchShop = ViewConfiguration.get(mContext).getScaledTouchSlop();

        // column padding side depends on the layout direction
        if("ar".equals(FileUtil.loadString("pref_language"))){
            this.listView.setColumnPaddingLeft((int) mContext.getResources().getDimension(
                    R.dimen.dip_size_24px));
        } else {
            this.listView.setColumnPaddingRight((int) mContext.getResources().getDimension(
                    R.dimen.dip_size_24px));
        }
        listView.setOnItemClickListener(mOnItemClickListener);
        listView.setSelector(R.color.transparent);

        if (mOnScrollChangeListener == null) {
            mOnScrollChangeListener = new OnBeefedScrollListener();
        }
        // The waterfall listener joins the shared dispatcher, so listeners registered earlier
        // through addScrollChangeListener keep getting calls.
        mOnScrollChangeListener.addListener(mOnWaterfallScrollListener);
        listView.setOnScrollChangeListener(mOnScrollChangeListener);
        // The drag-direction touch listener is attached only when hosted by RootActivity;
        // elsewhere only the scroll listener changes headerVisible.
        if (mContext instanceof RootActivity) {
            listView.setOnTouchListener(mOnWaterfallTouchListener);
        }
        // setupListView runs before initAdapter, so a subclass cannot rely on adapter being set
        // there.
        setupListView(listView);

        // initAdapter must assign adapter; the next lines dereference it for setAdapter and for
        // the preloader's providers.
        initAdapter();
        listView.setAdapter(adapter);
        //初始化PreLoader
        int imgPreLoadNum = FileUtil.loadInt("pre_a_picnum");
        final GlideRequests requestManager = EzGlideApp.with(mContext);
        // A stored "pre_a_picnum" above zero is halved with integer division before rounding, so 5
        // gives 2 and 1 gives 0; zero or less uses ROWS_TO_PRELOAD.
        mGlidePreloader = new ListPreloader<T>(requestManager, adapter.getGlideModelProvider(), adapter.getGlideSizeProvider(),
                imgPreLoadNum > 0 ? Math.round(imgPreLoadNum / 2) : ROWS_TO_PRELOAD);
        //初始化下拉加载时Item显示个数和每页拉取item个数
        int preloadTriggerNum = FileUtil.loadInt("pref_a_preload_trigger_num");
        // Each of these stored values falls back to 18 when it is zero or less.
        this.preloadTriggerNum = preloadTriggerNum <= 0 ? 18 : preloadTriggerNum;
        int pageSizeFirst = FileUtil.loadInt("pref_a_pagesize_f");
        this.pageSizeFirst = pageSizeFirst <= 0 ? 18 : pageSizeFirst;
        int pageSizeNext = FileUtil.loadInt("pref_a_pagesize");
        this.pageSizeNext = pageSizeNext > 0 ? pageSizeNext : 18;
    }

    /**
     * Records drag positions to derive headerVisible; returning false lets the list still handle
     * every touch.
     */
    private final View.OnTouchListener mOnWaterfallTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMoveY = event.getY();
                    // 0: finger moves down, 1: finger moves up
                    if ((touchMoveY - touchDownY) > getTouchSlop(BaseWaterFallFragment.this)) {
                        scrollDirection = 0;
                    } else if ((touchDownY - touchMoveY) > getTouchSlop(BaseWaterFallFragment.this)) {
                        scrollDirection = 1;
                    }

                    // Net effect: headerVisible becomes true for direction 0 and false for
                    // direction 1, flipped only when it differs.
                    if (scrollDirection == 1 && headerVisible) {
                        BaseWaterFallFragment.this.headerVisible = (!BaseWaterFallFragment.this.headerVisible);
                    } else if (scrollDirection == 0 && !headerVisible) {
                        BaseWaterFallFragment.this.headerVisible = (!BaseWaterFallFragment.this.headerVisible);
                    }
            }
            return false;
        }
    };

    private int mListViewScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    /**
     * On each list scroll, updates header visibility, feeds the image preloader, shows or hides
     * the scroll-to-top button and requests the next page near the end.
     */
    private final PLA_AbsListView.OnWaterfallScrollChangeListener mOnWaterfallScrollListener = new
            PLA_AbsListView.OnWaterfallScrollChangeListener() {

                @Override
                public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dis) {
                    // headerVisible flips on a change of first visible position only during a drag
                    // or fling.
                    if (isScrolling) {
                        if (firstVisibleItem > lastVisibleItemPosition && headerVisible)
                            headerVisible = !headerVisible;
                        if (firstVisibleItem < lastVisibleItemPosition && !headerVisible)
                            headerVisible = !headerVisible;
                        if (firstVisibleItem != lastVisibleItemPosition)
                            lastVisibleItemPosition = firstVisibleItem;
                    }
                    // dis of Integer.MIN_VALUE hides the scroll-to-top button.
                    if (Integer.MIN_VALUE == dis) {
                        if (mScrollToTopBtn != null) {
                            mScrollToTopBtn.setVisibility(View.GONE);
                        }
                        return;
                    }
                    // The preloader gets null as its view; only the positions are passed on.
                    if (isImgPreloadEnabled(BaseWaterFallFragment.this) && mGlidePreloader != null) {
                        mGlidePreloader.onScroll(null, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                    // when user scroll enough to display the scroll-to-top
                    // button.
                    if (firstVisibleItem + visibleItemCount > getScrollToTopThreshold(BaseWaterFallFragment.this)) {
                        if (mScrollToTopBtn != null) {
                            mScrollToTopBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mScrollToTopBtn != null) {
                            mScrollToTopBtn.setVisibility(View.GONE);
                        }
                    }
                    // Once the last page has arrived nothing more is requested, though the button
                    // and preloader above still update.
                    if (noMoreData) {
                        return;
                    }
                    // Example: first 10, 6 visible, trigger 18 and 30 items gives 34 > 30, so the
                    // next page loads. loadingMore, which loadListData sets at once, blocks repeat
                    // calls while that page is pending.
                    if (reportEnabled && !loadingMore
                            && firstVisibleItem + visibleItemCount + preloadTriggerNum > totalItemCount) {
                        // show the loading-more footer and load the next page
                        ((WaterfallPullRefreshListView) view).showLoadingMore();
                        loadListData(false);
                    }
                }

                @Override
                public void onScrollToTopDirectly(PLA_AbsListView view) {

                }

                @Override
                public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
                    if (isImgPreloadEnabled(BaseWaterFallFragment.this) && mGlidePreloader != null) {
                        mGlidePreloader.onScrollStateChanged(null, scrollState);
                    }
                    // Any state other than idle counts as scrolling, so both touch scroll and
                    // fling enable the header updates above.
                    isScrolling = !(scrollState == OnScrollListener.SCROLL_STATE_IDLE);
                }
            };

    /**
     * Allows a pull only when the list has a first child, no position including headers is
     * scrolled off the top, that child's top is not above the list padding, and the current move
     * is not horizontal.
     */
    private boolean checkListCanDoPullRefresh(WaterfallPullRefreshListView listView) {
        if (listView == null)
            return false;
        View list_first_view = (listView.getChildCount() > 0) ? listView.getChildAt(0) : null;
        boolean canDoRefresh = true;
        // With no children the first test fails, so a list with nothing laid out cannot be pulled.
        if (!(list_first_view != null && listView.getFirstVisiblePositionWithHeaderCount() <= 0 && list_first_view
                .getTop() >= listView.getListPaddingTop()) || listView.isTouchMoveHorizonTal()) {
            canDoRefresh = false;
        }
        return canDoRefresh;
    }

    public void initNewHomePage() {

    }

    /**
     * Adds a second scroll listener that, during drags and flings, marks adapter views visible and
     * tells the adapter whether reporting is allowed.
     */
    private void initGATrack() {
        //support ViewVisibilityAware
        if (!(this.adapter instanceof IViewVisibility) || mGATrackListenerAdded) return;
        mGATrackListenerAdded = true;
        addScrollChangeListener(new PLA_AbsListView.OnWaterfallScrollChangeListener() {

            @Override
            public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dis) {
                if (BaseWaterFallFragment.this.adapter == null) return;
                // mListViewScrollState is set by this listener's own onScrollStateChanged, so
                // nothing is reported before the first state change. Reporting is turned off only
                // in the product list fragment when touch velocity is above 10 or fling velocity
                // above 5000.
                if (mListViewScrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || mListViewScrollState == OnScrollListener.SCROLL_STATE_FLING) {
                    ((IViewVisibility) BaseWaterFallFragment.this.adapter).setViewVisibility(View.VISIBLE);
                    ((IViewVisibility) BaseWaterFallFragment.this.adapter).setReportable(!
                            (isProductListFragment() && (listView.getTouchMoveVelocity() > 10 || listView.getFlingVelocity() > 5000.0F)));
                }
            }

            @Override
            public void onScrollToTopDirectly(PLA_AbsListView view) {

            }

            @Override
            public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
                mListViewScrollState = scrollState;
            }
        });
    }

    /**
     * Creates the adapter used by the list.
     */
    public abstract void initAdapter();

    /**
     * Called from initListView after the listeners are attached and before initAdapter.
     */
    public abstract void setupListView(WaterfallPullRefreshListView listView);

    /**
     * Shows the error view with the given message.
     */
    public void showErrorMessage(String text) {
        // Goes through the same steps as showLoadingView but ends in the error state with the
        // given text; it has no null checks, so the views must already exist.
        mNoResultView.setVisibility(View.GONE);
        listView.hideLoadingMore();
        ptrFrameLayout.setVisibility(View.VISIBLE);
        loadingInfoView.setVisibility(View.VISIBLE);
        loadingInfoView.showError(true, text);
    }

    /**
     * Returns when onDestroy has cleared the context or the list has not been built.
     */
    public void removeNoMoreFooter() {
        // if there is no-more-footer, remove it.
        if (mContext == null || listView == null) {
            return;
        }
        WaterfallNoMoreFooterView noMoreFooter = new WaterfallNoMoreFooterView(mContext);
        listView.removeLoadMoreView(noMoreFooter);
    }

    /**
     * Needs onCreateView to have run, since the root, refresh layout and list are used without
     * checks.
     */
    public void setBackgroundColorRes(@ColorRes int colorId) {
        mRootView.setBackgroundColor(ContextCompat.getColor(mContext, colorId));
        ptrFrameLayout.setBackgroundColor(ContextCompat.getColor(mContext, colorId));
        listView.setBackgroundColor(ContextCompat.getColor(mContext, colorId));
    }

    public void setNewHalfArcBgVisible(boolean visiable) {
        if (mNewHalfArcBgRl != null) {
            mNewHalfArcBgRl.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Puts a page of results into dataList: a pull refresh or page one replaces the contents, and
     * any later page is appended.
     */
    public void setListData(ArrayList<T> items) {
        // Cleared before the null check, so even a null page lets the scroll listener ask again.
        loadingMore = false;
        if (items == null || dataList == null) {
            return;
        }
        if (refreshActionBarListener != null) {
            refreshActionBarListener.onRefresh(true);
        }
        if (refreshing) {
            // Clears refreshing and closes the refresh header before the rows are swapped.
            refreshComplete();
            // the first page
            dataList.clear();
            dataList.addAll(items);
            adapter.notifyDataSetChanged();
            // Posted to the calling thread's looper so the jump to the top runs after the current
            // work, once the list has taken the new data.
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    listView.scrollToTopDirect();
                }
            });
        } else if (currentPage == 1) {
            dataList.clear();
            dataList.addAll(items);
            adapter.notifyDataSetChanged();
            // Page one was loaded behind the loading view, so that view gives way to the list
            // here; the refresh branch skips this because a pull refresh never showed it.
            showListView();
        } else {
            // append the following page
            dataList.addAll(items);
            adapter.notifyDataSetChanged();
            listView.hideLoadingMore();
        }
    }

    /**
     * Views are only added to the list in initListView, so they must be registered before
     * onCreateView.
     */
    public void addListHeaderView(View view) {
        if (listHeaderViews == null) {
            listHeaderViews = new ArrayList<View>();
        }
        listHeaderViews.add(view);
    }

    /**
     * Can be called before the view exists; the dispatcher is created on demand and keeps this
     * listener when initListView later adds its own.
     */
    public void addScrollChangeListener(PLA_AbsListView.OnWaterfallScrollChangeListener onScrollListener) {
        if (mOnScrollChangeListener == null) {
            mOnScrollChangeListener = new OnBeefedScrollListener();
        }
        mOnScrollChangeListener.addListener(onScrollListener);
    }

    /**
     * True while the loading or error view is on screen.
     */
    public boolean getLoadingStatus() {
        return loadingInfoView != null && loadingInfoView.getVisibility() == View.VISIBLE;
    }

    public int getScrollX() {
        return listView.getScrollX();
    }

    public int getScrollY() {
        return listView.getScrollY();
    }

    /**
     * Sets the paging state for the next request and hands off to the subclass's loadListData();
     * reset true starts over at page one, false moves to the next page.
     */
    public void loadListData(boolean reset) {
        loadingMore = true;
        if (reset) {
            if (requestParams != null) {
                requestParams.clear();
            } else {
                requestParams = new HashMap<String, String>();
            }
            currentPage = 1;
            // Example: with pref_a_pagesize_f at 30 and pref_a_pagesize at 20, page 1 asks for 30
            // items and pages 2, 3 and on ask for 20.
            pageSize = pageSizeFirst;
            noMoreData = false;
            if (listView != null) {
                // Re-adds the list's load-more footer for the new run of pages.
                listView.addLoadMoreView();
            }

            // On a pull refresh the old rows stay on screen until setListData swaps them;
            // otherwise they are cleared at once and the loading view is shown.
            if (!refreshing) {
                if (dataList != null && adapter != null) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (needShowLoading) {
                    // These two request types never show the full-screen loading view.
                    if (RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET != listRequestType
                            && RequestType.TYPE_SHOPPINGCART_RECOMMEND_GET != listRequestType) {
                        showLoadingView();
                    }
                }
                cacheEnabled = FileUtil.loadBoolean("feature_ab_home_cache", true);
                if (RequestType.TYPE_HOMEPAGES_LATEST_GET == listRequestType) {
                    FileUtil.loadString("cid=" + categoryId);
                }
                if (listView != null) {
                    listView.scrollToTopDirect();
                }
            }
        } else {
            // If this page fails, onLoadError decrements currentPage again so the same page is
            // asked for next time.
            currentPage++;
            pageSize = pageSizeNext;
        }
        // The subclass reads currentPage, pageSize and requestParams as set above.
        loadListData();
    }

    public void showLoadingView() {
        // Returns without change if any of these views is missing, e.g. before onCreateView.
        if (mNoResultView == null || listView == null || loadingInfoView == null || ptrFrameLayout == null) {
            return;
        }
        mNoResultView.setVisibility(View.GONE);
        listView.hideLoadingMore();
        ptrFrameLayout.setVisibility(View.VISIBLE);
        loadingInfoView.setVisibility(View.VISIBLE);
        loadingInfoView.showLoading();
    }

    /**
     * Lowers the threshold to 24 and makes the button jump the list to its top.
     */
    public void initScrollToTopButton() {
        mDisplayScrollToTopBtnCont = 24;
        if (mScrollToTopBtn != null) {
            mScrollToTopBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listView != null && mScrollToTopBtn != null) {
                        listView.scrollToTopDirect();
                    }
                }
            });
        }
    }

    public void setRefreshActionBarListener(RefreshActionBarListener listener) {
        refreshActionBarListener = listener;
    }

    /**
     * Order matters: initScrollToTopButton sets 24 first, then the given threshold overrides it.
     */
    public void setScrollToTopThreshold(int threshold) {
        initScrollToTopButton();
        mDisplayScrollToTopBtnCont = threshold;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        // Only the exact id "6829" clears reportEnabled; every other id, null included, sets it.
        reportEnabled = !TextUtils.equals(categoryId, "6829");
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setSupplierId(int supplierId) {

    }

    public void setAllowDelete(boolean allow) {
        this.allowDelete = allow;
    }

    public void setCategoryName(String categoryName) {
        // Spaces become underscores, then every underscore becomes a hyphen, so "Mens Shoes_Top"
        // becomes "Mens-Shoes-Top"; a null name becomes "null".
        this.categoryName = ("" + categoryName).replace(' ', '_').replace('_', '-');
    }

    public void setListRequestType(RequestType listRequestType) {
        this.listRequestType = listRequestType;
    }

    public abstract void loadCache();

    /**
     * Override this method to call api and load the current page.
     */
    public abstract void loadListData();

    /**
     * Invoke the callback when the user performs a certain pull-to refresh
     * action.
     */
    public void onRefresh() {
        // Ignores further pull gestures while one is in progress; refreshComplete clears the flag.
        if (refreshing) {
            return;
        }
        refreshing = true;
        // With refreshing set, the reset keeps the current rows visible and skips the loading
        // view.
        loadListData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Every new view starts with these flags false, so values left over from an earlier view
        // cannot block its first load.
        refreshing = false;
        loadingMore = false;
        noMoreData = false;

        View view = inflater.inflate(R.layout.list_fragment, container, false);
        // Order is required: initView finds the views, initListView builds the list and adapter,
        // and initGATrack needs that adapter.
        initView(view);
        initNewHomePage();
        initListView(view);
        initGATrack();
        // 比较币种
        if (dataList.size() == 0) {
            // No rows yet means a first load.
            loadListData(true);
        } else {
            // Rows kept from an earlier view are reloaded only if the stored currency differs from
            // the one recorded in onCreate or at the last reload; currency is updated only then.
            String curCurrency = FileUtil.loadString(mContext, "pref_currency");
            if (!TextUtils.equals(currency, curCurrency)) {
                loadListData(true);
                currency = curCurrency;
            }

        }
        // Created after the list is built; it is not attached to the list here.
        productDetailFooter = new ProductDetailFooter(mContext);
        return view;
    }

    /**
     * Looks up the views in the inflated layout; pull to refresh starts disabled until
     * setListPullRefreshEnable(true).
     */
    private void initView(View view) {
        mRootView = view.findViewById(R.id.layout_root_list);
        loadingInfoView =  view.findViewById(R.id.loadingInfoView);
        loadingInfoView.setRefreshListener(mLoadingRefreshListener);
        mNoResultView = (RelativeLayout) view.findViewById(R.id.no_result);
        mNewHalfArcBgRl = (RelativeLayout) view.findViewById(R.id.new_flash_sale_bg_rl);
        // nullTipView is looked up inside the no-result view, so that view must exist in the
        // layout.
        nullTipView = (TextView) mNoResultView.findViewById(R.id.nullTipView);
        mScrollToTopBtn = (ImageButton) view.findViewById(R.id.scrollToTopBtn);
        ptrFrameLayout = (PullToRefreshFrameLayout) view.findViewById(R.id.fragment_ptr_header_with_waterfall_frame);
        this.ptrFrameLayout.setEnabled(false);
        favoritesDeleteLayout = (RelativeLayout) view.findViewById(R.id.layout_favorites_delete);
        favoritesDeleteButton = (RelativeLayout) view.findViewById(R.id.btn_favorites_delete);
        mIvHeaderBg = (ImageView) view.findViewById(R.id.iv_list_header_bg);
        mViewListBg = view.findViewById(R.id.ll_list_bg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null or empty id falls back to "0".
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "0";
        }
        currentPage = 1;

        // Recorded so that onCreateView can tell when the currency changed while the view was
        // gone.
        currency = FileUtil.loadString(getActivity(), "pref_currency");
    }

    /**
     * Uses the views from initView without null checks.
     */
    public void showListView() {
        loadingInfoView.hide();
        loadingInfoView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.GONE);
        ptrFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clearing mContext makes later calls such as removeNoMoreFooter return early.
        if (mContext != null)
            mContext = null;
        if (dataList != null) {
            dataList.clear();
        }
        if (listHeaderViews != null) {
            listHeaderViews.clear();
        }
        // Drops every scroll listener, including those added through addScrollChangeListener.
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.removeAllListener();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Runs before super, while the list and button are still referenced.
        if (listView != null) {
            listView.releaseResource();
        }
        if (mScrollToTopBtn != null) {
            mScrollToTopBtn.setOnClickListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Hides the loading view and the list, shows the no-result view and tells the listener there
     * is no data.
     */
    public void showNoResultView() {
        loadingInfoView.hide();
        loadingInfoView.setVisibility(View.GONE);
        ptrFrameLayout.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.VISIBLE);
        if (mScrollToTopBtn != null) {
            mScrollToTopBtn.setVisibility(View.GONE);
        }
        if(this.refreshActionBarListener != null) {
            this.refreshActionBarListener.onRefresh(false);
        }

    }

    /**
     * Empty view for favorites and recently viewed: shows an image and a shop-now link, and hides
     * the edit button in two activities.
     */
    public void showFavoritesEmptyView() {
        loadingInfoView.hide();
        loadingInfoView.setVisibility(View.GONE);
        ptrFrameLayout.setVisibility(View.GONE);
        if (mScrollToTopBtn != null) {
            mScrollToTopBtn.setVisibility(View.GONE);
        }
        mNoResultView.setVisibility(View.VISIBLE);
        mNoResultView.findViewById(R.id.cart_img).setVisibility(View.VISIBLE);
        TextView textView = (TextView) mNoResultView.findViewById(R.id.no_result_img);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(this.mOnShopNowClickListener);
        ImageView img = (ImageView) mNoResultView.findViewById(R.id.cart_img);
        // Other request types keep whatever image the layout has.
        if (this.listRequestType == RequestType.TYPE_USER_FAVORITES_GET) {
            img.setImageResource(R.drawable.tip_like_ic);
        } else if (this.listRequestType == RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET) {
            img.setImageResource(R.drawable.do_it_now);
        }
        ((TextView) mNoResultView.findViewById(R.id.nullTipView)).setTextColor(mContext.getResources().getColor(R.color.text_color_4C00000));
        // When the fragment has no activity, the views above are still updated and only the edit
        // button step is skipped.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof BrowseHistoryActivity || activity instanceof MyFavoritesActivity) {
            //清除最近浏览和收藏过的展示为空时的编辑按钮
            activity.findViewById(R.id.editBtn).setVisibility(View.GONE);
        }
    }

    private final View.OnClickListener mOnShopNowClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (BaseWaterFallFragment.this.getActivity() == null) {
                return;
            }
            // Inside RootActivity the bottom bar switches to its first item; mContext is cast, so
            // it must be that same activity.
            if (BaseWaterFallFragment.this.getActivity() instanceof RootActivity) {
                ((RootActivity) mContext).switchBottomItem(0);
            } else {
                Intent intent = new Intent(BaseWaterFallFragment.this.getActivity(), RootActivity.class);
                // From any other activity, RootActivity is brought to the front with
                // "on_new_intent" set to "go_home", then a left-push animation runs.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("on_new_intent", "go_home");
                BaseWaterFallFragment.this.getActivity().startActivity(intent);
                BaseWaterFallFragment.this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    };

    public void resetDeleteBtn() {

    }

    /**
     * An empty or null message keeps the current text.
     */
    public void setNullTipMsg(String nullTipMsg) {
        if (!TextUtils.isEmpty(nullTipMsg) && nullTipView != null) {
            nullTipView.setText(nullTipMsg);
        }
    }

    /**
     * Does nothing unless a pull refresh is in progress, so every result path can call it.
     */
    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            if (ptrFrameLayout != null) {
                ptrFrameLayout.refreshComplete();
            }
        }
    }

    private final PLA_AdapterView.OnItemClickListener mOnItemClickListener = new PLA_AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
            // Positions count the header views, so they are subtracted: with 2 headers, position 5
            // is index 3 of dataList. Clicks on headers or past the rows fall outside dataList and
            // are dropped.
            int index = position - ((WaterfallPullRefreshListView) parent).getHeaderViewsCount();
            if (index >= 0 && dataList != null && index < dataList.size()) {
                BaseWaterFallFragment.this.onItemClicked(parent, view, index, id);
            }
        }
    };

    public abstract void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id);

    /**
     * Retry action of the loading and error view: the header listener runs first, and the reload
     * happens only when a non-empty "pref_sid" is stored.
     */
    private final LoadingInfoView.RefreshListener mLoadingRefreshListener = new LoadingInfoView.RefreshListener() {

        @Override
        public void onRefresh() {
            if (mHeaderRefreshListener != null) {
                mHeaderRefreshListener.onRefresh();
            }
            if (!TextUtils.isEmpty(FileUtil.loadString(mContext, "pref_sid"))) {
                // refreshing is cleared so the reset clears the rows and shows the loading view.
                refreshing = false;
                loadListData(true);
            }
        }
    };

    /**
     * True only for that one fragment class; initGATrack uses it to stop reporting on fast
     * scrolls.
     */
    public boolean isProductListFragment() {
        return this instanceof DeepLinkProductListActivity.ProductListFragment;
    }


    /**
     * These static accessors reach private state through an explicitly passed fragment instance.
     */
    public static int getTouchSlop(BaseWaterFallFragment mInstance) {
        return mInstance.mTouchShop;
    }

    public static boolean canListDoPullRefresh(BaseWaterFallFragment mInstance, WaterfallPullRefreshListView listView) {
        return mInstance.checkListCanDoPullRefresh(listView);
    }

    public static boolean isImgPreloadEnabled(BaseWaterFallFragment mInstance) {
        return mInstance.mIsEnableImgPreLoad;
    }

    public static ListPreloader getGlidePreloader(BaseWaterFallFragment mInstance) {
        return mInstance.mGlidePreloader;
    }

    public static int getLastVisiblePosition(BaseWaterFallFragment mInstance) {
        return mInstance.lastVisibleItemPosition;
    }

    /**
     * Returns the value just set.
     */
    public static int setLastVisiblePosition(BaseWaterFallFragment mInstance, int visiblePosition) {
        return mInstance.lastVisibleItemPosition = visiblePosition;
    }

    public static ImageButton getScrollToTopButton(BaseWaterFallFragment mInstance) {
        return mInstance.mScrollToTopBtn;
    }

    public static int getScrollToTopThreshold(BaseWaterFallFragment mInstance) {
        return mInstance.mDisplayScrollToTopBtnCont;
    }

    public static LoadingInfoView.RefreshListener getHeaderRefreshListener(BaseWaterFallFragment mInstance) {
        return mInstance.mHeaderRefreshListener;
    }

    public static int getListViewScrollState(BaseWaterFallFragment mInstance) {
        return mInstance.mListViewScrollState;
    }

    public static int setListViewScrollState(BaseWaterFallFragment mInstance, int scrollState) {
        return mInstance.mListViewScrollState = scrollState;
    }

    public void setIsEnableImgPreLoad(boolean isEnableImgPreLoad) {
        this.mIsEnableImgPreLoad = isEnableImgPreLoad;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshActionBarListener != null) {
            refreshActionBarListener.onRefresh(dataList != null && dataList.size() > 0);
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object object) {
        // Only string payloads are checked; other objects go straight to onRequestFailure.
        if (object != null && object instanceof String) {
            String message = (String) object;

            // These network messages show a toast of their own, then go to onRequestFailure like
            // any other failure, so subclasses restore their paging and refresh state.
            if ("can't resolve host".equalsIgnoreCase(message) || "socket time out".equalsIgnoreCase(message)
                    || "error, please try again".equalsIgnoreCase(message)) {

                // Shown for the three messages above, compared ignoring case.
                String error = mResources.getString(R.string.SorryYournetworkisnotavailabe);
                ToastUtil.showMessage(mContext, error, Toast.LENGTH_LONG);
            }

        }

        onRequestFailure(requestType, object);
    }

    @Override
    public void onSuccess(RequestType requestType, Object object) {
        // A null result is turned into a failure with a null payload, except for
        // TYPE_ITEMS_GET_NEW_PRODUCTS, whose null result still reaches onRequestSuccess.
        if (object == null && requestType != RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS) {
            onFailure(requestType, null);
            return;
        }

        onRequestSuccess(requestType, object);
    }

    public abstract void onRequestFailure(RequestType requestType, Object object);

    public abstract void onRequestSuccess(RequestType requestType, Object object);

    public void setHeaderRefreshListener(LoadingInfoView.RefreshListener listener) {
        mHeaderRefreshListener = listener;
    }

    /**
     * 设置是否允许 上下拉 刷新,水平方向滑动禁止
     *
     * @param isAllow true.可以上下拉刷新
     */
    public void setListPullRefreshEnable(boolean isAllow) {
        setListPullRefreshEnable(isAllow, false);
    }

    /**
     * 设置是否允许拉刷新，左右滑动时判断及隐藏刷新头
     *
     * @param isAllow 是否允许拉刷新
     * @param isDisWithX 水平方向是否禁止
     */
    public void setListPullRefreshEnable(boolean isAllow, boolean isDisWithX) {
        // Nothing happens before initView has set ptrFrameLayout.
        if (this.ptrFrameLayout != null) {
            if (isAllow) {
                this.ptrFrameLayout.setEnabled(true);
                this.ptrFrameLayout.setPtrHandler(new PtrHandler() {
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // The gesture starts only when checkListCanDoPullRefresh finds the list at
                        // its top.
                        return canListDoPullRefresh(BaseWaterFallFragment.this, listView);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        BaseWaterFallFragment.this.onRefresh();
                    }
                });
            } else {
                // Disabling leaves the layout's enabled flag as it is; the handler refuses every
                // pull instead.
                this.ptrFrameLayout.setPtrHandler(new PtrHandler() {
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        return false;
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                    }
                });
            }
            // Applied whether pulls were enabled or disabled above.
            this.ptrFrameLayout.disableWhenHorizontalMove(isDisWithX);
        }
    }

    /**
     * On a failed load, page one shows the error view unless it was a pull refresh, which keeps
     * the old rows; a later page is taken back off the count.
     */
    public void onLoadError() {
        if (currentPage == 1) {
            if (!refreshing) {
                mNoResultView.setVisibility(View.GONE);
                listView.hideLoadingMore();
                ptrFrameLayout.setVisibility(View.VISIBLE);
                loadingInfoView.setVisibility(View.VISIBLE);
                loadingInfoView.showError(true);
            }
        } else {
            if (listView != null) {
                listView.hideLoadingMore();
            }
            // Example: page 3 fails, currentPage goes back to 2, and the next scroll request asks
            // for page 3 again.
            --currentPage;
        }
        // Both are cleared so the list can load or refresh again.
        loadingMore = false;
        refreshComplete();
    }

    /**
     * Returns false when the page has items so the caller can go on to setListData; otherwise it
     * shows the empty state and returns true. A null list counts as empty.
     */
    public boolean handleEmptyListResult(RequestType requestType, ArrayList<T> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            return false;
        }
        if (currentPage == 1) {
            // An empty first page clears the rows and picks the empty view by request type.
            dataList.clear();
            adapter.notifyDataSetChanged();
            if (requestType == RequestType.TYPE_USER_FAVORITES_GET
                    || requestType == RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET) {
                showFavoritesEmptyView();
            } else {
                showNoResultView();
            }
        } else {
            // An empty later page marks the end of the data, which stops the scroll listener from
            // asking again.
            noMoreData = true;
            removeNoMoreFooter();
        }
        loadingMore = false;
        refreshComplete();
        return true;
    }

    /**
     * Like handleEmptyListResult, but an empty page is not treated as the end while fewer than
     * totalCount rows are loaded: 36 rows with totalCount 50 returns false, and with totalCount 36
     * returns true. A null list is always handled as empty.
     */
    public boolean handleEmptyResultWithCount(RequestType requestType, ArrayList<T> arrayList, int totalCount) {
        int dataSize = dataList.size();

        if ((arrayList != null) && ((arrayList.size() > 0) || (dataSize < totalCount))) {
            return false;
        }

        if (currentPage == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            if (requestType == RequestType.TYPE_USER_FAVORITES_GET
                    || requestType == RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET) {
                showFavoritesEmptyView();
            } else {
                // For this type an empty first page shows the error view with a no-results message
                // instead of the no-result view.
                if (requestType == RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS) {
                    showErrorMessage(getString(R.string.Sorryyoursearchreturnednoresults));
                } else {
                    showNoResultView();
                }
            }
        } else {
            noMoreData = true;
            removeNoMoreFooter();
        }
        loadingMore = false;
        refreshComplete();
        return true;
    }

    /**
     * The result is decided exactly as in handleEmptyResultWithCount for the same request, list
     * and count.
     */
    public boolean handleEmptyResultWithView(RequestType requestType, ArrayList<T> arrayList, int totalCount, View view) {
        return handleEmptyResultWithCount(requestType, arrayList, totalCount);
    }
}
