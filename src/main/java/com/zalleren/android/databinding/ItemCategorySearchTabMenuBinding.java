/*
 * Binds the views of the item_category_search_tab_menu layout, which pairs a horizontally
 * scrolling strip with a list and a bottom bar holding two text buttons. Both inflate overloads
 * end in bind. bind finds six children in a fixed order, one of them through an ID from a second R
 * class. It throws as soon as one is missing, naming that view, so a binding never holds a null
 * field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCategorySearchTabMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llScrollRoot;

  @NonNull
  public final RecyclerView rvAttrMenu;

  private ItemCategorySearchTabMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDone, @NonNull AppCompatTextView btnReset,
      @NonNull ConstraintLayout clBottom, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout llScrollRoot, @NonNull RecyclerView rvAttrMenu) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.clBottom = clBottom;
    this.horizontalScrollView = horizontalScrollView;
    this.llScrollRoot = llScrollRoot;
    this.rvAttrMenu = rvAttrMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySearchTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySearchTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_category_search_tab_menu, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySearchTabMenuBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the error path can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches the children of rootView, not rootView itself, so the root
      // cannot satisfy any of these lookups.
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // This one ID comes from com.miniinthebox.android.R while the others use
      // com.zalleren.android.R, so both must resolve to IDs present in this layout.
      id = com.miniinthebox.android.R.id.horizontalScrollView;
      // If this lookup fails, the error message names the miniinthebox resource, because id holds
      // that package's ID at this point.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.llScrollRoot;
      LinearLayout llScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (llScrollRoot == null) {
        break missingId;
      }

      id = R.id.rvAttrMenu;
      RecyclerView rvAttrMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvAttrMenu == null) {
        break missingId;
      }

      // All six views are non-null here; the root must be a ConstraintLayout, otherwise the cast
      // throws ClassCastException.
      return new ItemCategorySearchTabMenuBinding((ConstraintLayout) rootView, btnDone, btnReset,
          clBottom, horizontalScrollView, llScrollRoot, rvAttrMenu);
    }
    // The error path runs only through a break, so it always reports the first missing view in
    // lookup order, for example llScrollRoot if both llScrollRoot and rvAttrMenu are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
