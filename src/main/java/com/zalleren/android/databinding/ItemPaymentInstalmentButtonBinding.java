/*
 * Wraps the item_payment_instalment_button layout, whose LinearLayout root must contain one
 * checkbox with id cbInstalment. inflate builds the tree and passes it to bind, which either
 * returns the binding or throws naming that id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymentInstalmentButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null after bind, which throws if the checkbox is absent.
   */
  @NonNull
  public final AppCompatCheckBox cbInstalment;

  private ItemPaymentInstalmentButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbInstalment) {
    this.rootView = rootView;
    this.cbInstalment = cbInstalment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentInstalmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentInstalmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_payment_instalment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentInstalmentButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id the error path can report is cbInstalment.
    missingId: {
      id = R.id.cbInstalment;
      AppCompatCheckBox cbInstalment = ViewBindings.findChildViewById(rootView, id);
      if (cbInstalment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so passing a view of another type to bind
      // throws ClassCastException.
      return new ItemPaymentInstalmentButtonBinding((LinearLayout) rootView, cbInstalment);
    }
    // Builds a message such as Missing required view with ID: followed by the
    // package:id/cbInstalment resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
