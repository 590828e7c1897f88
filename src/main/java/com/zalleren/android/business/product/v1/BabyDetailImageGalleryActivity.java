/*
 * Shows a full-screen pager over a list of review or product photos, where page 0 may be a video,
 * with optional reviewer tools to approve photos and rotate images. The list and flags come from
 * intent extras or saved state. The inner adapter builds one page view per position, caches it,
 * and binds the image, video player, product link, reviewer avatar and approval controls.
 * Page-change callbacks keep the page counter, SKU labels, bottom-bar fade and video play state
 * matched to the visible page. Approval and rotation requests report to one shared listener, which
 * updates the list and the change map; onDestroy posts the net approval changes, and leaving
 * returns the current index as the result.
 */
package com.zalleren.android.business.product.v1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportOnClickListener;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ReviewImageRotateRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.review.ReviewVideoApproveRequest;
import com.zalleren.android.request.upload.ReviewPictureRotateRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.FixedTextureVideoView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.CustomMediaController;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.pagerindicator.LitbReviewImagesIndicator;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LitbVideoCache;
import com.zalleren.android.youtube.view.YouTubeVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class BabyDetailImageGalleryActivity extends SwipeBackBaseActivity {
    /**
     * Photo list shown by the pager. The adapter, listeners and approval callbacks all index into
     * it by page position, so its order must match the pager's pages.
     */
    private ArrayList<ProductPhotoItem> mProductPhotoList;

    private LayoutInflater mLayoutInflater;
    private ImageGalleryPagerAdapter mImageGalleryPagerAdapter;
    /**
     * Bottom user bars of the page being dragged away from and the page being dragged in. Both are
     * looked up once per drag in onViewPageScrollAlphaAnimation and cleared when the pager goes
     * idle, so the next drag fetches its own pair.
     */
    private ViewGroup mScrollCurrView;
    private ViewGroup mScrollNextView;
    /**
     * Last selected page. onPageSelected writes it, back returns it as the "index" result, and
     * onPause checks it to decide whether to pause the video.
     */
    private int mCurrentPage;
    /**
     * When true, the code treats page 0 as the video page: selecting it resumes playback,
     * selecting page 1 pauses it, and tapping it does not close the screen.
     */
    private boolean mHasVideo;
    private TextView mPageNumTv;
    private LitbReviewImagesIndicator mIndicator;
    private TextView mLabelSkuName;
    private TextView mLabelSkuNoImg;
    private int mScreenWidth = 0;
    /**
     * Source screen code. Value 1 shows the "x / n" page text and hides the dot indicator. Values
     * 2, 3 and 4 show the indicator and pick the tracking module and code used for the product
     * link.
     */
    private int mFromType = 1;
    /**
     * Turns on the reviewer tools: the approve checkbox and the rotate buttons on each non-video
     * page.
     */
    private boolean mShowApprove = false;
    private UserReview mUserReview;
    /**
     * Matches a slash, six digits, an optional slash and the rest of the string. approvePhoto uses
     * it to cut an image id out of a big-image URL when no id field is set.
     */
    private static final String PATTERN_IAMGEURL = "\\/[0-9]{6}\\/?.*";
    /**
     * Index of the review that opened this screen. It is shown one-based in the product link click
     * tag and sent back with the approval results in onDestroy.
     */
    private int mReviewIndex = 0;

    private GlideImageLoader mImageLoader;

    /**
     * Installed on the pager in onCreate. It drives the page counter, indicator, SKU labels, video
     * focus and bottom-bar fading from the pager's callbacks.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(final int index) {
            mCurrentPage = index;
            // Only landing on page 0 or page 1 changes video state, since page 1 is the only
            // neighbour of page 0. Moving from page 1 to page 2 leaves the already paused video
            // alone.
            if (mHasVideo) {
                if (index == 0) {
                    mImageGalleryPagerAdapter.syncVideoState(true);
                } else if (index == 1) {
                    mImageGalleryPagerAdapter.syncVideoState(false);
                }
            }
            updateSkuImgTips(index);
            // The counter is one-based: index 0 of 5 photos reads as page 1 of 5 through the
            // current_page_num format.
            mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), index + 1,
                    mProductPhotoList.size()));
            mIndicator.setCurrentIndex(mCurrentPage);
        }

        @Override
        public void onPageScrolled(final int position, final float offset,
                final int offsetPixels) {
            // While the user drags away from the video page, the media controller is hidden so it
            // does not stay over the next page.
            if (mHasVideo && position == 0) {
                mImageGalleryPagerAdapter.hideVideoMediaController();
            }
            onViewPageScrollAlphaAnimation(position, offset, offsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Dropping the cached bar views at idle makes the next drag, which may start from
            // another page, look up its own pair.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mScrollCurrView = null;
                mScrollNextView = null;
            }
        }
    };

    /**
     * Shows the SKU name of the photo at index. When that photo has no image of its own, it also
     * shows a tip built from the sku_pic_tips format. An empty list does nothing.
     */
    private void updateSkuImgTips(int index) {
        if (mProductPhotoList == null || mProductPhotoList.size() <= 0) {
            return;
        }
        // Clamps the index into the list, so callers may pass any page number. For example, index
        // 7 with 3 photos becomes 2, and index -1 becomes 0.
        if (index < 0) {
            index = 0;
        } else if (index >= mProductPhotoList.size()) {
            index = mProductPhotoList.size() - 1;
        }
        ProductPhotoItem reviewItem = mProductPhotoList.get(index);
        String skuName = reviewItem.skuName;
        // With no SKU name both labels are hidden, whatever hasImg says.
        if (AppUtil.isEmptyString(skuName)) {
            mLabelSkuName.setVisibility(View.GONE);
            mLabelSkuNoImg.setVisibility(View.GONE);
        } else {
            if (!reviewItem.hasImg) {
                String tips = String.format(getString(R.string.sku_pic_tips), skuName);
                mLabelSkuNoImg.setText(tips);
                mLabelSkuNoImg.setVisibility(View.VISIBLE);
            } else {
                mLabelSkuNoImg.setVisibility(View.GONE);
            }
            mLabelSkuName.setText(skuName);
            mLabelSkuName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a view's opacity through a zero-length animation that starts and ends at the same
     * alpha. setFillAfter keeps that alpha after the animation ends. A null view is skipped, which
     * happens when a neighbour page has not been built.
     */
    private void alphaAnimationView(float blackFadeAlpha, View locomotiveView) {
        if (locomotiveView == null) {
            return;
        }
        AlphaAnimation blackFadeOutAnim = new AlphaAnimation(blackFadeAlpha,
                blackFadeAlpha);
        blackFadeOutAnim.setDuration(0);
        blackFadeOutAnim.setFillAfter(true);
        locomotiveView.startAnimation(blackFadeOutAnim);
    }

    /**
     * Cross-fades the bottom user bars of the current and next page during a drag. Nothing changes
     * in the first third of the screen width; past that point the next bar fades in and the
     * current one fades out linearly.
     */
    private void onViewPageScrollAlphaAnimation(int position, float offset,
            int offsetPixels) {
        // An offset of zero means the pager rests exactly on a page, so there is nothing to fade.
        if (offset == 0) {
            return;
        }
        if (mImageGalleryPagerAdapter != null) {
            if (mScrollCurrView == null) {
                mScrollCurrView = mImageGalleryPagerAdapter
                        .getUserBottomLayoutForIndex(position);
            }
            if (mScrollNextView == null) {
                mScrollNextView = mImageGalleryPagerAdapter
                        .getUserBottomLayoutForIndex(position + 1);
            }
            if (mScrollCurrView != null && mScrollNextView != null) {
                // Example with mScreenWidth 1080: checkLineX is 360. At offsetPixels 720 the next
                // bar gets (720-360)/(1080-360) = 0.5 and the current bar gets 0.5. At 1080 they
                // reach 1 and 0.
                int checkLineX = mScreenWidth / 3;
                if (offsetPixels > checkLineX) {
                    float nextView = offsetPixels - checkLineX;
                    float nextBottomAlpha = nextView
                            / (float) (mScreenWidth - checkLineX);
                    alphaAnimationView(nextBottomAlpha, mScrollNextView);
                    alphaAnimationView(1 - nextBottomAlpha, mScrollCurrView);
                } else {
                    // Before the check line the pair is pinned back to fully hidden and fully
                    // shown, which also undoes a fade from a drag that reversed.
                    alphaAnimationView(0, mScrollNextView);
                    alphaAnimationView(1, mScrollCurrView);
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_detail_image_gallery);
        setSwipeBackEnable(false);
        // Configures the system bars through ImmersionBar: the status-bar placeholder view acts as
        // the title bar, the status icons are light, and the bar colour is color_8000000.
        ImmersionBar.with(this).titleBar(findViewById(R.id.status_bar_view)).statusBarDarkFont(false).statusBarColor(R.color.color_8000000).init();

        mImageLoader = new GlideImageLoader(BabyDetailImageGalleryActivity.this, R.drawable.cateloading);

        final Intent intent = getIntent();
        int startPosition = 0;
        // Saved state wins over the intent. The saved bundle holds no start index, so after a
        // restore startPosition stays 0 and the pager opens on the first page.
        if (savedInstanceState != null) {
            mProductPhotoList = (ArrayList<ProductPhotoItem>) savedInstanceState.getSerializable("product_photo_list");
            mHasVideo = savedInstanceState.getBoolean("product_has_video", false);
            mFromType = savedInstanceState.getInt("images_from_type", 1);
            mReviewIndex = savedInstanceState.getInt("product_review_index", 0);
            mUserReview = savedInstanceState.getParcelable("user_review");
        } else if (intent != null) {
            mProductPhotoList = (ArrayList<ProductPhotoItem>) intent.getSerializableExtra("product_photo_list");
            mHasVideo = intent.getBooleanExtra("product_has_video", false);
            startPosition = intent.getIntExtra("product_photo_list_index", 0);
            mFromType = intent.getIntExtra("images_from_type", 1);
            mReviewIndex = intent.getIntExtra("product_review_index", 0);
            mUserReview = intent.getParcelableExtra("user_review");
        }
        // A missing list becomes empty, so the counter, indicator and adapter can call size()
        // without null checks.
        if (null == mProductPhotoList) {
            mProductPhotoList = new ArrayList<ProductPhotoItem>();
        }
        mLayoutInflater = LayoutInflater.from(this);
        mScreenWidth = AppUtil.getScreenWidth();
        mCurrentPage = startPosition;
        mPageNumTv = (TextView) findViewById(R.id.baby_detail_img_page_num_tv);
        mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), startPosition + 1,
                mProductPhotoList.size()));

        // Reviewer mode defaults to the stored "reviewer_admin" flag. An explicit sku_show_approve
        // extra overrides it in either direction.
        mShowApprove = FileUtil.loadBoolean("reviewer_admin", false);
        mIndicator = (LitbReviewImagesIndicator) findViewById(R.id.lrii_product_detail_image_indicator);
        if (getIntent().hasExtra("sku_show_approve")) {
            mShowApprove = getIntent().getBooleanExtra("sku_show_approve", false);
        }

        if (mFromType == 1) {
            mIndicator.setVisibility(View.GONE);
            mPageNumTv.setVisibility(View.VISIBLE);
        } else {
            // The indicator gets the total count once; onPageSelected then moves its current dot.
            mIndicator.setTotal(mProductPhotoList.size());
            mIndicator.setVisibility(View.VISIBLE);
            mPageNumTv.setVisibility(View.GONE);
        }

        mLabelSkuName = (TextView) findViewById(R.id.label_sku_name);
        mLabelSkuNoImg = (TextView) findViewById(R.id.label_sku_no_img);
        updateSkuImgTips(mCurrentPage);

        mImageGalleryPagerAdapter = new ImageGalleryPagerAdapter();
        final HorizontalViewPager viewPager = (HorizontalViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(mImageGalleryPagerAdapter);
        viewPager.setOnPageChangeListener(mOnPageChangeListener);
        // Keeps up to two pages on each side of the current one attached, so the neighbour's
        // bottom bar is usually built when a drag starts.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(startPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only net approval changes are posted: an image approved and then changed back drops out
        // of the map, so an empty map sends no event. Receivers get the review index together with
        // a map from position to approved value.
        if (mApproveChangedImg.size() > 0) {
            BusEvent busEvent = new BusEvent("busevent_msg_reviewphoto_approve_changed");
            ReviewPhotoApproveRequest.PhotoApproveResults photoApproveResults =
                new ReviewPhotoApproveRequest.PhotoApproveResults();
            photoApproveResults.mReviewIndex = mReviewIndex;
            photoApproveResults.mApproveResultMap = mApproveChangedImg;
            busEvent.setData(photoApproveResults);
            EventBus.getDefault().post(busEvent);
        }
        // Clearing the adapter stops video playback and drops the cached page views. Nulling it
        // makes later request callbacks that check the adapter skip their page refresh.
        mProductPhotoList.clear();
        mImageGalleryPagerAdapter.clear();
        mImageGalleryPagerAdapter = null;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Acts only on the first key-down of a press, so a held back key does not finish
                // twice. The "index" extra tells the caller which page was last shown, and the
                // zoom-out transition replaces the default exit animation.
                if (event.getRepeatCount() == 0) {
                    final Intent intent = new Intent();
                    intent.putExtra("index", mCurrentPage);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, R.anim.zoon_out_in);
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while the video page is shown pauses a playing video. isVideoPlaying
        // stays true, so a later selection of page 0 starts it again through syncVideoState.
        if (mHasVideo) {
            if (mCurrentPage == 0) {
                mImageGalleryPagerAdapter.syncVideoState(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // The list is copied into a new ArrayList before it is put in the bundle, so the
            // bundle does not hold the live list object.
            outState.putSerializable("product_photo_list", new ArrayList<ProductPhotoItem>(mProductPhotoList));
            outState.putBoolean("product_has_video", mHasVideo);
            outState.putInt("images_from_type", mFromType);
            outState.putInt("product_review_index", mReviewIndex);
            outState.putParcelable("user_review", mUserReview);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds one view per pager position from gallery_item, caches it by position, and rebinds it
     * on every instantiateItem. Because getItemPosition always returns POSITION_NONE, each
     * notifyDataSetChanged rebuilds all attached pages from the cache. That is how rotation,
     * approval and video state changes reach the screen.
     */
    public class ImageGalleryPagerAdapter extends PagerAdapter {

        /**
         * Page view that holds the video player. It is set when a video snapshot page is bound,
         * and clear, hideVideoMediaController and syncVideoState read it.
         */
        private View mVideoConvertView;
        /**
         * Page views keyed by position. destroyItem only detaches a view from the pager, so a
         * later instantiateItem for that position reuses the same view with its player and
         * listeners.
         */
        private final WeakHashMap<Integer, View> mViewPagerCache = new WeakHashMap<Integer, View>();

        /**
         * Pending rotations keyed by image id, each holding the summed degrees since the screen
         * opened. An entry disappears when its total returns to a multiple of 360, and the done
         * button shows while any entry remains.
         */
        public HashMap<String, Integer> mRotatedImgs = new HashMap<String, Integer>();

        private final Animation mAmDone = AnimationUtils
                .loadAnimation(BabyDetailImageGalleryActivity.this, R.anim.favorite_btn_anim);

        public ImageGalleryPagerAdapter() {}

        /**
         * Stops the video and its loading animation and forgets all cached pages. onDestroy calls
         * it before dropping the adapter.
         */
        public void clear() {
            if (mHasVideo && (mVideoConvertView != null)) {
                final ViewHolder currViewHolder = (ViewHolder) mVideoConvertView
                        .getTag();
                currViewHolder.mVideoView.stopPlayback();
                if (currViewHolder.mVideoLoading.getDrawable() != null
                        && currViewHolder.mVideoLoading.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) currViewHolder.mVideoLoading
                            .getDrawable()).stop();
                }
                mVideoConvertView = null;
            }
            mViewPagerCache.clear();
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mProductPhotoList == null ? null : mProductPhotoList.size();
        }

        /**
         * Returns null for indexes outside the list, which instantiateItem treats as a page with
         * nothing to bind.
         */
        private ProductPhotoItem getItem(final int index) {
            if (mProductPhotoList == null) {
                return null;
            }
            if (index >= 0 && index < mProductPhotoList.size()) {
                return mProductPhotoList.get(index);
            }
            return null;
        }

        /**
         * Returns the bottom user bar of a cached page, or null when that position has not been
         * built, as for the position after the last page.
         */
        public ViewGroup getUserBottomLayoutForIndex(final int position) {
            final View viewPageView = mViewPagerCache.get(position);
            if (viewPageView != null) {
                final ViewHolder viewHolder = (ViewHolder) viewPageView.getTag();
                return viewHolder.mUserBottomLayout;
            }
            return null;
        }

        /**
         * Hides the video page's media controller if it is showing, then rebuilds the pages.
         */
        public void hideVideoMediaController() {
            if (mHasVideo && (mVideoConvertView != null)) {
                ViewHolder currViewHolder = (ViewHolder) mVideoConvertView.getTag();
                if (currViewHolder != null && currViewHolder.mMediaController != null) {
                    if (currViewHolder.mMediaController.isShowing()) {
                        currViewHolder.mMediaController.hide();
                        notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final View inflate;
            final ViewHolder viewHolder;

            // A position gets a new view only on its first build; later builds reuse the cached
            // view. isNewView also gates the show and display tracking below, so rebuilding a page
            // does not count it again.
            final boolean isNewView = mViewPagerCache.get(position) == null;
            if (isNewView) {
                viewHolder = new ViewHolder();
                inflate = mLayoutInflater.inflate(R.layout.gallery_item, container, false);
                viewHolder.mVideoPlayImg = (ImageView) inflate.findViewById(R.id.baby_detail_video_play);
                viewHolder.mVideoLoading = (ImageView) inflate.findViewById(R.id.baby_detail_video_loading);
                viewHolder.mVideoBackground = (RelativeLayout) inflate.findViewById(R.id.baby_detail_video_bg);
                viewHolder.mVideoController = (RelativeLayout) inflate.findViewById(R.id.baby_detail_video_controller);
                viewHolder.mVideoView = (FixedTextureVideoView)inflate.findViewById(R.id.baby_detail_video);
                viewHolder.mBackgroundImg = (YouTubeVideoView) inflate.findViewById(R.id.ytvv_gallery_item);
                viewHolder.mUserBottomLayout = (RelativeLayout) inflate.findViewById(R.id.baby_detail_top_user);
                viewHolder.mUserBottomBg = inflate.findViewById(R.id.baby_detail_user_bg);
                viewHolder.mUserHeaderIv = (CircleImageView) inflate.findViewById(R.id.baby_detail_top_user_header);
                viewHolder.mUserNameTv = (TextView) inflate.findViewById(R.id.baby_detail_top_user_name);
                viewHolder.mProductLinkLayout = (RelativeLayout) inflate.findViewById(R.id.product_link_rl);
                viewHolder.mPrice = (TextView) inflate.findViewById(R.id.price);
                viewHolder.mDetails = (TextView) inflate.findViewById(R.id.details);
                viewHolder.mCbPhotoApprove = (CheckBox) inflate.findViewById(R.id.cb_product_detail_image_approve);
                viewHolder.mIvRotateDone = (ImageView) inflate.findViewById(R.id.iv_product_detail_image_rotate_done);
                viewHolder.mIvRotateNegative =
                    (ImageView) inflate.findViewById(R.id.iv_product_detail_image_rotate_negative);
                viewHolder.mIvRotatePositive =
                    (ImageView) inflate.findViewById(R.id.iv_product_detail_image_rotate_positive);
                // The holder rides on the view's tag, which is how later binds, scroll fading and
                // video sync find the child views.
                inflate.setTag(viewHolder);
                mViewPagerCache.put(position, inflate);
            } else {
                inflate = mViewPagerCache.get(position);
                viewHolder = (ViewHolder) inflate.getTag();
            }
            container.addView(inflate);

            // Resets the image view before binding, so a reused view shows no stale review image
            // when the item is missing.
            viewHolder.mBackgroundImg.setThumbMode(1);
            viewHolder.mBackgroundImg.setIReviewImage(null);

            ProductPhotoItem photoItem = getItem(position);
            if (photoItem != null) {
                viewHolder.mBackgroundImg.setIReviewImage(photoItem.reviewImg);
                if (mShowApprove) {
                    viewHolder.mCbPhotoApprove.setVisibility(View.VISIBLE);
                    // The tag carries the page position for the shared checkbox listener. The
                    // listener is removed before setChecked, so restoring the box from the item's
                    // state does not send an approval request. A box is checked when approved is
                    // 0.
                    viewHolder.mCbPhotoApprove.setTag(position);
                    viewHolder.mCbPhotoApprove.setOnCheckedChangeListener(null);
                    viewHolder.mCbPhotoApprove.setChecked(photoItem.approved == 0);
                    viewHolder.mCbPhotoApprove.setOnCheckedChangeListener(mOnCheckedChangeListener);

                    viewHolder.mIvRotatePositive.setVisibility(View.VISIBLE);
                    viewHolder.mIvRotateNegative.setVisibility(View.VISIBLE);
                    // The done button appears on every approve-mode page once any image has a
                    // pending rotation, because each rotate click rebuilds all pages.
                    if (mRotatedImgs.size() > 0) {
                        viewHolder.mIvRotateDone.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mIvRotateDone.setVisibility(View.GONE);
                    }
                    // Rotates the shown image by 90 degrees and adds 90 to its total. Example:
                    // totals go 90, 180, 270, then 360 removes the entry. mRotatedDegree is
                    // written only when an entry already existed.
                    viewHolder.mIvRotatePositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewHolder.mBackgroundImg.rotateBy(90);
                            if (mRotatedImgs.containsKey(photoItem.reviewImg.imgId)) {
                                int totoalDegree = mRotatedImgs.get(photoItem.reviewImg.imgId) + 90;
                                photoItem.mRotatedDegree = totoalDegree;
                                if (totoalDegree % 360 == 0) {
                                    mRotatedImgs.remove(photoItem.reviewImg.imgId);
                                } else {
                                    mRotatedImgs.put(photoItem.reviewImg.imgId, totoalDegree);
                                }
                            } else {
                                mRotatedImgs.put(photoItem.reviewImg.imgId, 90);
                            }
                            notifyDataSetChanged();
                        }
                    });
                    // Works like the positive button with -90. For example, starting from 90, one
                    // click brings the total to 0 and removes the entry.
                    viewHolder.mIvRotateNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewHolder.mBackgroundImg.rotateBy(-90);
                            if (mRotatedImgs.containsKey(photoItem.reviewImg.imgId)) {
                                int totoalDegree = mRotatedImgs.get(photoItem.reviewImg.imgId) - 90;
                                photoItem.mRotatedDegree = totoalDegree;
                                if (totoalDegree % 360 == 0) {
                                    mRotatedImgs.remove(photoItem.reviewImg.imgId);
                                } else {
                                    mRotatedImgs.put(photoItem.reviewImg.imgId, totoalDegree);
                                }
                            } else {
                                mRotatedImgs.put(photoItem.reviewImg.imgId, -90);
                            }
                            notifyDataSetChanged();
                        }
                    });

                    // Sends every pending rotation in one request: the ids and degrees go as two
                    // comma lists in the map's key order, so the nth degree belongs to the nth id.
                    // Then plays the done animation on the button.
                    viewHolder.mIvRotateDone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringBuilder imgIdsSb = new StringBuilder();
                            StringBuilder degreesSb = new StringBuilder();
                            int count = 0;
                            for (String imgId : mRotatedImgs.keySet()) {
                                if (count > 0) {
                                    imgIdsSb.append(",");
                                    degreesSb.append(",");
                                }
                                imgIdsSb.append(imgId);
                                int totalDegree = mRotatedImgs.get(imgId);
                                // Each total is reduced with Java's remainder, which keeps the
                                // sign, and then mapped to the opposite-direction degree. Example:
                                // 450 becomes 90 and is sent as 270; -90 is sent as 90; -450
                                // becomes -90 and is sent as 90. Any other remainder sends 0.
                                totalDegree = totalDegree % 360;
                                int rotateDegree = 0;
                                switch (totalDegree) {
                                    case -270: {
                                        rotateDegree = 270;
                                        break;
                                    }
                                    case -180: {
                                        rotateDegree = 180;
                                        break;
                                    }
                                    case -90: {
                                        rotateDegree = 90;
                                        break;
                                    }
                                    case 90: {
                                        rotateDegree = 270;
                                        break;
                                    }
                                    case 180: {
                                        rotateDegree = 180;
                                        break;
                                    }
                                    case 270: {
                                        rotateDegree = 90;
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                degreesSb.append(rotateDegree);
                                count++;
                            }
                            new ReviewPictureRotateRequest(mRequestResultListener).send(imgIdsSb.toString(), degreesSb.toString(), true);
                            viewHolder.mIvRotateDone.startAnimation(mAmDone);
                        }
                    });
                } else {
                    // Outside reviewer mode the checkbox listener is removed as well, so a reused
                    // view cannot send approvals.
                    viewHolder.mCbPhotoApprove.setVisibility(View.GONE);
                    viewHolder.mCbPhotoApprove.setOnCheckedChangeListener(null);

                    viewHolder.mIvRotatePositive.setVisibility(View.GONE);
                    viewHolder.mIvRotateNegative.setVisibility(View.GONE);
                    viewHolder.mIvRotateDone.setVisibility(View.GONE);
                }
                // Video items never show rotate buttons, even in reviewer mode, and load by video
                // id. Other items load the big image URL.
                if (photoItem.reviewImg.isVideo()) {
                    viewHolder.mIvRotatePositive.setVisibility(View.GONE);
                    viewHolder.mIvRotateNegative.setVisibility(View.GONE);
                    viewHolder.mIvRotateDone.setVisibility(View.GONE);
                    viewHolder.mBackgroundImg.setVideoId(photoItem.reviewImg.video);
                } else {
                    viewHolder.mBackgroundImg.setImageUrl(photoItem.reviewImg.bigimage);
                }
                // Reapplies the stored rotation total for this image whenever the page is bound.
                if (mRotatedImgs.containsKey(photoItem.reviewImg.imgId)) {
                    viewHolder.mBackgroundImg.rotateBy(mRotatedImgs.get(photoItem.reviewImg.imgId));
                }
                viewHolder.mBackgroundImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // The video page ignores taps. Other pages close the gallery and return
                        // their position as "index", like the back key.
                        if (mHasVideo && position == 0) {
                            return;
                        }
                        final Intent intent = new Intent();
                        intent.putExtra("index", position);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        overridePendingTransition(0, R.anim.zoon_out_in);
                    }
                });

                // The product link shows only when the photo carries a product id, a price and a
                // product name.
                if (!TextUtils.isEmpty(photoItem.reviewImg.product_id)
                        && !TextUtils.isEmpty(photoItem.reviewImg.price)
                        && !TextUtils.isEmpty(photoItem.reviewImg.product_name)) {
                    viewHolder.mProductLinkLayout.setVisibility(View.VISIBLE);
                    CountryExtKt.textSymbolLeftPrice(viewHolder.mPrice, photoItem.reviewImg.currency, photoItem.reviewImg.price);

                    String createReportPrev_module = "";
                    String createReportCurrent_module = "";
                    String createReportCurrent_code = null;

                    String Details = getResources().getString(R.string.Details);
                    // Drops the last two characters of the localized Details string before showing
                    // it.
                    Details = Details.substring(0, Details.length() - 2);
                    viewHolder.mDetails.setText(Details);

                    final String product_id = photoItem.reviewImg.product_id;

                    // Minimal product record for tracking: id, currency, name and one image built
                    // from the review image. Fields not set here, such as category, brand and
                    // prices, keep ProductInfo's defaults.
                    final ProductInfo proInfo = new ProductInfo();
                    proInfo.item_id = product_id;
                    proInfo.currency = photoItem.reviewImg.currency;
                    proInfo.item_name = photoItem.reviewImg.product_name;

                    ItemImg img = new ItemImg();
                    img.img_id = photoItem.reviewImg.imgId;
                    img.img_url = photoItem.reviewImg.product_img;
                    img.width = photoItem.reviewImg.width;
                    img.height = photoItem.reviewImg.height;

                    img.image_scale = photoItem.reviewImg.image_scale;
                    img.image_scale_text = photoItem.reviewImg.image_scale_text;
                    img.postion = photoItem.reviewImg.position;
                    img.server_image_url = photoItem.reviewImg.server_image_url;
                    img.server_image_host = photoItem.reviewImg.server_image_host;

                    List<ItemImg> item_imgs = new ArrayList<ItemImg>();
                    item_imgs.add(img);
                    proInfo.item_imgs = (ArrayList<ItemImg>) item_imgs;

                    // The review position is reported one-based, so review index 0 appears as "1"
                    // in the click tag.
                    int reviewListPos = mReviewIndex + 1;
                    viewHolder.mProductLinkLayout.setTag(R.id.clickTag, ReportUtils.INSTANCE.createCommunityInsiderPost(String.valueOf(reviewListPos), photoItem.reviewId, photoItem.reviewImg.product_id));
                    // The source type picks the previous-module name for tracking and, for types 2
                    // to 4, the current code passed to ProductActivity. Type 1 leaves the code
                    // null, and any other value leaves the module empty and the code null. The
                    // current-module string stays empty in every case.
                    switch (mFromType) {
                    case 2:
                        createReportPrev_module = "Review Detail";
                        createReportCurrent_code = "-3.56.760.";
                        break;
                    case 3:
                        createReportPrev_module = "account.myreiews";
                        createReportCurrent_code = "-3.57.760.";
                        break;
                    case 4:
                        createReportPrev_module = "Community";
                        createReportCurrent_code = "-3.55.760.";
                        break;
                    case 1:
                        createReportPrev_module = "product.detail";
                        break;
                    }

                    // Copies the values into final locals so the click listener below can capture
                    // them.
                    final String createReportPrev_moduleFinal = createReportPrev_module;
                    final String createReportCurrent_moduleFinal = createReportCurrent_module;
                    final String createReportCurrent_codeFinal = createReportCurrent_code;
                    GAEvent showEvent = new GAEvent();
                    showEvent.setEventAction("product_show");
                    showEvent.setEventCategory("android_community_insiders");
                    showEvent.setEventLabel(product_id);
                    // The show event fires only when the page view is first built, not on rebuilds
                    // after notifyDataSetChanged.
                    if (isNewView) {
                        Track.getSingleton().GAEventTrack(showEvent);
                    }
                    // A click logs the product click event and opens the product screen with the
                    // module, code and page position. It then records click track data from the
                    // same minimal record, using the group-buying price when is_group_buying is
                    // set and the sale price otherwise.
                    viewHolder.mProductLinkLayout.setOnClickListener(new ReportOnClickListener() {

                        @Override
                        public void onClick(View view) {
                            super.onClick(view);
                            GAEvent clickEvent = new GAEvent();
                            clickEvent.setEventAction("product_click");
                            clickEvent.setEventCategory("android_community_insiders");
                            clickEvent.setEventLabel(product_id);
                            Track.getSingleton().GAEventTrack(clickEvent);
                            ProductActivity.openActivity(BabyDetailImageGalleryActivity.this, product_id, createReportCurrent_moduleFinal,
                                    createReportCurrent_codeFinal,
                                    position);
                            TrackDataManager.getInstance().insertTrackData(
                                    80,
                                    "track_type_enhancement",
                                    createReportPrev_moduleFinal,
                                    TrackDataManager.getInstance().generateProductTrackData(createReportPrev_moduleFinal, proInfo.item_id,
                                            proInfo.item_name,
                                            proInfo.mCategoryName,
                                            proInfo.brand_name,
                                            null,
                                            position,
                                            createReportPrev_moduleFinal + "_" + "Product Info",
                                            TrackDataManager.ACTION.ACTION_CLICK),
                                    TrackDataManager.getInstance().generateProductLogData(
                                            proInfo.item_id, proInfo.item_name,
                                            proInfo.mCategoryName,
                                            proInfo.brand_name,
                                            null,
                                            position,
                                            (proInfo.is_group_buying ? proInfo.group_buying_price
                                                    : proInfo.sale_price)
                                                    + "",
                                            TrackDataManager.ACTION.ACTION_CLICK));
                        }
                    });

                    // Display track data is recorded once per built view, like the show event
                    // above.
                    if (isNewView) {
                    TrackDataManager.getInstance().insertTrackData(
                            101,
                            "track_type_enhancement",
                            createReportPrev_module,
                            TrackDataManager.getInstance().generateProductTrackData(createReportPrev_module, proInfo.item_id, proInfo.item_name,
                                    proInfo.mCategoryName,
                                    proInfo.brand_name,
                                    null,
                                    position,
                                    createReportPrev_module + "_" + "Product Info",
                                    TrackDataManager.ACTION.ACTION_DISPLAY),
                            TrackDataManager.getInstance().generateProductLogData(
                                    proInfo.item_id, proInfo.item_name,
                                    proInfo.mCategoryName,
                                    proInfo.brand_name,
                                    null,
                                    position,
                                    (proInfo.is_group_buying ? proInfo.group_buying_price
                                            : proInfo.sale_price)
                                            + "",
                                    TrackDataManager.ACTION.ACTION_DISPLAY));
                    }
                } else {
                    viewHolder.mProductLinkLayout.setVisibility(View.GONE);
                }

                // Video snapshot pages get a player with a media controller. Its listeners keep
                // the play icon, controller overlay and loading view in step with the player.
                if (photoItem.isVideoSnapshot) {
                    final String CACHE_FAILED = getResources().getString(R.string.video_loading_failed);
                    final ViewHolder videoHolder = viewHolder;
                    final String currentVideo = photoItem.videoUri;
                    videoHolder.mVideoPlayImg.setVisibility(View.VISIBLE);
                    videoHolder.mVideoController.setVisibility(View.VISIBLE);
                    videoHolder.mVideoView.setBackgroundColor(Color.BLACK);
                    videoHolder.mMediaController = new CustomMediaController(BabyDetailImageGalleryActivity.this);
                    videoHolder.mMediaController.setAnchorView(videoHolder.mVideoView);
                    videoHolder.mVideoView.setMediaController(videoHolder.mMediaController);
                    // On a playback error the player is stopped and released, the page returns to
                    // its paused look, and a dialog reports the failure. Returning true marks the
                    // error as handled; if stopping throws, false is returned.
                    videoHolder.mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            try {
                                mp.stop();
                                mp.release();
                                videoHolder.isVideoPlaying = false;
                                videoHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_play);
                                videoHolder.mVideoController.setVisibility(View.VISIBLE);
                                videoHolder.mVideoLoading.setVisibility(View.GONE);
                                notifyDataSetChanged();
                                showNetworkErrorMessage(CACHE_FAILED);
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });

                    // At the end of the video the page goes back to the play icon and shows the
                    // controller overlay again.
                    videoHolder.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            videoHolder.isVideoPlaying = false;
                            videoHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_play);
                            videoHolder.mVideoController.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        }
                    });

                    // Buffering info from the player shows or hides the loading view and sets
                    // isVideoPrepared. The play tap and syncVideoState read isVideoPrepared to
                    // decide whether to show the loading view.
                    videoHolder.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {
                            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                @Override
                                public boolean onInfo(final MediaPlayer mp, final int what,
                                        final int extra) {
                                    switch (what) {
                                        case MediaPlayer.MEDIA_INFO_BUFFERING_START: //开始缓冲视频
                                            videoHolder.isVideoPrepared = false;
                                            videoHolder.mVideoLoading.setVisibility(View.VISIBLE);
                                            break;
                                        case MediaPlayer.MEDIA_INFO_BUFFERING_END: //结束缓冲视频
                                            videoHolder.isVideoPrepared = true;
                                            videoHolder.mVideoLoading.setVisibility(View.GONE);
                                            videoHolder.mVideoView.setBackgroundColor(Color.TRANSPARENT);
                                            break;
                                    }
                                    notifyDataSetChanged();
                                    return false;
                                }
                            });
                        }
                    });
                    videoHolder.mVideoPlayImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a network connection, play is refused unless the cache
                            // already holds this video.
                            if (!AppUtil.isNetworkAvailable(BabyDetailImageGalleryActivity.this) && !LitbVideoCache.getSingleton().isCached(currentVideo)) {
                                showNetworkErrorMessage(CACHE_FAILED);
                                return;
                            }
                            videoHolder.mVideoView.setFixedSize(AppUtil.getScreenWidth(), AppUtil.getScreenHeight());
                            videoHolder.mVideoBackground.setVisibility(View.VISIBLE);
                            videoHolder.mVideoView.setVisibility(View.VISIBLE);
                            videoHolder.mVideoController.setVisibility(View.INVISIBLE);
                            // If the player is already running, only the icon changes. Otherwise
                            // playback starts, and a frame-animation spinner shows until buffering
                            // ends.
                            if (videoHolder.mVideoView.isPlaying()) {
                                videoHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_pause);
                            } else {
                                videoHolder.mVideoView.start();
                                videoHolder.isVideoPlaying = true;
                                if (!videoHolder.isVideoPrepared) {
                                    videoHolder.mVideoLoading.clearAnimation();
                                    videoHolder.mVideoLoading.setImageResource(R.drawable.loading_frame2);
                                    ((AnimationDrawable) videoHolder.mVideoLoading.getDrawable()).start();
                                    videoHolder.mVideoLoading.setVisibility(View.VISIBLE);
                                }
                                videoHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_pause);
                            }
                            notifyDataSetChanged();
                        }
                    });
                    // The player reads through the cache's proxy URL. The path is set only while
                    // not playing, so rebinding the page during playback does not restart the
                    // video.
                    final String finalVideo = LitbVideoCache.getSingleton().getProxyUrl(currentVideo, false);
                    if (!videoHolder.isVideoPlaying) {
                        videoHolder.mVideoView.setVideoPath(finalVideo);
                    }
                    // Remembered so that page-change and lifecycle calls can reach this player.
                    mVideoConvertView = inflate;
                }

                if (photoItem.isUserReviewPhoto) {
                    viewHolder.mUserBottomBg.setVisibility(View.VISIBLE);
                    viewHolder.mUserBottomLayout.setVisibility(View.VISIBLE);
                    viewHolder.mUserNameTv.setText(photoItem.customerName);
                    // An empty or literal "null" avatar URL shows the default head icon. Absolute
                    // http URLs load as they are, and relative paths are prefixed with the image
                    // host. The default icon is set first so it shows until the load finishes.
                    if (TextUtils.isEmpty(photoItem.customerPhotoUrl) || "null".equals(photoItem.customerPhotoUrl)) {
                        viewHolder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
                    } else {
                        if (photoItem.customerPhotoUrl.startsWith("http")) {
                            viewHolder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
                            mImageLoader.loadImage(photoItem.customerPhotoUrl, viewHolder.mUserHeaderIv);
                        } else {
                            String photoUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + photoItem.customerPhotoUrl;
                            viewHolder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
                            mImageLoader.loadImage(photoUrl, viewHolder.mUserHeaderIv);
                        }
                    }
                } else {
                    viewHolder.mUserBottomBg.setVisibility(View.GONE);
                    viewHolder.mUserBottomLayout.setVisibility(View.GONE);
                }
            }
            return inflate;
        }

        /**
         * Shows a one-button dialog with the given text; OK only dismisses it.
         */
        public void showNetworkErrorMessage(String message){
            LayoutInflater factory = LayoutInflater.from(BabyDetailImageGalleryActivity.this);
            View loginView = factory.inflate(R.layout.place_order_reson_dialog, null);
            TextView text = (TextView) loginView.findViewById(R.id.info_tv);
            text.setText(message);
            CustomDialog.Builder orderInfoBuilder = new CustomDialog.Builder(BabyDetailImageGalleryActivity.this);
            orderInfoBuilder.setContentView(loginView);
            orderInfoBuilder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            CustomDialog orderInfoDialog = orderInfoBuilder.create();
            orderInfoDialog.show();
        }

        /**
         * Resumes (hasFocus true) or pauses the video page's player, but only when the user had
         * started it, so an unstarted video never begins on its own. Pausing also needs canPause,
         * and the pages are rebuilt afterwards.
         */
        public void syncVideoState(boolean hasFocus) {
            if (mHasVideo && (mVideoConvertView != null)) {
                ViewHolder currViewHolder = (ViewHolder) mVideoConvertView.getTag();
                if (currViewHolder != null && currViewHolder.mVideoView != null && currViewHolder.isVideoPlaying) {
                    if (hasFocus) {
                        currViewHolder.mVideoView.start();
                        if (!currViewHolder.isVideoPrepared) {
                            currViewHolder.mVideoLoading.setVisibility(View.VISIBLE);
                        }
                        currViewHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_pause);
                        currViewHolder.mVideoController.setVisibility(View.INVISIBLE);
                    } else {
                        if (currViewHolder.mVideoView.canPause()) {
                            currViewHolder.mVideoView.pause();
                            currViewHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_play);
                            currViewHolder.mVideoController.setVisibility(View.VISIBLE);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public int getItemPosition(final Object object) {
            // Always reporting POSITION_NONE makes notifyDataSetChanged detach and rebuild every
            // attached page. The rebuild reuses the cached views, so it works as a full rebind.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // Each page object is the view itself, since instantiateItem returns the view.
            return view == object;
        }

        public class ViewHolder {
            public CircleImageView mUserHeaderIv;
            public YouTubeVideoView mBackgroundImg;
            public TextView mUserNameTv;
            public RelativeLayout mUserBottomLayout;
            public View mUserBottomBg;
            public RelativeLayout mProductLinkLayout;
            public TextView mPrice;
            public TextView mDetails;
            public CheckBox mCbPhotoApprove;
            public ImageView mIvRotateDone;
            public ImageView mIvRotateNegative;
            public ImageView mIvRotatePositive;
            private ImageView mVideoLoading;
            private RelativeLayout mVideoBackground;
            private ImageView mVideoPlayImg;
            private RelativeLayout mVideoController;
            private FixedTextureVideoView mVideoView;
            private CustomMediaController mMediaController;
            /**
             * True from a play tap until completion or error; syncVideoState and the bind step
             * both check it.
             */
            private boolean isVideoPlaying;
            /**
             * True once the player reports the end of buffering, and false again when buffering
             * restarts.
             */
            private boolean isVideoPrepared;

            private ViewHolder() {}
        }
    }

    /**
     * Net approval changes from this session, keyed by page position, holding the approved value
     * from the server. A second successful change at the same position removes the entry, treating
     * it as back to where it started.
     */
    private final HashMap<Integer, Integer> mApproveChangedImg = new HashMap<Integer, Integer>();
    /**
     * Shared by every approve checkbox. It reads the page position from the tag set during
     * binding, ignores positions outside the list, and sends a video or a photo approval request.
     */
    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (Integer) buttonView.getTag();
            if (mProductPhotoList == null || position < 0 || position >= mProductPhotoList.size()) {
                return;
            }
            ProductPhotoItem photoItem = mProductPhotoList.get(position);
            if (photoItem.reviewImg.isVideo()) {
                approveVideo(photoItem, position, isChecked);
            } else {
                approvePhoto(photoItem, position, isChecked);
            }
        }

    };

    /**
     * Uses the video id as the id. It sends the negated box state, matching the binding rule that
     * a checked box means approved is 0.
     */
    private void approveVideo(ProductPhotoItem photoItem, int position, boolean isChecked) {
        final ReviewVideoApproveRequest request = new ReviewVideoApproveRequest(mRequestResultListener);
        String imgId = photoItem.reviewImg.video;
        request.get(photoItem.reviewId, imgId, position, !isChecked);
    }

    /**
     * Picks an id from the review image id, then the item's server image URL, then a piece of the
     * big image URL. If none of them is set, no request is sent.
     */
    private void approvePhoto(ProductPhotoItem photoItem, int position, boolean isChecked) {
        final ReviewPhotoApproveRequest request = new ReviewPhotoApproveRequest(mRequestResultListener);

        String imgId = photoItem.reviewImg.imgId;
        if (AppUtil.isEmptyString(imgId)) {
            imgId = photoItem.server_image_url;
            if (AppUtil.isEmptyString(imgId)) {
                imgId = photoItem.reviewImg.bigimage;
                if (AppUtil.isEmptyString(imgId)) {
                    return;
                }

                // find keeps the last match, but the trailing .* runs to the end of the string, so
                // the first match is normally the only one. Example: a URL ending in
                // "/201901/abc.jpg" gives "/201901/abc.jpg", and removing the leading slash yields
                // "201901/abc.jpg".
                Pattern imgIdPattern = Pattern.compile(PATTERN_IAMGEURL);
                Matcher imgIdMatcher = imgIdPattern.matcher(imgId);
                String tempImgId = null;
                while (imgIdMatcher.find()) {
                    tempImgId = imgIdMatcher.group();
                }

                if (TextUtils.isEmpty(tempImgId)) {
                    return;
                }

                imgId = tempImgId.replaceFirst("/", "");
            }
        }

        request.get(photoItem.reviewId, imgId, position, !isChecked);
    }

    /**
     * Receives the results of every approval and rotation request started here; the request type
     * tells them apart.
     */
    private final RequestResultListener mRequestResultListener = new RequestResultListener() {

        @Override
        public void onFailure(@Nullable LitbError error) {

        }

        @Override
        public void onFailure(RequestType type, Object result) {
            // A failed photo approval writes back the approved value carried in the result and
            // rebuilds the pages, which brings the checkbox back in line with it. Failed video
            // approvals fall to the default branch.
            switch (type) {
                case TYPE_REVIEW_REPLY_PHOTO_APPROVE: {
                    ReviewPhotoApproveRequest.PhotoApproveResult resultData = (ReviewPhotoApproveRequest.PhotoApproveResult) result;
                    if (resultData != null && mImageGalleryPagerAdapter != null
                            && mProductPhotoList != null && mProductPhotoList.size() > resultData.mImgPosition) {
                        mProductPhotoList.get(resultData.mImgPosition).approved = resultData.mImgApproved;
                        mImageGalleryPagerAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(RequestType type, Object result) {
            // A successful photo or video approval updates the item's approved value and toggles
            // its entry in mApproveChangedImg.
            switch (type) {
                case TYPE_REVIEW_REPLY_PHOTO_APPROVE:
                case TYPE_REVIEW_VIDEO_APPROVE:
                    ReviewPhotoApproveRequest.PhotoApproveResult resultData = (ReviewPhotoApproveRequest.PhotoApproveResult) result;
                    if (mProductPhotoList != null && mProductPhotoList.size() > resultData.mImgPosition) {
                        mProductPhotoList.get(resultData.mImgPosition).approved = resultData.mImgApproved;
                    }
                    if (resultData != null) {
                        if (mApproveChangedImg.containsKey(resultData.mImgPosition)) {
                            mApproveChangedImg.remove(Integer.valueOf(resultData.mImgPosition));
                        } else {
                            mApproveChangedImg.put(resultData.mImgPosition, resultData.mImgApproved);
                        }
                    }
                    break;
                // For an upload result, the "rotate" value has its "|" separators turned into
                // commas. It is sent together with the pending image ids, listed in the same key
                // order the done click used if the map has not changed since, and the review id of
                // the first photo.
                case TYPE_OCTET_STREAM_UPLOAD:
                    if (result != null && result instanceof HashMap<?, ?>
                            && mImageGalleryPagerAdapter != null && mImageGalleryPagerAdapter.mRotatedImgs != null) {
                        String degreeStr = (String) ((HashMap<?,?>)result).get("rotate");
                        degreeStr = degreeStr.replaceAll("\\|", ",");

                        String imgIdsStr = "";
                        int count = 0;
                        for (String imgId : mImageGalleryPagerAdapter.mRotatedImgs.keySet()) {
                            if (count > 0) {
                                imgIdsStr += ",";
                            }
                            imgIdsStr += imgId;
                            count++;
                        }
                        new ReviewImageRotateRequest(mRequestResultListener).get(imgIdsStr, degreeStr,
                                mProductPhotoList.get(0).reviewId);
                    }
                    break;
                // After the rotation is saved, one event object is posted twice: first for the
                // community refresh, then, with its content changed, for the reviews refresh. The
                // gallery then closes.
                case TYPE_REIVEW_ROTATE:
                    BusEvent busEvent = new BusEvent("busevent_msg_refresh_community");
                    EventBus.getDefault().post(busEvent);
                    busEvent.setEventContent("busevent_msg_refresh_reviews");
                    EventBus.getDefault().post(busEvent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
