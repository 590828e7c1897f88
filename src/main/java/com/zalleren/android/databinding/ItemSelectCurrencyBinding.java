/*
 * Wraps an inflated item_select_currency layout so callers reach its RelativeLayout root, an
 * image, a plain View and two text views through final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves the four children in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The fields are set once in the constructor and never reassigned.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemSelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View languageItemSplitLine;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvCurrencySymbol;

  private ItemSelectCurrencyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull View languageItemSplitLine,
      @NonNull TextView tvCurrencyName, @NonNull TextView tvCurrencySymbol) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.languageItemSplitLine = languageItemSplitLine;
    this.tvCurrencyName = tvCurrencyName;
    this.tvCurrencySymbol = tvCurrencySymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach leaves the root without parent-derived layout params,
    // so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false holds back
    // attaching so this method decides below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_select_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the error path with id still holding the
    // failing resource. Only the first missing view in this order is reported: if imageView1 and
    // tvCurrencySymbol were both absent, the message would name imageView1.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.language_item_split_line;
      View languageItemSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (languageItemSplitLine == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCurrencyName;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new ItemSelectCurrencyBinding((RelativeLayout) rootView, imageView1,
          languageItemSplitLine, tvCurrencyName, tvCurrencySymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
