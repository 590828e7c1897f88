/*
 * Binds the cart header notice layout: a LinearLayout root with two image views and a text view
 * found by ID, plus the root itself exposed again as llHeaderNotice. inflate hands the new view to
 * bind, which checks ivArrow, ivIcon and tvNotice in that order and throws an exception naming the
 * first one that is absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCartHeaderNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Refers to the same object as rootView. bind takes it from the root by cast, not by ID lookup.
   */
  @NonNull
  public final LinearLayout llHeaderNotice;

  @NonNull
  public final AppCompatTextView tvNotice;

  private ItemCartHeaderNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llHeaderNotice, @NonNull AppCompatTextView tvNotice) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llHeaderNotice = llHeaderNotice;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartHeaderNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartHeaderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params only. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_cart_header_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartHeaderNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        id = R.id.ivArrow;
        break missingId;
      }
      // The icon ID comes from com.velsatia.uimodel.R, so that module's layout ID must match the one
      // used in this layout.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, com.velsatia.uimodel.R.id.ivIcon);
      if (ivIcon == null) {
        id = com.velsatia.uimodel.R.id.ivIcon;
        break missingId;
      }
      // This step cannot trigger the missing-ID path, so a tvNotice failure still reports
      // tvNotice. A root of another type throws ClassCastException here before tvNotice is looked
      // up.
      LinearLayout llHeaderNotice = (LinearLayout) rootView;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tvNotice);
      if (tvNotice == null) {
        id = R.id.tvNotice;
        break missingId;
      }
      return new ItemCartHeaderNoticeBinding((LinearLayout) rootView, ivArrow, ivIcon,
          llHeaderNotice, tvNotice);
    }
    // Reached only after a break. The message ends with the resource name of whichever of the
    // three IDs was stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
