/*
 * Binds a section header layout whose root is itself the only bound view, an AppCompatTextView.
 * Because there are no children to search, bind performs no id lookups: after an explicit null
 * check, it casts the root and stores it in both fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

public final class ItemCartCouponsSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSection;

  private ItemCartCouponsSectionLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartCouponsSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartCouponsSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_coupons_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartCouponsSectionLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is the only way this bind can fail apart from the cast, since no child
    // lookups can report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The section text view is the root, so tvSection and getRoot() return the same object; a
    // layout with any other root type throws ClassCastException here.
    AppCompatTextView tvSection = (AppCompatTextView) rootView;

    return new ItemCartCouponsSectionLayoutBinding((AppCompatTextView) rootView, tvSection);
  }
}
