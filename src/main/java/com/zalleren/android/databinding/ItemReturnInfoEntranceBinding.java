/*
 * Binds the item_return_info_entrance layout, a ConstraintLayout root with three TextViews: tvBtn,
 * tvSubTitle and tvTitle. inflate creates the tree and hands it to bind. bind resolves the three
 * children in declaration order and fails on the first one missing.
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

import com.zalleren.android.R;

public final class ItemReturnInfoEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemReturnInfoEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtn, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnInfoEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnInfoEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent shapes layout parameters only; addView runs separately
    // when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_return_info_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnInfoEntranceBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    // Order is tvBtn, tvSubTitle, tvTitle; with only tvTitle missing, the first two lookups
    // succeed and the exception names tvTitle.
    missingId: {
      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // tvSubTitle and tvTitle take their ids from two different R classes, neither of them the
      // layout's own, while tvBtn uses the layout's R. All three must still exist inside this
      // layout.
      id = com.miniinthebox.android.R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The children are passed in the constructor's parameter order, tvBtn, tvSubTitle, tvTitle.
      // All three share the TextView type, so swapping two of them would still compile but would
      // store the wrong views.
      return new ItemReturnInfoEntranceBinding((ConstraintLayout) rootView, tvBtn, tvSubTitle,
          tvTitle);
    }
    // Only reached through a break, with id naming the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
