/*
 * Binds the reload item: a loading spinner, a reload text and the RelativeLayout that contains
 * them. bind finds pbLoading, takes the root itself as rlReload, then finds tvRelod. It builds the
 * holder only when both lookups succeed. Failure on either lookup throws with that id's resource
 * name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductReloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Refers to the same object as the root, because bind assigns the root view here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlReload;

  @NonNull
  public final TextView tvRelod;

  private ItemProductReloadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlReload, @NonNull TextView tvRelod) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rlReload = rlReload;
    this.tvRelod = tvRelod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only shapes the root's layout params before the optional
    // addView below.
    View root = inflater.inflate(R.layout.item_product_reload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReloadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // This step does no lookup and no null check, since it reuses the root. It cannot fail the
      // binding as a missing view, but it throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlReload = (RelativeLayout) rootView;

      // Reached only after pbLoading was found, so a missing tvRelod is reported even though
      // rlReload never needed an id.
      id = R.id.tvRelod;
      TextView tvRelod = ViewBindings.findChildViewById(rootView, id);
      if (tvRelod == null) {
        break missingId;
      }

      return new ItemProductReloadLayoutBinding((RelativeLayout) rootView, pbLoading, rlReload,
          tvRelod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
