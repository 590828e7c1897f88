/*
 * Binds the views of the item_category_attr_tab_menu layout so callers reach them as typed fields
 * instead of repeated ID lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up six children by ID in a fixed order and builds the binding only when
 * every one is found. The fields are final and set once in the private constructor, so a binding
 * keeps pointing at the tree it was bound to.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCategoryAttrTabMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final RecyclerView rvAttrMenu;

  private ItemCategoryAttrTabMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDone, @NonNull AppCompatTextView btnReset,
      @NonNull ConstraintLayout clBottom, @NonNull LinearLayout llDone,
      @NonNull LinearLayout llReset, @NonNull RecyclerView rvAttrMenu) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.clBottom = clBottom;
    this.llDone = llDone;
    this.llReset = llReset;
    this.rvAttrMenu = rvAttrMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryAttrTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAttrTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with true would
    // return the parent rather than this layout's root, and bind needs that root; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_category_attr_tab_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryAttrTabMenuBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a failed lookup, it still holds the ID
    // that was not found.
    int id;
    // Each break out of this labeled block skips the constructor and falls through to the error
    // path below it.
    missingId: {
      id = R.id.btnDone;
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

      id = R.id.llDone;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.llReset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.rvAttrMenu;
      RecyclerView rvAttrMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvAttrMenu == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all six children were found.
      return new ItemCategoryAttrTabMenuBinding((ConstraintLayout) rootView, btnDone, btnReset,
          clBottom, llDone, llReset, rvAttrMenu);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // btnReset gives "Missing required view with ID: package:id/btnReset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
