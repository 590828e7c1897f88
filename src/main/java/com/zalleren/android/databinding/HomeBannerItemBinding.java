/*
 * Binds the home_banner_item layout: a RelativeLayout root holding a CardView and an
 * AppCompatImageView. Both inflate overloads end in bind, which finds cartView and then
 * trip_iv_item by id and throws on the first one that is absent, so a constructed binding has both
 * fields set.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class HomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cartView;

  @NonNull
  public final AppCompatImageView tripIvItem;

  private HomeBannerItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cartView,
      @NonNull AppCompatImageView tripIvItem) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.tripIvItem = tripIvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand instead of passing true to inflate keeps root pointing at the
    // RelativeLayout, which bind casts.
    View root = inflater.inflate(R.layout.home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path; the return inside the block is reached only when
    // both views were found.
    missingId: {
      id = R.id.cartView;
      CardView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.trip_iv_item;
      AppCompatImageView tripIvItem = ViewBindings.findChildViewById(rootView, id);
      if (tripIvItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException after both
      // lookups have passed.
      return new HomeBannerItemBinding((RelativeLayout) rootView, cartView, tripIvItem);
    }
    // id holds the id that failed: if cartView is present but trip_iv_item is not, the message
    // names trip_iv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
