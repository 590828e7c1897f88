/*
 * Binds the item_address_check_layout tree. The ConstraintLayout root holds an image view, two
 * text views and a divider view. inflate builds the tree and passes its root to bind. bind looks
 * the four children up in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemAddressCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckbox;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only requires that it
   * exists.
   */
  @NonNull
  public final View vDivider;

  /**
   * Reached only from bind after all four lookups succeed, which is what makes the non-null
   * annotations hold.
   */
  private ItemAddressCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckbox, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and attached by hand below. Passing attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_address_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressCheckLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The checks run iv_checkbox, tv_detail, tv_name, v_divider; a break at any step skips the
    // rest, so only the first gap is reported.
    missingId: {
      id = R.id.iv_checkbox;
      AppCompatImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root of another class fails here with
      // ClassCastException, not in the missing-view path.
      return new ItemAddressCheckLayoutBinding((ConstraintLayout) rootView, ivCheckbox, tvDetail,
          tvName, vDivider);
    }
    // getResourceName turns the id into a package:type/entry string, for example ending in
    // id/v_divider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
