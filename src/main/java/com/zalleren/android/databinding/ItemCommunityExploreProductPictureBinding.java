/*
 * Binds a product picture card whose root is a CardView, holding a collect icon, a cover image and
 * a collect-goods LinearLayout. Either inflate overload creates the card and hands its root to
 * bind. bind finds all three children once and returns them as public final fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCommunityExploreProductPictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCollectGoods;


  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llCollectGoods;

  private ItemCommunityExploreProductPictureBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCollectGoods, @NonNull ImageView ivCover,
      @NonNull LinearLayout llCollectGoods) {
    this.rootView = rootView;
    this.ivCollectGoods = ivCollectGoods;
    this.ivCover = ivCover;
    this.llCollectGoods = llCollectGoods;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityExploreProductPictureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; checks go collect icon, cover, then layout, so the throw names
    // the earliest missing child in that order.
    int id;
    missingId: {
      id = R.id.ivCollectGoods;
      ImageView ivCollectGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectGoods == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llCollectGoods;
      LinearLayout llCollectGoods = ViewBindings.findChildViewById(rootView, id);
      if (llCollectGoods == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind only suits views whose root is a CardView; others
      // throw ClassCastException.
      return new ItemCommunityExploreProductPictureBinding((CardView) rootView, ivCollectGoods,
          ivCover, llCollectGoods);
    }
    // Only reached through a break from one of the three null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommunityExploreProductPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityExploreProductPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflating without attaching returns the card itself; with attachToParent true, the addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_explore_product_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
