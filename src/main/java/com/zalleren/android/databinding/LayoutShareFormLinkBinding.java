/*
 * Binds the layout_share_form_link layout to typed references: a LinearLayout root holding one
 * ImageView and one TextView. Either inflate overload builds the view tree and hands its top view
 * to bind, which looks up both children and returns a holder whose fields never change. Callers
 * then reach the views through the public final fields and getRoot.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutShareFormLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareFormLinkPic;

  @NonNull
  public final TextView tvShareFormLinkDes;

  private LayoutShareFormLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareFormLinkPic, @NonNull TextView tvShareFormLinkDes) {
    this.rootView = rootView;
    this.ivShareFormLinkPic = ivShareFormLinkPic;
    this.tvShareFormLinkDes = tvShareFormLinkDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFormLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFormLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is this layout's own top view
    // rather than the parent. A given parent still supplies the layout params, and the attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_share_form_link, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFormLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being tried, so a break makes the exception below name the first
    // missing view; the ImageView is checked before the TextView.
    missingId: {
      id = R.id.iv_share_form_link_pic;
      ImageView ivShareFormLinkPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFormLinkPic == null) {
        break missingId;
      }

      id = R.id.tv_share_form_link_des;
      TextView tvShareFormLinkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFormLinkDes == null) {
        break missingId;
      }

      return new LayoutShareFormLinkBinding((LinearLayout) rootView, ivShareFormLinkPic,
          tvShareFormLinkDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
