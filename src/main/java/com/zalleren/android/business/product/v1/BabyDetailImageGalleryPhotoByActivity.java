/*
 * Shows a full-screen, swipeable gallery of product and review photos passed in through the
 * launching intent, with a "current of total" page label and an optional product link, colour
 * name, reviewer info and video play button on each page. onCreate restores or reads the photo
 * list, then wires a ViewPager to the inner adapter. The adapter inflates one view per position
 * and caches it, and the page-change listener uses that cache to cross-fade the reviewer bar of
 * adjacent pages while swiping. Tapping a photo or pressing back finishes with the current index
 * as the result.
 */
package com.zalleren.android.business.product.v1;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.common.image.EImagePlaceholder;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.StrokeTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LitbVideoCache;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.text.StringsKt;

import photoview.PhotoView;
import photoview.PhotoViewAttacher;

import tv.danmaku.ijk.media.example.activities.VideoActivity;

/**
 * The activity's fields are filled in onCreate, and onDestroy clears the list and drops the
 * adapter, so the adapter must not be used after that.
 */
public class BabyDetailImageGalleryPhotoByActivity extends SwipeBackBaseActivity {
    /**
     * Never null after onCreate, because an empty list replaces a missing extra or saved value.
     */
    private ArrayList<ProductPhotoItem> mProductPhotoList;
    private int mScreenWidth = 0;
    private int mCurrentPage = 0;
    private TextView mPageNumTv;
    private Context mContext;
    private ImageGalleryPagerAdapter mImageGalleryPagerAdapter;
    private LayoutInflater mLayoutInflater;
    /**
     * Read from the IS_HIDE_COLOR_NAME extra; when true, each page's colour (SKU) name stays
     * hidden even if the item has one.
     */
    public boolean hideColorName = false;


    /**
     * Sets a fixed opacity by running a zero-length animation from start to start with fill-after,
     * so the view stays at that alpha until another animation replaces it.
     */
    private void alphaAnimationView(float start, View view) {
        if (view != null) {
            AlphaAnimation alphaAnimation = new
                    AlphaAnimation(start, start);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }


    // page 滑动的时候，对view进行透明度动画
    private void onViewPageScrollAlphaAnimation(int position, float positionOffset, int positionOffsetPixels) {
        // A zero offset means the pager is resting on a page, so there is nothing to fade.
        if (positionOffset == 0.0f || mImageGalleryPagerAdapter == null) {
            return;
        }
        // The two views are looked up once per drag and reused for each scroll callback; they are
        // reset to null when the pager goes idle.
        if (mScrollCurrView == null) {
            mScrollCurrView = mImageGalleryPagerAdapter.getUserBottomLayoutForIndex(position);
        }
        if (mScrollNextView == null) {
            mScrollNextView = mImageGalleryPagerAdapter.getUserBottomLayoutForIndex(position + 1);
        }

        // Either page may not have been instantiated yet, in which case there is no fade.
        if (mScrollCurrView == null || mScrollNextView == null) {
            return;
        }

        // The next page's bar stays invisible for the first third of the screen and then fades in
        // linearly. For example, with width 1080 the delta is 360, an offset of 720 px gives
        // (720-360)/(1080-360) = 0.5, and 360 px or less gives 0.
        int delta = mScreenWidth / 3;
        float alpha;
        if (positionOffsetPixels <= delta) {
            alpha = 0.0f;
        } else {
            alpha = (float) (positionOffsetPixels - delta) / (float) (mScreenWidth - delta);
        }
        alphaAnimationView(alpha, mScrollNextView);
        alphaAnimationView(1 - alpha, mScrollCurrView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_detail_image_gallery);
        // Swipe-back is turned off, so horizontal drags go only to the ViewPager.
        setSwipeBackEnable(false);
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.status_bar_view))
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_8000000)
                .init();
        findViewById(com.velsatia.uimodel.R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mContext = this;
        int productPhotoIndex = 0;
        Intent dataIntent = getIntent();
        // When the activity is recreated, only the saved list is used and the start index is not
        // read, so the gallery reopens at page 0.
        if (savedInstanceState != null) {
            mProductPhotoList = (ArrayList<ProductPhotoItem>) savedInstanceState.getSerializable("product_photo_list");
        } else if (dataIntent != null) {
            mProductPhotoList = (ArrayList<ProductPhotoItem>) dataIntent.getSerializableExtra("product_photo_list");
            productPhotoIndex = dataIntent.getIntExtra("product_photo_list_index", 0);
        }
        // Read from the intent whether or not state was restored.
        if (dataIntent != null) {
            hideColorName = dataIntent.getBooleanExtra("IS_HIDE_COLOR_NAME", false);
        }
        if (mProductPhotoList == null) {
            mProductPhotoList = new ArrayList<ProductPhotoItem>();
        }

        mLayoutInflater = LayoutInflater.from(this);

        mScreenWidth = AppUtil.getScreenWidth();
        mCurrentPage = productPhotoIndex;

        //set page
        mPageNumTv = (TextView) findViewById(R.id.baby_detail_img_page_num_tv);
        // Shows the page as one-based, for example index 2 in a list of 5 is formatted with 3 and
        // 5.
        mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), productPhotoIndex + 1, mProductPhotoList.size()));

        mImageGalleryPagerAdapter = new ImageGalleryPagerAdapter();
        HorizontalViewPager viewPager = (HorizontalViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(mImageGalleryPagerAdapter);
        viewPager.setOnPageChangeListener(mOnPageChangeListener);
        // Keeps two pages on each side alive, so the adapter's cached views for neighbouring pages
        // exist while swiping.
        viewPager.setOffscreenPageLimit(2);
        // Jumping to the start index triggers onPageSelected, which keeps mCurrentPage and the
        // label in step.
        viewPager.setCurrentItem(productPhotoIndex);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list and the adapter's view cache when the activity is destroyed.
        mProductPhotoList.clear();
        mImageGalleryPagerAdapter.clear();
        mImageGalleryPagerAdapter = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Acts only on the first key-down, so holding back does not finish twice.
                if (event.getRepeatCount() == 0) {
                    Intent extraIntent = new Intent();
                    // Hands the page last shown back to the caller so it can scroll to the same
                    // photo; the method returns false in every case.
                    extraIntent.putExtra("index", mCurrentPage);
                    setResult(Activity.RESULT_OK, extraIntent);
                    finish();
                    overridePendingTransition(0, R.anim.zoon_out_in);
                }
                break;
            default:
                break;
        }
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves a copy of the list; the current page index is not saved.
        if (outState != null) {
            outState.putSerializable("product_photo_list", new ArrayList<ProductPhotoItem>(mProductPhotoList));
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * The current and next pages' reviewer bars for the drag in progress, filled lazily by
     * onViewPageScrollAlphaAnimation.
     */
    private ViewGroup mScrollCurrView;
    private ViewGroup mScrollNextView;
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Once a swipe settles, the cached pair is dropped so the next drag looks up views for
            // its own position.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mScrollCurrView = null;
                mScrollNextView = null;
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onViewPageScrollAlphaAnimation(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Updates the index that back returns and refreshes the label with the one-based
            // position.
            mCurrentPage = position;
            mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), position + 1, mProductPhotoList.size()));
        }
    };


    /**
     * Builds one page per photo and keeps the inflated views in a map keyed by position, so a page
     * the pager re-creates reuses its view and ViewHolder.
     */
    public class ImageGalleryPagerAdapter extends PagerAdapter {

        /**
         * Weakly keyed by the boxed position; getUserBottomLayoutForIndex reads views from here,
         * and clear() empties it.
         */
        private final WeakHashMap<Integer, View> mViewPagerCache = new WeakHashMap<Integer, View>();

        private ImageGalleryPagerAdapter() {
        }


        public void clear() {
            mViewPagerCache.clear();
        }

        @Override
        public Object instantiateItem(ViewGroup viewPager, final int position) {
            final ViewHolder holder;
            final View view;
            // On a cache miss the page layout is inflated, its child views are stored in a
            // ViewHolder set as the view's tag, and the view is cached for this position.
            if (mViewPagerCache.get(position) == null) {
                holder = new ViewHolder();
                view = mLayoutInflater.inflate(R.layout.gallery_item_photoby, viewPager, false);

                holder.mVideoPlayImg = (ImageView) view.findViewById(R.id.baby_detail_video_play);
                holder.mVideoController = (RelativeLayout) view.findViewById(R.id.baby_detail_video_controller);
                holder.mBackgroundImg = (PhotoView) view.findViewById(R.id.baby_detail_top_img);
                holder.mUserBottomLayout = (RelativeLayout) view.findViewById(R.id.baby_detail_top_user);
                holder.mUserHeaderIv = (CircleImageView) view.findViewById(R.id.baby_detail_top_user_header);
                holder.mUserNameTv = (StrokeTextView) view.findViewById(R.id.baby_detail_top_user_name);

                holder.mProductLinkLayout = (RelativeLayout) view.findViewById(R.id.product_link_rl);
                holder.mPrice = view.findViewById(R.id.price);
                holder.mDetails = view.findViewById(R.id.details);
                holder.skuName = view.findViewById(R.id.tvSkuName);

                view.setTag(holder);
                mViewPagerCache.put(position, view);
            } else {
                view = mViewPagerCache.get(position);
                holder = (ViewHolder) view.getTag();
            }
            // The view is added to the pager on both paths; destroyItem removes it again but
            // leaves it in the cache.
            viewPager.addView(view);

            ProductPhotoItem check = getItem(position);

            // Hidden first so that an item with an empty SKU name, or a hidden colour name, shows
            // nothing.
            holder.skuName.setVisibility(View.GONE);
            if (check != null) {
                //商品color名称
                if (!TextUtils.isEmpty(check.skuName) && !hideColorName) {
                    holder.skuName.setVisibility(View.VISIBLE);
                    holder.skuName.setText(check.skuName);
                }
                // Loads the large review image into the zoomable PhotoView, showing the same
                // placeholder while loading and on error.
                Glide.with(holder.mBackgroundImg).load(check.reviewImg.bigimage).placeholder(R.drawable.uikit_ic_square_placeholder2).error(R.drawable.uikit_ic_square_placeholder2).into(holder.mBackgroundImg);
                // A tap on the photo or on the area around it both finish the gallery with this
                // page's position, just as back does.
                holder.mBackgroundImg.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                    @Override
                    public void onPhotoTap(View arg0, float arg1, float arg2) {
                        Intent extraIntent = new Intent();
                        extraIntent.putExtra("index", position);
                        setResult(Activity.RESULT_OK, extraIntent);
                        finish();
                        overridePendingTransition(0, R.anim.zoon_out_in);
                    }
                });
                holder.mBackgroundImg.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        Intent extraIntent = new Intent();
                        extraIntent.putExtra("index", position);
                        setResult(Activity.RESULT_OK, extraIntent);
                        finish();
                        overridePendingTransition(0, R.anim.zoon_out_in);
                    }
                });
                // The product link appears only when the id, price and name are all non-empty;
                // otherwise it is hidden.
                if (!TextUtils.isEmpty(check.reviewImg.product_id) && !TextUtils.isEmpty(check.reviewImg.price) && !TextUtils.isEmpty(check.reviewImg.product_name)) {
                    holder.mProductLinkLayout.setVisibility(View.VISIBLE);
                    CountryExtKt.textSymbolLeftPrice(holder.mPrice, check.reviewImg.currency, check.reviewImg.price);

                    // The link label is the Details string without its last two characters.
                    holder.mDetails.setText(StringsKt.dropLast(getResources().getString(R.string.Details), 2));
                    final String product_id = check.reviewImg.product_id;
                    holder.mProductLinkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProductActivity.openActivity(BabyDetailImageGalleryPhotoByActivity.this, product_id);
                        }
                    });

                } else {
                    holder.mProductLinkLayout.setVisibility(View.GONE);
                }
                // For video snapshots, the play button and controller are shown, and the proxy URL
                // is resolved from the video cache when the page is built, not when the button is
                // tapped.
                if (check.isVideoSnapshot) {
                    final String proxyUrl = LitbVideoCache.getSingleton().getProxyUrl(check.videoUri, false);
                    holder.mVideoPlayImg.setVisibility(View.VISIBLE);
                    holder.mVideoController.setVisibility(View.VISIBLE);
                    holder.mVideoPlayImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Playback is blocked only when there is no network and the video is
                            // not cached; otherwise VideoActivity gets the proxy path.
                            if (!AppUtil.isNetworkAvailable(BabyDetailImageGalleryPhotoByActivity.this) && !LitbVideoCache.getSingleton().isCached(check.videoUri)) {
                                showNetworkErrorMessage(getOuterActivity().getString(R.string.video_loading_failed));
                            } else {
                                Intent intent = new Intent(BabyDetailImageGalleryPhotoByActivity.this, VideoActivity.class);
                                intent.putExtra("videoPath", proxyUrl);
                                startActivity(intent);
                            }
                        }
                    });
                }
                //userinfo
                if (check.isUserReviewPhoto) {
                    holder.mUserBottomLayout.setVisibility(View.VISIBLE);
                    holder.mUserNameTv.setVisibility(View.VISIBLE);
                    holder.mUserHeaderIv.setVisibility(View.VISIBLE);
                    holder.mUserNameTv.setText(check.customerName);
                    // An empty avatar or the literal text "null" falls back to the default head
                    // image.
                    if (TextUtils.isEmpty(check.customerPhotoUrl) || "null".equals(check.customerPhotoUrl)) {
                        holder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
                    } else {
                        // Absolute URLs are loaded as they are; relative paths are joined to the
                        // image host, so "/a.jpg" becomes host + "/a.jpg".
                        if (check.customerPhotoUrl.startsWith("http")) {
                            ImageLoaderKtxKt.loadBitmap(holder.mUserHeaderIv, check.customerPhotoUrl, EImagePlaceholder.BOX_LOGO_PH);
                        } else {
                            String headUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + check.customerPhotoUrl;
                            ImageLoaderKtxKt.loadBitmap(holder.mUserHeaderIv, headUrl, EImagePlaceholder.BOX_LOGO_PH);
                        }
                    }
                }

            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup viewPager, int position, Object object) {
            viewPager.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mProductPhotoList == null ? null : mProductPhotoList.size();
        }

        /**
         * Returns the reviewer bar of a cached page, or null when that position has not been
         * inflated, which the scroll fade treats as nothing to animate.
         */
        public ViewGroup getUserBottomLayoutForIndex(int index) {
            final View v = mViewPagerCache.get(index);
            if (v != null) {
                return ((ViewHolder) v.getTag()).mUserBottomLayout;
            }
            return null;
        }

        /**
         * Returns null for a missing list or an out-of-range position; instantiateItem then leaves
         * the page without content bindings.
         */
        private ProductPhotoItem getItem(int position) {
            if (mProductPhotoList == null) {
                return null;
            }
            if (position >= 0 && position < mProductPhotoList.size()) {
                return mProductPhotoList.get(position);
            }

            return null;
        }


        /**
         * Holds the looked-up child views of one page, stored as that page's view tag.
         */
        public class ViewHolder {
            private ImageView mVideoPlayImg;
            private RelativeLayout mVideoController;
            public PhotoView mBackgroundImg;
            public RelativeLayout mUserBottomLayout;
            public CircleImageView mUserHeaderIv;
            private StrokeTextView mUserNameTv;
            private AppCompatTextView skuName;
            public RelativeLayout mProductLinkLayout;
            public TextView mPrice;
            public TextView mDetails;

            private ViewHolder() {
            }
        }

        /**
         * Shows a one-button dialog with the given message, inflated from the order-reason layout;
         * OK only dismisses it.
         */
        public void showNetworkErrorMessage(String errorMsg) {
            final View messageView = LayoutInflater.from(BabyDetailImageGalleryPhotoByActivity.this).inflate(R.layout.place_order_reson_dialog, null);
            ((TextView) messageView.findViewById(R.id.info_tv)).setText(errorMsg);
            CustomDialog.Builder dlgBuilder = new CustomDialog.Builder(BabyDetailImageGalleryPhotoByActivity.this);
            dlgBuilder.setContentView(messageView);
            dlgBuilder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

            });
            dlgBuilder.create().show();
        }

        /**
         * Gives the adapter's listeners the enclosing activity, for example to read the
         * video-failure string.
         */
        final BabyDetailImageGalleryPhotoByActivity getOuterActivity() {
            return BabyDetailImageGalleryPhotoByActivity.this;
        }

    }

}
