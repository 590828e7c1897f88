/*
 * Gives typed, non-null references to the eight required child views of the
 * item_filter_attr_root_node layout, with a ConstraintLayout as the root. Either inflate method
 * inflates the layout and hands the result to bind; bind can also be called on a view that is
 * already inflated. bind looks the children up in a fixed order and throws on the first one that
 * is absent, so a constructed binding never holds a null field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.LitbRatingBar;

public final class ItemFilterAttrRootNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttrTitle;

  @NonNull
  public final ConstraintLayout clRatingFilter;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LitbRatingBar ratingBar;

  @NonNull
  public final Switch ratingSwitch;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRootAttr;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ItemFilterAttrRootNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttrTitle, @NonNull ConstraintLayout clRatingFilter,
      @NonNull ImageView ivArrow, @NonNull LitbRatingBar ratingBar, @NonNull Switch ratingSwitch,
      @NonNull View topLine, @NonNull TextView tvRate, @NonNull TextView tvRootAttr) {
    this.rootView = rootView;
    this.clAttrTitle = clAttrTitle;
    this.clRatingFilter = clRatingFilter;
    this.ivArrow = ivArrow;
    this.ratingBar = ratingBar;
    this.ratingSwitch = ratingSwitch;
    this.topLine = topLine;
    this.tvRate = tvRate;
    this.tvRootAttr = tvRootAttr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAttrRootNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAttrRootNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent, while attaching is left to the check below. attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_filter_attr_root_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAttrRootNodeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the throw below. id
    // always holds the last ID tried, which is then the missing one.
    missingId: {
      id = R.id.clAttrTitle;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none matches.
      ConstraintLayout clAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (clAttrTitle == null) {
        break missingId;
      }

      id = R.id.clRatingFilter;
      ConstraintLayout clRatingFilter = ViewBindings.findChildViewById(rootView, id);
      if (clRatingFilter == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      LitbRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingSwitch;
      Switch ratingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ratingSwitch == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRootAttr;
      TextView tvRootAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvRootAttr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemFilterAttrRootNodeBinding((ConstraintLayout) rootView, clAttrTitle,
          clRatingFilter, ivArrow, ratingBar, ratingSwitch, topLine, tvRate, tvRootAttr);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
