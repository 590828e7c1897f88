/*
 * Binds the views of the item_checkout_address layout, which shows name, phone and address texts,
 * an image, a flexbox and an SMS row with a checkbox. inflate builds the tree from this package's
 * layout resource and hands the root to bind. bind resolves the children in a fixed order with IDs
 * from the imported R. bind stops at the first missing one, so the constructor only ever receives
 * non-null views.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.miniinthebox.android.R;

/**
 * Holds the eight views of the item_checkout_address layout; IDs resolve through
 * com.miniinthebox.android.R while the layout comes from com.zalleren.android.R.
 */
public final class ItemCheckoutAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxSMS;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout rlSMS;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSMS;

  /**
   * Private so that a binding exists only after bind has found all eight children.
   */
  private ItemCheckoutAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxSMS, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout rlSMS,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvSMS) {
    this.rootView = rootView;
    this.checkBoxSMS = checkBoxSMS;
    this.flexboxLayout = flexboxLayout;
    this.imageView = imageView;
    this.rlSMS = rlSMS;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSMS = tvSMS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a parent itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with its full package because the imported R serves only the IDs.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_checkout_address,
        parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutAddressBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that it names the view that failed when the block is
    // left by a break.
    int id;
    missingId: {
      // Lookups run in this order, so the exception reports the earliest missing view, for example
      // checkBoxSMS before tvSMS when both are absent.
      id = R.id.checkBoxSMS;
      CheckBox checkBoxSMS = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSMS == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rlSMS;
      // rlSMS is declared as a LinearLayout, so the view with this ID in the layout must be a
      // LinearLayout or a subclass of it.
      LinearLayout rlSMS = ViewBindings.findChildViewById(rootView, id);
      if (rlSMS == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSMS;
      AppCompatTextView tvSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvSMS == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ItemCheckoutAddressBinding((RelativeLayout) rootView, checkBoxSMS, flexboxLayout,
          imageView, rlSMS, tvAddress, tvName, tvPhone, tvSMS);
    }
    // When tvPhone is missing, for example, id holds R.id.tvPhone and the message ends with its
    // resource name, package:id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
