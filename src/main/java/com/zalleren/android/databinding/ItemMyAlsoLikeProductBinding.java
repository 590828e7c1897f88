/*
 * Binds a product card in a suggestions list: a linear-layout root holding a label card, two icon
 * views, three images, a discount container and two text views. The inflate overloads build the
 * tree and pass it to bind. bind resolves nine children one after another, using ids from two R
 * classes, and stops at the first that is missing. The instance is built only when every lookup
 * has returned a view, so none of the public fields can be null and none of these views is treated
 * as optional.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.RadiusCardView;
import com.zalleren.android.ui.widget.LitbIconView;

public final class ItemMyAlsoLikeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The custom card type is enforced by the typed lookup in bind, so the view with this id must
   * be, or extend, RadiusCardView.
   */
  @NonNull
  public final RadiusCardView flLeftTopLabel;

  /**
   * ivAddFastToCartV2 and ivAddToCart are both required, so a layout that contains only one of
   * them fails to bind.
   */
  @NonNull
  public final LitbIconView ivAddFastToCartV2;

  @NonNull
  public final LitbIconView ivAddToCart;

  @NonNull
  public final AppCompatImageView ivAlsoLike;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  /**
   * This is typed RelativeLayout; its tvDiscount sibling is looked up separately, not through this
   * container.
   */
  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final AppCompatTextView tvAlsoLikePrice;

  @NonNull
  public final AppCompatTextView tvDiscount;

  private ItemMyAlsoLikeProductBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusCardView flLeftTopLabel, @NonNull LitbIconView ivAddFastToCartV2,
      @NonNull LitbIconView ivAddToCart, @NonNull AppCompatImageView ivAlsoLike,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull AppCompatImageView ivTopLabel,
      @NonNull RelativeLayout llDiscount, @NonNull AppCompatTextView tvAlsoLikePrice,
      @NonNull AppCompatTextView tvDiscount) {
    this.rootView = rootView;
    this.flLeftTopLabel = flLeftTopLabel;
    this.ivAddFastToCartV2 = ivAddFastToCartV2;
    this.ivAddToCart = ivAddToCart;
    this.ivAlsoLike = ivAlsoLike;
    this.ivBottomLabel = ivBottomLabel;
    this.ivTopLabel = ivTopLabel;
    this.llDiscount = llDiscount;
    this.tvAlsoLikePrice = tvAlsoLikePrice;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAlsoLikeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAlsoLikeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so layout params come from the parent while
    // attachment happens only in the explicit addView. A null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.item_my_also_like_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAlsoLikeProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in declaration order. For example, if ivAlsoLike and tvDiscount are both
    // missing, id still holds ivAlsoLike's value when the block is left, so only ivAlsoLike is
    // reported.
    missingId: {
      // The first two ids come from com.zalleren.android.R and the rest from
      // com.miniinthebox.android.R. Each must still match an id inside the inflated layout.
      id = R.id.flLeftTopLabel;
      // The return type is inferred from the assignment, so a view that has this id but is not a
      // RadiusCardView throws ClassCastException rather than the missing-view error.
      RadiusCardView flLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLeftTopLabel == null) {
        break missingId;
      }

      id = R.id.ivAddFastToCartV2;
      LitbIconView ivAddFastToCartV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFastToCartV2 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivAddToCart;
      LitbIconView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivAlsoLike;
      AppCompatImageView ivAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAlsoLike == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivTopLabel;
      AppCompatImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llDiscount;
      RelativeLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvAlsoLikePrice;
      AppCompatTextView tvAlsoLikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlsoLikePrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup, so a layout whose top element is not a LinearLayout
      // throws ClassCastException after all nine lookups have passed.
      return new ItemMyAlsoLikeProductBinding((LinearLayout) rootView, flLeftTopLabel,
          ivAddFastToCartV2, ivAddToCart, ivAlsoLike, ivBottomLabel, ivTopLabel, llDiscount,
          tvAlsoLikePrice, tvDiscount);
    }
    // Resolves whichever id caused the break into its resource name for the message. This works
    // for ids from either R class as long as the integer is a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
