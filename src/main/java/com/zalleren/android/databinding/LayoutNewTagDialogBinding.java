/*
 * Binds a layout whose RelativeLayout root is also exposed as one of its views, next to a
 * ConstraintLayout, a close icon view and a text child. inflate inflates the layout and passes the
 * root to bind. bind finds the three looked-up children by ID in order and throws, naming the
 * first one missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LitbIconView;

public final class LayoutNewTagDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final LitbIconView iconClose;

  /**
   * Same object as rootView, because bind takes both from the one root.
   */
  @NonNull
  public final RelativeLayout rvDialog;

  @NonNull
  public final TextView tvInfo;

  private LayoutNewTagDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull LitbIconView iconClose,
      @NonNull RelativeLayout rvDialog, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.iconClose = iconClose;
    this.rvDialog = rvDialog;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_tag_dialog, parent, false);
    // Attached here because the inflater was told not to attach. A null parent with attachToParent
    // true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewTagDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.iconClose;
      LitbIconView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // rvDialog is not looked up; the root is cast here, between the icon and text lookups. A
      // root that is not a RelativeLayout therefore throws ClassCastException before tv_info is
      // checked.
      RelativeLayout rvDialog = (RelativeLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new LayoutNewTagDialogBinding((RelativeLayout) rootView, clDialog, iconClose, rvDialog,
          tvInfo);
    }
    // id holds the ID that failed; a missing iconClose, for instance, puts its full resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
