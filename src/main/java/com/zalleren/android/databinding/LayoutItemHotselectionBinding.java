/*
 * Binds the layout_item_hotselection layout: a FrameLayout root, one FixedShapeImageView and four
 * TextViews, all required. inflate builds the tree, optionally adds it to a parent, and hands it
 * to bind. bind finds the five children by id in a fixed order and either returns a binding
 * holding all of them or throws, naming the first one it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.FixedShapeImageView;

public final class LayoutItemHotselectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FixedShapeImageView fsivItemHotselectionImg;

  @NonNull
  public final TextView tvItemHotselectionName;

  @NonNull
  public final TextView tvItemHotselectionOriginalprice;

  @NonNull
  public final TextView tvItemHotselectionPriceoff;

  @NonNull
  public final TextView tvItemHotselectionSaleprice;

  private LayoutItemHotselectionBinding(@NonNull FrameLayout rootView,
      @NonNull FixedShapeImageView fsivItemHotselectionImg,
      @NonNull TextView tvItemHotselectionName,
      @NonNull TextView tvItemHotselectionOriginalprice,
      @NonNull TextView tvItemHotselectionPriceoff,
      @NonNull TextView tvItemHotselectionSaleprice) {
    this.rootView = rootView;
    this.fsivItemHotselectionImg = fsivItemHotselectionImg;
    this.tvItemHotselectionName = tvItemHotselectionName;
    this.tvItemHotselectionOriginalprice = tvItemHotselectionOriginalprice;
    this.tvItemHotselectionPriceoff = tvItemHotselectionPriceoff;
    this.tvItemHotselectionSaleprice = tvItemHotselectionSaleprice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHotselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHotselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, not attached here. attachToParent true with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.layout_item_hotselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHotselectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past this labeled block with id still set to the failed lookup. The return
    // inside runs only when all five lookups succeed.
    missingId: {
      id = R.id.fsiv_item_hotselection_img;
      // The generic lookup is cast to FixedShapeImageView on assignment, so a view of another type
      // under this id throws ClassCastException here rather than yielding null.
      FixedShapeImageView fsivItemHotselectionImg = ViewBindings.findChildViewById(rootView, id);
      if (fsivItemHotselectionImg == null) {
        break missingId;
      }

      id = R.id.tv_item_hotselection_name;
      TextView tvItemHotselectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHotselectionName == null) {
        break missingId;
      }

      id = R.id.tv_item_hotselection_originalprice;
      TextView tvItemHotselectionOriginalprice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHotselectionOriginalprice == null) {
        break missingId;
      }

      id = R.id.tv_item_hotselection_priceoff;
      TextView tvItemHotselectionPriceoff = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHotselectionPriceoff == null) {
        break missingId;
      }

      id = R.id.tv_item_hotselection_saleprice;
      TextView tvItemHotselectionSaleprice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHotselectionSaleprice == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutItemHotselectionBinding((FrameLayout) rootView, fsivItemHotselectionImg,
          tvItemHotselectionName, tvItemHotselectionOriginalprice, tvItemHotselectionPriceoff,
          tvItemHotselectionSaleprice);
    }
    // Example: with only tv_item_hotselection_saleprice missing, the four earlier lookups succeed,
    // id holds the fifth id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
