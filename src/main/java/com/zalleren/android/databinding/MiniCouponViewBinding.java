/*
 * Gives typed access to the views of the mini_coupon_view layout, whose root is a
 * ConstraintLayout. Callers either use inflate, which builds the layout and passes its root to
 * bind, or hand a root that is already inflated straight to bind. bind looks up seven required
 * child views by id in a fixed order. It builds the binding only when every one is found;
 * otherwise it throws an exception naming the first id it could not find. All fields are final, so
 * a binding keeps the views it found at construction for its whole life.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LitbIconView;

public final class MiniCouponViewBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. It is typed as ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LitbIconView tvShippingIcon;

  private MiniCouponViewBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout llLeft,
      @NonNull LinearLayout llPrice, @NonNull TextView tvCurrency, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull LitbIconView tvShippingIcon) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llPrice = llPrice;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvShippingIcon = tvShippingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is attached
    // nowhere, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies layout params. Because parent.addView is
    // called directly, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mini_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniCouponViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the throw below. The block
    // ends in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.ll_left;
      RelativeLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // From here on the ids are read from a second R class, not the imported one. Each lookup
      // matches only if the inflated layout holds a view carrying that integer id.
      id = com.miniinthebox.android.R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_shipping_icon;
      LitbIconView tvShippingIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, so bind only
      // accepts roots of this layout's shape.
      return new MiniCouponViewBinding((ConstraintLayout) rootView, llLeft, llPrice, tvCurrency,
          tvDate, tvDesc, tvPrice, tvShippingIcon);
    }
    // getResourceName turns the integer id held in id into its full resource name of the form
    // package:id/name, so the message names the view, for example tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
