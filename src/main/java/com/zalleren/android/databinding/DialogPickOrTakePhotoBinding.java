/*
 * Binds dialog_pick_or_take_photo, whose ConstraintLayout root holds three text views and two
 * plain View children. The flow is inflate, then bind, then the private constructor. bind requires
 * all five ids and otherwise throws a NullPointerException naming the first absent one.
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

import com.miniinthebox.android.R;

public final class DialogPickOrTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Typed as plain View, so a child of any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View underline1;

  @NonNull
  public final View underline2;

  private DialogPickOrTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvGallery, @NonNull TextView tvTakePhoto,
      @NonNull View underline1, @NonNull View underline2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvTakePhoto = tvTakePhoto;
    this.underline1 = underline1;
    this.underline2 = underline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickOrTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickOrTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is qualified because the imported R is another package's; of the ids, only
    // tvCancel's comes from that import.
    View root = inflater.inflate(com.zalleren.android.R.layout.dialog_pick_or_take_photo,
        parent, false);
    // The root is attached here rather than by the inflater, so bind always receives the layout
    // root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickOrTakePhotoBinding bind(@NonNull View rootView) {
    // Carries the id being looked up into the failure path after the block.
    int id;
    // Each lookup breaks out on null, so the first missing view in this order is the one reported
    // and later ones are not checked.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.underline1;
      View underline1 = ViewBindings.findChildViewById(rootView, id);
      if (underline1 == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.underline2;
      View underline2 = ViewBindings.findChildViewById(rootView, id);
      if (underline2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new DialogPickOrTakePhotoBinding((ConstraintLayout) rootView, tvCancel, tvGallery,
          tvTakePhoto, underline1, underline2);
    }
    // getResourceName yields a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
