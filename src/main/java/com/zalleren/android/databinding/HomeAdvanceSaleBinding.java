/*
 * Binds the home_advance_sale layout: a ConstraintLayout root with three HomePreSaleLayout
 * children, a LinearLayout and a plain View. Both inflate overloads feed bind, which finds the
 * five children by id and throws on the first one that is absent, naming it by resource name. The
 * fields are set once by the private constructor and are never null after a successful bind.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.home.widget.HomePreSaleLayout;

public final class HomeAdvanceSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomePreSaleLayout cdSaleOne;

  @NonNull
  public final HomePreSaleLayout cdSaleThree;

  @NonNull
  public final HomePreSaleLayout cdSaleTwo;

  @NonNull
  public final LinearLayout llPreSaleHeader;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View saleContainer;

  private HomeAdvanceSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomePreSaleLayout cdSaleOne, @NonNull HomePreSaleLayout cdSaleThree,
      @NonNull HomePreSaleLayout cdSaleTwo, @NonNull LinearLayout llPreSaleHeader,
      @NonNull View saleContainer) {
    this.rootView = rootView;
    this.cdSaleOne = cdSaleOne;
    this.cdSaleThree = cdSaleThree;
    this.cdSaleTwo = cdSaleTwo;
    this.llPreSaleHeader = llPreSaleHeader;
    this.saleContainer = saleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdvanceSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdvanceSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so root stays the layout's ConstraintLayout that bind
    // casts.
    View root = inflater.inflate(R.layout.home_advance_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdvanceSaleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path; the return inside is reached
    // only when all five views were found.
    missingId: {
      // The lookups run in field order, one, three, two, then the header and the container, so if
      // both cdSaleThree and cdSaleTwo are missing, the error names cdSaleThree.
      id = R.id.cdSaleOne;
      HomePreSaleLayout cdSaleOne = ViewBindings.findChildViewById(rootView, id);
      if (cdSaleOne == null) {
        break missingId;
      }

      id = R.id.cdSaleThree;
      HomePreSaleLayout cdSaleThree = ViewBindings.findChildViewById(rootView, id);
      if (cdSaleThree == null) {
        break missingId;
      }

      id = R.id.cdSaleTwo;
      HomePreSaleLayout cdSaleTwo = ViewBindings.findChildViewById(rootView, id);
      if (cdSaleTwo == null) {
        break missingId;
      }

      id = R.id.llPreSaleHeader;
      LinearLayout llPreSaleHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPreSaleHeader == null) {
        break missingId;
      }

      id = R.id.saleContainer;
      View saleContainer = ViewBindings.findChildViewById(rootView, id);
      if (saleContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new HomeAdvanceSaleBinding((ConstraintLayout) rootView, cdSaleOne, cdSaleThree,
          cdSaleTwo, llPreSaleHeader, saleContainer);
    }
    // id holds the id whose lookup failed, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
