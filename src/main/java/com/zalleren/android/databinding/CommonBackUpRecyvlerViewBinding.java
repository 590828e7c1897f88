/*
 * Binds common_back_up_recyvler_view, a ConstraintLayout holding a RecyclerView and three image
 * controls, to public fields. inflate creates the tree and hands its root to bind. bind resolves
 * the four children in a set order and throws on the first absent one. A returned binding always
 * has every field non-null.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class CommonBackUpRecyvlerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backToTop;

  @NonNull
  public final AppCompatImageView btnLottery;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final RecyclerView rvRoot;

  private CommonBackUpRecyvlerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backToTop, @NonNull AppCompatImageView btnLottery,
      @NonNull ImageView ivFeedback, @NonNull RecyclerView rvRoot) {
    this.rootView = rootView;
    this.backToTop = backToTop;
    this.btnLottery = btnLottery;
    this.ivFeedback = ivFeedback;
    this.rvRoot = rvRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBackUpRecyvlerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBackUpRecyvlerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the root, not parent, is returned to bind.
    // attachToParent true then calls addView on parent, which must therefore be non-null.
    View root = inflater.inflate(com.zalleren.android.R.layout.common_back_up_recyvler_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBackUpRecyvlerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it pointing at the view that was
    // not found. For example, if back_to_top is missing, the message names back_to_top and the
    // later three ids are never checked.
    missingId: {
      id = R.id.back_to_top;
      ImageButton backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      // btn_lottery is resolved through com.zalleren.android.R, unlike its neighbours.
      id = com.zalleren.android.R.id.btn_lottery;
      AppCompatImageView btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.rv_root;
      RecyclerView rvRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvRoot == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all four views are found. A different root
      // type throws ClassCastException here rather than the missing-view exception.
      return new CommonBackUpRecyvlerViewBinding((ConstraintLayout) rootView, backToTop, btnLottery,
          ivFeedback, rvRoot);
    }
    // The exception text carries the resource's full name, resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
