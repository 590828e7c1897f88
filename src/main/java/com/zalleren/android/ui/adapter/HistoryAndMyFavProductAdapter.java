/*
 * Adds two extra states to the waterfall product cards: a select mode for picking cards and an
 * add-to-cart icon. Both are plain flags read in getView, so a caller must refresh the list after
 * changing them before cards already on screen follow.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalleren.android.R;
import com.zalleren.android.databinding.LayoutItemProductListNewBinding;
import com.zalleren.android.model.ProductInfo;

import java.util.ArrayList;

/**
 * Product cards of the browse history and favourites: in select mode each card shows whether it
 * is selected; otherwise, when asked, a cart icon that carries its product and position as tags.
 */
public class HistoryAndMyFavProductAdapter extends WaterfallProductListAdapter {

    private boolean mDisplaySelectView;
    private boolean mShowCartIc;
    private View.OnClickListener mCartIcOnClickListener;

    public HistoryAndMyFavProductAdapter(Activity activity, ArrayList<ProductInfo> list) {
        super(activity, list);
    }

    public void setmShowCartIc(boolean showCartIc) {
        mShowCartIc = showCartIc;
    }

    public void setmCartIcOnClickListener(View.OnClickListener listener) {
        mCartIcOnClickListener = listener;
    }

    public boolean isDisplaySelectView() {
        return mDisplaySelectView;
    }

    public void displaySelectView() {
        mDisplaySelectView = true;
    }

    public void hideSelectView() {
        mDisplaySelectView = false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent binds the card and sets selectView and addToCartIv to GONE, so only the views
        // to show need setting here.
        View view = super.getView(position, convertView, parent);
        LayoutItemProductListNewBinding binding = LayoutItemProductListNewBinding.bind(view);
        ProductInfo item = getItem(position);
        // Select mode takes precedence over the cart icon: with both flags set, only the checkbox
        // appears.
        if (mDisplaySelectView) {
            binding.selectView.setVisibility(View.VISIBLE);
            binding.selectView.setImageResource(item.is_selected
                    ? R.drawable.ic_cart_item_checkbox_selected : R.drawable.ic_cart_item_checkbox_unselected);
        } else if (mShowCartIc) {
            binding.addToCartIv.setVisibility(View.VISIBLE);
            binding.addToCartIv.setImageResource(R.drawable.icon_add_cart);
            // One shared listener can read the product from the view's plain tag and its position
            // from the keyed tag.
            binding.addToCartIv.setTag(item);
            binding.addToCartIv.setTag(R.id.view_tag_key_integer, position);
            binding.addToCartIv.setOnClickListener(mCartIcOnClickListener);
        }
        return view;
    }
}
