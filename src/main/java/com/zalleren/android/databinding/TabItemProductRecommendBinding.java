/*
 * Binds tab_item_product_recommend, a ConstraintLayout with a plain View and a TextView, so
 * callers reach both through fields. inflate creates the tree and bind requires both children,
 * throwing with the name of the first missing one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class TabItemProductRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as View, so its presence is checked but no more specific type is assumed.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvTabName;

  private TabItemProductRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull View redDot,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemProductRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemProductRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_product_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemProductRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If redDot is missing, tvTabName is never looked up.
      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new TabItemProductRecommendBinding((ConstraintLayout) rootView, redDot, tvTabName);
    }
    // For example, a layout without tvTabName produces a message ending in id/tvTabName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
