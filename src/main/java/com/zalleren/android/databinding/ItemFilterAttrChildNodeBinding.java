/*
 * Binds the child node view used in the attribute filter: a row with minimum and maximum price
 * inputs and a RecyclerView of attribute entries. inflate creates the layout and passes its root
 * to bind. bind looks up each required view in a fixed order and builds the holder only if all are
 * present. Otherwise it names the first missing id in a NullPointerException.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Every id and the layout in this binding resolve through a single R class, unlike the favorite
 * bindings.
 */
public final class ItemFilterAttrChildNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInputPrice;

  @NonNull
  public final CardView clMaxPrice;

  @NonNull
  public final CardView clMinPrice;

  @NonNull
  public final EditText maxEdit;

  @NonNull
  public final View middleLine;

  @NonNull
  public final EditText minEdit;

  @NonNull
  public final RecyclerView rvAttr;

  /**
   * Private, so the only way to get an instance is through bind, after the null checks.
   */
  private ItemFilterAttrChildNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputPrice, @NonNull CardView clMaxPrice,
      @NonNull CardView clMinPrice, @NonNull EditText maxEdit, @NonNull View middleLine,
      @NonNull EditText minEdit, @NonNull RecyclerView rvAttr) {
    this.rootView = rootView;
    this.clInputPrice = clInputPrice;
    this.clMaxPrice = clMaxPrice;
    this.clMinPrice = clMinPrice;
    this.maxEdit = maxEdit;
    this.middleLine = middleLine;
    this.minEdit = minEdit;
    this.rvAttr = rvAttr;
  }

  /**
   * Returns the same ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: no parent layout params are applied and the root stays detached.
   */
  @NonNull
  public static ItemFilterAttrChildNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAttrChildNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_filter_attr_child_node, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that contains all seven ids.
   */
  @NonNull
  public static ItemFilterAttrChildNodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup. For example, if clInputPrice and clMaxPrice are
    // found but clMinPrice is not, the error names clMinPrice and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.clInputPrice;
      ConstraintLayout clInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (clInputPrice == null) {
        break missingId;
      }

      id = R.id.clMaxPrice;
      CardView clMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (clMaxPrice == null) {
        break missingId;
      }

      id = R.id.clMinPrice;
      CardView clMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (clMinPrice == null) {
        break missingId;
      }

      id = R.id.maxEdit;
      EditText maxEdit = ViewBindings.findChildViewById(rootView, id);
      if (maxEdit == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.minEdit;
      EditText minEdit = ViewBindings.findChildViewById(rootView, id);
      if (minEdit == null) {
        break missingId;
      }

      id = R.id.rvAttr;
      RecyclerView rvAttr = ViewBindings.findChildViewById(rootView, id);
      if (rvAttr == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemFilterAttrChildNodeBinding((ConstraintLayout) rootView, clInputPrice,
          clMaxPrice, clMinPrice, maxEdit, middleLine, minEdit, rvAttr);
    }
    // getResourceName converts the failed id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
