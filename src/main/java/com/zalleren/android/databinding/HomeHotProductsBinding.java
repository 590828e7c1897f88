/*
 * Holds typed references to the four required children of the home_hot_products layout, whose root
 * is a NestedScrollView: a label image, a RightMoreListView, a "more" text and a title text.
 * inflate creates the view tree and passes it to bind. bind checks each child in a fixed order and
 * either returns a fully filled binding or throws. Because the constructor is private and only
 * bind calls it, no instance ever holds a null field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.pulllayout.RightMoreListView;
import com.zalleren.android.R;

public final class HomeHotProductsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivHotLabel;

  @NonNull
  public final RightMoreListView rvHot;

  @NonNull
  public final AppCompatTextView tvHotProductMore;

  @NonNull
  public final AppCompatTextView tvHotTitle;

  private HomeHotProductsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivHotLabel, @NonNull RightMoreListView rvHot,
      @NonNull AppCompatTextView tvHotProductMore, @NonNull AppCompatTextView tvHotTitle) {
    this.rootView = rootView;
    this.ivHotLabel = ivHotLabel;
    this.rvHot = rvHot;
    this.tvHotProductMore = tvHotProductMore;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached to
   * anything.
   */
  @NonNull
  public static HomeHotProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hot_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view ends the search. If both ivHotLabel
    // and rvHot are absent, only ivHotLabel is reported.
    missingId: {
      id = R.id.ivHotLabel;
      AppCompatImageView ivHotLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotLabel == null) {
        break missingId;
      }

      id = R.id.rvHot;
      // The returned view is cast to RightMoreListView on assignment, so a view of another type
      // under this id throws ClassCastException rather than being treated as missing.
      RightMoreListView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tvHotProductMore;
      AppCompatTextView tvHotProductMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotProductMore == null) {
        break missingId;
      }

      id = R.id.tvHotTitle;
      AppCompatTextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, because the cast fails for any other root type.
      return new HomeHotProductsBinding((NestedScrollView) rootView, ivHotLabel, rvHot,
          tvHotProductMore, tvHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
