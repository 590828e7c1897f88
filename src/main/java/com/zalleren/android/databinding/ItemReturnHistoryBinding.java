/*
 * Binds the item_return_history layout: a ConstraintLayout root containing a LinearLayout named
 * llReturnHistory and a title TextView. Both inflate overloads delegate to bind. bind requires
 * both children and otherwise throws with the missing id's resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemReturnHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llReturnHistory;

  @NonNull
  public final TextView tvTitle;

  private ItemReturnHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llReturnHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llReturnHistory = llReturnHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; whether the row is attached is decided by
    // attachToParent below, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_return_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnHistoryBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    missingId: {
      // llReturnHistory is resolved first, so it is the one reported when both children are
      // absent.
      id = R.id.llReturnHistory;
      LinearLayout llReturnHistory = ViewBindings.findChildViewById(rootView, id);
      if (llReturnHistory == null) {
        break missingId;
      }

      // tvTitle's id is read from a different R class than the layout's, so the layout must
      // contain a view carrying that exact id value.
      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after both children are found; a different root
      // type shows up as ClassCastException.
      return new ItemReturnHistoryBinding((ConstraintLayout) rootView, llReturnHistory, tvTitle);
    }
    // getResourceName is called only on this failure path, so the name lookup runs only when an
    // error is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
