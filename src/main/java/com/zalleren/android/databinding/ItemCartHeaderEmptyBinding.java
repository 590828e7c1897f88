/*
 * Binds the empty cart header layout: a LinearLayout root that holds two MaterialButtons and an
 * AppCompatTextView, all required. inflate inflates the layout without attaching it, adds the root
 * to parent only on request, then hands it to bind. bind looks the children up in the order
 * btnLogin, btnShopping, tvEmpty and stops at the first one that is absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.miniinthebox.android.R;

/**
 * Holds the views of the empty cart header; IDs come from both com.miniinthebox.android.R and
 * com.zalleren.android.R, so each layout ID must resolve in the package referenced.
 */
public final class ItemCartHeaderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three child fields are set once in the private constructor, which only bind calls, so they
   * are non-null on every instance.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnShopping;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ItemCartHeaderEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnShopping,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnShopping = btnShopping;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartHeaderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartHeaderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from com.zalleren.android.R while most IDs in bind come from
    // com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_cart_header_empty, parent, false);
    // Adding is kept apart from inflation, so when attachToParent is true, parent has to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartHeaderEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported. If both btnLogin and tvEmpty are absent, id holds
    // R.id.btnLogin and the tvEmpty check never runs.
    missingId: {
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, R.id.btnLogin);
      if (btnLogin == null) {
        id = R.id.btnLogin;
        break missingId;
      }
      MaterialButton btnShopping = ViewBindings.findChildViewById(rootView,
          com.zalleren.android.R.id.btnShopping);
      if (btnShopping == null) {
        // This ID comes from com.zalleren.android.R, unlike the other two in this method.
        id = com.zalleren.android.R.id.btnShopping;
        break missingId;
      }
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        id = R.id.tvEmpty;
        break missingId;
      }
      // The root cast is unchecked. A root of another type throws ClassCastException instead of
      // the missing-ID error.
      return new ItemCartHeaderEmptyBinding((LinearLayout) rootView, btnLogin, btnShopping,
          tvEmpty);
    }
    // The stored int is resolved against rootView's resources, so an ID from either R class must
    // exist there, or getResourceName itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
