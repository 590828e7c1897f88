/*
 * Runs a flash-sale deals screen: a vertical deal list whose header holds a banner carousel and
 * two toggle labels ("new arrival" / "ending soon"), plus a horizontal tab strip of product
 * categories. onViewCreated builds the views and sends three requests (deals for the current
 * category, the banner ad, and the category list), whose results come back through onSuccess and
 * onFailure, switched on RequestType. The last deals response is cached in mFlashSalesCategory, so
 * switching labels re-slices that cache without a network call, while tab clicks, pull-to-refresh
 * and the loading-view retry send new requests. Currency and language broadcasts only set flags,
 * and the reload runs the next time the fragment is unhidden.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.entity.deals.DealsGroupBuyModel;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;
import com.zalleren.android.entity.deals.DealsSalesCategoryModel;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Advertisement;
import com.zalleren.android.model.Advertisement.AdvertisementItem;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.request.FlashSaleAdDetailGet;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.flashSales.newRequest.FlashSalesNewRequest;
import com.zalleren.android.request.flashSales.newRequest.NewSalesProductCategoryRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.FlashSaleRecyclerAdapterV2;
import com.zalleren.android.ui.adapter.FlashSaleTopTabRecyclerViewAdapter;
import com.zalleren.android.ui.adapter.HomeBannerAdapter;
import com.zalleren.android.ui.view.SwipeRefreshLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.viewflow.CircleFlowIndicator;
import com.zalleren.android.ui.widget.viewflow.ViewFlow;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FlashSaleFragmentV2 extends DealsBaseFragment {

	/**
	 * Values of mCurrentSelect, which choose the slice of the cached response that the list shows.
	 */
	public final static int NEW_ARRIVAL_SELECTED = 0;
	public final static int ENDING_SOON_SELECTED = 1;
	public static final String EXTRA_CATEGORY_ID = "cid";
	public static final String EXTRA_DEALS_TITLE = "title";
	/**
	 * Cached flash_sales_new block from the last deals response that carried one; a response
	 * without it leaves the previous cache in place.
	 */
	private DealsGroupBuyModel.FlashSalesNewBean mFlashSalesCategory;
	/**
	 * Starts as the "All Events" category, then is replaced by the cid argument in onViewCreated
	 * and by each tab click.
	 */
	private String mCategoryId = DEALS_CATEGORY_ID;
	private String mTitle;
	private DealsActivity.OnActionBarUiChangeListener mOnActionBarUiChangeListener;
		private String mTitleExtra;
	/**
	 * Read from the arguments with Integer.MIN_VALUE as the default; it is sent only when the
	 * current category is DEALS_CATEGORY_ID.
	 */
	private int mCPid;
	private String mCategoryIdExtra;

	private SwipeRefreshLayout mSwipeRefreshLayout;

	private FlashSaleRecyclerAdapterV2 mFlashSaleAdapter;
	private RecyclerView mFlashSaleRecyclerView;
	private RecyclerView mFlashSaleTabRecyclerView;
	private LinearLayoutManager mLayoutManager;
	private TextView mNewArrivalLabel;
	private TextView mEndingSoonLabel;
	private int mCurrentSelect = 0;
	private FlashSaleTopTabRecyclerViewAdapter mTabAdapter;
	/**
	 * Backing data for the tab strip; index 0 is always the "All Events" entry added by
	 * handleSalesCategory, so a size of 1 or less means no categories have loaded yet.
	 */
	private final List<DealsGroupBuyPopupWindowModel> mDealsProductCategoryList = new ArrayList<>();
	private LinearLayoutManager mTabLayoutManager;
	private LinearLayout mLayoutResultEmpty;
	private ViewFlow mViewFlow;
	private HomeBannerAdapter mFlashSaleBannerAdapter;
	private ArrayList<AdvertisementItem> mBannerCarouselList;
	private CircleFlowIndicator viewFlowIndic;
	private LoadingInfoView mLoadingView;
	private DealsGroupBuyModel mDealsGroupBuyModel;
	/**
	 * Resolved once, when the class loads; it doubles as the "All Events" tab id and as the
	 * category used for the category-list request.
	 */
	public static final String DEALS_CATEGORY_ID = MatchInterfaceFactory.getMatchInterface().getDealsCid();

	/**
	 * when Flash TopTab Clicked
	 */
	public FlashSaleTopTabRecyclerViewAdapter.FlashSaleTopTabClickListener topTabClickListener = new FlashSaleTopTabRecyclerViewAdapter.FlashSaleTopTabClickListener() {
		@Override
		public void onSalesCategoryChanged(String categoryId, String mLabel) {
			mCategoryId = categoryId;
			requestNewFlashSales();
			mViewFlow.setVisibility(View.GONE);
			viewFlowIndic.setVisibility(View.GONE);
			if (mTabAdapter != null) {
				mTabAdapter.setTabClickEnable(Boolean.FALSE);
			}
			JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales/list?cid=%s", mCategoryId, "", "");
		}
	};

	private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Clicking the label that is already selected returns early; otherwise the selection
			// flips, the label styles update and the cached response is re-sliced without any
			// request.
			int id = view.getId();
			switch (id) {
				case R.id.select_item_new_arrival:
					if (mCurrentSelect == NEW_ARRIVAL_SELECTED)
						return;
					mCurrentSelect = NEW_ARRIVAL_SELECTED;
					updateTwoLabelsStatus();
					onPopupWindowSalesCategoryChanged();
					break;

				case R.id.select_item_ending_soon:
					if (mCurrentSelect == ENDING_SOON_SELECTED)
						return;
					mCurrentSelect = ENDING_SOON_SELECTED;
					updateTwoLabelsStatus();
					onPopupWindowSalesCategoryChanged();
					break;
			}
		}
	};

	/**
	 * for currency and language Changed request again
	 */
	private boolean mLanguageChanged = false;
	/**
	 * Set by mBroadcastReceiver and consumed, then cleared, in onHiddenChanged.
	 */
	private boolean mCurrencyChanged = false;

	/**
	 * Must run after mFlashSaleAdapter exists, because the inflated header is handed to it; the
	 * labels start disabled and the banner hidden until the first deals response and ad are
	 * applied.
	 */
	private void addBannerHeader(RecyclerView recyclerView) {
		View headerView = LayoutInflater.from(mActivity).inflate(R.layout.new_flash_sales_header, recyclerView, false);
		mNewArrivalLabel = (TextView) headerView.findViewById(R.id.select_item_new_arrival);
		mEndingSoonLabel = (TextView) headerView.findViewById(R.id.select_item_ending_soon);
		viewFlowIndic = (CircleFlowIndicator) headerView.findViewById(R.id.home_circleflowindic);
		mNewArrivalLabel.setOnClickListener(mOnClickListener);
		mEndingSoonLabel.setOnClickListener(mOnClickListener);
		updateTwoLabelsStatus();
		updateTwoLabelsText();
		mNewArrivalLabel.setEnabled(false);
		mNewArrivalLabel.setClickable(false);
		mEndingSoonLabel.setEnabled(false);
		mEndingSoonLabel.setClickable(false);
		mViewFlow = (ViewFlow) headerView.findViewById(R.id.flash_sale_viewflow);
		mViewFlow.setNestedParentView(recyclerView);
		mViewFlow.setVisibility(View.GONE);
		mFlashSaleAdapter.setHeaderView(headerView);
	}

	/**
	 * Needs the views and adapters created by initView; pull-to-refresh routes to this fragment's
	 * onRefresh, while the loading-view retry does a full reload with the list reset.
	 */
	private void initListener() {
		mTabAdapter.setFlashSaleTopTabClickListener(topTabClickListener);
		mTabAdapter.setTabClickEnable(Boolean.FALSE);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mLoadingView.setRefreshListener(new LoadingInfoView.RefreshListener() {
			@Override
			public void onRefresh() {
				requestNewFlashSales();
			}
		});
	}

	private void initTitleView() {
		// A title argument wins; otherwise the string resource is used, with a literal fallback if
		// the resource lookup throws, for example when the fragment is not attached.
		if (TextUtils.isEmpty(mTitleExtra)) {
			try {
				mTitle = getResources().getString(R.string.flash_sale);
			} catch (Exception e) {
				e.printStackTrace();
				mTitle = "Flash Sale";
			}
		} else {
			mTitle = mTitleExtra;
		}
		// The title is pushed only when the host is a DealsActivity that has supplied the
		// action-bar listener.
		if (getActivity() instanceof DealsActivity) {
			if (mOnActionBarUiChangeListener != null) {
				mOnActionBarUiChangeListener.setTitle(mTitle);
				mOnActionBarUiChangeListener.setTitleVisible(View.VISIBLE);
			}
		}
	}

	private void initView(View rootview) {
		initTitleView();
		mLoadingView = (LoadingInfoView) rootview.findViewById(R.id.loading_view);
		mHeaderProgressBar = (ImageView) rootview.findViewById(R.id.header_progressbar);
		mFlashSaleRecyclerView = (RecyclerView) rootview.findViewById(R.id.deals_recycler_view);
		mFlashSaleTabRecyclerView = (RecyclerView) rootview.findViewById(R.id.flash_sale_tab_recycler_view);
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootview.findViewById(R.id.deals_refresh_layout);
		mLayoutResultEmpty = (LinearLayout) rootview.findViewById(R.id.layout_result_empty);
		mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
		mFlashSaleAdapter = new FlashSaleRecyclerAdapterV2(mActivity);
		mFlashSaleRecyclerView.setLayoutManager(mLayoutManager);
		mFlashSaleRecyclerView.setAdapter(mFlashSaleAdapter);
		mFlashSaleRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// Called after the deal adapter is created and attached, because addBannerHeader gives the
		// header to that adapter.
		addBannerHeader(mFlashSaleRecyclerView);

		mTabLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
		mTabAdapter = new FlashSaleTopTabRecyclerViewAdapter(mActivity);
		mFlashSaleTabRecyclerView.setAdapter(mTabAdapter);
		mFlashSaleTabRecyclerView.setLayoutManager(mTabLayoutManager);
		mFlashSaleTabRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	/**
	 * Rebuilds the tabs with only a freshly localized "All Events" entry, reloads deals and
	 * categories, and re-reads the label texts so that all visible strings follow the new
	 * language.
	 */
	private void onLanguageChanged() {
		handleSalesCategory(null);
		requestNewFlashSales();
		requestSalesProductCategory();
		updateTwoLabelsText();
	}

	private void onPopupWindowSalesCategoryChanged() {
		// With no cached response, nothing is added and only the empty-state and enable steps
		// below run.
		if (mFlashSalesCategory != null) {
			if (mCurrentSelect == NEW_ARRIVAL_SELECTED) {
				// New arrival lists today_arrival followed by current_sales; for example, 3 and 5
				// items give 8 rows in that order.
				ArrayList<DealsDetailsItemModel> newArrivalList = new ArrayList<>();
				if (mFlashSalesCategory.today_arrival != null) {
					newArrivalList.addAll(mFlashSalesCategory.today_arrival);
				}
				if (mFlashSalesCategory.current_sales != null) {
					newArrivalList.addAll(mFlashSalesCategory.current_sales);
				}
				mFlashSaleAdapter.addAllData(newArrivalList);
			} else if (mCurrentSelect == ENDING_SOON_SELECTED) {
				// If ending_soon is null, addAllData is not called at all.
				if (mFlashSalesCategory.ending_soon != null) {
					mFlashSaleAdapter.addAllData(mFlashSalesCategory.ending_soon);
				}
			}
		}

		// The empty view depends on everything the adapter holds, not only on the slice just
		// added.
		if (mFlashSaleAdapter.getData().size() > 0) {
			mLayoutResultEmpty.setVisibility(View.GONE);
		} else {
			mLayoutResultEmpty.setVisibility(View.VISIBLE);
		}
		// Re-enables the tabs and both labels after a deals response has been applied.
		mTabAdapter.setTabClickEnable(Boolean.TRUE);
		mNewArrivalLabel.setEnabled(true);
		mNewArrivalLabel.setClickable(true);
		mEndingSoonLabel.setEnabled(true);
		mEndingSoonLabel.setClickable(true);
	}

	private void onRequestFinished() {
		// Each step is guarded, so calling this when neither the refresh spinner nor the loading
		// view is showing does nothing.
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
			mSwipeRefreshLayout.stopRefresh();
		}
		if (mLoadingView.getVisibility() == View.VISIBLE) {
			mLoadingView.hide();
			mLoadingView.setVisibility(View.GONE);
		}
	}

	private void refreshBannerHeaderData(final Advertisement advertisement) {
		// A null carousel hides the banner; a non-empty one builds the adapter and listeners on
		// the first call and only swaps items on later calls.
		final ArrayList<AdvertisementItem> carouselList = advertisement.main_carouselList;
		if (carouselList == null) {
			mViewFlow.setVisibility(View.GONE);
			return;
		}
		int realSize = carouselList.size();
		if (realSize > 0) {
			mViewFlow.setSideBuffer((realSize));
			// Kept so the switch listener below can map a flow position back to an item.
			mBannerCarouselList = carouselList;
			if (mFlashSaleBannerAdapter == null) {
				mFlashSaleBannerAdapter = new HomeBannerAdapter(mActivity, carouselList, bannerItemClickListener);
				mFlashSaleBannerAdapter.setmIsFlashSale(true);
				mViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
					@Override
					public void onSwitched(View view, int position) {
						if (mFlashSaleBannerAdapter != null && mFlashSaleBannerAdapter.getViewVisibility() == View.VISIBLE) {
							// The flow position is taken modulo the item count: with 3 items,
							// position 3001 gives item 1 and the id "flashsale_Banner_1_" followed
							// by the ad id. A display is tracked only while the adapter reports
							// its view as visible.
							int realPosition = position % mBannerCarouselList.size();
							AdvertisementItem advertisementItem = mBannerCarouselList.get(realPosition);
							TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "flashsale",
								TrackDataManager.getInstance().generatePromotionTrackData(advertisementItem.ad_id,
									new StringBuilder("flashsale_").append("Banner_").append(realPosition).append("_").append(advertisementItem.ad_id).toString(),
									"Banner", realPosition + "", TrackDataManager.ACTION.ACTION_DISPLAY), TrackDataManager.getInstance()
									.generatePromotionLogData(advertisementItem.ad_id, new StringBuilder().append("flashsale_").append("Banner_").append(realPosition).append("_")
											.append(advertisementItem.ad_id)
											.toString(),
										"Banner", realPosition + "", TrackDataManager.ACTION.ACTION_DISPLAY));
						}
					}
				});
				mViewFlow.setmViewScrollChangeListener(new ViewFlow.ViewScrollChangeListener() {

					@Override
					public void onViewScrolingReset() {
						if (mFlashSaleBannerAdapter != null) {
							mFlashSaleBannerAdapter.setScrolling(false);
						}

					}

					@Override
					public void onViewScrolling() {
						if (mFlashSaleBannerAdapter != null) {
							mFlashSaleBannerAdapter.setScrolling(true);
						}

					}
				});
				mViewFlow.removeAllRecyclerViews();
				mViewFlow.setAdapter(mFlashSaleBannerAdapter, realSize);
			} else {
				mFlashSaleBannerAdapter.setItems(carouselList);
			}
			// The indicator and auto-flow start only with two or more items; with 3 items the
			// selection is 3000, and 3000 % 3 == 0, so the first item is shown.
			if (realSize > 1) {
				mViewFlow.setFlowIndicator(viewFlowIndic);
				// start far from position 0 so the carousel can be swiped both ways
				mViewFlow.setSelection(realSize * 1000);
				mViewFlow.startAutoFlowTimer();
				viewFlowIndic.setVisibility(View.VISIBLE);
				viewFlowIndic.requestLayout();
			} else {
				viewFlowIndic.setVisibility(View.GONE);
			}
			mViewFlow.setVisibility(View.VISIBLE);
		} else {
			mViewFlow.setVisibility(View.VISIBLE);
		}
	}

	//BroadacastReceiver start
	private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (TextUtils.equals(action, "action.change.currency")) {
				mCurrencyChanged = true;
			} else if (TextUtils.equals(action, "action.change.language")) {
				mLanguageChanged = true;
			}
		}
	};

	public HomeBannerAdapter.OnItemClickListener bannerItemClickListener = new HomeBannerAdapter.OnItemClickListener() {
		@Override
		public void onItemClicked(int position, AdvertisementItem itemData) {
			// Parses the ad URL into deep-link data, replaces entry 1 with the ad id when there
			// are at least two entries, and posts a bus event carrying that data rather than
			// starting an activity here, then tracks the click.
			if (itemData != null) {
				Uri data = Uri.parse(itemData.adUrl);
				String[] deepLinkData = ParseDeepLinkActivity.parseUri(data);
				if (deepLinkData != null && deepLinkData.length > 1) {
					deepLinkData[1] = itemData.ad_id;
				}
				Intent deepLinkIntent = new Intent();
				deepLinkIntent.putExtra("deep_link_data", deepLinkData);
				BusEvent event = new BusEvent("busevent_jumpto_deeplink");
				event.setData(deepLinkIntent);
				EventBus.getDefault().post(event);

				// Reduced with the adapter's real item count, the same way the switch listener
				// maps positions, so that click and display ids match.
				final int realPosition = position % mFlashSaleBannerAdapter.getRealCount();

				TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "flashsale",
					TrackDataManager.getInstance().generatePromotionTrackData(itemData.ad_id,
						new StringBuilder("flashsale_").append("Banner_").append(realPosition).append("_").append(itemData.ad_id).toString(),
						"Banner", realPosition + "", TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance()
						.generatePromotionLogData(itemData.ad_id, new StringBuilder().append("flashsale_").append("Banner_").append(realPosition).append("_")
								.append(itemData.ad_id)
								.toString(),
							"Banner", realPosition + "", TrackDataManager.ACTION.ACTION_CLICK));
			}
		}
	};

	private void requestNewFlashSales() {
		// Full reload that shows the loading view and clears the list.
		requestNewFlashSales(true);
	}

	private void requestNewFlashSales(boolean needResetList) {
		// With true, a full-screen loader replaces the list and the adapter is emptied;
		// pull-to-refresh passes false so that the current rows stay visible.
		if (needResetList) {
			showLoadingView();
			//reset source
			mFlashSaleAdapter.clearData();
			mFlashSaleAdapter.notifyDataSetChanged();
		}
		FlashSalesNewRequest newRequest = new FlashSalesNewRequest(this);
		// The cpid is forwarded only for the "All Events" category; other categories get
		// Integer.MIN_VALUE, the same value as the argument default.
		if (DEALS_CATEGORY_ID.equals(mCategoryId)) {
			newRequest.get(mCategoryId, mCPid);
		} else {
			newRequest.get(mCategoryId, Integer.MIN_VALUE);
		}
		// The banner ad is requested together with the deals.
		new FlashSaleAdDetailGet(this).getFlashSaleAd(mCategoryId);
	}

	private void requestSalesProductCategory() {
		NewSalesProductCategoryRequest request = new NewSalesProductCategoryRequest(this);
		// Categories are always requested for the "All Events" id, whichever tab is selected.
		request.get(DEALS_CATEGORY_ID);
	}

	private void showLoadingView() {
		mLoadingView.setVisibility(View.VISIBLE);
		// The list area stays invisible until a deals response succeeds; after a failure the
		// loading view shows an error over it instead.
		mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
		mLoadingView.showLoading();
	}

	private void updateTwoLabelsStatus() {
		// Does nothing before the header is inflated; the selected label gets the highlight
		// background in bold red, and the other gets no background in plain white.
		if (mNewArrivalLabel == null)
			return;
		if (mEndingSoonLabel == null)
			return;
		if (mCurrentSelect == NEW_ARRIVAL_SELECTED) {
			mNewArrivalLabel.setBackgroundResource(R.drawable.flash_sale_select_bg);
			mNewArrivalLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.titlered));
			mNewArrivalLabel.setTypeface(Typeface.DEFAULT_BOLD);
			mEndingSoonLabel.setBackgroundResource(0);
			mEndingSoonLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
			mEndingSoonLabel.setTypeface(Typeface.DEFAULT);
		} else if (mCurrentSelect == ENDING_SOON_SELECTED) {
			mNewArrivalLabel.setBackgroundResource(0);
			mNewArrivalLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
			mNewArrivalLabel.setTypeface(Typeface.DEFAULT);
			mEndingSoonLabel.setBackgroundResource(R.drawable.flash_sale_select_bg);
			mEndingSoonLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.titlered));
			mEndingSoonLabel.setTypeface(Typeface.DEFAULT_BOLD);
		}
	}

	private void updateTwoLabelsText() {
		if (mNewArrivalLabel == null)
			return;

		if (mEndingSoonLabel == null)
			return;

		// Text is re-read from resources so that a language change is reflected.
		mNewArrivalLabel.setText(R.string.newarrival);
		mEndingSoonLabel.setText(R.string.EndingSoon);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mTitleExtra = bundle.getString(EXTRA_DEALS_TITLE);
			mCategoryIdExtra = bundle.getString(EXTRA_CATEGORY_ID);
			// The cpid key is read under this exact spelling, with Integer.MIN_VALUE when it is
			// absent.
			mCPid = bundle.getInt("budle_key_cpid", Integer.MIN_VALUE);
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.change.currency");
		intentFilter.addAction("action.change.language");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		// Registered here so that changes are recorded even while the view is gone; this pairs
		// with the unregister call in onDestroy.
		BoxApplication.getLocalBroadcastManager().registerReceiver(mBroadcastReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return LayoutInflater.from(getActivity()).inflate(R.layout.flash_sale_fragment_v2, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BoxApplication.getLocalBroadcastManager().unregisterReceiver(mBroadcastReceiver);
		mFlashSaleBannerAdapter = null;
	}
	@Override
	public void onFailure(RequestType requestType, Object result) {
		super.onFailure(requestType, result);
		switch (requestType) {
			// A failed category request leaves only the "All Events" tab, and onRefresh retries
			// it.
			case TYPE_FLASHSALE_MENU_GET:
				break;
			case TYPE_FLASHSALE_DETAIL_GET:
				// Stops the spinners first and then shows the loading view again in its error
				// state; the tabs are re-enabled, but the labels stay disabled.
				onRequestFinished();
				{
					mLoadingView.setVisibility(View.VISIBLE);
					mLoadingView.showError(true);
					mTabAdapter.setTabClickEnable(Boolean.TRUE);
				}
				break;
			case TYPE_AD_DETAIL_GET:
				// Only the banner is hidden here; the indicator keeps its visibility.
				mViewFlow.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// The title is reapplied each time the fragment is shown, in case another screen
			// changed the shared action bar.
			initTitleView();
			if (mLanguageChanged) {
				mLanguageChanged = false;
				onLanguageChanged();
			}
			if (mCurrencyChanged) {
				mCurrencyChanged = false;
				requestNewFlashSales();
			}
			JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales", "", "", "");
		} else {
			if (mActivity instanceof RootActivity) {
			}
		}
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// Keeps the current rows while reloading; categories are re-requested only when the tab
		// list holds just the "All Events" entry.
		requestNewFlashSales(false);
		if (mDealsProductCategoryList.size() <= 1) {
			requestSalesProductCategory();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs the current category, so it reflects any tab chosen before the fragment paused.
		JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales/list?cid=%s", mCategoryId, "", "");
	}

	@Override
	public void onSuccess(RequestType requestType, Object result) {
		switch (requestType) {
			case TYPE_FLASHSALE_DETAIL_GET:
				DealsGroupBuyModel response = (DealsGroupBuyModel) result;
				mDealsGroupBuyModel = response;
				// The cache is updated only when the response has flash_sales_new; otherwise the
				// previous data is re-sliced and shown.
				if (mDealsGroupBuyModel != null) {
					if (mDealsGroupBuyModel.flash_sales_new != null) {
						mFlashSalesCategory = mDealsGroupBuyModel.flash_sales_new;
					}
				}
				onPopupWindowSalesCategoryChanged();
				onRequestFinished();
				{
					// Reveals the list area that showLoadingView made invisible.
					if (mSwipeRefreshLayout.getVisibility() != View.VISIBLE) {
						mSwipeRefreshLayout.setVisibility(View.VISIBLE);
					}
				}
				break;
			case TYPE_FLASHSALE_MENU_GET:
				handleSalesCategory((DealsSalesCategoryModel) result);
				break;
			case TYPE_AD_DETAIL_GET:
				if (result != null && result instanceof Advertisement) {
					final Advertisement advertisement = (Advertisement) result;
					// Only the first carousel item decides the path: an image URL, compared
					// against both null and the literal text "null", is preloaded and the banner
					// is built only once the bitmap is ready, so a failed load hides it.
					if (advertisement.main_carouselList != null && !advertisement.main_carouselList.isEmpty()) {
						if (advertisement.main_carouselList.get(0) == null) {
							mViewFlow.setVisibility(View.GONE);
							viewFlowIndic.setVisibility(View.GONE);
							break;
						}
						final AdvertisementItem advertisementItem = advertisement.main_carouselList.get(0);
						if (advertisementItem.ad_img_url != null && !"null".equalsIgnoreCase(advertisementItem.ad_img_url)) {
							EzGlideApp.with(this).asBitmap().load(advertisementItem.ad_img_url).into(new SimpleTarget<Bitmap>() {

								@Override
								public void onLoadFailed(@Nullable Drawable errorDrawable) {
									super.onLoadFailed(errorDrawable);
									mViewFlow.setVisibility(View.GONE);
									viewFlowIndic.setVisibility(View.GONE);
								}

								@Override
								public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
									if (resource != null) {
										refreshBannerHeaderData(advertisement);
									}
								}
							});
						} else if (advertisementItem.ad_gif_url != null && !"null".equalsIgnoreCase(advertisementItem.ad_gif_url)) {
							// For a GIF, the banner is rebuilt on the UI thread without
							// preloading. If posting fails, for example because getActivity() is
							// null, the fallback hides the banner only if an activity is attached.
							new Thread() {
								@Override
								public void run() {
									try {
										getActivity().runOnUiThread(new Runnable() {
											@Override
											public void run() {
												refreshBannerHeaderData(advertisement);
											}
										});
									} catch (Exception exception) {
										exception.printStackTrace();
										final Activity activity = getActivity();
										if (activity == null) {
											return;
										}
										activity.runOnUiThread(new Runnable() {
											@Override public void run() {
												mViewFlow.setVisibility(View.GONE);
												viewFlowIndic.setVisibility(View.GONE);
											}
										});
									}
								}
							}.start();
						}
					} else {
						mViewFlow.setVisibility(View.GONE);
						viewFlowIndic.setVisibility(View.GONE);
					}
				} else {
					mViewFlow.setVisibility(View.GONE);
					viewFlowIndic.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters: views and listeners first, then the category argument overrides the
		// default, the tab strip is seeded with "All Events", and the three requests go out.
		initView(view);
		initListener();
		if (!AppUtil.isEmptyString(mCategoryIdExtra)) {
			mCategoryId = mCategoryIdExtra;
		}
		handleSalesCategory(null);
		requestNewFlashSales();
		requestSalesProductCategory();
	}

	@Override public void setOnActionBarUiChangeListener(DealsActivity.OnActionBarUiChangeListener listener) {
		this.mOnActionBarUiChangeListener = listener;
	}
	/**
	 * Rebuilds the tab list from scratch with "All Events" first, then each non-null category; its
	 * numeric id is turned into a string so that it can be compared with mCategoryId.
	 */
	private void handleSalesCategory(DealsSalesCategoryModel response) {
		mDealsProductCategoryList.clear();
		DealsGroupBuyPopupWindowModel model = new DealsGroupBuyPopupWindowModel();
		model.itemLabel = getString(R.string.All_Events);
		model.categoryId = DEALS_CATEGORY_ID;
		mDealsProductCategoryList.add(model);
		if (response != null) {
			List<DealsSalesCategoryModel.ValuesBean> productCategoryList = response.NavCategories;
			if (productCategoryList != null) {
				// Tab positions start at 1 because 0 is "All Events", and null entries do not
				// advance the position: for [A(12), null, B(7)] with mCategoryId "7", B is
				// selected at index 2.
				int index = 1;
				for (DealsSalesCategoryModel.ValuesBean valueModel : productCategoryList) {
					if (valueModel == null) {
						continue;
					}
					DealsGroupBuyPopupWindowModel popWindowModel = new DealsGroupBuyPopupWindowModel();
					popWindowModel.itemLabel = valueModel.categoryName;
					popWindowModel.categoryId = String.valueOf(valueModel.categoryId);
					mDealsProductCategoryList.add(popWindowModel);
					if (mCategoryId != null) {
						if (mCategoryId.equals(popWindowModel.categoryId)) {
							mTabAdapter.setCurrentSelectedTag(index);
						}
					}
					index++;
				}
			}
		}
		// If no category matches mCategoryId, the tab adapter's selected tag is left unchanged.
		mTabAdapter.addData(mDealsProductCategoryList);
	}
}
