/*
 * Binds the second SKU info layout, whose root is a LinearLayout, to seven typed child views.
 * inflate builds the tree and calls bind. bind looks up each child by id in order, then either
 * constructs the binding or throws with the name of the first id that was absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class FragmentSkuInfoV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCart;

  /**
   * An AppCompatCheckedTextView, so callers can read and set its checked state as well as its
   * text.
   */
  @NonNull
  public final AppCompatCheckedTextView btnFav;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llAddCart;

  @NonNull
  public final LinearLayout llSkuAttr;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvOutOfStock;

  private FragmentSkuInfoV2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAddCart,
      @NonNull AppCompatCheckedTextView btnFav, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llAddCart, @NonNull LinearLayout llSkuAttr,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvOutOfStock) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.btnFav = btnFav;
    this.ivClose = ivClose;
    this.llAddCart = llAddCart;
    this.llSkuAttr = llSkuAttr;
    this.scrollView = scrollView;
    this.tvOutOfStock = tvOutOfStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkuInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not generated from one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because addView is called on it. The
   * inflater gets the parent only for layout params and is told not to attach, so it returns the
   * layout's own root.
   */
  @NonNull
  public static FragmentSkuInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_sku_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkuInfoV2Binding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that failed, which the message
    // below resolves to a name.
    int id;
    // Any null lookup breaks out here and skips the constructor. Lookups run in a fixed order, so
    // only the first missing id is reported.
    missingId: {
      id = R.id.btnAddCart;
      AppCompatButton btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.btn_fav;
      AppCompatCheckedTextView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llAddCart;
      LinearLayout llAddCart = ViewBindings.findChildViewById(rootView, id);
      if (llAddCart == null) {
        break missingId;
      }

      id = R.id.llSkuAttr;
      LinearLayout llSkuAttr = ViewBindings.findChildViewById(rootView, id);
      if (llSkuAttr == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock;
      AppCompatTextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found; a root of a
      // different type makes this throw ClassCastException.
      return new FragmentSkuInfoV2Binding((LinearLayout) rootView, btnAddCart, btnFav, ivClose,
          llAddCart, llSkuAttr, scrollView, tvOutOfStock);
    }
    // getResourceName renders the failed id as a full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
