/*
 * Binds the fragment_product_filter layout, whose root is itself a DrawerLayout. inflate passes
 * the unattached root to bind, which checks the required children in order and builds the binding
 * only if all of them exist, or else throws naming the first missing ID. The view IDs come from
 * two R classes, one imported and one written out in full, while the layout resource comes from a
 * third.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class FragmentProductFilterBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast rather
   * than by an ID lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linFilterRoot;

  @NonNull
  public final RelativeLayout relDrawer;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvTitle;

  private FragmentProductFilterBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout linFilterRoot, @NonNull RelativeLayout relDrawer,
      @NonNull TextView textCancel, @NonNull TextView textConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivBack = ivBack;
    this.linFilterRoot = linFilterRoot;
    this.relDrawer = relDrawer;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the DrawerLayout root rather than the parent;
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_product_filter,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException ahead of every missing-view check; no ID is set for it because it
      // cannot be missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Several IDs here come from com.miniinthebox.android.R rather than the imported
      // com.velsatia.uimodel.R, so the layout must use those IDs for the views to be found.
      id = com.miniinthebox.android.R.id.lin_filter_root;
      LinearLayout linFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (linFilterRoot == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.rel_drawer;
      RelativeLayout relDrawer = ViewBindings.findChildViewById(rootView, id);
      if (relDrawer == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      // Uses the imported R like ivBack; if tvTitle is the only absent view, every earlier lookup
      // passes and the error names this ID.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as drawerLayout, so getRoot
      // and drawerLayout return the same view.
      return new FragmentProductFilterBinding((DrawerLayout) rootView, drawerLayout, ivBack,
          linFilterRoot, relDrawer, textCancel, textConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
