/*
 * Binds products from the list kept by BaseGroupAdapter into the LayoutItemProductListNewBinding
 * card, choosing product or category content for each position through getItemType. getImageUrl
 * supplies both the card's picture and the preloader requests that BaseGroupAdapter builds.
 * Seen-tracking runs from getView, so a product is reported when its card is first bound, and
 * setTrackPage must be called before that because the page name is part of each record.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.databinding.LayoutItemProductListNewBinding;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;

import java.util.ArrayList;

/**
 * Product cards of a waterfall list: picture, name, price (and the original one when higher) and
 * whether it is a favourite. A category tile among them (a ProductInfo with a category id) shows
 * the category's picture and name. Cards shown while the list is visible and reportable are
 * tracked as seen, once each, under the track page.
 */
public class WaterfallProductListAdapter extends BaseGroupAdapter<ProductInfo> implements IViewVisibility {

    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_CATEGORY_URL = 1;
    public static final int TYPE_CATEGORY_LIST = 2;

    private String mTrackPage = "";
    private boolean mDataFromBabyProductDetailPage;
    /**
     * Tracking is on from the start: the list counts as visible and reportable until
     * setViewVisibility or setReportable say otherwise.
     */
    private int mVisibility = View.VISIBLE;
    private boolean mReportable = true;
    /**
     * Holds the item ids already reported for the life of the adapter, so a card scrolled away and
     * back is not reported again.
     */
    private final ArrayList<String> mReported = new ArrayList<>();

    public WaterfallProductListAdapter(Context context, ArrayList<ProductInfo> list) {
        super(context, list);
    }

    public void setTrackPage(String trackPage) {
        mTrackPage = trackPage;
    }

    public void setDataFromBabyProductDetailPage(boolean fromBabyProductDetailPage) {
        mDataFromBabyProductDetailPage = fromBabyProductDetailPage;
    }

    /** A product (0), a category tile with a link (1), or a category tile of its product list (2). */
    public int getItemType(int position) {
        ProductInfo item = getItem(position);
        // A missing item or a zero category id counts as a product. Any other id makes the item a
        // category tile, and its type then depends on whether it has a link.
        if (item == null || item.mCategoryId == 0) {
            return TYPE_PRODUCT;
        }
        return TextUtils.isEmpty(item.mCategoryUrl) ? TYPE_CATEGORY_LIST : TYPE_CATEGORY_URL;
    }

    @Override
    public void setViewVisibility(int visibility) {
        mVisibility = visibility;
    }

    @Override
    public void setReportable(boolean reportable) {
        mReportable = reportable;
    }

    @Override
    protected String getImageUrl(ProductInfo item) {
        // A category tile uses the first of its category images. A product prefers the small image
        // of imageUrlDto, then the first of item_imgs, and returns null when it has neither, which
        // the preloader skips.
        if (item.mCategoryId != 0) {
            return item.mCategoryImage[0];
        }
        if (item.imageUrlDto != null && !TextUtils.isEmpty(item.imageUrlDto.getSmallImageUrl())) {
            return item.imageUrlDto.getSmallImageUrl();
        }
        return item.item_imgs != null && !item.item_imgs.isEmpty() ? item.item_imgs.get(0).img_url : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled card is bound again, so each view whose state varies is set on both branches
        // below.
        LayoutItemProductListNewBinding binding = convertView == null
                ? LayoutItemProductListNewBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : LayoutItemProductListNewBinding.bind(convertView);
        ProductInfo item = getItem(position);
        ImageLoaderKtxKt.loadBitmap(binding.babyListImage, getImageUrl(item));
        if (getItemType(position) != TYPE_PRODUCT) {
            binding.productName.setText(item.mCategoryName);
            binding.babyListSalePrice.setVisibility(View.GONE);
            binding.babyListOriginalPrice.setVisibility(View.GONE);
            binding.favLayout.setVisibility(View.GONE);
        } else {
            binding.productName.setText(item.item_name);
            binding.babyListSalePrice.setVisibility(View.VISIBLE);
            binding.babyListSalePrice.setText(CountryExtKt.textSymbolLeftPrice(item.sale_price, item.currency));
            // For example, 20.00 over a sale price of 15.00 shows struck through, while 15.00 over
            // 15.00 is hidden.
            boolean reduced = item.original_price > item.sale_price;
            binding.babyListOriginalPrice.setVisibility(reduced ? View.VISIBLE : View.GONE);
            binding.babyListOriginalPrice.setText(CountryExtKt.textSymbolLeftPrice(item.original_price, item.currency));
            // OR-ing the flag keeps the other paint flags, and setting it again on a recycled card
            // changes nothing.
            binding.babyListOriginalPrice.setPaintFlags(binding.babyListOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.favLayout.setVisibility(View.VISIBLE);
            binding.favLayout.setBackgroundResource(item.is_favorited
                    ? R.drawable.product_ic_favorite_selected : R.drawable.product_ic_favorite_default);
            reportShown(item, position);
        }
        // These are cleared here so that a card a subclass showed them on does not keep them after
        // recycling.
        binding.selectView.setVisibility(View.GONE);
        binding.addToCartIv.setVisibility(View.GONE);
        return binding.getRoot();
    }

    private void reportShown(ProductInfo item, int position) {
        // Nothing is reported while the list is hidden or not reportable, for a product without an
        // item id, or for one already reported. A skipped card is reported when it is bound again
        // once these conditions hold.
        if (mVisibility != View.VISIBLE || !mReportable || item.item_id == null || mReported.contains(item.item_id)) {
            return;
        }
        mReported.add(item.item_id);
        TrackDataManager tracker = TrackDataManager.getInstance();
        // The position passed is the adapter position. The list name in the record is the page
        // name plus a suffix, so page home gives home_Water Fall.
        tracker.insertTrackData(80, "track_type_enhancement", mTrackPage,
                tracker.generateProductTrackData(mTrackPage, item.item_id, item.item_name, item.mCategoryName, item.brand_name,
                        null, position, mTrackPage + "_Water Fall", TrackDataManager.ACTION.ACTION_DISPLAY),
                tracker.generateProductLogData(item.item_id, item.item_name, item.mCategoryName, item.brand_name, null,
                        position, item.sale_price + "", TrackDataManager.ACTION.ACTION_DISPLAY));
    }
}
