/*
 * Binds the address-list layout: a RecyclerView, an empty-state group with its image, and a bottom
 * bar with a LoadingButton, all under a ConstraintLayout root. inflate builds the root and
 * delegates to bind. bind resolves the five children in field order and stops at the first one not
 * found, throwing with its resource name. The resulting object only holds references and changes
 * no view state itself.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.uikit.LoadingButton;
import com.zalleren.android.R;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnAction;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmpty;

  private ActivityAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnAction, @NonNull ImageView ivEmpty, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEmpty) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivEmpty = ivEmpty;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlEmpty = rlEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the message: if both btnAction and rlEmpty are missing, the break
      // happens at btnAction, so only btnAction is reported.
      id = R.id.btnAction;
      LoadingButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // This id and rl_empty below are snake_case while their fields are camelCase, so search the
      // layout for the snake_case form.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The list id is taken from a different R class than most lookups here, so it matches only
      // if the layout uses that same id value.
      id = com.velsatia.uimodel.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class throws ClassCastException
      // after all lookups pass.
      return new ActivityAddressListBinding((ConstraintLayout) rootView, btnAction, ivEmpty,
          llBottom, recyclerView, rlEmpty);
    }
    // The id left from the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
