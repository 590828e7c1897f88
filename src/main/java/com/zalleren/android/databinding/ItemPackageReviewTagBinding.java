/*
 * Binds the item_package_review_tag layout, whose root is itself the single TextView, so the root
 * and tvPackageReviewTag are the same object. inflate inflates the layout and hands the root to
 * bind, which does no child lookup.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

import java.util.Objects;

public final class ItemPackageReviewTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPackageReviewTag;

  private ItemPackageReviewTagBinding(@NonNull TextView rootView,
      @NonNull TextView tvPackageReviewTag) {
    this.rootView = rootView;
    this.tvPackageReviewTag = tvPackageReviewTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageReviewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageReviewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_review_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageReviewTagBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is "rootView". A root that is not a
    // TextView fails at the casts below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemPackageReviewTagBinding((TextView) rootView, (TextView) rootView);
  }
}
