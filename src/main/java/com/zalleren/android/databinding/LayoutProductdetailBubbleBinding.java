/*
 * Holds the views of the product-detail bubble layout: a LinearLayout root with a CircleImageView
 * and a TextView. Callers reach both children through fields instead of looking them up each time.
 * Either inflate overload loads the layout and passes its root to bind. bind finds each child by
 * ID and throws a NullPointerException naming the first ID it cannot find; otherwise it builds the
 * holder.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.CircleImageView;

public final class LayoutProductdetailBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civProductdetailBubbleAvatar;

  @NonNull
  public final TextView tvProductdetailBubbleMsg;

  private LayoutProductdetailBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civProductdetailBubbleAvatar,
      @NonNull TextView tvProductdetailBubbleMsg) {
    // The fields are final and set only here, so a binding keeps pointing at the same view objects
    // for its whole life.
    this.rootView = rootView;
    this.civProductdetailBubbleAvatar = civProductdetailBubbleAvatar;
    this.tvProductdetailBubbleMsg = tvProductdetailBubbleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductdetailBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductdetailBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params. The view is attached
    // separately so the method returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_productdetail_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductdetailBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ_productdetail_bubble_avatar;
      CircleImageView civProductdetailBubbleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civProductdetailBubbleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_productdetail_bubble_msg;
      TextView tvProductdetailBubbleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProductdetailBubbleMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when both children were found.
      return new LayoutProductdetailBubbleBinding((LinearLayout) rootView,
          civProductdetailBubbleAvatar, tvProductdetailBubbleMsg);
    }
    // getResourceName turns the last ID tried into a "package:id/name" string. For example, if the
    // avatar is found but the message view is not, the message ends with
    // ":id/tv_productdetail_bubble_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
