/*
 * Binds the item_payment_logo_image layout, a RelativeLayout with one required
 * FixedShapeImageView, for typed access. inflate builds the tree and calls bind, which finds the
 * image by id or throws naming the missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.FixedShapeImageView;

public final class ItemPaymentLogoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is logoImage while the layout id is logo_image; bind looks it up with
   * R.id.logo_image.
   */
  @NonNull
  public final FixedShapeImageView logoImage;

  private ItemPaymentLogoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedShapeImageView logoImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentLogoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentLogoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, and the optional parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_payment_logo_image, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentLogoImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only one lookup, so a failure always reports logo_image.
    missingId: {
      id = R.id.logo_image;
      FixedShapeImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemPaymentLogoImageBinding((RelativeLayout) rootView, logoImage);
    }
    // Produces a name in package:id/logo_image form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
