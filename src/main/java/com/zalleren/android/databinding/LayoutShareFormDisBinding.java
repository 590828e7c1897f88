/*
 * Holds the views of the share-form layout: a FrameLayout root with a nested FrameLayout, an
 * ImageView and two TextViews. The inflate overloads load the layout resource and call bind. bind
 * checks the four child IDs in a fixed order, returns the binding when all are present, and
 * otherwise throws a NullPointerException naming the first one missing. The binding does not set
 * listeners or content; callers do that through the public fields once bind succeeds.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutShareFormDisBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nested FrameLayout and the edit TextView are separate required views; bind finds them by
   * different IDs, so both must exist in the layout.
   */
  @NonNull
  public final FrameLayout flShareFormDisEdit;

  @NonNull
  public final ImageView ivShareFormDisPic;

  @NonNull
  public final TextView tvShareFormDisCreate;

  @NonNull
  public final TextView tvShareFormDisEdit;

  /**
   * Private, so bind is the only way to build an instance, and it supplies only views it has
   * already checked.
   */
  private LayoutShareFormDisBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flShareFormDisEdit, @NonNull ImageView ivShareFormDisPic,
      @NonNull TextView tvShareFormDisCreate, @NonNull TextView tvShareFormDisEdit) {
    this.rootView = rootView;
    this.flShareFormDisEdit = flShareFormDisEdit;
    this.ivShareFormDisPic = ivShareFormDisPic;
    this.tvShareFormDisCreate = tvShareFormDisCreate;
    this.tvShareFormDisEdit = tvShareFormDisEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFormDisBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFormDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching so the share form's own root is returned.
    // The optional addView then attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_share_form_dis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFormDisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id changes before each lookup, so on a break it names the view that failed rather than an
      // earlier one.
      id = R.id.fl_share_form_dis_edit;
      FrameLayout flShareFormDisEdit = ViewBindings.findChildViewById(rootView, id);
      if (flShareFormDisEdit == null) {
        break missingId;
      }

      id = R.id.iv_share_form_dis_pic;
      ImageView ivShareFormDisPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFormDisPic == null) {
        break missingId;
      }

      id = R.id.tv_share_form_dis_create;
      TextView tvShareFormDisCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFormDisCreate == null) {
        break missingId;
      }

      // The last check: for example, a layout missing only tv_share_form_dis_edit gets through
      // three lookups and breaks here.
      id = R.id.tv_share_form_dis_edit;
      TextView tvShareFormDisEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFormDisEdit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new LayoutShareFormDisBinding((FrameLayout) rootView, flShareFormDisEdit,
          ivShareFormDisPic, tvShareFormDisCreate, tvShareFormDisEdit);
    }
    // The resource name has the form "package:id/entry", so a missing picture view gives a message
    // ending in ":id/iv_share_form_dis_pic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
