/*
 * Wraps the sku_select_layout layout so callers reach its list, edit field and two title text
 * views through typed fields instead of repeated id lookups. Either inflate overload creates the
 * view tree and hands it to bind, which resolves each child by id and builds the holder; bind can
 * also be called directly on a tree inflated elsewhere. The holder keeps no state beyond these
 * final references, and all four children are required.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;

public final class SkuSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineWrapView skuList;

  @NonNull
  public final EditText skuedit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleStar;

  private SkuSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull LineWrapView skuList,
      @NonNull EditText skuedit, @NonNull TextView title, @NonNull TextView titleStar) {
    this.rootView = rootView;
    this.skuList = skuList;
    this.skuedit = skuedit;
    this.title = title;
    this.titleStar = titleStar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's own root, not the
    // parent; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sku_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view not found; lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.sku_list;
      LineWrapView skuList = ViewBindings.findChildViewById(rootView, id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.skuedit;
      EditText skuedit = ViewBindings.findChildViewById(rootView, id);
      if (skuedit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_star;
      TextView titleStar = ViewBindings.findChildViewById(rootView, id);
      if (titleStar == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout, or this throws
      // ClassCastException.
      return new SkuSelectLayoutBinding((LinearLayout) rootView, skuList, skuedit, title,
          titleStar);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g. a missing
    // title_star gives a message ending in id/title_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
