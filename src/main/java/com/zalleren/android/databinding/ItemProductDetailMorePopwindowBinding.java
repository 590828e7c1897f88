/*
 * Binds the item_product_detail_more_popwindow layout, a LinearLayout root with one ImageView,
 * five LinearLayout rows and two TextViews. The inflate overloads build the tree and pass it to
 * bind. bind looks up all eight children in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find. A returned binding therefore holds non-null references to every
 * child, and its fields never change afterwards.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductDetailMorePopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFourth;

  private ItemProductDetailMorePopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFourth, @NonNull LinearLayout layoutCurrency,
      @NonNull LinearLayout layoutHelp, @NonNull LinearLayout layoutHome,
      @NonNull LinearLayout layoutReport, @NonNull LinearLayout layoutSearch,
      @NonNull TextView tvFifth, @NonNull TextView tvFourth) {
    this.rootView = rootView;
    this.ivFourth = ivFourth;
    this.layoutCurrency = layoutCurrency;
    this.layoutHelp = layoutHelp;
    this.layoutHome = layoutHome;
    this.layoutReport = layoutReport;
    this.layoutSearch = layoutSearch;
    this.tvFifth = tvFifth;
    this.tvFourth = tvFourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailMorePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailMorePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_more_popwindow, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailMorePopwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break out of this block leaves id
      // naming the view that was not found. The casts assume each view has its declared type; a
      // view of another type throws ClassCastException instead of this method's
      // NullPointerException.
      id = R.id.ivFourth;
      ImageView ivFourth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFourth == null) {
        break missingId;
      }

      // The layout IDs are snake_case (layout_currency), while the fields are camelCase
      // (layoutCurrency).
      id = R.id.layout_currency;
      LinearLayout layoutCurrency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.tvFifth;
      TextView tvFifth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      TextView tvFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      return new ItemProductDetailMorePopwindowBinding((LinearLayout) rootView, ivFourth,
          layoutCurrency, layoutHelp, layoutHome, layoutReport, layoutSearch, tvFifth, tvFourth);
    }
    // Example: if ivFourth, layoutCurrency and layoutHelp are found but layout_home is absent, id
    // is R.id.layout_home. getResourceName then gives its full name in package:id/entry form,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
