/*
 * Binds a wrapping list item with a text, an image inside a relative layout and an unavailable
 * background view to typed fields. inflate builds the tree from the layout resource and passes its
 * root to bind. bind finds the four children by id in order and either returns an instance holding
 * them or throws naming the first missing id. getRoot returns the root cast to RelativeLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LineWrapItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView skuImg;

  @NonNull
  public final RelativeLayout skuImgRl;

  /**
   * Typed as plain View, so any view class with the unavailable_bg id is accepted.
   */
  @NonNull
  public final View unavailableBg;

  /**
   * Private; only bind constructs an instance, after all four lookups succeed.
   */
  private LineWrapItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView skuImg, @NonNull RelativeLayout skuImgRl, @NonNull View unavailableBg) {
    this.rootView = rootView;
    this.content = content;
    this.skuImg = skuImg;
    this.skuImgRl = skuImgRl;
    this.unavailableBg = unavailableBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineWrapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineWrapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated item, so bind always gets this layout's root;
    // a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.line_wrap_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineWrapItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it for the error.
    int id;
    missingId: {
      id = R.id.content;
      // A found view that is not a TextView throws ClassCastException on assignment instead of the
      // missing-view error.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sku_img;
      ImageView skuImg = ViewBindings.findChildViewById(rootView, id);
      if (skuImg == null) {
        break missingId;
      }

      id = R.id.sku_img_rl;
      RelativeLayout skuImgRl = ViewBindings.findChildViewById(rootView, id);
      if (skuImgRl == null) {
        break missingId;
      }

      id = R.id.unavailable_bg;
      // Because the target type is View, this lookup fails only when the id is absent, never by
      // class.
      View unavailableBg = ViewBindings.findChildViewById(rootView, id);
      if (unavailableBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LineWrapItemBinding((RelativeLayout) rootView, content, skuImg, skuImgRl,
          unavailableBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
