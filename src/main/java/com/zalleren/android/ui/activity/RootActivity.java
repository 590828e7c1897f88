/*
 * Runs the app's main screen: five bottom tabs whose fragments are swapped in one content
 * container, and the routing of deep-link, push and in-app navigation requests to tabs, drawer
 * entries or other screens. Intent data arrives in onCreate, onPostCreate and onNewIntent; link
 * arrays go through deepLinkJumpActivity, which switches on the type in element 0. Other code
 * reaches the activity through local broadcasts (mReceiver), EventBus BusEvents (onMessageEvent,
 * onCommunityFloorItemClick) and request results (onSuccess, onFailure). Tab positions are fixed
 * indices into mTabItems, and the static mCurrentPage holds the showing tab across recreation and
 * for Back handling.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.telnedor.litbcore.utils.LogUtils;
import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.apollo.ApolloReportService;
import com.zalleren.android.analytics.service.GoogleTrackWorker;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2;
import com.zalleren.android.business.address.v2.AddressListActivity;
import com.zalleren.android.business.address.v2.AddressSource;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.cart.CartFragmentV2;
import com.zalleren.android.business.category.CategoriesMainActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.communityv2.CommunityExploreData;
import com.zalleren.android.business.communityv2.CommunityTabFragment;
import com.zalleren.android.business.communityv2.common.ECommunityTab;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.flash.FlashJumpHelperKt;
import com.zalleren.android.business.home.HomeFragment;
import com.zalleren.android.business.home.common.beans.MenuEnum;
import com.zalleren.android.business.home.main.HomeSkinService;
import com.zalleren.android.business.listing.common.ProductListParams;
import com.zalleren.android.business.mine.MyAccountActivity;
import com.zalleren.android.business.mine.MyFavoritesActivity;
import com.zalleren.android.business.mine.MyPointsActivity;
import com.zalleren.android.business.order.v2.OrderDetailActivityV2;
import com.zalleren.android.business.order.v2.OrderListActivityV2;
import com.zalleren.android.business.pay.GooglePaymentUtils;
import com.zalleren.android.business.gdpr.request.GDPRService;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.business.review.BabyReviewActivityV2;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.business.review.ReviewsPostsActivityV2;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.root.wrapper.RootNaviWrapper;
import com.zalleren.android.business.search.NewProductsV2WaterfallActivity;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.business.signin.LoginHelper;
import com.zalleren.android.business.web.WebViewCallerActivity;
import com.zalleren.android.business.webview.QAWebViewActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.common.thirdsdk.google.GoogleAuthManager;
import com.zalleren.android.deeplink.FacebookAppLink;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Advertisement;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.DrawerItem;
import com.zalleren.android.model.GetRegisterForCouponResult;
import com.zalleren.android.model.InviteRewardsResult;
import com.zalleren.android.model.Message.DialogMessage;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ShoppingCartListBean;
import com.zalleren.android.model.TabItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.model.checkIn.CheckInStatus;
import com.zalleren.android.network.coupon.RewardCouponService;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.advertisement.AdvertisementRequest;
import com.zalleren.android.request.category.CategoryTemplateOneFiveSevenZeusRequest;
import com.zalleren.android.request.category.VelaSecondCategoryGet;
import com.zalleren.android.request.checkIn.CheckInStatusRequest;
import com.zalleren.android.request.reward.GetInviteRewardsInfoRequest;
import com.zalleren.android.request.reward.RewardGetRequest;
import com.zalleren.android.request.user.RegisterForCouponRequest;
import com.zalleren.android.ui.fragment.CategoriesVerticalFragment;
import com.zalleren.android.ui.fragment.CommunityTabFragmentV2;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.RegisterForCouponDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.CrashMonitor;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.OpenAppUtils;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.SearchManager;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ICrashHandler so handleException can persist favorites and recent records before a
 * crash, OnLayoutChangeListener to detect the soft keyboard from root-view height changes,
 * CancelAdapt so the autosize library leaves this screen unscaled, and RequestResultListener so
 * requests can report to onSuccess and onFailure.
 */
public class RootActivity extends BaseActivity implements CrashMonitor.ICrashHandler, View.OnLayoutChangeListener, CancelAdapt, RequestResultListener {

    private static final ILogger logger = LoggerFactory.getLogger("RootActivity");
    public static final String RETURN_NOTIFICATION_TIME = "return_notification_time";
    public static final String CART_NOTIFICATION_TIME = "cart_notification_time";
    /**
     * Action and extra key for cart-count updates: the broadcast carries the count as a string
     * under this same key, and mReceiver hands it to setTabCartNum.
     */
    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";
    /**
     * Boolean extra; when true on a homepage or cart link, a finish-notification BusEvent is
     * posted before the tab switch.
     */
    public static final String EXTRA_SHOULD_FINISH_NOTIFICATION_ACTIVITY = "should_finish_notification_activity";
    /**
     * Extra key whose value (GO_HOME, GO_CART and so on) picks a branch in onNewIntent; onCreate
     * also checks it so GO_ROOT_CART_FRAGMENT starts on the cart tab.
     */
    public static final String ON_NEW_INTENT = "on_new_intent";
    /**
     * Int extra read only together with GO_HOME; it defaults to 0 and is forwarded as the data of
     * a busevent_home_index event.
     */
    public static final String HOME_INDEX = "home_index";
    /**
     * Boolean extra read with GO_HOME; when true the tab titles and the language-dependent tab
     * fragments are rebuilt.
     */
    public static final String CHANGE_LANGUAGE = "change_language";
    public static final String COMBINE_ROOT_CART = "combine_root_cart";
    public static final String GO_ROOT_CART = "goo_root_cart";
    public static final String GO_HOME = "go_home";
    public static final String GO_NOTIFICATION = "go_notification";
    public static final String GO_CART = "go_cart";
    public static final String GO_ORDER = "go_order";
    public static final String GO_ACCOUNT = "go_account";
    /**
     * The three community values all select tab 2; the trends value also switches the community
     * fragment to its REVIEWS sub-tab after a delay.
     */
    public static final String GO_COMMUNITY = "deeplink_community";
    public static final String GO_COMMUNITY_IN_TRENDS = "deeplink_community_in_trends";
    @Nullable
    public static final String GO_COMMUNITY_REVIEWS = "deeplink_community_reviews";
    public static final String GO_ROOT_CART_FRAGMENT = "go_root_cart_fragment";
    /**
     * Extra naming where the launch came from: onCreate acts on ad_category and ad_product, and
     * onPostCreate on GO_NOTIFICATION.
     */
    public static final String FROM_TYPE = "from_type";
    /**
     * Holds a category id for ad_category launches and a product id for ad_product launches,
     * whatever the key text says.
     */
    public static final String ADVERTISEMENT_ITEM_ID = "category_id";
    public static final String DEFAULT_CATEGORY_ID_LITB = "1180";
    /**
     * Fallback category id used by onSuccess when a category-menu response carries no cid.
     */
    public static final String DEFAULT_CATEGORY_ID_MINI = "4861";
    /**
     * String-array extra: element 0 is the link type and the later elements are that type's
     * arguments, e.g. {product, id, url}.
     */
    public static final String DEEP_LINK_DATA = "deep_link_data";
    /**
     * Title extra passed through to DeepLinkProductListActivity for productcollection links.
     */
    public static final String EXTRA_DATA_TITLE = "extra_data_title";
    /**
     * Save the index of page
     */
    private static final String KEY_SAVE_CURRENT_PAGE_INDEX = "KEY_SAVE_CURRENT_PAGE_INDEX";
    /**
     * Static, so it outlives one instance, and it is also saved in the bundle. It is both the tab
     * position and, as a string, the tag of the fragment committed for that tab, which onKeyDown
     * compares with 0.
     */
    public static int mCurrentPage = 0;
    private final SearchManager mSearchManager = SearchManager.getInstance();
    private FrameLayout mListFrameLayout;
    private String mCategoryCid;
    private LoadingInfoView mLoadingView;
    /**
     * Delay in milliseconds before switching the community sub-tab, so the tab's fragment
     * transaction, which is committed asynchronously, can run first.
     */
    private static final int NAVDRAWER_LAUNCH_DELAY = 250;
    /**
     * Main-looper handler used for that delayed sub-tab switch.
     */
    private Handler mHandler;
    /**
     * Set to this activity in onCreate; several routing branches start activities through it.
     */
    private Context mContext;
    /**
     * Reward id from the last reward link, kept so a busevent_msg_get_rewards event can request it
     * again.
     */
    private String mGetRewardId;
    private String mSearchWord;
    /**
     * Window anchor for the share popup opened from the invite drawer entry.
     */
    private View mBottomView;
    /**
     * Root layout that gets this activity as layout-change listener in onResume, feeding
     * onLayoutChange.
     */
    private View mActivityRootView;

    /**
     * Set in onCreate; its configuration is rewritten when the language changes, and all tab
     * titles are read from it.
     */
    public Resources mResources = null;
    /**
     * Channel name from the current_channel preference; shareProduct compares it to pick the store
     * link in the share text.
     */
    private String mChannelName;

    /**
     * True between onStart and onStop of this activity.
     */
    public static boolean mAppForegroundRunning = false;
    /**
     * Set in onCreate and cleared in onDestroy or when Back exits from the home tab.
     */
    public static RootActivity mInstance = null;
    /**
     * Read from is_vip_status on GET_LOGIN_STATUS; it chooses the account tab's styling.
     */
    public boolean isVipStatus;
    private TextView mSearchText;
    /**
     * Added to the title bar height when the content's top margin is set.
     */
    private int statusBarHeight;

    /**
     * keyHeight is one fifth of the screen height and is the jump in the root view's bottom that
     * counts as the keyboard opening or closing; a 2000 px screen gives 400 px.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;

    /**
     * Bottom tab bar; tab i shows mTabItems entry i.
     */
    private TabLayout mLitbTabLayout;

    /**
     * Drawer entries looked up by id through getFragmentIndex; switchSlideMenuItem rejects the -1
     * that lookup returns for an unknown id.
     */
    private final List mDrawerItems = new ArrayList();
    /**
     * Drawer entries that receive the invite-rewards text for entry id 14.
     */
    private final List mSlideItems = new ArrayList();
    /**
     * The five tabs built by initTabItems; list position equals tab position, so the hard-coded
     * indices elsewhere (2 community, 3 cart, 4 account) depend on this order.
     */
    private final List<TabItem> mTabItems = new ArrayList();
    private boolean isABRecommend = false;
    /**
     * Created on each qualifying register-for-coupon response and dismissed in onResume once the
     * user is logged in.
     */
    private RegisterForCouponDialog mRegisterForCouponDialog;

    private GlideImageLoader mImageLoader;

    /**
     * Registered once by initNavi and unregistered in onDestroy.
     */
    private RootNaviWrapper mNaviWrapper;


    /**
     * Handles the local broadcasts registered in onCreate; each branch returns after its action,
     * and an action not listed falls through without effect.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only the actions added in onCreate, so action is non-null here.
            if (action.equals(ACTION_REFRESH_CART_DATA)) {
                // The count travels as a string; setTabCartNum parses it.
                String cartCount = intent.getStringExtra(ACTION_REFRESH_CART_DATA);
                setTabCartNum(cartCount);
                return;

            }
            if (action.equals("action.push.update_channel")) {
                updateChannelIdField();
                return;
            }

            if (action.equals("action.user.login")) {
                onLoginIn();
                return;
            }

            if (action.equals("action.user.logout")) {
                onLoginOut();
                return;
            }

            if (action.equals("action.user.header_img_change")) {
                onUserHeaderImgChange();
                return;
            }

            // A language change updates the locale and resources first, then asks the home and
            // account pages to refresh through BusEvents.
            if (action.equals("action.change.language")) {
                onLanguageChange();
                refreshHome();
                refreshMinePage();
                return;
            }

            // Finishing root restarts the whole process through onActionFinish.
            if (action.equals("action.finish.root")) {
                onActionFinish();
                return;
            }

            if (action.equals("ACTION_REFRESH_MSG_STATUS")) {
                getMsgStatus();
                return;
            }

            if (action.equals("action.notice.msg.read")) {

                noticeMsgRead();
                return;
            }

            // A country change rebuilds the community fragment, asks the account page to refresh,
            // then refreshes home.
            if (action.equals("action.change.country")) {
                onCountryChange();
                refreshHome();
                return;
            }
        }
    };

    /**
     * Currency symbol plus reward amount, built from the invite-rewards response and reapplied to
     * drawer entry 14 when the check-in status arrives.
     */
    private String mInviteFriendsRewards = null;

    /**
     * change the app language in host
     */
    public void changeAppLanguage(String language) {
        // Maps a language code to Constants.CURRENT_LOCAL; the code must be non-null, since
        // equalsIgnoreCase is called on it.
        logger.d("changeAppLanguage:" + language);
        // Matching ignores case. The code cz becomes the Czech locale cs with country CS, and any
        // unlisted code is used as both language and country, e.g. es gives es_ES, because Locale
        // uppercases the country.
        if (language.equalsIgnoreCase("en")) {
            Constants.CURRENT_LOCAL = Locale.ENGLISH;
        } else if (language.equalsIgnoreCase("fr")) {
            Constants.CURRENT_LOCAL = Locale.FRENCH;
        } else if (language.equalsIgnoreCase("zh")) {
            Constants.CURRENT_LOCAL = Locale.CHINESE;
        } else if (language.equalsIgnoreCase("de")) {
            Constants.CURRENT_LOCAL = Locale.GERMAN;
        } else if (language.equalsIgnoreCase("it")) {
            Constants.CURRENT_LOCAL = Locale.ITALIAN;
        } else if (language.equalsIgnoreCase("ja")) {
            Constants.CURRENT_LOCAL = Locale.JAPANESE;
        } else if (language.equalsIgnoreCase("ko")) {
            Constants.CURRENT_LOCAL = Locale.KOREAN;
        } else if (language.equalsIgnoreCase("cz")) {
            Constants.CURRENT_LOCAL = new Locale("cs", "cs");
        } else {
            Constants.CURRENT_LOCAL = new Locale(language, language);
        }
        // The push step only checks for a stored registration id and logs when it is missing.
        setPushLanguageTag(language);
    }

    /**
     * 处理APP接收到的Push跳转
     */
    private void deepLinkJumpActivity(Intent intent) {
        // Routes a deep-link intent: element 0 of the DEEP_LINK_DATA array picks a case and the
        // later elements supply ids, URLs or titles.
        LogUtils.d("deepLinkJumpActivity");
        if (intent == null) {
            return;
        }
        // A missing or empty array ends routing with nothing opened.
        String[] deepLinks = intent.getStringArrayExtra(DEEP_LINK_DATA);
        if (deepLinks == null || deepLinks.length == 0) {
            return;
        }

        String webUrl = deepLinks[0];
        // An empty type, or the literal text null, is treated like a missing type.
        if (webUrl == null || "null".equals(webUrl) || TextUtils.isEmpty(webUrl)) {
            return;
        }
        // Builds one log line, e.g. {product, 12, u} gives "DeepLink to : deepLinks[0] --> product
        // , deepLinks[1] --> 12 , deepLinks[2] --> u".
        StringBuilder stringBuilder = new StringBuilder("DeepLink to : ");
        for (int i = 0; i < deepLinks.length; i++) {
            stringBuilder.append("deepLinks[").append(i).append("] --> ").append(deepLinks[i]);
            if (i < deepLinks.length - 1) {
                stringBuilder.append(" , ");
            }
        }
        logger.i(stringBuilder.toString());

        // Many cases read elements 1 to 3 without a length check; an out-of-range index, a failed
        // number parse or a null tab throws inside this block and is only printed, so a malformed
        // link opens nothing from that point on.
        try {
            switch (deepLinks[0]) {
                case "product":
                    // Cases that record a target store a pattern under deeplink_target before
                    // navigating.
                    FileUtil.saveString("deeplink_target", "p/%s_p%s.html");
                    String productId = deepLinks[1];
                    String productUrl = deepLinks[2];
                    String defaultSkuId = intent.getStringExtra("defaultSkuId");
                    String defaultSkuValueId = intent.getStringExtra("defaultSkuValueId");

                    //当deepLink中没有defaultSku值时，去url中解析
                    if (defaultSkuId == null && defaultSkuValueId == null) {
                        // The sku query value is split on | and each part on _, keeping parts with
                        // at least two pieces: sku=12_34|56_78 yields defaultSkuId "12,56," and
                        // defaultSkuValueId "34,78,", trailing commas included. Parsing runs only
                        // when both extras are null.
                        Uri uri = Uri.parse(productUrl);
                        String url_sku = uri.getQueryParameter("sku");

                        if (url_sku != null) {

                            String[] defaultSkus = url_sku.split("\\|");
                            defaultSkuId = "";
                            defaultSkuValueId = "";

                            for (int j = 0; j < defaultSkus.length; j++) {
                                String[] sku = defaultSkus[j].split("_");
                                if (sku.length > 1) {
                                    defaultSkuId += sku[0] + ",";
                                    defaultSkuValueId += sku[1] + ",";
                                }
                            }
                        } else {
                            defaultSkuId = "";
                            defaultSkuValueId = "";
                        }
                    }

                    // A non-empty numeric id opens the native product page and records the 101
                    // display and 80 click track entries; otherwise element 2, when present and
                    // non-empty, goes to gotoWeb.
                    if (!TextUtils.isEmpty(productId) && AppUtil.isNumric(deepLinks[1])) {
                        ProductActivity.openActivity(this, productId, "", "", 0, defaultSkuId, defaultSkuValueId);
                        TrackDataManager.getInstance().insertTrackData(
                                101,
                                "track_type_enhancement",
                                "Deep Link",
                                TrackDataManager.getInstance().generateProductTrackData("Deep Link", productId, null, null, null, null, 0, "Deep Link", TrackDataManager.ACTION.ACTION_DISPLAY),
                                TrackDataManager.getInstance().generateProductLogData(productId, null, null, null, null, 0, "", TrackDataManager.ACTION.ACTION_DISPLAY)
                        );
                        TrackDataManager.getInstance().insertTrackData(
                                80,
                                "track_type_enhancement",
                                "Deep Link",
                                TrackDataManager.getInstance().generateProductTrackData("Deep Link", productId, null, null, null, null, 0, "Deep Link", TrackDataManager.ACTION.ACTION_CLICK),
                                TrackDataManager.getInstance().generateProductLogData(productId, null, null, null, null, 0, "", TrackDataManager.ACTION.ACTION_CLICK)
                        );
                        return;
                    }

                    if (deepLinks.length > 2) {
                        String webUrl2 = deepLinks[2];
                        if (!TextUtils.isEmpty(webUrl2)) {
                            gotoWeb(webUrl2);
                        }
                    }
                    return;
                // Unlike product, the id is used without a numeric check and no tracking is
                // recorded.
                case "edm_product":
                    FileUtil.saveString("deeplink_target", "p/%s_p%s.html");
                    ProductActivity.openActivity(this, deepLinks[1], "");
                    break;
                case "mobile_recent_views":
                case "recently-viewed":
                case "history":
                    // History links select the account tab and, when tab 4's fragment is the
                    // account fragment, scroll it to the recently viewed section.
                    TabLayout.Tab litbTab = mLitbTabLayout.getTabAt(4);
                    if (litbTab != null) {
                        litbTab.select();
                        if (mTabItems.size() > 4) {
                            Fragment myAccountFragment = mTabItems.get(4).getFragment();
                            if (myAccountFragment instanceof MyLitbNewFragmentFeatureBV2) {
                                ((MyLitbNewFragmentFeatureBV2) myAccountFragment).scrollToRecentlyViewed();
                            }
                        }
                    }
                    return;
                case "favorites":
                case "wish_list":
                    FileUtil.saveString("deeplink_target", "favorites");
                    Intent intent2 = new Intent(RootActivity.this,
                            MyFavoritesActivity.class);
                    startActivity(intent2);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    return;
                case "favorite_history":
                    Intent inFavHistory = new Intent(this, FavHistoryModeTabActivity.class);
                    startActivity(inFavHistory);
                    return;
                // Needs elements 1 to 3: category id, selected tag ids and title; an empty title
                // falls back to the Products string for the list keywords.
                case "category":
                    FileUtil.saveString("deeplink_target", "c/%s_%s?top_category=%s");
                    mCategoryCid = deepLinks[1];
                    ProductListData data = new ProductListData();
                    data.mCId = mCategoryCid;
                    data.mTitle = TextUtils.isEmpty(deepLinks[3]) ? getString(R.string.Products) : deepLinks[3];
                    data.mFromType = "category_type";
                    if (!TextUtils.isEmpty(deepLinks[2])) {
                        data.mSelectedTagIds = deepLinks[2];
                    }
                    data.isNARROW = false;
                    ProductListParams params = new ProductListParams();
                    params.setFromType("category_type");
                    params.setCid(mCategoryCid);
                    params.setKeywords(TextUtils.isEmpty(deepLinks[3]) ? getString(R.string.Products) : deepLinks[3]);
                    NativeJumper.INSTANCE.jumpProductList(this, params);
                    return;
                case "narrow":
                    FileUtil.saveString("deeplink_target", "c/%s_%s?top_category=%s");
                    // Opens the category list for element 1 only when the link has one.
                    if (deepLinks.length > 1) {
                        String narrowCid = deepLinks[1];
                        ProductListParams narrowParams = new ProductListParams();
                        narrowParams.setFromType("category_type");
                        narrowParams.setCid(narrowCid);
                        NativeJumper.INSTANCE.jumpProductList(this, narrowParams);
                    }
                    break;
                case "newFlash":
                case "sales":
                    String cid;
                    // Missing elements default to empty strings here, so short links do not throw.
                    if (deepLinks.length > 1) {
                        cid = deepLinks[1];
                    } else {
                        cid = "";
                    }
                    String jumpLink;
                    if (deepLinks.length > 2) {
                        jumpLink = deepLinks[2];
                    } else {
                        jumpLink = "";
                    }

                    String entranceType = "";
                    if (deepLinks.length > 3) {
                        entranceType = deepLinks[3];
                    }
                    FlashJumpHelperKt.jumpToFlashHome(RootActivity.this, cid, null, entranceType, jumpLink);
                    break;
                case "checkin":
                    // When jumpLoginForResult returns false the check-in screen opens right away;
                    // request code 10001 matches the onActivityResult branch that opens the
                    // check-in web page after an OK result.
                    boolean noLogin = AppUtil.jumpLoginForResult(this, "from-check-in", 10001);
                    if (!noLogin) {
                        Constants.SHOW_CHECK_IN_POINT = false;
                        CheckInActivity.startActivity(this);
                    }
                    break;
                case "homepage":
                    if (intent.getBooleanExtra(EXTRA_SHOULD_FINISH_NOTIFICATION_ACTIVITY, false)) {
                        postFinishNotificationActivityEvent();
                    }
                    FileUtil.saveString("deeplink_target", "home/personal_flow");
                    // Brings up RootActivity and then selects the home tab.
                    startActivity(new Intent(this, RootActivity.class));
                    selectHomePage();
                    break;
                case "search":
                    // An empty keyword opens the search screen; otherwise the keyword is added to
                    // history and searched.
                    String keywords = deepLinks[1];
                    if (TextUtils.isEmpty(keywords)) {
                        FileUtil.saveString("deeplink_target", "search");
                        Intent searchIntent = new Intent(this, SearchWordsActivity.class);
                        startActivity(searchIntent);
                    } else {
                        doSearchABKeyGet(keywords);
                    }
                    break;
                case "order":
                case "preorder":
                    FileUtil.saveString("deeplink_target", "auto");
                    String orderId = deepLinks[1];
                    Order orderV4 = new Order();
                    String entrance = "";
                    // A preorder link sets order_id to -1 and takes the preorder id from element
                    // 2, or from element 1 when element 2 is missing or empty, so {preorder, 88}
                    // gives 88. Normal orders set the ids the other way round.
                    if ("preorder".equalsIgnoreCase(deepLinks[0])) {
                        entrance = "/preorder";
                        String preorderId = deepLinks.length > 2 && !TextUtils.isEmpty(deepLinks[2]) ? deepLinks[2] : orderId;
                        orderV4.order_id = "-1";
                        orderV4.unique_preorder_id = preorderId;
                    } else {
                        orderV4.order_id = orderId;
                        orderV4.unique_preorder_id = "-1";
                    }
                    // When jumpLoginForOrderDetail returns true nothing more happens here;
                    // otherwise the detail page opens with orderId converted by toSafeLong.
                    if (AppUtil.jumpLoginForOrderDetail(this, deepLinks[1], deepLinks.length > 2 ? deepLinks[2] : "-1", entrance)) {
                        return;
                    }
                    OrderDetailActivityV2.Companion.openActivity(this, new OrderDetailActivityV2.OrderDetailParams(StringExtensionsKt.toSafeLong(orderId), 3));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "cart":
                case "shopping_cart":
                    FileUtil.saveString("deeplink_target", "cart");
                    // With tabs built, cart links select tab 3; otherwise they fall back to the
                    // drawer entry with id 5.
                    if (mTabItems != null && mTabItems.size() > 0) {
                        if (intent.getBooleanExtra(EXTRA_SHOULD_FINISH_NOTIFICATION_ACTIVITY, false)) {
                            postFinishNotificationActivityEvent();
                        }
                        startActivity(new Intent(this, RootActivity.class));
                        mLitbTabLayout.getTabAt(3).select();
                    } else {
                        int tabIndex = getFragmentIndex(5);
                        switchSlideMenuItem(tabIndex);
                    }
                    break;
                case "mobile_order_list":
                case "orders":
                case "my_orders":
                    FileUtil.saveString("deeplink_target", "orders");
                    // Drawer lookups use ids; getFragmentIndex turns id 6 into a list index, or
                    // -1, which switchSlideMenuItem ignores.
                    int targetIndex = getFragmentIndex(6);
                    switchSlideMenuItem(targetIndex);
                    break;
                case "my_litb":
                case "account":
                    FileUtil.saveString("deeplink_target", "mylitb");
                    switchToLitbMenuItem();
                    break;
                case "manage_address":
                case "addresses":
                    FileUtil.saveString("deeplink_target", "auto");
                    if (AppUtil.jumpLogin(this, "fromAddress")) {
                        return;
                    }
                    Intent addressIntent = new Intent(this,
                            CategoryWebViewActivity.class);
                    addressIntent.putExtra("title", getResources().getString(R.string.AddressBook));
                    String language = FileUtil.loadString("pref_language");
                    // The address book opens as a web page built from https, the host from
                    // getJupiterHost, the stored language and /addresses.
                    addressIntent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/addresses");
                    startActivity(addressIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "reward":
                case "my_rewards":
                case "store_credit":
                    // Only the reward type with a non-empty id acts; my_rewards and store_credit
                    // fall through without effect. The id is stored in mGetRewardId before the
                    // login check.
                    if ("reward".equalsIgnoreCase(deepLinks[0]) && !TextUtils.isEmpty(deepLinks[1])) {
                        mGetRewardId = deepLinks[1];
                        noLogin = AppUtil.jumpLogin(this, "fromGetRewards");
                        if (!noLogin) {
                            getReward(deepLinks[1]);
                        }
                    }
                    break;
                case "product_reviews":
                    FileUtil.saveString("deeplink_target", "reviews/%s_%s");
                    Intent reviewsIntentB = new Intent(this,
                            BabyReviewActivityV2.class);
                    UserReview reviewB = new UserReview();
                    reviewB.pid = deepLinks[1];
                    // An empty or non-numeric product id ends routing and the reviews screen is
                    // not opened.
                    if (TextUtils.isEmpty(reviewB.pid) || !AppUtil.isNumric(reviewB.pid)) {
                        return;
                    }
                    reviewsIntentB.putExtra("user_review", reviewB);
                    startActivity(reviewsIntentB);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "review":
                    FileUtil.saveString("deeplink_target", "reviews/detail/%s");
                    Intent reviewDetailIntent = new Intent(this, ReviewDetailAndWaterFallActivityV2.class);
                    reviewDetailIntent.putExtra("review_id", deepLinks[1]);
                    startActivity(reviewDetailIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                //用户个人页评论列表
                case "user_review":
                    FileUtil.saveString("deeplink_target", "auto");
                    String userId = deepLinks[1];
                    // The numeric check runs before Integer.parseInt reads the id below.
                    if (TextUtils.isEmpty(userId) || !AppUtil.isNumric(userId)) {
                        return;
                    }
                    Intent customerReviewIntent = new Intent(this,
                            CustomerReviewActivityV2.class);
                    customerReviewIntent.putExtra("customer_id", Integer.parseInt(userId));
                    customerReviewIntent.putExtra("user_name", "");
                    startActivity(customerReviewIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "reviews":
                    // Both branches open the reviews list the same way after the login check,
                    // whatever element 1 holds.
                    if (!TextUtils.isEmpty(deepLinks[1])) {
                        noLogin = AppUtil.jumpLogin(this, "fromMyReviews");
                        if (!noLogin) {
                            Intent inLaunch = new Intent(
                                    this,
                                    ReviewsPostsActivityV2.class);
                            inLaunch.putExtra("type", "type_reviews");
                            mContext.startActivity(inLaunch);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    } else {
                        noLogin = AppUtil.jumpLogin(this, "fromMyReviews");
                        if (!noLogin) {
                            Intent inLaunch = new Intent(
                                    this,
                                    ReviewsPostsActivityV2.class);
                            inLaunch.putExtra("type", "type_reviews");
                            mContext.startActivity(inLaunch);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                    break;
                case "deals":
                case "flash-sales":
                    FileUtil.saveString("deeplink_target", "flash-sales");
                    Intent dealsIntent = new Intent(mContext, DealsActivity.class);
                    // A non-empty element 1 is passed to the deals screen as cid.
                    if (!TextUtils.isEmpty(deepLinks[1])) {
                        dealsIntent.putExtra("cid", deepLinks[1]);
                    }
                    startActivity(dealsIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "notification":
                case "notifications":
                    FileUtil.saveString("deeplink_target", "notifications");
                    // Notifications and settings map drawer ids 4 and 9 to list indices.
                    int notiIndex = getFragmentIndex(4);
                    switchSlideMenuItem(notiIndex);
                    break;
                case "settings":
                    FileUtil.saveString("deeplink_target", "settings");
                    int settingsIndex = getFragmentIndex(9);
                    switchSlideMenuItem(settingsIndex);
                    break;
                case "ticket_detail":
                    if (deepLinks.length > 1) {
                        if (TextUtils.isEmpty(deepLinks[1])) {
                            return;
                        }
                        // When jumpLoginForTicketDetail returns true routing stops; the URL joins
                        // the host, the stored language (default en) and the ticket id.
                        if (AppUtil.jumpLoginForTicketDetail(this, deepLinks[1])) {
                            return;
                        }

                        Intent intent1 = new Intent(this, TicketsWebViewActivity.class);
                        String language1 = FileUtil.loadString("pref_language", "en");
                        intent1.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language1 + "/ticket/detail/" + deepLinks[1]);
                        intent1.putExtra("title", getString(R.string.MyTickets));
                        startActivity(intent1);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "ticket":
                    if (AppUtil.jumpLogin((Activity) mContext, "fromTickets")) {
                        return;
                    }

                    Intent intent1 = new Intent(mContext, TicketsWebViewActivity.class);
                    String language1 = FileUtil.loadString("pref_language", "en");
                    intent1.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language1 + "/ticket/list");
                    intent1.putExtra("title", mContext.getString(R.string.MyTickets));
                    mContext.startActivity(intent1);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "categories":
                    FileUtil.saveString("deeplink_target", "auto");
                    startActivity(new Intent(this, RootActivity.class));
                    if (mTabItems != null && mTabItems.size() > 0) {
                        // The tab index comes from CategoriesVerticalFragment.HOME_TAB_INDEX
                        // rather than a literal.
                        int tabIndex = CategoriesVerticalFragment.HOME_TAB_INDEX;
                        mLitbTabLayout.getTabAt(tabIndex).select();
                    }
                    break;
                case "my_tickets":
                case "ticket_center":
                    FileUtil.saveString("deeplink_target", "auto");
                    // Drawer id 15 is handled by switchSlideMenuItem through goToMyTickets.
                    int myTicketIndex = getFragmentIndex(15);
                    switchSlideMenuItem(myTicketIndex);
                    break;
                case "coupons":
                case "my_coupon":
                case "coupon_list":
                    FileUtil.saveString("deeplink_target", "auto");
                    // The event reaches onMessageEvent of this activity, which uses the default
                    // posting thread mode, so its login check and navigation run during this post
                    // call.
                    EventBus.getDefault().post(new BusEvent("busevent_jumpto_mycoupons"));
                    break;
                case "mypoints":
                    FileUtil.saveString("deeplink_target", "auto");
                    EventBus.getDefault().post(new BusEvent("busevent_jumpto_mypoints"));
                    return;
                case "my_reviews":
                case "manage_reviews":
                    FileUtil.saveString("deeplink_target", "auto");
                    noLogin = AppUtil.jumpLogin(this, "fromMyReviews");
                    if (!noLogin) {
                        Intent inLaunch = new Intent(this,
                                ReviewsPostsActivityV2.class);
                        inLaunch.putExtra("type", "type_reviews");
                        startActivity(inLaunch);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case "wallet":
                    noLogin = AppUtil.jumpLogin(this, "fromWallet");
                    if (!noLogin) {
                        Intent walletIntent = new Intent(this, WalletActivity.class);
                        mContext.startActivity(walletIntent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case "newproduct":
                    Intent intentNewProduct = new Intent(mContext, NewProductsV2WaterfallActivity.class);
                    mContext.startActivity(intentNewProduct);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;
                case "address":
                    FileUtil.saveString("deeplink_target", "auto");
                    noLogin = AppUtil.jumpLogin((Activity) mContext, "fromAddress");
                    if (!noLogin) {
                        AddressListActivity.Companion.openActivity(mContext, AddressSource.MINE);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "my_account":
                    FileUtil.saveString("deeplink_target", "auto");
                    noLogin = AppUtil.jumpLogin(this, "fromMyAccount");
                    if (!noLogin) {
                        Intent myAccountIntent = new Intent(this,
                                MyAccountActivity.class);
                        startActivity(myAccountIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "my_QA":
                case "manage_qas":
                    FileUtil.saveString("deeplink_target", "auto");
                    noLogin = AppUtil.jumpLogin(this, "fromMyQas");
                    if (!noLogin) {
                        Intent qaWebViewIntent = new Intent(this,
                                QAWebViewActivity.class);
                        String qaWebLanguage = FileUtil.loadString("pref_language");
                        qaWebViewIntent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + qaWebLanguage + "/my_qa");
                        startActivity(qaWebViewIntent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case "email_subscriptions":
                    FileUtil.saveString("deeplink_target", "auto");
                    noLogin = AppUtil.jumpLogin(this, "fromemailsubscription");
                    if (!noLogin) {
                        Intent mailSubscriptionIntent = new Intent(this,
                                WebViewCookiesBaseActivity.class);
                        String mailLanguage = FileUtil.loadString("pref_language");
                        mailSubscriptionIntent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + mailLanguage + "/settings/email_preference");
                        mailSubscriptionIntent.putExtra("title", getString(R.string.email_subscriptions));
                        startActivity(mailSubscriptionIntent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case "packagereview":
                    // Needs at least four elements: package id (used as the review pid), order id
                    // and sku id; order and sku go on the intent only when both are non-empty.
                    int length = deepLinks.length;
                    if (length < 4) {
                        return;
                    }
                    String packageId = deepLinks[1];
                    String orderId_p = deepLinks[2];
                    String skuId = deepLinks[3];
                    UserReview review = new UserReview();
                    review.pid = packageId;
                    Intent intent3 = new Intent(this, WriteReviewActivityV2.class);
                    intent3.putExtra("user_review", review);
                    if (!TextUtils.isEmpty(orderId_p) && !TextUtils.isEmpty(skuId)) {
                        intent3.putExtra("order_id", orderId_p);
                        intent3.putExtra("package_id", skuId);
                    }
                    startActivity(intent3);
                    break;
                case "appCaller":
                    // Opens element 1 in the caller web view without recording a target.
                    if (deepLinks.length > 1) {
                        LogUtils.d("gotoWeb: " + deepLinks[1]);
                        Intent callerIntent = new Intent(this, WebViewCallerActivity.class);
                        callerIntent.putExtra("title", "");
                        callerIntent.putExtra("url", deepLinks[1]);
                        startActivity(callerIntent);
                    }
                    return;
                case "web":
                case "webUrl":
                    // Opens element 1 directly in a web view, unlike the default case, which uses
                    // element 2 and skips home-page URLs.
                    if (deepLinks.length > 1) {
                        FileUtil.saveString("deeplink_target", "auto");
                        LogUtils.d("gotoWeb: " + deepLinks[1]);

                        Intent webIntent = new Intent(this,
                                CategoryWebViewActivity.class);
                        webIntent.putExtra("title", "");
                        webIntent.putExtra("url", deepLinks[1]);
                        startActivity(webIntent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);

                    }
                    return;
                case "register":
                    FileUtil.saveString("deeplink_target", "auto");
                    // Logged-in users land on the account tab instead of registration.
                    if (AppUtil.isLogin(this)) {
                        switchToLitbMenuItem();
                    } else {
                        AppUtil.jumpRegister(this);
                    }
                    break;
                case "signup":
                case "signin":
                    if (!AppUtil.isLogin(this)) {
                        LoginHelper.INSTANCE.login(this);
                    }
                    break;
                case "productcollection"://商品收藏夹急速打开
                    FileUtil.saveString("deeplink_target", "productcollection/%s");
                    String groupId = deepLinks[1];
                    // A third element equal to push, ignoring case, is passed on as the source.
                    if (deepLinks.length > 2 && !AppUtil.isEmptyString(deepLinks[2]) && TextUtils.equals("push", deepLinks[2].toLowerCase())) {
                        DeepLinkProductListActivity.start(this, groupId, deepLinks[2], intent.getStringExtra(EXTRA_DATA_TITLE));
                    } else {
                        DeepLinkProductListActivity.start(this, groupId, intent.getStringExtra(EXTRA_DATA_TITLE));
                    }
                    break;
                default:
                    // Unknown types open element 2 through gotoWeb when the link has one.
                    if (deepLinks.length > 2) {
                        String webUrl2 = deepLinks[2];
                        if (!TextUtils.isEmpty(webUrl2)) {
                            FileUtil.saveString("deeplink_target", "auto");
                            gotoWeb(webUrl2);
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * do search keyword= mSearchWord
     */
    private void doSearch() {
        // Searches mSearchWord, so doSearchABKeyGet must set it first.
        ProductListParams params = new ProductListParams();
        params.setKeywords(mSearchWord);
        params.setFromType("search");
        NativeJumper.INSTANCE.jumpProductList(this, params);
    }

    private void doSearchABKeyGet(String keyword) {
        // Null, empty or whitespace-only keywords are ignored, and neither history nor mSearchWord
        // changes.
        if (TextUtils.isEmpty(keyword) || keyword.trim().length() == 0) {
        } else {
            mSearchManager.addHistory(keyword);
            mSearchWord = keyword;
            doSearch();
        }
    }

    /**
     * get the AD list
     */
    private void getAdvertiseDataList() {
        // Requests ads for a fixed position with a 4-hour cache; it runs on create and again after
        // a language change.
        AdvertisementRequest mAdvertisementRequest = new AdvertisementRequest(this);
        mAdvertisementRequest.setHoursCache(4);
        mAdvertisementRequest.setPositionId("120102");
        mAdvertisementRequest.get();
    }

    /**
     * get invite rewards
     */
    private void getInviteRewards() {
        // Also sent again when a busevent_msg_get_invite_rewards event arrives.
        GetInviteRewardsInfoRequest rewardsRequest = new GetInviteRewardsInfoRequest(this);
        rewardsRequest.get();
    }

    private void getReward(String getRewardId) {
        RewardGetRequest getRewardRequest = new RewardGetRequest(this);
        getRewardRequest.get(getRewardId);
    }

    private void goToMyTickets() {
        // Drawer id 15 target: after the login check it opens the ticket list web page titled with
        // the customer service string.
        if (AppUtil.jumpLogin(this, "fromTickets")) {
            return;
        }

        Intent intent = new Intent(this, TicketsWebViewActivity.class);
        String language = FileUtil.loadString("pref_language", "en");
        intent.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/list");
        intent.putExtra("title", getString(R.string.customer_service));
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * open the web link
     */
    private void gotoWeb(String url) {
        // URLs that isHomePageUrl accepts open nothing.
        if (!isHomePageUrl(url)) {
            Intent intent = new Intent(this, CategoryWebViewActivity.class);
            LogUtils.d("gotoWeb: " + url);
            intent.putExtra("title", "");
            intent.putExtra("url", url);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void initNavi() {
        // The guard keeps one wrapper registered per activity.
        if (mNaviWrapper == null) {
            mNaviWrapper = new RootNaviWrapper(this).register();
        }
    }


    /**
     * judge is Home Page Url "https://"+ JUPITER_HOST + "/en"
     */
    private boolean isHomePageUrl(String url) {
        String baseUrl = "https://" + MatchInterfaceFactory.getMatchInterface().getOldJupiterHost() + "/en";
        String newBaseUrl = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/en";
        return baseUrl.contains(url) || newBaseUrl.contains(url);
    }

    private static Unit saveCanUseGooglePayValue(Boolean it) {
        // Stores the flag reported by fetchCanUseGooglePay; the Unit return type lets the method
        // be passed as the Kotlin callback in onCreate.
        FileUtil.saveBoolean("can_use_google_pay_key", it);
        return null;
    }

    /**
     * On Register for coupon
     */
    private void loadRegisterForCoupon() {
        RegisterForCouponRequest registerRequest = new RegisterForCouponRequest(this);
        String deviceId = AppUtil.getUniqueId(this);
        // No request is sent without a device id; the response is handled in onSuccess under
        // TYPE_USER_REGISTER_FOR_COUPON.
        if (!TextUtils.isEmpty(deviceId)) {
            registerRequest.get(deviceId);
        }
    }

    private void onCountryChange() {
        // Rebuilds the community fragment and posts a refresh for the account page.
        refreshCommunityTab();
        BusEvent event = new BusEvent("bus_refresh_mine_page_on_country_change");
        EventBus.getDefault().post(event);
    }

    private void onLanguageChange() {
        // Order matters: CURRENT_LOCAL must be set before resetRootLanguageResource applies it to
        // mResources, and tab titles are read from mResources afterwards.
        changeAppLanguage(FileUtil.loadString(this,
                "pref_language"));
        resetRootLanguageResource();

        mResources.getConfiguration().locale = Constants.CURRENT_LOCAL;
        selectHomePage();//切换完语言后，回到首页

        // reload Ad List.
        getAdvertiseDataList();
        // Refreshes the cached home categories, retitles the tabs, and clears the stored search
        // keywords so the search hint returns to its default text before the keywords load again.
        RequestUtil.getHomeCatCache(RootActivity.this);
        tabLayoutOnLanguageChange();
        FileUtil.saveString("pref_search_keywords", null);
        if (mSearchText != null)
            mSearchText.setText(R.string.what_are_you_looking_for);
        SearchManager.loadSearchKeywords();
    }

    private void onLoginIn() {
        // Login and logout both refresh the message status.
        RequestUtil.getMsgStatus(this);
    }

    private void onLoginOut() {
        RequestUtil.getMsgStatus(this);
    }

    private void onUserHeaderImgChange() {

    }

    private void postFinishNotificationActivityEvent() {
        BusEvent event = new BusEvent("busevent_finish_notification_activity");
        EventBus.getDefault().post(event);
    }

    /**
     * refresh the banner header pic
     */
    private void refreshBannerHeaderData(Advertisement mResult) {
        // Only the first carousel item is used, and a GIF URL takes precedence over an image URL.
        // The GIF is preloaded into Glide's disk cache with DiskCacheStrategy.ALL; the image goes
        // through the loader with a handler that adds no behavior.
        if (mResult != null
                && mResult.main_carouselList != null
                && mResult.main_carouselList.size() > 0) {
            Advertisement.AdvertisementItem itemData = mResult.main_carouselList.get(0);
            if (itemData != null) {
                if (!BabyTextUtil.isEmptyOrEqualsNull(itemData.ad_gif_url)) {
                    Log.d("SplashActivity", "RootActivity refreshBannerHeaderData gif enter url = " + itemData.ad_gif_url);
                    EzGlideApp.with(this).load(itemData.ad_gif_url).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                } else if (!BabyTextUtil.isEmptyOrEqualsNull(itemData.ad_img_url)) {
                    Log.d("SplashActivity", "RootActivity refreshBannerHeaderData bitmap enter url = " + itemData.ad_img_url);
                    mImageLoader.loadImage(itemData.ad_img_url, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                        }
                    });
                }
            }
        }
    }

    private void refreshCommunity() {
        BusEvent event = new BusEvent("bus_refresh_community");
        EventBus.getDefault().post(event);
    }

    private void refreshCommunityTab() {

        // If tab 2 holds an added community fragment, it is removed and replaced in mTabItems by a
        // new instance; the next selection of tab 2 finds that one unadded and commits it with
        // replace. An unadded fragment is left alone.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (mTabItems != null && mTabItems.size() > 0) {
            TabItem tabItem = mTabItems.get(2);
            Fragment fragment2 = tabItem.getFragment();
            if (fragment2.isAdded() && fragment2 instanceof CommunityTabFragment) {
                fragmentManager.beginTransaction().remove(fragment2).commitAllowingStateLoss();
                CommunityTabFragment p = new CommunityTabFragment();
                mTabItems.get(2).setFragment(p);
            }
        }
    }

    private void refreshHome() {
        BusEvent event = new BusEvent("busevent_refresh_home");
        EventBus.getDefault().post(event);
    }

    private void refreshMinePage() {
        BusEvent event = new BusEvent("bus_refresh_mine_page_on_language_change");
        EventBus.getDefault().post(event);
    }

    private void requestCheckInStatus() {
        // The static flag is set before the request and not cleared in this class, so later
        // onStart calls skip the request while it stays true.
        if (!Constants.REQUEST_CHECK_IN_STATUS) {
            Constants.REQUEST_CHECK_IN_STATUS = true;
            CheckInStatusRequest request = new CheckInStatusRequest(this);
            request.get();
        }
    }

    private void resetRootLanguageResource() {
        // No-op while CURRENT_LOCAL is null. From API 24 the locale goes in a LocaleList, earlier
        // through setLocale, and updateConfiguration writes it into mResources. In onCreate this
        // runs before initTabItems, so the tab retitle inside returns at once on the empty list.
        if (Constants.CURRENT_LOCAL != null) {
            Configuration configuration = mResources.getConfiguration();
            DisplayMetrics dm = mResources.getDisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(new LocaleList(Constants.CURRENT_LOCAL));
            } else {
                configuration.setLocale(Constants.CURRENT_LOCAL);
            }
            mResources.updateConfiguration(configuration, dm);
            tabLayoutOnLanguageChange();
        }
    }

    private void restartApplication() {
        // Schedules the launch intent one second ahead through AlarmManager and then kills this
        // process, so the app starts again as a new process.
        Context context = getBaseContext();
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        // Past API 28 the PendingIntent gets FLAG_MUTABLE instead of FLAG_CANCEL_CURRENT; newer
        // platform releases reject PendingIntents that carry no mutability flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            flags = PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, flags);

        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void selectHomePage() {
        // When tab 0 is not already selected, selecting it fires onTabSelected, which commits the
        // home fragment.
        if (mTabItems != null && mTabItems.size() > 0) {
            mLitbTabLayout.getTabAt(0).select();
        }
    }

    /**
     * judge the message status
     */
    private void setCommunityStatus(boolean isUpdate) {
        // Shows or hides the red dot on the community tab; a negative index, a missing tab or a
        // tab without custom view changes nothing.
        if (mTabItems != null) {
            int communityIndex = CommunityTabFragmentV2.COMMUNITY_TAB_INDEX;
            if (communityIndex < 0) {
                return;
            }
            TabLayout.Tab tab = mLitbTabLayout.getTabAt(communityIndex);
            if (tab == null) {
                return;
            }
            View rootTabView = tab.getCustomView();
            if (rootTabView == null) {
                return;
            }
            ImageView redPoint = (ImageView) rootTabView.findViewById(R.id.red_point);
            if (isUpdate) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * bind language sign for registration id,for send push
     *
     * @param language language code
     */
    private void setPushLanguageTag(final String language) {
        String registrationId = FileUtil.loadString("registration_id");
        if (TextUtils.isEmpty(registrationId)) {
            logger.d("setPushLanguageTag failed: device not register");
        }
    }

    /**
     * @param cartNum cart item count
     */
    private void setTabCartNum(String cartNum) {
        // cartNum must parse as an int, else NumberFormatException leaves the method. Counts above
        // 99 show 99+, e.g. 150 gives 99+; zero or a negative count hides the badge on tab 3.
        if (mTabItems != null && mTabItems.size() > 1) {
            int cartNumI = Integer.parseInt(cartNum);
            TabLayout.Tab tab = mLitbTabLayout.getTabAt(3);
            View rootTabView = tab.getCustomView();
            TextView numText = (TextView) rootTabView.findViewById(R.id.cart_num);
            if (cartNumI > 0) {
                if (cartNumI > 99) {
                    cartNum = "99+";
                }
                numText.setVisibility(View.VISIBLE);
                numText.setText(cartNum);
            } else {
                numText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param isNew new Flash Sell
     */
    private void setTabDealsNew(boolean isNew) {
        if (mTabItems != null) {
            mTabItems.size();
        }
    }

    private void setTabTextColor(int txtId, int colorId, int imgId, int statusId) {
        // Skipped while a cached skin is active, so the skin colors on the account tab stay.
        if (HomeSkinService.INSTANCE.isCacheSkinAvailable()) {
            return;
        }
        // Recolors the title and icon of tab 4, the account tab.
        if (mTabItems != null && mTabItems.size() > 1) {
            TabLayout.Tab tab4 = mLitbTabLayout.getTabAt(4);
            View rootTabView5 = tab4.getCustomView();
            TextView txt = (TextView) rootTabView5.findViewById(txtId);
            ImageView img1 = (ImageView) rootTabView5.findViewById(imgId);
            txt.setTextColor(mContext.getResources().getColorStateList(colorId));
            img1.setImageResource(statusId);
        }
    }

    /**
     * The bottom tabs, in the order of ERootMenuTab.
     */
    private void initTabItems() {
        // List order sets the tab positions: 0 home, 1 category, 2 community, 3 cart, 4 account.
        // onCreate calls this once; a second call would append five more items.
        mTabItems.add(new TabItem(0, MenuEnum.HOME, R.string.tab_home, R.drawable.tab_home_selector, new HomeFragment()));
        mTabItems.add(new TabItem(1, MenuEnum.CATEGORY, R.string.Category, R.drawable.tab_category_selector, new CategoriesVerticalFragment()));
        mTabItems.add(new TabItem(2, MenuEnum.DISCOVERY, R.string.tab_community, R.drawable.tab_community_selector, new CommunityTabFragment()));
        mTabItems.add(new TabItem(3, MenuEnum.CART, R.string.Cart, R.drawable.tab_cart_selector, CartFragmentV2.Companion.newInstance(true)));
        mTabItems.add(new TabItem(4, MenuEnum.ACCOUNT, R.string.MyAccount, R.drawable.tab_account_selector, new MyLitbNewFragmentFeatureBV2()));
    }

    /**
     * make for page items list
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater) {
        // Builds one custom tab view per item and selects the tab at mCurrentPage as it is added.
        // In onCreate this runs before the selection listener is attached, so onCreate commits the
        // first fragment itself.
        boolean isSkinAvailable = HomeSkinService.INSTANCE.isCacheSkinAvailable();
        for (int i = 0; i < mTabItems.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View rootTabView = inflater.inflate(R.layout.root_tab, tabLayout, false);
            tab.setCustomView(rootTabView);
            TabItem tabItem = mTabItems.get(i);
            String title = mResources.getString(tabItem.getTitle());
            TextView tabTitle = (TextView) rootTabView.findViewById(R.id.tv_tab);
            tabTitle.setText(title);
            ImageView tabImg = (ImageView) rootTabView.findViewById(R.id.img_tab);
            boolean isCurrentTab = (i == mCurrentPage);
            tabLayout.addTab(tab, isCurrentTab);
            // With a cached skin, title color and icon come from the skin, falling back to the
            // tab's own icon resource when no drawable is returned.
            if (isSkinAvailable) {
                HomeSkinService service = HomeSkinService.INSTANCE;
                ColorStateList colorStateList = service.getMenuTabColor();
                if (colorStateList != null) {
                    tabTitle.setTextColor(colorStateList);
                }
                StateListDrawable drawable = service.getMenuTabDrawable(this, tabItem.getType());
                if (drawable != null) {
                    tabImg.setImageDrawable(drawable);
                } else {
                    tabImg.setImageResource(tabItem.getIcon());
                }
            } else {
                tabImg.setImageResource(tabItem.getIcon());
            }
            if (!HomeSkinService.INSTANCE.isCacheSkinAvailable()) {
                tabLayout.getSelectedTabPosition();
            }
        }
    }

    private void shareProduct() {
        // The share text fills the shareInfo format with the app name and a store link chosen by
        // mChannelName; the popup opens at the bottom center, with mBottomView supplying the
        // window.
        CharSequence title = getTitle();
        String shareContent = "";

        if ("Amazon".equals(mChannelName)) {
            String formatInfo = getString(R.string.shareInfo);
            shareContent = String.format(formatInfo,
                    "MiniInTheBox",
                    "http://www.amazon.com/gp/mas/dl/android?p=com.zalleren.android");
        } else {
            String formatInfo = getString(R.string.shareInfo);
            shareContent = String.format(formatInfo, "MiniInTheBox",
                    "https://play.google.com/store/apps/details?id=com.zalleren.android");
        }

        String baseUrl = MatchInterfaceFactory.getMatchInterface().getWebHost();

        new LitbSharePopupWindow(this,
                title.toString(), shareContent, baseUrl, null, -1, "invite", "sidebar_invite").showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showRegisterForCouponDialog(GetRegisterForCouponResult result) {
        // Acts only for a status-1 result while logged out. Data goes to the dialog at most once
        // per day of the month: last day 14 and today 14 skips it, today 15 passes, and a missing
        // value (-1) passes. Today's day is saved each time this branch runs.
        if (result != null && result.getStatus() == 1 && !AppUtil.isLogin(this)) {
            boolean isSameDay;
            int loadDay = FileUtil.loadInt(getApplicationContext(), "pref_last_register_forcoupon_day", -1);
            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            mRegisterForCouponDialog = new RegisterForCouponDialog(this);
            if (loadDay > 0) {
                isSameDay = !(currentDay != loadDay);
                if (!isSameDay) {
                    mRegisterForCouponDialog.setData(result);
                }
            } else {
                mRegisterForCouponDialog.setData(result);
            }
            FileUtil.saveInt("pref_last_register_forcoupon_day", currentDay);
        }
    }

    private void updateChannelIdField() {
        // A missing language defaults to en before the push tag step.
        String language = FileUtil.loadString(this,
                "pref_language");
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        setPushLanguageTag(language);
    }

    /**
     * tabLayout On Language Change
     */
    private void tabLayoutOnLanguageChange() {
        // Retitles every tab from mResources, then for category (1) and community (2) removes an
        // added fragment and puts a new instance in mTabItems so the next selection builds it in
        // the new language. The tab count must match mTabItems, since getTabAt(i) is dereferenced.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 若TabItems为null或长度为0，则不进行接下来的操作
        if (mTabItems == null || mTabItems.size() <= 0) {
            return;
        }

        for (int i = 0; i < mTabItems.size(); i++) {
            View rootTabView = mLitbTabLayout.getTabAt(i).getCustomView();

            TextView tabTitle = (TextView) rootTabView.findViewById(R.id.tv_tab);
            tabTitle.setText(mResources.getString(mTabItems.get(i).getTitle()));
        }

        TabItem tabItemC = mTabItems.get(1);
        Fragment fragmentC = tabItemC.getFragment();
        if (fragmentC.isAdded() && fragmentC instanceof CategoriesVerticalFragment) {
            fragmentManager.beginTransaction().remove(fragmentC).commitAllowingStateLoss();
            CategoriesVerticalFragment c = new CategoriesVerticalFragment();
            mTabItems.get(1).setFragment(c);
        }

        TabItem tabItem2 = mTabItems.get(2);
        Fragment fragment = tabItem2.getFragment();
        if (fragment.isAdded() && fragment instanceof CommunityTabFragment) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            CommunityTabFragment p = new CommunityTabFragment();
            mTabItems.get(2).setFragment(p);
        }

    }

    /**
     * Static pass-throughs that let code outside this class reach private members through an
     * explicit activity.
     */
    public static List getTabItems(RootActivity activity) {
        return activity.mTabItems;
    }

    public static TabLayout getLitbTabLayout(RootActivity activity) {
        return activity.mLitbTabLayout;
    }

    public static void invokeSetTabCartNum(RootActivity activity, String cartCount) {
        activity.setTabCartNum(cartCount);
    }

    public static void invokeSetTabTextColor(RootActivity activity, int txtId, int colorId, int imgId, int statusId) {
        activity.setTabTextColor(txtId, colorId, imgId, statusId);
    }

    public static void invokeSetCommunityStatus(RootActivity activity, boolean isUpdate) {
        activity.setCommunityStatus(isUpdate);
    }

    public static void invokeLanguageChange(RootActivity activity) {
        activity.onLanguageChange();
    }

    public static void invokeUpdateChannelIdField(RootActivity activity) {
        activity.updateChannelIdField();
    }

    public static void invokeOnLoginIn(RootActivity activity) {
        activity.onLoginIn();
    }

    public static void invokeOnLoginOut(RootActivity activity) {
        activity.onLoginOut();
    }

    public static void invokeOnUserHeaderImgChange(RootActivity activity) {
        activity.onUserHeaderImgChange();
    }

    public static void invokeRefreshHome(RootActivity activity) {
        activity.refreshHome();
    }

    public static void invokeRefreshMinePage(RootActivity activity) {
        activity.refreshMinePage();
    }

    public static void invokeCountryChange(RootActivity activity) {
        activity.onCountryChange();
    }


    public void refreshHomeAndCommunity() {
        refreshHome();
        refreshCommunity();
    }

    /**
     * Linear search that returns the list index of the first drawer entry with this id, or -1.
     */
    public int getFragmentIndex(int id) {
        int fragmentIndex = -1;
        for (int i = 0; i < mDrawerItems.size(); i++) {
            DrawerItem drawerItem = (DrawerItem) mDrawerItems.get(i);
            if (id == drawerItem.getId()) {
                fragmentIndex = i;
                break;
            }
        }
        return fragmentIndex;
    }

    /**
     * Fragment of the first drawer entry, or null when the list is empty; the exception is only
     * printed.
     */
    public Fragment getHomeFragment() {
        try {
            DrawerItem item = (DrawerItem) mDrawerItems.get(0);
            return item.getFragment();
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace();
        }
        return null;
    }

    public void getMsgStatus() {
        RequestUtil.getMsgStatus(this);
    }

    public View getTabLayout() {
        if (mLitbTabLayout != null) {
            return mLitbTabLayout;
        }
        return null;
    }

    @Override
    public boolean handleException(Throwable ex) {
        // Persists local favorites and recent records before a crash; a failure while saving is
        // only printed, and true is returned either way.
        try {
            LocalFavorites.getInstance().save();
            LatestRecord.getInstance().save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    public void noticeMsgRead() {
        // Clears the new-message flag that the message-status response writes.
        FileUtil.saveBoolean("pref_have_new_msg", false);
    }

    public void onActionFinish() {
        // The version code is stored first, because restartApplication kills the process.
        int currentVersionCode = AppUtil.getAppVersionCode();
        FileUtil.saveInt("pref_first_launch_versioncode", currentVersionCode);
        finish();
        restartApplication();
        System.gc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 555 opens the collection chooser and 10001 the check-in page, both only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 555) {
                startActivity(new Intent(this, ChooseYourCollectionActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (10001 == requestCode) {
                Constants.SHOW_CHECK_IN_POINT = false;
                EventBus.getDefault().post(
                        new BusEvent("HIDE_CHECKIN_POINT"));

                // Before opening, SHOW_CHECK_IN_POINT is cleared and HIDE_CHECKIN_POINT posted;
                // the URL joins the old host, the stored language and the check-in path.
                String url = MatchInterfaceFactory.getMatchInterface().getOldJupiterHost() + "/" + FileUtil.loadString("pref_language")
                        + "/app/checkin_new?hs=5";
                Intent intent = new Intent(this,
                        WebViewCookiesBaseActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
        // Request 129 goes to GoogleAuthManager whatever the result code, so cancelled results
        // reach it too.
        if (requestCode == 129) {
            GoogleAuthManager.INSTANCE.onAuthResult(requestCode, data);
        }
    }

    /**
     * 社区Floor点击事件Card的点击跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFloorItemClick(BusEvent event) {
        // Both this method and onMessageEvent subscribe to BusEvent, so each posted BusEvent
        // reaches both; this one acts on the main thread and only for the community-click content,
        // selecting tab 2. getEventContent must be non-null here.
        if (event.getEventContent().equals("bus_event_home_community_click")) {
            CommunityExploreData.OrderProductDto product = (CommunityExploreData.OrderProductDto) event.getData();//通过 event 来接收传递的数据，强转为实体类
            //event.getEventContent() 这个方法是获得当前的事件名称

            mLitbTabLayout.getTabAt(2).select();
        }
    }

    /**
     * create page data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static handle and the startRoot flag are set first and reset in onDestroy.
        mInstance = this;
        BoxApplication.getInstance().startRoot = true;

        ShoppingCartUtil.reSetUnPreorderId(0);
        AppUtil.checkVersion(this);


        // The tab index is restored before setTabs, so the same tab is selected after recreation.
        if (savedInstanceState != null) {
            mCurrentPage = savedInstanceState.getInt(KEY_SAVE_CURRENT_PAGE_INDEX);
        }

        mContext = this;
        statusBarHeight = AppUtil.getStatusBarHeight(this);
        // A cart request overrides a restored index.
        if (TextUtils.equals(getIntent().getStringExtra(ON_NEW_INTENT), GO_ROOT_CART_FRAGMENT)) {
            mCurrentPage = 3;//购物车
        }

        setContentView(R.layout.activity_root);
        HomeSkinService.INSTANCE.updateBottomSkin(this, (ImageView) findViewById(R.id.iv_footer_skin));
        loadRegisterForCoupon();
        RequestUtil.getRewards(RootActivity.this);//获取会员等级
        mResources = getResources();
        resetRootLanguageResource();
        AppUtil.isAvailableToRecommend();
        // Keyboard threshold: one fifth of the screen height.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 5;
        mChannelName = FileUtil.loadString("current_channel");
        SearchManager.loadSearchKeywords();

        isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);

        mLitbTabLayout = findViewById(R.id.root_tablayout);
        // 将mTabItems保存到MatchInterface中，保证全局可用
        initTabItems();
        MatchInterfaceFactory.getMatchInterface().setTabItemList(mTabItems);
        setTabs(mLitbTabLayout, mLayoutInflater);
        mSearchText = (TextView) findViewById(R.id.middleSearchText);
        mBottomView = findViewById(R.id.root_bottom_view);
        mActivityRootView = findViewById(R.id.root_layout);
        mLoadingView = (LoadingInfoView) findViewById(R.id.loading_view);
        mListFrameLayout = (FrameLayout) findViewById(R.id.activity_root_content);
        // Alpha 0 makes the container's foreground drawable invisible.
        if (mListFrameLayout != null && mListFrameLayout.getForeground() != null) {
            mListFrameLayout.getForeground().setAlpha(0);
        }
        StatusBarUtil.setTransparentStatusBar(this);

        mHandler = new Handler(Looper.getMainLooper());

        mImageLoader = new GlideImageLoader(this);
        // Registered here and cleared in onDestroy.
        CrashMonitor.getSingleInstance().setCrashHandler(this);

        String language = FileUtil.loadString(this,
                "pref_language");
        // changeAppLanguage runs only for a stored, non-empty language, since it needs a non-null
        // code.
        if (!TextUtils.isEmpty(language)) {
            changeAppLanguage(language);
        }

        // Fragment for the restored or requested tab; it is committed below once the listener is
        // attached.
        Fragment fragment = mTabItems.get(mCurrentPage).getFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        mLitbTabLayout.setVisibility(View.VISIBLE);

        // On each selection mCurrentPage becomes the tab position; an unadded fragment replaces
        // the container content with that position as tag, while an added one is shown.
        mLitbTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // 从页面跳转到其他页面后，点击原页面按钮，需要重新回到主要页面
                if (tab.getPosition() == 0 && (getIntent().getBooleanExtra(
                        "Notification", false))) {// from notification
                    // For a notification launch, tab 0 opens the drawer cart entry instead of home
                    // and mCurrentPage keeps its value.
                    switchSlideMenuItem(getFragmentIndex(5));
                    return;
                }

                // Handle tab click event
                TabItem currentTabItem = mTabItems.get(tab.getPosition());

                FragmentManager fm = getSupportFragmentManager();

                mCurrentPage = tab.getPosition();
                FragmentTransaction ft = fm.beginTransaction();

                Fragment fragment = currentTabItem.getFragment();
                // Add tag to the fragment, this is essential
                if (!fragment.isAdded()) {

                    // The position tag is what onKeyDown compares with 0 to detect the home tab.
                    ft.replace(R.id.activity_root_content, fragment,
                            String.valueOf(mCurrentPage));
                    ft.commitAllowingStateLoss();
                } else {
                    ft.show(fragment).commitAllowingStateLoss();


                }

                ApolloReportService.INSTANCE.uploadPageEvent(RootActivity.this, mCurrentPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The first fragment is committed directly, because the initial selection in setTabs
        // happened before the listener existed.
        fragmentManager
                .beginTransaction()
                .replace(R.id.activity_root_content, fragment, String.valueOf(mCurrentPage))
                .commitAllowingStateLoss();


        if (AppUtil.isLogin(this)) {
            AppUtil.continuousLogin(AppUtil.getAppContext());
        }

        // Actions must match the branches in mReceiver; the receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_CART_DATA);
        intentFilter.addAction("ACTION_REFRESH_MSG_STATUS");
        intentFilter.addAction("action.push.update_channel");
        intentFilter.addAction("action.user.login");
        intentFilter.addAction("action.user.logout");
        intentFilter.addAction("action.user.header_img_change");
        intentFilter.addAction("action.change.language");
        intentFilter.addAction("action.finish.root");
        intentFilter.addAction("action.change.country");
        intentFilter.addAction("action.notice.msg.read");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver,
                intentFilter);

        getAdvertiseDataList();
        Intent intent = getIntent();
        if (intent != null) {
            String fromType = intent.getStringExtra(FROM_TYPE);
            String itemId = intent.getStringExtra(ADVERTISEMENT_ITEM_ID);

            // ad_category opens the category list; ad_product opens the product page and records
            // the same display and click entries as a product deep link.
            if ("ad_category".equals(fromType)) {
                ProductListParams params = new ProductListParams();
                params.setFromType("category_type");
                params.setCid(itemId);
                NativeJumper.INSTANCE.jumpProductList(this, params);
            } else if ("ad_product".equals(fromType)) {
                ProductActivity.openActivity(this, itemId, "", ProductReferenceManager.getInstance().getPagePrmCode("-3.701.770.", 0));

                TrackDataManager.getInstance().insertTrackData(
                        101,
                        "track_type_enhancement",
                        "Deep Link",
                        TrackDataManager.getInstance().generateProductTrackData("Deep Link", itemId, null, null, null, null, 0, "Deep Link", TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance().generateProductLogData(itemId, null, null, null, null, 0, "", TrackDataManager.ACTION.ACTION_DISPLAY)
                );
                TrackDataManager.getInstance().insertTrackData(
                        80,
                        "track_type_enhancement",
                        "Deep Link",
                        TrackDataManager.getInstance().generateProductTrackData("Deep Link", itemId, null, null, null, null, 0, "Deep Link", TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(itemId, null, null, null, null, 0, "", TrackDataManager.ACTION.ACTION_CLICK)
                );
            }
        }
        getInviteRewards();
        AppUtil.checkNotificationStatus(this);
        // Registering activates both BusEvent subscribers; they are unregistered in onDestroy.
        EventBus.getDefault().register(this);

        initNavi();
        FacebookAppLink.INSTANCE.fetchAppLink(this);

        // The method reference stores the payment availability flag when the check completes.
        GooglePaymentUtils.Companion.getINSTANCE().fetchCanUseGooglePay(RootActivity::saveCanUseGooglePayValue);
        new GDPRService().getGDPRChannels();
        FileUtil.loadBoolean(this, "IS_SHOW_DNA", false);
        FileUtil.loadInt(this, "pref_first_launch_versioncode", 0);
    }

    @Override
    public void onDestroy() {
        // Mirrors the setup in onCreate: version code saved, requests tied to this activity
        // cancelled, and the crash handler, receiver, EventBus and navigation wrapper released.
        mInstance = null;
        BoxApplication.getInstance().startRoot = false;

        int currentVersionCode = AppUtil.getAppVersionCode();
        FileUtil.saveInt("pref_first_launch_versioncode", currentVersionCode);
        HttpManager.getInstance().cancelAll(this);
        CrashMonitor.getSingleInstance().setCrashHandler(null);
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);

        mDrawerItems.clear();
        mTabItems.clear();
        BoxApplication.mFeatureAbRequestComplete = false;
        EventBus.getDefault().unregister(this);
        if (mNaviWrapper != null) {
            mNaviWrapper.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(RequestType requestType, Object data) {
        // Reward failures open the result screen with a false flag and tier 0. Category failures
        // hide the loader and fall back to the product list when data is a cid string; onSuccess
        // also calls here with a fallback cid.
        switch (requestType) {
            case TYPE_GET_REWARD:
                RewardResultActivity.start(RootActivity.this, false, 0);
                break;
            case TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE: // not break;
            case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
                mLoadingView.hide();
                if (data instanceof String) {
                    String cid = (String) data;
                    ProductListParams params = new ProductListParams();
                    params.setFromType("category_type");
                    params.setCid(cid);
                    NativeJumper.INSTANCE.jumpProductList(this, params);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否按下退回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The current tab's fragment decides: tag 0 means home, and any other tag, or none,
            // goes back to home.
            Fragment fragment = mTabItems.get(mCurrentPage).getFragment();
            if (fragment == null) {
                return true;
            }
            String currentTag = fragment.getTag();
            if (String.valueOf(0).equals(currentTag)) {
                // Two Back presses within 2000 ms exit. existTime starts at 0, so the first press
                // toasts; a second press at t+1500 exits, while one at t+2500 toasts again.
                if ((System.currentTimeMillis() - existTime) > 2000) {
                    Toast.makeText(this, R.string.click_again_to_exit, Toast.LENGTH_SHORT).show();
                    existTime = System.currentTimeMillis();
                    return true;
                } else {
                    // The exit path finishes and clears startRoot and the static handle at once
                    // instead of waiting for onDestroy.
                    onHomePressed();
                    finish();
                    BoxApplication.getInstance().startRoot = false;
                    mInstance = null;
                    System.gc();
                    return true;
                }
            } else {
                selectHomePage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last Back press that showed the exit toast.
     */
    private long existTime = 0;

    /**
     * Detects the soft keyboard from root-view bottom changes larger than keyHeight, ignoring
     * layouts where either bottom is 0. Only on the category tab: a drop hides the tab bar and
     * zeroes the content margin, a rise restores both. With keyHeight 400, bottom 1900 to 1200
     * counts as opening.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //软键盘显示
        if (oldBottom != 0 && bottom != 0
                && (oldBottom - bottom) > keyHeight) {
            if (mCurrentPage == 1) {
                if (mTabItems != null && mTabItems.size() > 0) {
                    setFrgContentMarginBottom(0);
                    mLitbTabLayout.setVisibility(View.GONE);//隐藏底部tab
                }
            }
        } else if (oldBottom != 0 && bottom != 0
                && (bottom - oldBottom) > keyHeight) {
            if (mCurrentPage == 1) {
                if (mTabItems != null && mTabItems.size() > 0) {
                    setFrgContentMarginBottomTabHeight();
                    mLitbTabLayout.setVisibility(View.VISIBLE);//显示底部tab
                }
            }
        }
    }

    /**
     * On Message Event
     */
    @Subscribe
    public void onMessageEvent(BusEvent busEvent) {
        // Default thread mode, so it runs on the posting thread. Null events and empty content are
        // ignored.
        if (busEvent == null) {
            return;
        }

        String action = busEvent.getEventContent();
        Object data = busEvent.getData();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {
            case "BUSEVENT_BACK_HOME":
                switchBottomItem(0);
                break;

            case "BUSEVENT_LOGOUT"://退出登录时将红色的头像换成灰色
                setTabTextColor(R.id.tv_tab,
                        R.drawable.tab_tv_selector,
                        R.id.img_tab,
                        R.drawable.tab_account_selector);
                // Logout also clears the stored VIP flag.
                FileUtil.saveBoolean("is_vip_status", false);
                break;

            case "GET_LOGIN_STATUS"://登录的返回结果
                // A missing VIP flag counts as true.
                isVipStatus = FileUtil.loadBoolean("is_vip_status", true);
                if (isVipStatus) {
                    setTabTextColor(R.id.tv_tab,
                            R.drawable.tab_account_tv_selector,
                            R.id.img_tab,
                            R.drawable.icon_isvip_normal);
                } else {
                    setTabTextColor(R.id.tv_tab,
                            R.drawable.tab_tv_selector,
                            R.id.img_tab,
                            R.drawable.tab_account_selector);
                }
                break;
            case "busevent_jumpto_faq":
                Intent intent = new Intent(RootActivity.this, CategoryWebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.my_litb_faq));
                String language = FileUtil.loadString("pref_language");
                String baseUrl = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost();
                String url = language.equalsIgnoreCase("en") ? baseUrl + "/knowledge-base/" : baseUrl + "/" + language + "/knowledge-base/";
                intent.putExtra("url", url);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            case "busevent_jumpto_mycoupons":
                boolean noLogin = AppUtil.jumpLogin(this, "fromMyCoupons");
                // A required login ends handling here, with nothing opened.
                if (noLogin) {
                    return;
                }

                Intent intent1 = new Intent(RootActivity.this,
                        CategoryWebViewActivity.class);
                intent1.putExtra("title", getResources().getString(R.string.my_conpons));
                String language1 = FileUtil.loadString("pref_language");
                intent1.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language1 + "/coupons/1");
                startActivity(intent1);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            case "busevent_jumpto_mypoints":
                noLogin = AppUtil.jumpLogin(this, "fromMyPoints");
                if (noLogin) {
                    return;
                }
                Intent myPointsIntent = new Intent(mContext,
                        MyPointsActivity.class);
                mContext.startActivity(myPointsIntent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;

            case "busevent_msg_get_invite_rewards":
                getInviteRewards();
                break;

            case "busevent_msg_get_rewards":
                // Retries with the id kept from the last reward link.
                getReward(mGetRewardId);
                break;

            case "busevent_jumpto_deeplink":
                if (data != null && data instanceof Intent) {
                    // After routing, the stored affb_deeplink value is cleared.
                    deepLinkJumpActivity((Intent) data);
                    FileUtil.saveString("affb_deeplink", null);
                }
                break;
            case "busevent_request_vela_secondthree_floors":
                String twoCids2fourCid = "";
                // Non-string data becomes an empty string before the request.
                if (data instanceof String) {
                    twoCids2fourCid = (String) data;
                }
                requestVelaSecondThreeFloor(twoCids2fourCid);
                break;
            case "busevent_request_vela_online_category_menu":
                String twoCids = "";
                if (data instanceof String) {
                    twoCids = (String) data;
                }
                requestVelaOnlineCategoryMenu(twoCids);
                break;
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not replace getIntent(), so onTabSelected and onPostCreate still see
        // the launch intent. Each ON_NEW_INTENT value returns after its branch; anything else is
        // routed as a deep link.
        String onNewIntent = intent.getStringExtra(ON_NEW_INTENT);
        int homeIndex = intent.getIntExtra(HOME_INDEX, 0);
        boolean switchLag = intent.getBooleanExtra(CHANGE_LANGUAGE, false);
        // The cart request selects tab 3 directly, with no null checks.
        if (TextUtils.equals(onNewIntent, GO_ROOT_CART_FRAGMENT)) {
            TabLayout.Tab litbTab = mLitbTabLayout.getTabAt(3);
            litbTab.select();
            return;
        } else if (GO_HOME.equals(onNewIntent)) {
            selectHomePage();
            if (switchLag) {
                tabLayoutOnLanguageChange();
            }
            // The home index travels as the data of a BusEvent.
            BusEvent homeIndexEvent = new BusEvent("busevent_home_index");
            homeIndexEvent.setData(homeIndex);
            EventBus.getDefault().post(homeIndexEvent);
            return;
        } else if (GO_NOTIFICATION.equals(onNewIntent)) {
            // Notification, cart, order and account go to drawer ids 4, 5, 6 and 7.
            int notificationIndex = getFragmentIndex(4);
            switchSlideMenuItem(notificationIndex);
            return;
        } else if (GO_CART.equals(onNewIntent)) {
            int cartIndex = getFragmentIndex(5);
            switchSlideMenuItem(cartIndex);
            return;
        } else if (GO_ORDER.equals(onNewIntent)) {
            int orderIndex = getFragmentIndex(6);
            switchSlideMenuItem(orderIndex);
            return;
        } else if (GO_ACCOUNT.equals(onNewIntent)) {
            int accountIndex = getFragmentIndex(7);
            switchSlideMenuItem(accountIndex);
            return;
        } else if (GO_COMMUNITY.equals(onNewIntent)) {
            // This path tolerates a missing tab bar or a missing tab 2.
            if (mLitbTabLayout == null) {
                return;
            }
            TabLayout.Tab tabLayout = mLitbTabLayout.getTabAt(2);
            if (tabLayout == null) {
                return;
            }
            tabLayout.select();
            return;
        } else if (GO_COMMUNITY_IN_TRENDS.equals(onNewIntent)) {
            mLitbTabLayout.getTabAt(2).select();

            if (mTabItems != null && mTabItems.size() > 0) {
                TabItem tabItem = mTabItems.get(2);
                Fragment fragment2 = tabItem.getFragment();
                if (fragment2 instanceof CommunityTabFragment) {
                    // The sub-tab switch is delayed by NAVDRAWER_LAUNCH_DELAY ms on the main
                    // handler.
                    mHandler.postDelayed(() -> ((CommunityTabFragment) fragment2).switchCurrentItem(ECommunityTab.REVIEWS),
                            NAVDRAWER_LAUNCH_DELAY);
                }
            }

            return;
        } else if (GO_COMMUNITY_REVIEWS.equals(onNewIntent)) {
            mLitbTabLayout.getTabAt(2).select();

            return;
        }

        deepLinkJumpActivity(intent);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has built the tabs and committed the first fragment. A notification
        // launch goes to the drawer cart entry and skips the rest.
        if (getIntent().getBooleanExtra("Notification", false)) {
            int cartIndex = getFragmentIndex(5);
            switchSlideMenuItem(cartIndex);
            return;
        }

        // 若是从Deeplink跳转，则进行跳转逻辑操作
        Intent intent = getIntent();
        String[] deepLinks = intent.getStringArrayExtra(DEEP_LINK_DATA);
        if (deepLinks != null && deepLinks.length > 0) {
            // Deep links in the launch intent are routed here; later ones arrive through
            // onNewIntent.
            deepLinkJumpActivity(intent);
        }

        if (getIntent() != null && GO_NOTIFICATION.equals(getIntent().getStringExtra(FROM_TYPE))) {
            // 3 is passed as a drawer list index directly, not through getFragmentIndex.
            switchSlideMenuItem(3);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions with this activity as the receiver of its
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reports the current page and refreshes the message status on each resume, then
        // listens for root layout changes.
        ApolloReportService.INSTANCE.uploadPageEvent(this, mCurrentPage);
        RequestUtil.getMsgStatus(this);
        mActivityRootView.addOnLayoutChangeListener(this);

        // A coupon dialog created while logged out is dismissed once the user is logged in.
        if (mRegisterForCouponDialog != null && AppUtil.isLogin(this)) {
            mRegisterForCouponDialog.dismiss();
        }

        // The new-coupon popup needs an earlier logged-in window focus; its flag is cleared before
        // showPopupTips, so it shows once.
        if (mLoggedInFocused && AppUtil.isLogin(this) && FileUtil.loadBoolean("popup_you_have_new_coupon", false)) {
            if (BaseActivity.mCanShowTips) {
                FileUtil.saveBoolean("popup_you_have_new_coupon", false);
                showPopupTips(null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so onCreate can restore the tab.
        outState.putInt(KEY_SAVE_CURRENT_PAGE_INDEX, mCurrentPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        long isFirstRequest = FileUtil.loadLong("is_first_request");
        // 86400000 ms is 24 hours: a last stamp of 10:00 yesterday with now 09:00 is 23 hours, so
        // no coupon request is sent; the stamp is renewed only when the request is sent.
        if (System.currentTimeMillis() - isFirstRequest > 86400000) {            //当前时间超过1天后执行方法   //领取优惠券
            new RewardCouponService(null).get();//领取优惠券
            FileUtil.saveLong("is_first_request", System.currentTimeMillis());
        }
        // Then the check-in status, the foreground flag, the tracking worker when it is not
        // running, and the community dot from a flag keyed by device id that defaults to true.
        requestCheckInStatus();
        mAppForegroundRunning = true;
        if (!GoogleTrackWorker.mRunning) {
            GoogleTrackWorker.getInstance().startWork();
        }
        String currentUserId = AppUtil.getUniqueId(this);
        boolean isUpdate = FileUtil.loadBoolean(currentUserId, true);
        setCommunityStatus(isUpdate);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persists favorites and recent records, clears the foreground flag, stops the tracking
        // worker and calls GoogleAuthManager.logout.
        LocalFavorites.getInstance().save();
        LatestRecord.getInstance().save();
        mAppForegroundRunning = false;
        GoogleTrackWorker.getInstance().stop();
        GoogleAuthManager.INSTANCE.logout();
    }

    @Override
    public void onSuccess(RequestType requestType, Object data) {
        getSupportFragmentManager();
        switch (requestType) {
            case TYPE_GET_REWARD:
                if (data instanceof Integer) {
                    int tier = (Integer) data;
                    // Passes whether the tier equals 4 along with the tier itself.
                    RewardResultActivity.start(RootActivity.this, 4 == tier, tier);
                }
                break;

            case TYPE_SHOPPINGCART_GET:
                if (data instanceof ShoppingCartListBean) {
                    ShoppingCartListBean itemDataL = (ShoppingCartListBean) data;
                    // Stores the count and rebroadcasts it locally; mReceiver then updates the
                    // cart badge, so a total of 5 sends "5".
                    Constants.CART_COUNT = itemDataL.total_results + "";

                    Intent intent = new Intent();
                    intent.setAction(ACTION_REFRESH_CART_DATA);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra(ACTION_REFRESH_CART_DATA, Constants.CART_COUNT + "");
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;

            case TYPE_AD_DETAIL_GET:
                Advertisement result = (Advertisement) data;
                refreshBannerHeaderData(result);
                break;

            case TYPE_ZEUS_CARTSTORE_GET:
                // Same broadcast as the shopping-cart case, using the partial-checkout total.
                if (data instanceof PartialCheckoutShoppingCartListBean) {
                    PartialCheckoutShoppingCartListBean mResultData = (PartialCheckoutShoppingCartListBean) data;
                    Constants.CART_COUNT = mResultData.total_results + "";

                    Intent intent = new Intent();
                    intent.setAction(ACTION_REFRESH_CART_DATA);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra(ACTION_REFRESH_CART_DATA, Constants.CART_COUNT + "");
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;
            case TYPE_USER_REGISTER_FOR_COUPON:
                GetRegisterForCouponResult resultRegister = (GetRegisterForCouponResult) data;
                // showRegisterForCouponDialog accepts a null result and then does nothing.
                showRegisterForCouponDialog(resultRegister);
                break;
            case TYPE_MSGCENTER_STATUS_GET:

                DialogMessage resultMsg = (DialogMessage) data;
                // Saves both flags; setTabDealsNew receives the flash-sale flag.
                setTabDealsNew(resultMsg.isHaveNewFlashSale);
                FileUtil.saveBoolean("pref_have_new_msg", resultMsg.isHaveNewMsgs);
                FileUtil.saveBoolean("pref_have_new_flash_sale",
                        resultMsg.isHaveNewFlashSale);
                break;
            case TYPE_ZUES_GET_INVITE_REWARDS_INFO:
                InviteRewardsResult result1 = (InviteRewardsResult) data;
                if (result1 != null) {
                    for (Object object : mSlideItems) {
                        DrawerItem item = (DrawerItem) object;
                        // 14 is the invite friends drawer item
                        if (item.getId() == 14) {
                            // The text is the left currency symbol for the stored currency
                            // followed by the two reward amounts joined with +.
                            String moneySign = FileUtil.loadString("pref_currency");
                            String moneySignLeft = AppConfigUtil.getInstance().getSymbolLeft(moneySign);
                            mInviteFriendsRewards = new StringBuilder(moneySignLeft).append(result1.mOldCustomerRewardsAmountByRegister + result1.mOldCustomerRewardsAmountByFirstOrder).toString();
                            item.setInviteRewards(mInviteFriendsRewards);
                            break;
                        }
                    }
                }
                break;
            case TYPE_CHECK_IN_STATUS:
                CheckInStatus message = (CheckInStatus) data;
                if (message != null && message.canCheckIn) {
                    // Sets SHOW_CHECK_IN_BUTTON, empties mSlideItems and posts
                    // busevent_msg_can_check_in.
                    Constants.SHOW_CHECK_IN_BUTTON = true;
                    mSlideItems.clear();
                    if (!TextUtils.isEmpty(mInviteFriendsRewards)) {
                        for (Object object : mSlideItems) {
                            DrawerItem item = (DrawerItem) object;
                            if (item.getId() == 14) {
                                item.setInviteRewards(mInviteFriendsRewards);
                                break;
                            }
                        }
                    }

                    BusEvent event = new BusEvent("busevent_msg_can_check_in");
                    EventBus.getDefault().post(event);
                }
                break;
            case TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE: // not break;
            case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
                // A menu with at least one category opens the categories screen and returns.
                // Anything else, including a non-menu result, falls through to onFailure with the
                // menu cid or, when that is empty, DEFAULT_CATEGORY_ID_MINI.
                mLoadingView.hide();
                String cid = "";
                if (data instanceof VelaOnlineCategoryMenu) {
                    VelaOnlineCategoryMenu menu = (VelaOnlineCategoryMenu) data;
                    cid = menu.cid;
                    if (menu.categoryList.size() > 0) {
                        Intent intentMenu = new Intent(mContext, CategoriesMainActivity.class);
                        intentMenu.putExtra("intent_cid", menu.cid);
                        intentMenu.putExtra("category_menu", menu);
                        startActivity(intentMenu);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                        return;
                    }
                }
                onFailure(requestType, AppUtil.isEmptyString(cid) ? DEFAULT_CATEGORY_ID_MINI : cid);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Records a logged-in focus for onResume and shows the new-coupon popup once, clearing its
        // flag first.
        if (hasFocus && AppUtil.isLogin(this)) {
            mLoggedInFocused = true;
            if (BaseActivity.mCanShowTips) {
                if (FileUtil.loadBoolean("popup_you_have_new_coupon", false)) {
                    FileUtil.saveBoolean("popup_you_have_new_coupon", false);
                    showPopupTips(null);
                }
            }
        }
    }

    /**
     * Intentionally empty: this screen has no slide menu.
     */
    public void switchSlideMenu() {


    }

    public void requestVelaOnlineCategoryMenu(String combineCid) {
        // The loading view stays until the category case of onSuccess or onFailure hides it.
        mLoadingView.showLoading();
        new VelaSecondCategoryGet(this).get(combineCid);
    }

    public void requestVelaSecondThreeFloor(String combineCid) {
        mLoadingView.showLoading();
        // combineCid must contain _&_: a_&_b gives a and b, while without the separator cids[1]
        // throws.
        String[] cids = combineCid.split("_&_");

        CategoryTemplateOneFiveSevenZeusRequest request = new CategoryTemplateOneFiveSevenZeusRequest(this);
        request.get(cids[0], cids[1]);
    }

    public void setFrgContentMarginBottom(int value) {
        // Sets the content container's bottom margin, e.g. 0 while the keyboard hides the tab bar.
        View frg = findViewById(R.id.activity_root_content);

        if (frg != null) {
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) frg.getLayoutParams();
            param.bottomMargin = value;
            frg.setLayoutParams(param);
        }
    }

    public void setFrgContentMarginBottomTabHeight() {
        View frg = findViewById(R.id.activity_root_content);
        // Restores the bottom margin to the dip_size_140px dimension after the keyboard closes.
        int marginBottom = (int) this.getResources().getDimension(R.dimen.dip_size_140px);
        if (frg != null) {
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) frg.getLayoutParams();
            param.bottomMargin = marginBottom;
            frg.setLayoutParams(param);
        }
    }

    public void setFrgContentMarginTopTitleBarHeight() {//设置Fragment顶部距离
        View frg = findViewById(R.id.activity_root_content);
        // Top margin is title bar height plus status bar height, e.g. 48 plus 24 gives 72 px.
        int marginBottom = (int) this.getResources().getDimension(R.dimen.title_bar_height);
        if (frg != null) {
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) frg.getLayoutParams();
            param.topMargin = marginBottom + statusBarHeight;
            frg.setLayoutParams(param);
        }
    }

    /**
     * 在Home和Community之间互相切换，分别切换index为0和2的item
     */
    public void switchBetweenShopingAndCommunity(int drawerItemID) {
        // drawerItemID is a list index. If the container's current fragment already carries the
        // item's id as tag, nothing changes; otherwise a non-home fragment is removed or the home
        // fragment hidden, then the target is shown or added with that tag. A fragment must be in
        // the container, since its tag is read.
        if (drawerItemID < 0 || drawerItemID >= mDrawerItems.size()) {
            return;
        }
        DrawerItem item = (DrawerItem) mDrawerItems.get(drawerItemID);
        int id = item.getId();

        Fragment fragmentHome = getHomeFragment();
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment rootFrg = fm
                .findFragmentById(R.id.activity_root_content);
        String currentTag = rootFrg.getTag();
        String currentTagId = Integer.toString(id);
        if (currentTag.equals(currentTagId)) {
            return;
        }
        // hide未点击home页区域 remove本页
        if (fragmentHome != null && (!currentTag.equals(fragmentHome.getTag()))) {
            ft.remove(rootFrg);
        } else {
            ft.hide(fragmentHome);
        }

        Fragment fragmentAdd = item.getFragment();
        if (fragmentAdd.isAdded()) {
            ft.show(fragmentAdd);
            ft.commitAllowingStateLoss();
        } else {
            ft.add(R.id.activity_root_content, fragmentAdd, currentTagId);
            ft.commitAllowingStateLoss();
        }

    }

    public void switchBottomItem(int index) {
        // Out-of-range indices are ignored.
        if (mTabItems != null && mTabItems.size() > index) {
            mLitbTabLayout.getTabAt(index).select();
        }
    }


    public void switchSlideMenuItem(int mDrawerItemID) {
        // The parameter is a list index; the entry's id picks the action: 14 shares, 15 opens
        // tickets, 0 switches the home content, and others start screens or select tabs.
        if (mDrawerItemID < 0 || mDrawerItemID >= mDrawerItems.size()) {
            return;
        }

        DrawerItem item = (DrawerItem) mDrawerItems.get(mDrawerItemID);
        int id = item.getId();

        // Just handle invite friends now
        if (id == 14) {
            shareProduct();
            return;
        } else if (id == 15) {
            goToMyTickets();
            return;
        }


        if (id == 0) {
            switchBetweenShopingAndCommunity(getFragmentIndex(0));
        } else {
            Intent intent = null;
            switch (id) {
                case 0:
                    selectHomePage();
                    break;
                case 1: // Sale
                    intent = new Intent(this, DealsActivity.class);
                    break;
                case 3: // Categories
                    intent = new Intent(this, CategoriesMainActivity.class);
                    break;
                case 4: // Notifications
                    intent = new Intent(this, NotificationActivity.class);
                    break;
                case 5: // My Cart
                    Intent cartIntent = new Intent(this, CartActivityV2.class);

                    intent = new Intent(this, CartActivityV2.class);
                    break;
                case 6: // My Orders
                    // Orders require login; the list opens through its own helper, so intent stays
                    // null.
                    if (AppUtil.jumpLogin(this, "fromOrders")) {
                        return;
                    }
                    intent = null;
                    OrderListActivityV2.Companion.openActivity(this, new OrderListActivityV2.Companion.MyOrderParams(0, ""));
                    break;
                case 19: // FAQ
                    intent = null;
                    EventBus.getDefault().post(
                            new BusEvent("busevent_jumpto_faq"));
                    break;
                case 17: //Language
                    intent = new Intent(this, LanguageSelectFeatureBActivity.class);
                    intent.putExtra("intent_data_fromdraweritem", true);
                    break;
                case 16: // Country
                    intent = new Intent(this, CountrySelectActivity.class);
                    break;
                case 18: // Currency

                    intent = new Intent(this, CurrencySelectFeatureBActivity.class);
                    break;
                case 9:// Settings
                    intent = new Intent(this, SettingsActivity.class);
                    break;
                case 21:
                    // Hands a package name to OpenAppUtils to start another app.
                    OpenAppUtils.startNewActivity(this, "com.miniinthebox.android");
                    break;
                case 7: // My Account
                    switchToLitbMenuItem();
                    break;
            }
            // Only entries that set an intent start an activity here, with the slide-in animation.
            if (intent != null) {
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    public void switchToLitbMenuItem() {
        try {
            // A missing tab 4 is caught and printed.
            mLitbTabLayout.getTabAt(4).select();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
