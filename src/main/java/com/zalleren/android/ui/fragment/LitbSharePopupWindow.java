/*
 * Shows a full-screen popup of share channels and sends the page's title, description and tagged
 * link, or a product poster image, to the app the user picks. The constructor adds
 * share_statistics query parameters to the URL and builds two channel lists, keeping only the apps
 * the package manager can launch. It lays out the link list in rows of five and, when an image URL
 * is given, shows a square preview over a blurred copy of the screen. A tap goes through onClick,
 * which either requests a short link and resumes in onSuccess or onFailure keyed by the tapped
 * icon's drawable id, or calls a shareVia method directly. Each shareVia method checks
 * hasNewPicUri first, so a selected poster image replaces the text link; the mail and Pinterest
 * link paths first wait for a permission request and a background image download.
 */
package com.zalleren.android.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.telnedor.litbcore.utils.DimensionsExKt;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareButton;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.api.ApiUtils;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.base.BaseActivityV2;
import com.zalleren.android.business.webview.JSCallbackType;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.business.webview.NCJParams;
import com.zalleren.android.common.image.EImagePlaceholder;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.entity.ShareParams;
import com.zalleren.android.extensions.ViewExtensionsKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.LitbShareItem;
import com.zalleren.android.model.ProductSharePosterData;
import com.zalleren.android.model.ShortLinkItem;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ShortLinkCreateRequest;
import com.zalleren.android.request.points.AddUserPointsRequest;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.FacebookShareMessengerActivity;
import com.zalleren.android.ui.activity.VKShareActivity;
import com.zalleren.android.ui.view.ShareFormRadioGroup;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LitbBitmapUtil;
import com.permissionx.guolindev.PermissionX;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the click listener for every icon and the outside area, as the form-change listener of
 * the radio group, and as the result listener for short-link requests, so all three paths come
 * back into this one instance and share its fields.
 */
public class LitbSharePopupWindow extends PopupWindow implements View.OnClickListener, ShareFormRadioGroup.OnShareFormSelectChangedListener, RequestResultListener {
    private final static String SHARE_ITEM_NAME_PREFIX = "litb_share_item_";

    public static final String TYPE_SHARE_PRODUCT = "product";
    public static final String TYPE_SHARE_GROUPBY = "groupbuy";

    /**
     * Intent extra keys read by the activities that shareViaVK and shareViaFBMessenger start;
     * SHARE_STATISTICS_SOURCE below carries mShareSource to the VK activity.
     */
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_DESCRIPTION = "description";
    public static final String SHARE_IMAGE_PATH = "image_path";
    public static final String SHARE_URI = "uri";
    public static final String SHARE_URL = "url";

    public static final String SHARE_STATISTICS_SOURCE = "share_statistics_source";

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Channels for the link form, rebuilt by initAvailableShareIconList; onShareComponentClick
     * also reads it to decide which taps notify a web view host and close the popup.
     */
    final private ArrayList<LitbShareItem> mAvailableShareItemList = new ArrayList<>();
    /**
     * Channels for the image form, shown by onShareFormSelectChanged when the selected form value
     * is even.
     */
    final private ArrayList<LitbShareItem> mAvailablePicShareItemList = new ArrayList<>();
    /**
     * Absolute path of the last saved share image; fetchShareImage writes it on a worker thread,
     * and the mail and Pinterest callbacks read it on the UI thread after runOnUiThread.
     */
    public String savedImagePath;

    private LinearLayout llContent;
    private final View mView;
    private final LinearLayout mIconContainer;
    private final RelativeLayout mSpaceContainer;

    private final String mTitle;
    private final String mDescription;
    /**
     * Tagged share link; every channel appends &share_statistics_platform=<name> to it, which is
     * why the constructor makes sure a non-empty value contains a '?'.
     */
    private String mUrl;
    private final Uri mUri;
    private String mImgUrl;

    /**
     * -1 means no scene, and the constructor then adds no share_statistics_scene parameter.
     */
    private int mShareScene = -1;
    /**
     * Form picked in the radio group; it starts at 1, which is odd, so the link list shows first.
     * hasNewPicUri picks the poster URI when this is 2 and the custom URI for any other value.
     */
    private int mCurrentShareFormType = 1;
    private final ShareFormRadioGroup mShareFormRadioGroup;
    private final String mShareSource;
    private final String mShareType;
    /**
     * When false, getShortLink skips the network request and hands the long link back as its own
     * short link.
     */
    private boolean needShortLink;

    /**
     * Set through setPointTypeAndId; onClick requests points only when the user is logged in,
     * linkId is non-empty and pointFrom is above zero.
     */
    private String linkId;
    private int pointFrom;



    /**
     * Always asks for short links and passes an empty image URL, so the preview card and blurred
     * background stay hidden.
     */
    @SuppressLint("InflateParams")
    public LitbSharePopupWindow(Context context, String title, String description, String url, Uri uri, int shareScene, String shareType, String shareSource) {
        this(context, title, description, url, uri, shareScene, shareType, shareSource, true, "");
    }


    /**
     * Unpacks the params object into the full constructor, taking needShortLink and the image URL
     * from it too.
     */
    public LitbSharePopupWindow(Context context, ShareParams params) {
        this(context, params.getTitle(), params.getDescription(), params.getUrl(),
                params.getUri(), params.getScene(), params.getType(), params.getSource(),
                params.getNeedShortLink(), params.getImgUrl());
    }

    /**
     * Fields are assigned before any UI work because the list builders read mUri and the posted
     * preview code reads mImgUrl and mDescription.
     */
    @SuppressLint("InflateParams")
    public LitbSharePopupWindow(Context context, String title, String description, String url,
            Uri uri, int shareScene, String type, String source, boolean needShortLink, String imgUrl) {
        this.mContext = context;
        this.mTitle = title;
        this.mDescription = description;
        this.mUrl = url;
        this.mUri = uri;
        mInflater = LayoutInflater.from(mContext);
        this.mShareScene = shareScene;
        this.mShareSource = source;
        this.mShareType = type;
        this.mImgUrl = imgUrl;
        this.needShortLink = needShortLink;

        // 分享出去的内容需要带上share_statistics_source
        if (!TextUtils.isEmpty(this.mUrl) && needShortLink) {
            // The leading '?&' lets every later parameter begin with '&' whether or not the link
            // had a query.
            if (!this.mUrl.contains("?") && !this.mUrl.contains("share_statistics_OS")) {
                this.mUrl += "?&share_statistics_OS=Android";
            } else if (!this.mUrl.contains("share_statistics_OS")) {
                this.mUrl += "&share_statistics_OS=Android";
            }
            if (!TextUtils.isEmpty(source) && !this.mUrl.contains("share_statistics_source")) {
                this.mUrl += "&share_statistics_source=" + source;
            }

            if(!TextUtils.isEmpty(type) && !this.mUrl.contains("share_statistics_type")) {
                this.mUrl += "&share_statistics_type=" + type;
            }

            if(this.mShareScene != -1 && !this.mUrl.contains("share_statistics_scene")) {
                this.mUrl += "&share_statistics_scene=" + this.mShareScene;
            }
        } else if (!TextUtils.isEmpty(this.mUrl) && !this.mUrl.contains("?")) {
            this.mUrl += "?";
        }
        //----------------------------------------------------------------
        // Config UI
        //----------------------------------------------------------------
        mView = mInflater.inflate(R.layout.litb_share_pop_up_layout, null);
        mIconContainer = mView.findViewById(R.id.litb_share_popup_icon_container);
        mSpaceContainer = mView.findViewById(R.id.share_space_container);
        // The space container fills the popup around the card; a tap on it reaches onClick and
        // dismisses the popup, and its id is the only one exempt from the network check.
        mSpaceContainer.setOnClickListener(this);

        // The card's id matches no case in onClick and is not in the link list, so a tap on the
        // card only runs the network check.
        mView.findViewById(R.id.cardView).setOnClickListener(this);
        llContent = mView.findViewById(com.velsatia.uimodel.R.id.llContent);
        mView.findViewById(com.velsatia.uimodel.R.id.ivClose).setOnClickListener(v -> dismiss());

        mShareFormRadioGroup = mView.findViewById(R.id.sfrg_share_popup);
        // Only product shares get the form selector; every other type keeps the link list for the
        // popup's whole life.
        if (TYPE_SHARE_PRODUCT.equals(mShareType)) {
            mShareFormRadioGroup.setVisibility(View.VISIBLE);

            // The stored customer_groups string picks the argument given to initial: 7 when it
            // contains the character 3, and 3 otherwise, including when nothing is stored.
            String customerGroup = FileUtil.loadString("customer_groups");
            if (TextUtils.isEmpty(customerGroup) || !customerGroup.contains("3")) {
                mShareFormRadioGroup.initial(3);
            } else {
                mShareFormRadioGroup.initial(7);
            }
            mShareFormRadioGroup.setOnShareFormSelectChangedListener(this);
            // A failure while giving the selector its link data is printed and ignored, so the
            // popup still opens.
            try {
                mShareFormRadioGroup.setLinkData(description, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mShareFormRadioGroup.setVisibility(View.GONE);
            // Group-buy shares swap the normal title view for a dedicated one; other non-product
            // types keep the normal title.
            if (TYPE_SHARE_GROUPBY.equals(mShareType)) {
                mView.findViewById(R.id.litb_share_popup_title).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_litb_share_title_groupby).setVisibility(View.VISIBLE);
            }
        }

        // 获取可用的分享组件
        initAvailableShareIconList();
        // 获取可用的图片渠道分享组件
        initAvailablePicShareIconList();

        // 显示分享界面
        showAvailableShareIconList();

        // 设置Outsite可点击
        setOutsideTouchable(true);

        // The content view is set after all child views are wired; MATCH_PARENT in both directions
        // makes the popup cover the window so the space container can catch taps outside the card,
        // and focusable lets the popup take key focus.
        setContentView(mView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.group_buy_pop_up);

        Track.getSingleton().GAScreenTrack(40, "share");

        ImageView adImage = mView.findViewById(R.id.iv_ad);
        FrameLayout layout = mView.findViewById(R.id.cardView);
        // A non-empty image URL shows the content block and the preview card; an empty one hides
        // both and skips the blur.
        if(!TextUtils.isEmpty(mImgUrl)) {
            llContent.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);

            // Posted so it runs after layout, when adImage has a measured width; the image is then
            // made square at that width before loading.
            adImage.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adImage.getWidth(), adImage.getWidth());
                    adImage.setLayoutParams(params);

                    ImageLoaderKtxKt.loadBitmap(adImage, getImgUrl(LitbSharePopupWindow.this),
                            EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.FIT_XY);

                    TextView tv = getView(LitbSharePopupWindow.this).findViewById(com.miniinthebox.android.R.id.tv_desc);
                    // Room left for the description is the container height minus 80dp minus the
                    // square image side. Example at density 2 with a 1600px container and a 700px
                    // image: 1600 - 160 - 700 = 740px, above the 80px that 40dp gives, so the text
                    // shows if the description is non-empty.
                    int height = getSpaceContainer(LitbSharePopupWindow.this).getHeight() - DimensionsExKt.dip2px(tv.getContext(), 80)
                            - adImage.getWidth();

                    if(height < DimensionsExKt.dip2px(tv.getContext(), 40) ||
                            TextUtils.isEmpty(getDescription(LitbSharePopupWindow.this))) {
                        tv.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(getDescription(LitbSharePopupWindow.this));
                    }
                    // The blur starts only after the preview is sized, and only on this path.
                    applyBlurBackground();
                }
            });
        } else {
            llContent.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the space container's background with a blurred snapshot of the host activity's
     * window, and does nothing when the context is not an Activity. The work is posted to the
     * container so its width and height are laid out before they are used as bitmap sizes.
     */
    public void applyBlurBackground() {
        mSpaceContainer.post(new Runnable() {
            @Override
            public void run() {


                if (getContext(LitbSharePopupWindow.this) instanceof Activity) {
                    View view = ((Activity) getContext(LitbSharePopupWindow.this)).getWindow().getDecorView();
                    // The decor view's cache is enabled, built and read here, then destroyed and
                    // disabled once the scaled copy exists, so the decor view does not keep it.
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache();
                    Bitmap cacheBitmap = view.getDrawingCache();
                    // The drawing cache is copied because it belongs to the decor view. Only the
                    // copy is recycled below. The copy takes the space container's size, since the
                    // blur needs its input and output of one size.
                    Bitmap bitmap = Bitmap.createScaledBitmap(cacheBitmap,
                            getSpaceContainer(LitbSharePopupWindow.this).getWidth(),
                            getSpaceContainer(LitbSharePopupWindow.this).getHeight(), false);
                    view.destroyDrawingCache();
                    view.setDrawingCacheEnabled(false);
                    // A RenderScript context is created on each call and destroyed once the result
                    // has been copied back.
                    RenderScript rs = RenderScript.create(getContentView().getContext());

                    Bitmap outputBitmap = Bitmap.createBitmap(
                            getSpaceContainer(LitbSharePopupWindow.this).getWidth(),
                            getSpaceContainer(LitbSharePopupWindow.this).getHeight(),
                            Bitmap.Config.ARGB_8888
                    );

                    Allocation in = Allocation.createFromBitmap(rs, bitmap);
                    Allocation out = Allocation.createFromBitmap(rs, outputBitmap);

                    // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmaps, and 25 is the
                    // largest radius ScriptIntrinsicBlur accepts.
                    ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                    script.setInput(in);
                    script.setRadius(25f);
                    script.forEach(out);

                    // The blurred pixels are copied into outputBitmap, which lives on as the new
                    // background drawable; only the scaled input copy is recycled.
                    out.copyTo(outputBitmap);
                    bitmap.recycle();
                    rs.destroy();
                    getSpaceContainer(LitbSharePopupWindow.this).setBackground(new BitmapDrawable(getContentView().getContext().getResources(), outputBitmap));

                    // Rounds the corners of the content block by 6 so it sits over the blurred
                    // background.
                    ViewExtensionsKt.setRadius(getLlContent(LitbSharePopupWindow.this), 6);
                }
            }
        });
    }

    /**
     * Builds the link-form list in a fixed order. Facebook and Twitter are passed to addShareItem
     * without an install check; the other app channels need getLaunchIntentForPackage to find
     * their package, and two of them also need a non-null mUri. Copy, mail, SMS and more always
     * close the list. The list is cleared first, so a second call does not repeat entries.
     */
    private void initAvailableShareIconList() {
        mAvailableShareItemList.clear();
        ApiUtils.addShareItem("Facebook", R.drawable.litb_share_icon_fb, mAvailableShareItemList);
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.facebook.orca") != null) {
            ApiUtils.addShareItem("Messenger", R.drawable.litb_share_icon_fb_m, mAvailableShareItemList);
        }
        ApiUtils.addShareItem("Twitter", R.drawable.litb_share_icon_tw, mAvailableShareItemList);
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
            ApiUtils.addShareItem("Whatsapp", R.drawable.litb_share_icon_whatsapp, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.plus") != null) {
            ApiUtils.addShareItem("G+", R.drawable.litb_share_icon_gplus, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null && mUri != null) {
            ApiUtils.addShareItem("Instagram", R.drawable.litb_share_icon_instgram, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("jp.naver.line.android") != null) {
            ApiUtils.addShareItem("Line", R.drawable.litb_share_icon_line, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.pinterest") != null && mUri != null) {
            ApiUtils.addShareItem("Pinterest", R.drawable.litb_share_icon_pinterest, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.snapchat.android") != null) {
            ApiUtils.addShareItem("Snapchat", R.drawable.litb_share_icon_sn, mAvailableShareItemList);
        }

        // Built-in entries use localized labels; their drawable ids are what onClick, onSuccess
        // and onFailure switch on.
        LitbShareItem item = new LitbShareItem(mContext.getString(R.string.litb_share_copy_link), R.drawable.litb_share_icon_copy);
        mAvailableShareItemList.add(item);

        item = new LitbShareItem(mContext.getString(R.string.litb_share_mail), R.drawable.litb_share_icon_mail);
        mAvailableShareItemList.add(item);

        item = new LitbShareItem(mContext.getString(R.string.litb_share_sms), R.drawable.litb_share_icon_sms);
        mAvailableShareItemList.add(item);

        item = new LitbShareItem(mContext.getString(R.string.litb_share_more), R.drawable.litb_share_icon_more);
        mAvailableShareItemList.add(item);
    }

    /**
     * Builds the image-form list. Here Facebook needs its app package, checked with
     * getApplicationInfo, whose NameNotFoundException leaves info null; Twitter needs its launch
     * intent, a VK entry is offered, and only SMS and more are appended, leaving copy and mail
     * out.
     */
    private void initAvailablePicShareIconList() {
        mAvailablePicShareItemList.clear();
        ApplicationInfo info = null;
        try {
            info = mContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            ApiUtils.addShareItem("Facebook", R.drawable.litb_share_icon_fb, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.facebook.orca") != null) {
            ApiUtils.addShareItem("Messenger", R.drawable.litb_share_icon_fb_m, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {
            ApiUtils.addShareItem("Twitter", R.drawable.litb_share_icon_tw, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.vkontakte.android") != null) {
            ApiUtils.addShareItem("VK", R.drawable.litb_share_icon_vk, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
            ApiUtils.addShareItem("Whatsapp", R.drawable.litb_share_icon_whatsapp, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null && mUri != null) {
            ApiUtils.addShareItem("Instagram", R.drawable.litb_share_icon_instgram, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("jp.naver.line.android") != null) {
            ApiUtils.addShareItem("Line", R.drawable.litb_share_icon_line, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.pinterest") != null && mUri != null) {
            ApiUtils.addShareItem("Pinterest", R.drawable.litb_share_icon_pinterest, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.snapchat.android") != null) {
            ApiUtils.addShareItem("Snapchat", R.drawable.litb_share_icon_sn, mAvailablePicShareItemList);
        }
        LitbShareItem item = new LitbShareItem(mContext.getString(R.string.litb_share_sms), R.drawable.litb_share_icon_sms);
        mAvailablePicShareItemList.add(item);

        item = new LitbShareItem(mContext.getString(R.string.litb_share_more), R.drawable.litb_share_icon_more);
        mAvailablePicShareItemList.add(item);
    }

    /**
     * Rebuilds the icon grid from the link list. A new horizontal row starts at every index
     * divisible by five; each row has weight sum 5 and each cell has zero width and weight 1, so a
     * cell takes a fifth of the row. Example: 11 items give rows starting at 0, 5 and 10, and the
     * last row holds one cell and four fifths of blank space.
     */
    private void showAvailableShareIconList() {
        mIconContainer.removeAllViews();
        LinearLayout lll_share_icon_row = null;
        for (int i = 0; i < mAvailableShareItemList.size(); i++) {
            if (i % 5 == 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lll_share_icon_row = new LinearLayout(mContext);
                lll_share_icon_row.setWeightSum(5);
                lll_share_icon_row.setLayoutParams(layoutParams);
                lll_share_icon_row.setOrientation(LinearLayout.HORIZONTAL);
                mIconContainer.addView(lll_share_icon_row);
            }
            LitbShareItem item = mAvailableShareItemList.get(i);
            View view = mInflater.inflate(R.layout.litb_share_icon_item_layout, null);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
            view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // The drawable id doubles as the view id, so the handlers can tell the tapped channel
            // apart; two channels sharing one drawable would be treated as the same channel.
            view.setId(item.drawable);
            view.setOnClickListener(this);
            TextView tsv_text = ((TextView) view.findViewById(R.id.litb_share_icon_text_view));
            tsv_text.setText(item.name);
            // Puts the channel icon above the label; getDrawable is given a null theme.
            tsv_text.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(item.drawable, null), null, null);
            // The row is never null here, because index 0 always creates the first row before any
            // cell is added.
            lll_share_icon_row.addView(view);
        }
    }

    /**
     * Same five-per-row grouping for the image list, but rows get no weight sum and cells are
     * added with LinearLayout's default wrap-content params, so each cell takes the size of its
     * content rather than a fifth of the row.
     */
    private void showAvailablePicShareIconList() {
        mIconContainer.removeAllViews();
        LinearLayout lll_share_icon_row = null;
        for (int i = 0; i < mAvailablePicShareItemList.size(); i++) {
            if (i % 5 == 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lll_share_icon_row = new LinearLayout(mContext);
                lll_share_icon_row.setLayoutParams(layoutParams);
                lll_share_icon_row.setOrientation(LinearLayout.HORIZONTAL);
                mIconContainer.addView(lll_share_icon_row);
            }
            LitbShareItem item = mAvailablePicShareItemList.get(i);
            View view = mInflater.inflate(R.layout.litb_share_icon_item_layout, null);
            view.setId(item.drawable);
            view.setOnClickListener(this);
            TextView tsv_text = ((TextView) view.findViewById(R.id.litb_share_icon_text_view));
            tsv_text.setText(item.name);
            tsv_text.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(item.drawable, null), null, null);
            lll_share_icon_row.addView(view);
        }
    }


    /**
     * Every tap passes through here: the network check, then onShareComponentClick, then the
     * switch on the tapped view's id. Most channels either ask getShortLink for a link tagged with
     * their platform name or share at once with an empty url, letting the shareVia method build
     * its own tagged link.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Sharing needs network, except for tapping the outside area
        if (v.getId() != R.id.share_space_container && !AppUtil.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, R.string.SorryYournetworkisnotavailabe, Toast.LENGTH_LONG).show();
            return;
        }
        // Decide whether shortUrl should be generated according to whether pic share form is selected
        boolean needGenerateShortUrl = hasNewPicUri() == null || needShortLink;

        int id = v.getId();
        // Runs before the switch, so in a web view host the popup may already be dismissed when
        // the share starts.
        onShareComponentClick(id);

        switch (id) {
            case R.drawable.litb_share_icon_more:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "More", id);
                } else {
                    shareViaSystem("");
                }
                // Points are requested as soon as the share has been started, before any short
                // link comes back, and the points request's result is not checked.
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                // Invite shares also send a click report naming the channel; the Snapchat, VK and
                // the three no-short-link cases never send one.
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "more"), ECtrLogAction.CLICK);
                }
                return;
            case R.drawable.litb_share_icon_mail:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Mail", id);
                } else {
                    shareViaMail("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "mail"), ECtrLogAction.CLICK);
                }
                return;
            case R.drawable.litb_share_icon_copy:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Copy_Link", id);
                } else {
                    // Without a short link the copy channel gets the tagged long link directly,
                    // while most other channels receive an empty string and tag the link
                    // themselves.
                    shareViaCopy(mUrl + "&share_statistics_platform=" + "Copy_Link");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "copylink"), ECtrLogAction.CLICK);
                }
                return;

            case R.drawable.litb_share_icon_fb:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Facebook", id);
                } else {
                    shareViaNewFB("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "facebook"), ECtrLogAction.CLICK);
                }
                return;
            case R.drawable.litb_share_icon_sms:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Message", id);
                } else {
                    shareViaSms("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "message"), ECtrLogAction.CLICK);
                }
                return;
            case R.drawable.litb_share_icon_line:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Line", id);
                } else {
                    shareViaLine("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "line"), ECtrLogAction.CLICK);
                }
                return;
            case R.drawable.litb_share_icon_fb_m:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Facebook_Messenger", id);
                } else {
                    shareViaFBMessenger("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "messenger"), ECtrLogAction.CLICK);
                }
                return;

            case R.drawable.litb_share_icon_sn:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Snapchat", id);
                } else {
                    shareViaSnapchat("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                return;

            case R.drawable.litb_share_icon_tw:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Twitter", id);
                } else {
                    shareViaTW("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "twitter"), ECtrLogAction.CLICK);
                }
                return;

            case R.drawable.litb_share_icon_vk:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "VK", id);
                } else {
                    shareViaVK("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                return;

            // These three cases never go through getShortLink; they share right away whatever
            // needShortLink says.
            case R.drawable.litb_share_icon_wx:
                shareViaWeixin();
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                return;

            case R.drawable.litb_share_icon_weibo:
                shareViaWeibo();
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                return;
            // Sends an image straight away; this channel is listed only when mUri is non-null.
            case R.drawable.litb_share_icon_instgram:
                shareViaInstgram();
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                return;
            case R.drawable.litb_share_icon_whatsapp:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Whatsapp", id);
                } else {
                    shareViaCommon("com.whatsapp", mUrl + "&share_statistics_platform=" + "Whatsapp", "");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                // This channel's analytics event is sent here, since shareViaCommon sends none; it
                // fires on both branches above.
                Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Whatsapp", "分享到Whatsapp", null);
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "whatsapp"), ECtrLogAction.CLICK);
                }
                return;
            case R.drawable.litb_share_icon_pinterest:
                if (needGenerateShortUrl) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Pinterest", id);
                } else {
                    shareViaPin("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                if("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent(
                            "pinterest"), ECtrLogAction.CLICK);
                }
                return;
            // Reached even without a network, since the check at the top exempts this id.
            case R.id.share_space_container:
                dismiss();
                return;
        }
    }

    /**
     * Stores the form for hasNewPicUri and swaps the grid: an odd value shows the link list and an
     * even one the image list. Example: 2 clears bit 1, so the image list appears and hasNewPicUri
     * returns the poster URI; 3 is odd, so the link list shows while hasNewPicUri returns the
     * custom URI.
     */
    @Override
    public void onShareFormSelectChanged(int shareForm) {
        mCurrentShareFormType = shareForm;
        if ((shareForm & 1) == 1) {
            showAvailableShareIconList();
        } else {
            showAvailablePicShareIconList();
        }
    }

    /**
     * Shows the host's loading UI for either activity base class; a context of any other type gets
     * no loading UI, and the two checks are independent.
     */
    private void showProgressBar() {
        // show loading progress bar
        if (mContext != null) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showProgressBar();
            }
            if (mContext instanceof BaseActivityV2) {
                ((BaseActivityV2) mContext).showLoadingDialog();
            }
        }
    }

    /**
     * Mirrors showProgressBar; onSuccess calls it even when getShortLink took the local path and
     * showed nothing.
     */
    private void hideProgressBar() {
        if (mContext != null) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).hideProgressBar();
            }
            if (mContext instanceof BaseActivityV2) {
                ((BaseActivityV2) mContext).hideLoadingDialog();
            }
        }
    }

    /**
     * Does nothing; the RequestType overload of onFailure holds the short-link fallback.
     */
    @Override
    public void onFailure(@Nullable LitbError error) {

    }

    /**
     * With needShortLink the request goes out with setDaysCache(2) and the channel's drawable id,
     * and the loading UI stays up until onSuccess or onFailure. Otherwise a ShortLinkItem whose
     * short and long URLs are both the full link is passed to onSuccess at once, on the calling
     * thread.
     */
    private void getShortLink(String fullLink, int id) {
        if (needShortLink) {
            ShortLinkCreateRequest request = new ShortLinkCreateRequest(this);
            request.setDaysCache(2);
            request.get(fullLink, id);
            showProgressBar();
        } else {
            ShortLinkItem item = new ShortLinkItem();
            item.longUrl = fullLink;
            item.shortUrl = fullLink;
            // iconId carries the tapped channel into onSuccess, which switches on it to pick the
            // shareVia method.
            item.iconId = id;
            onSuccess(RequestType.TYPE_SOCIAL_SHORTLINK_CREATE_GET, item);
        }

    }

    /**
     * Hides the loading UI, then hands the short URL to the channel named by iconId; a null item
     * or an iconId with no case does nothing. The shareViaCommon channel gets the short URL as
     * url_short with an empty long url, so it is appended unless the description already contains
     * it.
     */
    @Override
    public void onSuccess(RequestType requestType, Object data) {
        hideProgressBar();
        switch (requestType) {
            case TYPE_SOCIAL_SHORTLINK_CREATE_GET:
                ShortLinkItem item = (ShortLinkItem) data;
                if (item != null) {
                    switch (item.iconId) {
                        case R.drawable.litb_share_icon_more:
                            shareViaSystem(item.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_mail:
                            shareViaMail(item.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_copy:
                            shareViaCopy(item.shortUrl);
                            break;

                        case R.drawable.litb_share_icon_fb:
                            shareViaNewFB(item.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_sms:
                            shareViaSms(item.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_line:
                            shareViaLine(item.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_fb_m:
                            shareViaFBMessenger(item.shortUrl);
                            break;

                        case R.drawable.litb_share_icon_sn:
                            shareViaSnapchat(item.shortUrl);
                            break;

                        case R.drawable.litb_share_icon_tw:
                            shareViaTW(item.shortUrl);
                            break;

                        case R.drawable.litb_share_icon_vk:
                            shareViaVK(item.shortUrl);
                            break;

                        case R.drawable.litb_share_icon_whatsapp:
                            shareViaCommon("com.whatsapp", "", item.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_pinterest:
                            shareViaPin(item.shortUrl);
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享到Facebook
     */
    private void shareViaNewFB(String url) {
        // Shares through the Facebook SDK by building a ShareButton off screen, giving it content
        // and calling performClick. The link is url when it starts with http, and otherwise mUrl
        // tagged with Facebook, which covers the empty url from onClick and onFailure. A poster
        // URI takes precedence: it is decoded to a bitmap and shared as a photo, and an
        // IOException while decoding falls back to the link.
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Facebook", "分享到Facebook", null);
        ShareButton shareButton = new ShareButton(mContext);

        ShareLinkContent.Builder linkContentBuilder = new ShareLinkContent.Builder();
        SharePhotoContent.Builder photoContentBuilder = new SharePhotoContent.Builder();

        String mFbUrl = mUrl + "&share_statistics_platform=" + "Facebook";
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            linkContentBuilder.setContentUrl(Uri.parse(url));
        } else {
            linkContentBuilder.setContentUrl(Uri.parse(mFbUrl));
        }

        Uri currentUri = hasNewPicUri();
        if (currentUri != null) {
            // 将Uri转换成Bitmap后以图片形式分享，失败时改为分享链接
            Bitmap bitmap;
            try {
                bitmap = LitbBitmapUtil.getSourceBitmapFormUri(mContext, currentUri);
                SharePhoto photo = new SharePhoto.Builder()
                        .setBitmap(bitmap)
                        .build();
                photoContentBuilder.addPhoto(photo);
                shareButton.setShareContent(photoContentBuilder.build());
                shareButton.performClick();
                // Returning here skips the link content; reaching the lines below means there was
                // no poster URI or decoding failed.
                return;
            } catch (IOException e) {
                Log.e("litb", "shareViaNewFB" + e.getMessage());
                e.printStackTrace();
            }
        }
        shareButton.setShareContent(linkContentBuilder.build());
        shareButton.performClick();
    }

    @SuppressWarnings("unused")
    private void shareViaWeixin() {
        //Disabled
    }

    @SuppressWarnings("unused")
    private void shareViaWeibo() {
        //Disabled
    }

    private void shareViaInstgram() {
        // Sends an image to the Instagram package through a chooser: the poster URI when one is
        // selected, otherwise mUri, which the list builders require to be non-null before they
        // offer this channel.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri currentUri = hasNewPicUri();
        if (currentUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, currentUri);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
        }
        shareIntent.setPackage("com.instagram.android");
        mContext.startActivity(Intent.createChooser(shareIntent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Instagram", "分享到Instagram", null);
    }

    private boolean copyToClipboard(String url) {
        // Puts the description, a space and the link on the clipboard under the title as label,
        // using url when it is non-empty and the Copy_Link tagged long link otherwise. Any
        // exception leaves copied false, and the analytics event in finally fires either way.
        boolean copied = false;
        try {
            String shareUrl = mUrl + "&share_statistics_platform=" + "Copy_Link";
            android.content.ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (!TextUtils.isEmpty(url)) {
                clip.setPrimaryClip(ClipData.newPlainText(mTitle, mDescription + " " + url));
            } else {
                clip.setPrimaryClip(ClipData.newPlainText(mTitle, mDescription + " " + shareUrl));
            }
            copied = true;
        } catch (Exception e) {
            // copy failure is ignored, no toast is shown
        } finally {
            Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Copy Link", "复制分享链接", null);
        }
        return copied;
    }

    private void shareViaCopy(String url) {
        // The toast appears only when the copy finished without an exception; a failed copy shows
        // nothing.
        if (copyToClipboard(url)) {
            Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareViaSnapchat(String url) {
        String mSnapchatUrl = mUrl + "&share_statistics_platform=" + "Snapchat";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        Uri currentUri = hasNewPicUri();
        if (currentUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, currentUri);
        } else {
            intent.setType("text/plain");
            if (TextUtils.isEmpty(url)) {
                intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + mSnapchatUrl);
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + url);
            }
        }

        intent.setPackage("com.snapchat.android");
        mContext.startActivity(Intent.createChooser(intent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Snapchat", "分享到Snapchat", null);
    }

    private void shareViaVK(String url) {
        // Hands off to VKShareActivity through the SHARE_* extras: title and source always, the
        // poster URI and its path in image form, and otherwise the description and the link.
        String mVkUrl = mUrl + "&share_statistics_platform=" + "VK";
        Intent intent = new Intent(mContext, VKShareActivity.class);
        intent.putExtra(SHARE_TITLE, mTitle);
        Uri currentUri = hasNewPicUri();
        if (currentUri != null) {
            intent.putExtra(SHARE_URI, currentUri);
            intent.putExtra(SHARE_IMAGE_PATH, currentUri.getPath());
        } else {
            intent.putExtra(SHARE_DESCRIPTION, mDescription);
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra(SHARE_URL, url);
            } else {
                intent.putExtra(SHARE_URL, mVkUrl);
            }
        }
        intent.putExtra(SHARE_STATISTICS_SOURCE, mShareSource);
        mContext.startActivity(intent);
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "VK", "分享到VK", null);
    }

    private void shareViaFBMessenger(String url) {
        // Starts the messenger activity in a new task with either the poster URI and its path or a
        // link; an empty url falls back to the tagged long link.
        Uri currentUri = hasNewPicUri();
        Intent intent = new Intent(mContext, FacebookShareMessengerActivity.class);
        if (currentUri != null) {
            intent.putExtra(SHARE_URI, currentUri);
            intent.putExtra(SHARE_IMAGE_PATH, currentUri.getPath());
        } else {
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra(SHARE_URL, url);
            } else {
                intent.putExtra(SHARE_URL, Uri.parse(mUrl + "&share_statistics_platform=" + "Facebook_Messenger"));
            }
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Facebook Messenger", "分享到Facebook Messenger", null);
    }

    private void shareViaMail(String url) {
        // In image form the poster is attached at once and the chooser opens. In link form the
        // subject and body are filled, and the chooser waits for the share image download so
        // onMailImageReady can attach it.
        String mEmailUrl = mUrl + "&share_statistics_platform=" + "Mail";
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        Uri currentUri = hasNewPicUri();
        if (currentUri != null) {
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_STREAM, currentUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(Intent.createChooser(intent, mTitle));
            Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Mail", "分享到邮件", null);
        } else {
            // A null description becomes an empty subject here, though the body below still
            // concatenates it as it is.
            intent.putExtra(Intent.EXTRA_SUBJECT, mDescription != null ? mDescription : "");
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + url);
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + mEmailUrl);
            }

            intent.setData(Uri.parse("mailto:"));
            // The loading UI shows here and again in requestPermission; onMailImageReady hides it
            // once the image is ready.
            showProgressBar();
            downloadShareImage(() -> onMailImageReady(intent));
        }
    }

    private Uri getPicUri(String path) {
        Uri uri = null;
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                uri = Uri.fromFile(file);
            }
        }

        return uri;
    }

    private void shareViaTW(String url) {
        try {
            String mTwitterUrl = mUrl + "&share_statistics_platform=Twitter";
            TwitterAuthConfig authConfig = new TwitterAuthConfig(MatchInterfaceFactory.getMatchInterface().getTwitterKey(),
                    MatchInterfaceFactory.getMatchInterface().getTwitterSecret());
            TweetComposer.Builder builder = new TweetComposer.Builder(mContext);
            Uri currentUri = hasNewPicUri();
            if (currentUri != null) {
                builder.image(currentUri);
            } else {
                builder.text(mDescription);
                if (!TextUtils.isEmpty(url)) {
                    // A passed-in short link is used as it is; if it is malformed the composer is
                    // not shown.
                    builder.url(new URL(url));
                } else {
                    if (mTwitterUrl.startsWith("http")) {
                        builder.url(new URL(mTwitterUrl));
                    } else {
                        builder.url(new URL("https://" + mTwitterUrl));
                    }
                }
            }
            builder.show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } finally {
            Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Twitter", "分享到Twitter", null);
        }
    }

    private void shareViaSms(String url) {
        try {
            String mSmsUrl = mUrl + "&share_statistics_platform=Message";
            Intent smsIntent = new Intent(Intent.ACTION_SEND);
            smsIntent.setType("image/*");

            Uri currentUri = hasNewPicUri();

            if (currentUri != null) {
                smsIntent.putExtra(Intent.EXTRA_STREAM, currentUri);
            } else {
                smsIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                // Only a url starting with http replaces the tagged long link, so an empty or
                // relative value uses mLineUrl-style fallback mSmsUrl.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    smsIntent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + url);
                } else {
                    smsIntent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + mSmsUrl);
                }

                if (mUri != null) {
                    smsIntent.putExtra(Intent.EXTRA_STREAM, mUri);
                }
            }

            smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String defaultApplication = null;

            // getDefaultSmsPackage may return null when no default SMS app is set, and the intent
            // then stays open to any matching app.
            defaultApplication = Telephony.Sms.getDefaultSmsPackage(mContext);

            if (defaultApplication != null) {
                smsIntent.setPackage(defaultApplication);
            }
            mContext.startActivity(Intent.createChooser(smsIntent, mTitle));
            Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Message", "分享到短信", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareViaLine(String url) {
        // Targets an explicit chat-selection activity of the jp.naver.line.android package,
        // sending the poster image or plain text of the description and link.
        String mLineUrl = mUrl + "&share_statistics_platform=" + "Line";
        ComponentName cn = new ComponentName("jp.naver.line.android", "jp.naver.line.android.activity.selectchat.SelectChatActivity");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        Uri currentUri = hasNewPicUri();
        if (currentUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, currentUri);
        } else {
            intent.setType("text/plain");
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + url);
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + mLineUrl);
            }
        }

        intent.setComponent(cn);
        mContext.startActivity(Intent.createChooser(intent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Line", "分享到Line", null);
    }

    private void shareViaPin(String url) {
        // In image form the poster is shared at once; in link form the description and link go in
        // the com.pinterest.EXTRA_DESCRIPTION extra and the chooser waits for the share image
        // download, after which onPinImageReady attaches it.
        String mPinUrl = mUrl + "&share_statistics_platform=" + "Pinterest";
        String mCommandStr = Intent.ACTION_SEND;
        Intent intent = new Intent(mCommandStr);
        intent.setPackage("com.pinterest");
        Uri currentUri = hasNewPicUri();
        if (currentUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, currentUri);
            mContext.startActivity(Intent.createChooser(intent, mTitle));
        } else {
            if (TextUtils.isEmpty(url)) {
                intent.putExtra("com.pinterest.EXTRA_DESCRIPTION", mDescription + " " + mPinUrl);
            } else {
                intent.putExtra("com.pinterest.EXTRA_DESCRIPTION", mDescription + " " + url);
            }

            showProgressBar();
            downloadShareImage(() -> onPinImageReady(intent));
        }
    }

    private void shareViaSystem(String url) {
        // Builds one explicit ACTION_SEND intent per matching activity, dropping packages whose
        // lower-cased name contains sms, mms or messaging. The first intent becomes the chooser
        // target and the rest go in EXTRA_INITIAL_INTENTS, so the chooser lists only the kept
        // apps. Example: three handlers, one of them an SMS app, leave two intents, one as target
        // and one as an initial intent.
        try {
            String mSystemUrl = mUrl + "&share_statistics_platform=More";
            // 首先，先排除短信那个分享
            List<Intent> targetShareIntents = new ArrayList<>();
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            Uri currentUri = hasNewPicUri();
            if(currentUri != null) {
                i.setType("image/*");
            } else {
                i.setType("text/plain");
            }
            List<ResolveInfo> resInfos = mContext.getPackageManager().queryIntentActivities(i, 0);
            if(!resInfos.isEmpty()) {
                for (ResolveInfo resInfo : resInfos) {
                    String packageName = resInfo.activityInfo.packageName;
                    if(packageName.toLowerCase().contains("sms") || packageName.toLowerCase().contains("mms") ||
                            packageName.toLowerCase().contains("messaging")) {
                        continue;
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    if(currentUri != null) {
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, currentUri);
                    } else {
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT,"");
                        if(!mDescription.contains("www.")) {
                            if(!TextUtils.isEmpty(url)) {
                                 intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + url);
                            } else {
                                intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + mSystemUrl);
                            }
                        } else {
                            intent.putExtra(Intent.EXTRA_TEXT, mDescription);
                        }
                    }
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setPackage(packageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    targetShareIntents.add(intent);
                }

                // When every handler was dropped nothing opens; the tracking below still runs
                // because some handler was found.
                if (!targetShareIntents.isEmpty()) {
                    Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), mTitle);
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                    mContext.startActivity(chooserIntent);
                }

                Track.getSingleton().GAEventTrack(40, "share", mShareSource, "More", "更多分享", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object data) {
        // On a short-link failure each channel shares with an empty url, so it falls back to its
        // own tagged long link; the shareViaCommon channel gets the tagged long link directly
        // instead.
        hideProgressBar();
        switch (requestType) {
            case TYPE_SOCIAL_SHORTLINK_CREATE_GET:
                ShortLinkItem item = (ShortLinkItem) data;
                if (item != null) {
                    switch (item.iconId) {
                        case R.drawable.litb_share_icon_more:
                            shareViaSystem("");
                            break;
                        case R.drawable.litb_share_icon_mail:
                            shareViaMail("");
                            break;
                        case R.drawable.litb_share_icon_copy:
                            shareViaCopy("");
                            break;

                        case R.drawable.litb_share_icon_fb:
                            shareViaNewFB("");
                            break;
                        case R.drawable.litb_share_icon_sms:
                            shareViaSms("");
                            break;
                        case R.drawable.litb_share_icon_line:
                            shareViaLine("");
                            break;
                        case R.drawable.litb_share_icon_fb_m:
                            shareViaFBMessenger("");
                            break;

                        case R.drawable.litb_share_icon_sn:
                            shareViaSnapchat("");
                            break;

                        case R.drawable.litb_share_icon_tw:
                            shareViaTW("");
                            break;

                        case R.drawable.litb_share_icon_vk:
                            shareViaVK("");
                            break;

                        case R.drawable.litb_share_icon_whatsapp:
                            shareViaCommon("com.whatsapp", mUrl + "&share_statistics_platform=" + "Whatsapp", "");
                            break;
                        case R.drawable.litb_share_icon_pinterest:
                            shareViaPin("");
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }


    private void shareViaCommon(String packageName, String url, String url_short) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri currentUri = hasNewPicUri();
        if(currentUri != null) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, currentUri);
        } else {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            if(!TextUtils.isEmpty(url_short)) {
                if(!mDescription.contains(url_short)) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mDescription + " " +url_short);
                } else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mDescription);
                }
            } else {
                if(!mDescription.contains("www.")) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + url);
                } else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mDescription);
                }
            }
        }
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(packageName != null) {
            shareIntent.setPackage(packageName);
            mContext.startActivity(shareIntent);
        } else {
            mContext.startActivity(Intent.createChooser(shareIntent, mTitle));
        }

    }


    public void setPicFormData(ProductSharePosterData picFormData) {
        // Hands poster data to the selector, where hasNewPicUri later reads it; any exception is
        // printed and ignored.
        try {
            mShareFormRadioGroup.setPicData(picFormData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("all")
    private Uri hasNewPicUri() {
        // Returns the URI of the current image form, or null when the selector has no poster data;
        // every shareVia method that checks it shares an image instead of text when it is
        // non-null. Form 2 yields sharePosterUri, and any other form value yields
        // sharePosterCustomUri.
        ProductSharePosterData postActivity = mShareFormRadioGroup.getProductSharePosterData();
        if (postActivity != null) {
            return 2 == mCurrentShareFormType ? postActivity.sharePosterUri : postActivity.sharePosterCustomUri;
        }
        return null;
    }

    private String saveImage(Bitmap bitmap, String md5) {
        // Writes the bitmap as a quality-100 JPEG into a my_app_images folder under the public
        // Pictures directory, named image_ plus the hash, and registers it with MediaStore. An
        // existing file of that name is returned without being rewritten; any exception returns
        // null.
        try {
            String filename = "image_" + md5 + ".jpg";

            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "my_app_images");
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File file = new File(directory, filename);
            if (!file.exists()) {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), filename, null);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void downloadShareImage(final Runnable onDownloadFinished) {
        // Only a FragmentActivity context starts a permission request; for any other context
        // onDownloadFinished is not called. API 33 and later ask for READ_MEDIA_IMAGES, older
        // levels for external storage write and read, and both continue in requestPermission
        // whatever the user answers.
        if (mContext instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) mContext;
            // 申请存储权限，下载分享图片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionX.init(activity).permissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .request((allGranted, grantedList, deniedList) -> requestPermission(activity, onDownloadFinished, allGranted, grantedList, deniedList));
            }
            else {
                PermissionX.init(
                    activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).request(
                    (allGranted, grantedList, deniedList) -> requestPermission(activity, onDownloadFinished, allGranted, grantedList, deniedList)
                );
            }
        }
    }

    private void requestPermission(FragmentActivity activity, Runnable onDownloadFinished, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Permission result handler: it shows the loading UI and, when mImgUrl is non-empty,
        // starts a new thread for fetchShareImage, passing allGranted so the image is saved only
        // with permission. The granted and denied lists are not read.
        showProgressBar();
        if (!TextUtils.isEmpty(mImgUrl)) {
            new Thread(() -> fetchShareImage(allGranted, activity, onDownloadFinished)).start();
        }
    }

    private InputStream getImageStream(String url) {
        // Opens a plain stream on the URL; an IOException is printed and yields null. Opening it
        // does network I/O, so it must run off the UI thread, as fetchShareImage does.
        InputStream inputStream = null;
        try {
            URL imageUrl = new URL(url);
            inputStream = imageUrl.openStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    public void setPointTypeAndId(int type, String id) {
        // Enables point rewards for later taps, since onClick requires pointFrom above zero and a
        // non-empty linkId.
        pointFrom = type;
        linkId = id;
    }

    private void addPoints() {
        // Sends the points request with pointFrom and linkId; every callback is empty, so neither
        // success nor failure changes this window.
        AddUserPointsRequest addUserPointsRequest = new AddUserPointsRequest(new RequestResultListener() {
            @Override
            public void onSuccess(@Nullable RequestType requestType, @Nullable Object item) {
            }

            @Override
            public void onFailure(@Nullable LitbError error) {
            }

            @Override
            public void onFailure(@Nullable RequestType requestType, @Nullable Object result) {
            }
        });
        addUserPointsRequest.get(pointFrom, linkId);
    }

    private void onShareComponentClick(int id) {
        // Acts only in a LitbWebViewActivity host: if the tapped id belongs to a link-list
        // channel, the page gets a SHARE_COMPLETE callback with empty params and the popup closes.
        // Ids found only in the image list, such as VK, and the space container id do nothing
        // here. Example: a tap on copy sends SHARE_COMPLETE and dismisses before the copy runs.
        if (mContext != null && mContext instanceof LitbWebViewActivity
                && mAvailablePicShareItemList != null) {
            HashSet<Integer> set = new HashSet<>();
            for (LitbShareItem litbShareItem : mAvailableShareItemList) {
                set.add(litbShareItem.drawable);
            }
            if (set.contains(id)) {
                LitbWebViewActivity activity = (LitbWebViewActivity) mContext;
                activity.callH5Action(JSCallbackType.SHARE_COMPLETE, new NCJParams(JSCallbackType.SHARE_COMPLETE.getType(), Collections.emptyMap()));
                dismiss();
            }
        }
    }

    private Uri withPicUri(String path) {
        Uri uri = null;
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
                }
            }
        }
        return uri;
    }

    /**
     * These static accessors give the posted Runnables above the private fields of the given
     * window; each only returns the field.
     */
    public static Context getContext(LitbSharePopupWindow window) {
        return window.mContext;
    }

    public static View getView(LitbSharePopupWindow window) {
        return window.mView;

    }

    public static LinearLayout getLlContent(LitbSharePopupWindow window) {
        return window.llContent;

    }

    // Downloads the share image and, when permitted, saves it before running the callback on the UI thread
    private void fetchShareImage(boolean hasImagePermissionGranted, FragmentActivity activity, Runnable onDownloadFinished) {
        // onDownloadFinished runs only when a bitmap was decoded from the downloaded stream.
        Bitmap bitmap = BitmapFactory.decodeStream(getImageStream(mImgUrl));
        if(bitmap != null) {
            // The hash of the URL names the file, so repeated shares of the same image reuse one
            // saved file.
            String md5Name = AppUtil.MD5(mImgUrl);
            if(hasImagePermissionGranted) {
                // Without permission nothing is saved and savedImagePath keeps whatever value it
                // held before.
                savedImagePath = saveImage(bitmap, md5Name);
            }
            // The callback starts activities and changes the loading UI, so it is posted to the UI
            // thread rather than run on this worker thread.
            activity.runOnUiThread(onDownloadFinished);
        }
    }

    public static String getImgUrl(LitbSharePopupWindow window) {
        return window.mImgUrl;
    }

    public static String getDescription(LitbSharePopupWindow window) {
        return window.mDescription;
    }

    public static RelativeLayout getSpaceContainer(LitbSharePopupWindow window) {
        return window.mSpaceContainer;
    }

    /**
     * Static forwarders into the private callbacks; each runs the named callback on the given
     * instance.
     */
    public static void invokeShareViaMailLambda(LitbSharePopupWindow instance, Intent intent) {
        instance.onMailImageReady(intent);
    }

    // Attaches the downloaded image to the mail intent and opens the chooser
    private void onMailImageReady(Intent intent) {
        hideProgressBar();
        // When getPicUri finds no saved file, the mail opens without an attachment.
        Uri uri = getPicUri(savedImagePath);
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        // The new-task flag lets the chooser start from a non-activity context as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(Intent.createChooser(intent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Mail", "分享到邮件", null);
    }

    public static void invokeRequestPermissionLambda(LitbSharePopupWindow instance, FragmentActivity activity, Runnable onDownloadFinished, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        instance.requestPermission(activity, onDownloadFinished, allGranted, grantedList, deniedList);
    }

    public static void invokeShareViaPinLambda(LitbSharePopupWindow instance, Intent intent) {
        instance.onPinImageReady(intent);
    }

    // Attaches the downloaded image to the Pinterest intent and opens the chooser
    private void onPinImageReady(Intent intent) {
        hideProgressBar();
        // The content URI comes from withPicUri; from API 24 the grant flags let the receiving app
        // read it.
        Uri uri = withPicUri(savedImagePath);
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        mContext.startActivity(Intent.createChooser(intent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "Pinterest", "分享到Pinterest", null);
    }
}
