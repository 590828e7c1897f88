/*
 * Turns the item_product_you_may_also_like layout, a ConstraintLayout root with a
 * HorizontalRecyclerView, a LineDotBannerIndicator and a text view, into one object. inflate
 * creates the views and passes the root to bind. bind finds each child by id in field order and
 * throws naming the first absent one; otherwise the three children and the root are kept in final
 * fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator;
import com.zalleren.android.R;
import com.zalleren.android.util.HorizontalRecyclerView;

public final class ItemProductYouMayAlsoLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and lindPoint are declared with their own view classes. The views carrying these
   * ids in the layout must be those types or subclasses, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HorizontalRecyclerView bannerAlsoLike;

  @NonNull
  public final LineDotBannerIndicator lindPoint;

  @NonNull
  public final AppCompatTextView tvAlsoLike;

  private ItemProductYouMayAlsoLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalRecyclerView bannerAlsoLike, @NonNull LineDotBannerIndicator lindPoint,
      @NonNull AppCompatTextView tvAlsoLike) {
    this.rootView = rootView;
    this.bannerAlsoLike = bannerAlsoLike;
    this.lindPoint = lindPoint;
    this.tvAlsoLike = tvAlsoLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductYouMayAlsoLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductYouMayAlsoLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the layout root, which bind needs, instead of parent.
    // Attaching by hand then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_you_may_also_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductYouMayAlsoLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerAlsoLike;
      // The generic lookup takes HorizontalRecyclerView from the variable type, and the cast is
      // checked when the result is assigned.
      HorizontalRecyclerView bannerAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (bannerAlsoLike == null) {
        break missingId;
      }

      id = R.id.lindPoint;
      LineDotBannerIndicator lindPoint = ViewBindings.findChildViewById(rootView, id);
      if (lindPoint == null) {
        break missingId;
      }

      id = R.id.tvAlsoLike;
      AppCompatTextView tvAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAlsoLike == null) {
        break missingId;
      }

      // The root is cast only after the three children are found, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemProductYouMayAlsoLikeBinding((ConstraintLayout) rootView, bannerAlsoLike,
          lindPoint, tvAlsoLike);
    }
    // Reached only through a break, so for example a missing tvAlsoLike yields a message ending in
    // id/tvAlsoLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
