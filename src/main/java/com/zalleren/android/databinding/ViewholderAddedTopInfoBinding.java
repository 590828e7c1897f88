/*
 * Binds the viewholder_added_top_info layout, whose root is a ConstraintLayout, to four child
 * views: a TextView, a FixedShapeImageView, a plain View and a LinearLayout. inflate builds the
 * view tree and passes it to bind, which finds each child by id in turn. bind returns a binding
 * holding all four or throws with the name of the first absent id. Callers read the public fields
 * and add getRoot wherever the layout belongs.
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

import com.zalleren.android.ui.view.FixedShapeImageView;
import com.miniinthebox.android.R;

public final class ViewholderAddedTopInfoBinding implements ViewBinding {
  /**
   * Kept as the ConstraintLayout that bind cast the supplied root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnToCart;

  @NonNull
  public final FixedShapeImageView ivProduct;

  @NonNull
  public final View mask;

  @NonNull
  public final LinearLayout tvMsg;

  private ViewholderAddedTopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnToCart, @NonNull FixedShapeImageView ivProduct, @NonNull View mask,
      @NonNull LinearLayout tvMsg) {
    this.rootView = rootView;
    this.btnToCart = btnToCart;
    this.ivProduct = ivProduct;
    this.mask = mask;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddedTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddedTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout comes from com.zalleren.android.R while most ids below come from
    // com.miniinthebox.android.R, so both resource classes must contain these entries.
    View root = inflater.inflate(com.zalleren.android.R.layout.viewholder_added_top_info,
        parent, false);
    // attachToRoot true requires a non-null parent, since addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAddedTopInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id set to the view that was not found, and the
    // remaining lookups are not tried.
    missingId: {
      id = R.id.btnToCart;
      TextView btnToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnToCart == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      FixedShapeImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one is taken from com.zalleren.android.R.
      id = com.zalleren.android.R.id.tvMsg;
      LinearLayout tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ViewholderAddedTopInfoBinding((ConstraintLayout) rootView, btnToCart, ivProduct,
          mask, tvMsg);
    }
    // The failing id is resolved to its resource name through rootView's resources so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
