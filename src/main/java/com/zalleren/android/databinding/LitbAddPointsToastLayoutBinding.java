/*
 * Binds a toast layout with an icon and a text to typed fields. inflate builds the tree from the
 * layout resource and passes its root to bind, which finds both children by id and either returns
 * an instance or throws naming the missing id.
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

/**
 * Both public fields are non-null, since bind constructs an instance only once both children are
 * found.
 */
public final class LitbAddPointsToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastIc;

  @NonNull
  public final TextView toastTv;

  private LitbAddPointsToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView toastIc, @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.toastIc = toastIc;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LitbAddPointsToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LitbAddPointsToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view; any attaching is done explicitly below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.litb_add_points_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LitbAddPointsToastLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it for the error.
    int id;
    missingId: {
      id = R.id.toast_ic;
      // A view with this id but another class throws ClassCastException on assignment, not the
      // missing-view error.
      ImageView toastIc = ViewBindings.findChildViewById(rootView, id);
      if (toastIc == null) {
        break missingId;
      }

      // Example: if toast_ic is found but toast_tv is missing, id holds R.id.toast_tv when the
      // block is left and the message names it.
      id = R.id.toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LitbAddPointsToastLayoutBinding((LinearLayout) rootView, toastIc, toastTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
