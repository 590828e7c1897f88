/*
 * Binds the activity_toplist layout's nine child views to typed fields under a ConstraintLayout
 * root. Both inflate overloads build the tree and pass it to bind, which checks the ids one at a
 * time and returns a fully populated instance. If any id is absent, bind throws a
 * NullPointerException naming it. The single-argument overload never attaches the root, while the
 * three-argument one adds it to the given parent only when asked.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.StatusBarView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LitbIconView;

public final class ActivityToplistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LitbIconView ivBack;

  @NonNull
  public final LitbIconView ivCart;

  @NonNull
  public final ShapeableImageView ivProductCover;

  /**
   * Typed as ConstraintLayout, so whatever view carries this id in the layout must be a
   * ConstraintLayout or bind fails on the assignment.
   */
  @NonNull
  public final ConstraintLayout ivToCart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityToplistBinding(@NonNull ConstraintLayout rootView, @NonNull LitbIconView ivBack,
      @NonNull LitbIconView ivCart, @NonNull ShapeableImageView ivProductCover,
      @NonNull ConstraintLayout ivToCart, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarView statusBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCartCount, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivProductCover = ivProductCover;
    this.ivToCart = ivToCart;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvCartCount = tvCartCount;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below so that
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_toplist, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToplistBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, so if several views are absent, only
    // the first one is reported.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views below rootView but not rootView itself, so a root
      // carrying this id would not satisfy it.
      LitbIconView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This id and several below come from R classes of other packages rather than the app's own;
      // a layout must carry exactly those ids.
      id = com.miniinthebox.android.R.id.iv_cart;
      LitbIconView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivProductCover;
      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.iv_to_cart;
      ConstraintLayout ivToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivToCart == null) {
        break missingId;
      }

      // The id for the list comes from yet another package's R class, so renaming it in the app's
      // R would not affect this lookup.
      id = com.velsatia.uimodel.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityToplistBinding((ConstraintLayout) rootView, ivBack, ivCart, ivProductCover,
          ivToCart, recyclerView, statusBar, toolbar, tvCartCount, tvToolbarTitle);
    }
    // The id left in id is the one whose lookup failed, so the message points at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
