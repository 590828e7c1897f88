/*
 * Binds the item_purchase_limit_title layout: a RelativeLayout root with a divider view and a
 * title TextView. inflate creates the tree from a fully qualified layout id, and bind resolves
 * divide_line from the imported R and tvTitle from another package's R, returning the holder or
 * throwing with the name of the absent id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemPurchaseLimitTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView tvTitle;

  private ItemPurchaseLimitTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull View divideLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseLimitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is not added anywhere and keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseLimitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the zalleren R while the imported R here is the miniinthebox one.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_purchase_limit_title,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseLimitTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      // tvTitle is stored as a plain TextView here, while the product item stores its tvTitle as
      // AppCompatTextView; both bind from the same qualified constant.
      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot declares.
      return new ItemPurchaseLimitTitleBinding((RelativeLayout) rootView, divideLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
