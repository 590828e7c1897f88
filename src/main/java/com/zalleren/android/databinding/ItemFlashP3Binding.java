/*
 * Holds a product card: a ConstraintLayout root with several image, container and text children.
 * bind resolves them in a fixed order and takes layoutRoot from the root itself. It builds the
 * holder only when every child is present; otherwise it throws with the id of the first child not
 * found. Both inflate overloads end in bind, so every path yields either a fully filled holder or
 * an exception.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemFlashP3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvP1;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivProduct1;

  @NonNull
  public final AppCompatImageView ivProduct2;

  /**
   * This is an alias of rootView: bind stores the root itself here instead of a looked-up child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout p12Cl1;

  @NonNull
  public final ConstraintLayout p12Cl2;

  @NonNull
  public final TextView tvPrice;

  private ItemFlashP3Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cvP1,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivProduct1, @NonNull AppCompatImageView ivProduct2,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout p12Cl1,
      @NonNull ConstraintLayout p12Cl2, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cvP1 = cvP1;
    this.ivIcon = ivIcon;
    this.ivProduct = ivProduct;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.layoutRoot = layoutRoot;
    this.p12Cl1 = p12Cl1;
    this.p12Cl2 = p12Cl2;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashP3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashP3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, shapes the root's layout params. Attaching waits for the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flash_p_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashP3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids in this method come from three different R classes. Each lookup succeeds only if
      // its id value matches the one the inflated layout assigns.
      id = R.id.cv_p1;
      CardView cvP1 = ViewBindings.findChildViewById(rootView, id);
      if (cvP1 == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct1;
      AppCompatImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct2;
      AppCompatImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      // layoutRoot needs no lookup, so it does not set id. If p12Cl1 is missing next, id is set to
      // the p1_2_cl1 id before the break, and the message names that container.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.p1_2_cl1;
      ConstraintLayout p12Cl1 = ViewBindings.findChildViewById(rootView, id);
      if (p12Cl1 == null) {
        break missingId;
      }

      id = R.id.p1_2_cl2;
      ConstraintLayout p12Cl2 = ViewBindings.findChildViewById(rootView, id);
      if (p12Cl2 == null) {
        break missingId;
      }

      // This is the last lookup. If only the price text is absent, every earlier view was found
      // and the message names the tv_price id.
      id = com.miniinthebox.android.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The same rootView is cast again here for the private root, so getRoot() and layoutRoot
      // return one object.
      return new ItemFlashP3Binding((ConstraintLayout) rootView, cvP1, ivIcon, ivProduct,
          ivProduct1, ivProduct2, layoutRoot, p12Cl1, p12Cl2, tvPrice);
    }
    // getResourceName maps the int id back to its package:type/entry form for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
