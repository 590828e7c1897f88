/*
 * Gives typed access to the layout_item_product_list_search_flashsale layout. inflate creates the
 * tree and passes its root to bind. bind looks up an image, a text view and a LinearLayout by id,
 * and throws a NullPointerException naming the first id it cannot find. The root must be a
 * RelativeLayout for the cast in bind to succeed.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.FixedShapeImageView;

public final class LayoutItemProductListSearchFlashsaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedShapeImageView fsivItemSearchFlashsale;

  @NonNull
  public final TextView tvItemSearchFlashsale;

  /**
   * A LinearLayout found by id below the root; it is a separate view from the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout waterfallItemLayoutRl;

  private LayoutItemProductListSearchFlashsaleBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedShapeImageView fsivItemSearchFlashsale, @NonNull TextView tvItemSearchFlashsale,
      @NonNull LinearLayout waterfallItemLayoutRl) {
    this.rootView = rootView;
    this.fsivItemSearchFlashsale = fsivItemSearchFlashsale;
    this.tvItemSearchFlashsale = tvItemSearchFlashsale;
    this.waterfallItemLayoutRl = waterfallItemLayoutRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProductListSearchFlashsaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProductListSearchFlashsaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params, but the inflater never
    // attaches, so the returned view is the layout root. If attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_item_product_list_search_flashsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProductListSearchFlashsaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fsiv, then tv, then waterfall, and id keeps the value of the lookup that broke
    // out. For example, a tree missing the last two views reports tv_item_search_flashsale.
    missingId: {
      id = R.id.fsiv_item_search_flashsale;
      FixedShapeImageView fsivItemSearchFlashsale = ViewBindings.findChildViewById(rootView, id);
      if (fsivItemSearchFlashsale == null) {
        break missingId;
      }

      id = R.id.tv_item_search_flashsale;
      TextView tvItemSearchFlashsale = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchFlashsale == null) {
        break missingId;
      }

      id = R.id.waterfall_item_layout_rl;
      LinearLayout waterfallItemLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (waterfallItemLayoutRl == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a non-RelativeLayout root fails here with
      // ClassCastException.
      return new LayoutItemProductListSearchFlashsaleBinding((RelativeLayout) rootView,
          fsivItemSearchFlashsale, tvItemSearchFlashsale, waterfallItemLayoutRl);
    }
    // Converts the failed id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
