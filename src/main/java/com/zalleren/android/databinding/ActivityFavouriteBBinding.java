/*
 * Binds the activity_favourite_b layout, rooted in a ConstraintLayout, to fifteen child views.
 * These include a Toolbar, a RecyclerView, a CheckBox, plain divider-style Views and several text,
 * image and layout views. inflate builds the tree and passes it to bind. bind resolves all fifteen
 * ids in field order and returns a binding only when every one is found; otherwise it throws
 * NullPointerException naming the first missing id. Ids come from three different R classes, and
 * the binding keeps fixed references to the views of one inflated tree.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LitbIconView;

public final class ActivityFavouriteBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final AppCompatImageView fabTop;

  @NonNull
  public final LitbIconView ivCart;

  /**
   * Typed as TextView, so callers get TextView methods on this reference.
   */
  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final ShapeableImageView ivProductCovers;

  /**
   * Typed as ConstraintLayout, so bind requires the view with this id to be one.
   */
  @NonNull
  public final ConstraintLayout ivToCart;

  @NonNull
  public final AppCompatImageView leftbutton;

  /**
   * Typed as plain View, so any view type with this id is accepted without a cast failure; the
   * same holds for line2.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private so that instances exist only after bind has checked every view for null.
   */
  private ActivityFavouriteBBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull AppCompatImageView fabTop,
      @NonNull LitbIconView ivCart, @NonNull TextView ivEdit,
      @NonNull ShapeableImageView ivProductCovers, @NonNull ConstraintLayout ivToCart,
      @NonNull AppCompatImageView leftbutton, @NonNull View line, @NonNull View line2,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull Toolbar toolBar, @NonNull TextView tvCancel, @NonNull AppCompatTextView tvCartCount,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.fabTop = fabTop;
    this.ivCart = ivCart;
    this.ivEdit = ivEdit;
    this.ivProductCovers = ivProductCovers;
    this.ivToCart = ivToCart;
    this.leftbutton = leftbutton;
    this.line = line;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvCartCount = tvCartCount;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root instead of parent. The manual attach below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favourite_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteBBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Success returns from inside this labeled block; every break lands on the error code after
    // it.
    missingId: {
      id = R.id.cb_select_all;
      // findChildViewById is generic, so the assignment casts to CheckBox. A view of another type
      // with this id throws ClassCastException instead of breaking to the error path.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // Ids here come from three R classes: this package's, com.miniinthebox.android.R and
      // com.velsatia.uimodel.R. Each must resolve to the integer the layout gives the view.
      id = com.miniinthebox.android.R.id.fabTop;
      AppCompatImageView fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.iv_cart;
      // LitbIconView is the declared type, so the view found under iv_cart must be that class or a
      // subclass.
      LitbIconView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProductCovers;
      ShapeableImageView ivProductCovers = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCovers == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.iv_to_cart;
      ConstraintLayout ivToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivToCart == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.leftbutton;
      AppCompatImageView leftbutton = ViewBindings.findChildViewById(rootView, id);
      if (leftbutton == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.recyclerView;
      // Same cast rule as above: the view must be a RecyclerView, or the assignment throws
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new ActivityFavouriteBBinding((ConstraintLayout) rootView, cbSelectAll, fabTop, ivCart,
          ivEdit, ivProductCovers, ivToCart, leftbutton, line, line2, recyclerView, rlBottom,
          toolBar, tvCancel, tvCartCount, tvDelete);
    }
    // getResourceName turns id into its package:type/entry name. If cb_select_all is missing, the
    // message names it, because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
