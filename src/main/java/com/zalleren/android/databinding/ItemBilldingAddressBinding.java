/*
 * Binds the billing-address item layout to typed view references, so callers can reach its edit
 * icon and three text views without looking each one up again. Both inflate methods create the
 * layout and end in bind, and callers can also pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. The root itself is reused as the
 * container field, so the layout's root must be a LinearLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemBilldingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final LinearLayout llBillContainer;

  @NonNull
  public final AppCompatTextView tvBillAddress;

  @NonNull
  public final AppCompatTextView tvBillAddressLabel;

  @NonNull
  public final AppCompatTextView tvBillAddressTip;

  /**
   * Private, so instances only come from bind, after every required view has been found.
   */
  private ItemBilldingAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditAddress,
      @NonNull LinearLayout llBillContainer, @NonNull AppCompatTextView tvBillAddress,
      @NonNull AppCompatTextView tvBillAddressLabel, @NonNull AppCompatTextView tvBillAddressTip) {
    this.rootView = rootView;
    this.ivEditAddress = ivEditAddress;
    this.llBillContainer = llBillContainer;
    this.tvBillAddress = tvBillAddress;
    this.tvBillAddressLabel = tvBillAddressLabel;
    this.tvBillAddressTip = tvBillAddressTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBilldingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached, and the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBilldingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would make inflate return the parent instead of
    // the new root; addView does the attaching afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_billding_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBilldingAddressBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the code after the labeled block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.ivEditAddress;
      ImageView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      // No lookup here: the container is the root view itself, so llBillContainer and getRoot()
      // return the same object.
      LinearLayout llBillContainer = (LinearLayout) rootView;

      id = com.miniinthebox.android.R.id.tvBillAddress;
      AppCompatTextView tvBillAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAddress == null) {
        break missingId;
      }

      id = R.id.tvBillAddressLabel;
      AppCompatTextView tvBillAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvBillAddressTip;
      AppCompatTextView tvBillAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAddressTip == null) {
        break missingId;
      }

      return new ItemBilldingAddressBinding((LinearLayout) rootView, ivEditAddress,
          llBillContainer, tvBillAddress, tvBillAddressLabel, tvBillAddressTip);
    }
    // Converts the numeric id into its resource name, so the message shows a readable identifier
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
