/*
 * Binds the views of the picture-preview item layout to typed fields so callers avoid repeated id
 * lookups. Callers either inflate the layout through one of the inflate methods, which both end in
 * bind, or pass an already inflated root to bind directly. bind looks up the required children in
 * a fixed order. It builds the holder only when all four are present, and otherwise throws naming
 * the first absent id. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.review.picture.DragImageView;
import com.zalleren.android.ui.view.StrokeTextView;

public final class ItemProductPicturePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout babyDetailTopUser;

  @NonNull
  public final StrokeTextView babyDetailTopUserName;

  @NonNull
  public final DragImageView ivPreview;

  @NonNull
  public final AppCompatTextView tvColor;

  private ItemProductPicturePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout babyDetailTopUser, @NonNull StrokeTextView babyDetailTopUserName,
      @NonNull DragImageView ivPreview, @NonNull AppCompatTextView tvColor) {
    this.rootView = rootView;
    this.babyDetailTopUser = babyDetailTopUser;
    this.babyDetailTopUserName = babyDetailTopUserName;
    this.ivPreview = ivPreview;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPicturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPicturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When a parent is given, the inflater only derives layout params
    // from it, and attachment, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.item_product_picture_preview_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPicturePreviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.baby_detail_top_user;
      RelativeLayout babyDetailTopUser = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailTopUser == null) {
        break missingId;
      }

      id = R.id.baby_detail_top_user_name;
      StrokeTextView babyDetailTopUserName = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailTopUserName == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      DragImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_color;
      AppCompatTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found, so a root of another
      // type fails here with a ClassCastException rather than the missing-view error.
      return new ItemProductPicturePreviewLayoutBinding((ConstraintLayout) rootView,
          babyDetailTopUser, babyDetailTopUserName, ivPreview, tvColor);
    }
    // id still holds the last value assigned before the break. For example, if the first two views
    // exist but iv_preview does not, the message names iv_preview's resource in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
