/*
 * Holds the views of the favourite action layout: two AppCompatTextViews under a ConstraintLayout
 * root. inflate() builds the tree from the layout and passes it to bind(). bind() looks up
 * btn_find_similar and then btn_remove, and returns a holder of final references. If a view is not
 * found, it throws, naming the first id that was missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class FrameFavoriteActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFindSimilar;

  @NonNull
  public final AppCompatTextView btnRemove;

  private FrameFavoriteActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFindSimilar, @NonNull AppCompatTextView btnRemove) {
    this.rootView = rootView;
    this.btnFindSimilar = btnFindSimilar;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFavoriteActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFavoriteActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params because attachToRoot is false; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.frame_favorite_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFavoriteActionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups stop at the first absence. If both buttons are missing, the message names
    // btn_find_similar, and btn_remove is never searched. On every break, id holds the id of the
    // lookup that just failed.
    missingId: {
      id = R.id.btn_find_similar;
      AppCompatTextView btnFindSimilar = ViewBindings.findChildViewById(rootView, id);
      if (btnFindSimilar == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      AppCompatTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. A root that is not a ConstraintLayout
      // fails at this cast with ClassCastException.
      return new FrameFavoriteActionLayoutBinding((ConstraintLayout) rootView, btnFindSimilar,
          btnRemove);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. This
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
