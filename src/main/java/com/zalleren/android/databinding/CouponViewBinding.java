/*
 * Holds typed references to the views of the coupon_view layout, so callers can reach them without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child in a fixed order and creates the instance only when every child is
 * found; otherwise it throws, naming the first missing id. The fields never change after
 * construction, and getRoot returns the same LinearLayout that bind received.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LitbIconView;

public final class CouponViewBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the root itself here instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llOneCoupon;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvAction;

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

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field
   * therefore holds a view that was actually found in the tree.
   */
  private CouponViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOneCoupon,
      @NonNull LinearLayout llPrice, @NonNull TextView tvAction, @NonNull TextView tvCurrency,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull LitbIconView tvShippingIcon) {
    this.rootView = rootView;
    this.llOneCoupon = llOneCoupon;
    this.llPrice = llPrice;
    this.tvAction = tvAction;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvShippingIcon = tvShippingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, even when attachToParent is true.
    // The parent, if given, still shapes the root's layout params, and the root is then added by
    // hand. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it searches. When a lookup returns null and breaks out of
    // this block, id still names the view that was missing, so the first miss in this order is the
    // one reported.
    missingId: {
      LinearLayout llOneCoupon = (LinearLayout) rootView;

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The ids from here on come from a different R class than the layout and the earlier ids;
      // the lookup works the same way.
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

      return new CouponViewBinding((LinearLayout) rootView, llOneCoupon, llPrice, tvAction,
          tvCurrency, tvDate, tvDesc, tvPrice, tvShippingIcon);
    }
    // The numeric id is turned into its full resource name for the message. For example, a missing
    // tv_action produces the prefix followed by that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
