/*
 * Binds the personal top service layout. inflate builds the tree and bind looks up five required
 * children under the ConstraintLayout root, storing them in final fields. If any child is missing,
 * bind throws with the name of the first one it fails to find. Lookups run in field order, which
 * decides which id an error reports.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class WidgetPersonalTopServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvDesc;

  private WidgetPersonalTopServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItem, @NonNull LinearLayout llText, @NonNull TextView tvCount,
      @NonNull TextView tvCouponCount, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.llText = llText;
    this.tvCount = tvCount;
    this.tvCouponCount = tvCouponCount;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPersonalTopServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPersonalTopServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_personal_top_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPersonalTopServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // The resource id is spelled ll_text while the field is llText, so a rename must change both
      // names in step.
      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from another package's generated R class, so the view
      // in the layout must carry that exact integer id for the lookup to succeed.
      id = com.miniinthebox.android.R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the cast to ConstraintLayout still throws
      // if the layout's root is some other type.
      return new WidgetPersonalTopServiceBinding((ConstraintLayout) rootView, ivItem, llText,
          tvCount, tvCouponCount, tvDesc);
    }
    // The id is resolved through the root's own Resources, so the name reported is whatever those
    // resources map the integer to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
