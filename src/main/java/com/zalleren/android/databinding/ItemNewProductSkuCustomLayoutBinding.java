/*
 * Gives typed access to the views of the item_new_product_sku_custom_layout layout: a LinearLayout
 * root holding a TextView and a LineWrapView. Both inflate overloads inflate the layout and pass
 * the result to bind, which callers may also call directly on a tree inflated elsewhere. bind
 * finds each child by id and builds the holder only when every lookup succeeds, so a returned
 * instance never has a null field.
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
import com.zalleren.android.ui.widget.linewrap.LineWrapView;

public final class ItemNewProductSkuCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LineWrapView layoutCustomSelectedResult;

  private ItemNewProductSkuCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull LineWrapView layoutCustomSelectedResult) {
    this.rootView = rootView;
    this.content = content;
    this.layoutCustomSelectedResult = layoutCustomSelectedResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewProductSkuCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewProductSkuCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params; attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_product_sku_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewProductSkuCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception names the first missing view; if content is found but
    // layout_custom_selected_result is not, the message names layout_custom_selected_result.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_custom_selected_result;
      LineWrapView layoutCustomSelectedResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomSelectedResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemNewProductSkuCustomLayoutBinding((LinearLayout) rootView, content,
          layoutCustomSelectedResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
