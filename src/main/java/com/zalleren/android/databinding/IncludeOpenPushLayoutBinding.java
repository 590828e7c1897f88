/*
 * Binds the include_open_push_layout layout, holding a close image and two text views found under
 * a ConstraintLayout root in public final fields. Both inflate overloads funnel into bind, the
 * only caller of the private constructor, so an instance always has all three views.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class IncludeOpenPushLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOpenPush;

  @NonNull
  public final TextView tvOpenPushTips;

  private IncludeOpenPushLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvOpenPush, @NonNull TextView tvOpenPushTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOpenPush = tvOpenPush;
    this.tvOpenPushTips = tvOpenPushTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOpenPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOpenPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so root is the layout's own root
    // rather than parent; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(com.zalleren.android.R.layout.include_open_push_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOpenPushLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This id comes from the imported R class, while the other two come from this package's R
      // class; the layout must hold all three.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvOpenPush;
      TextView tvOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPush == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvOpenPushTips;
      TextView tvOpenPushTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPushTips == null) {
        break missingId;
      }

      return new IncludeOpenPushLayoutBinding((ConstraintLayout) rootView, ivClose, tvOpenPush,
          tvOpenPushTips);
    }
    // id holds the first failed lookup, so with both text views absent the message names
    // tvOpenPush.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
