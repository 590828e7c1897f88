/*
 * Holds typed references to the children of an inflated item_select_language_featureb layout: two
 * text views, an image and a plain View under a RelativeLayout root. Both inflate overloads
 * produce a detached or attached root and hand it to bind. bind looks up the four ids in order and
 * returns a binding only when every one resolves.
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

public final class ItemSelectLanguageFeaturebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View languageItemSplitLine;

  @NonNull
  public final TextView name;

  private ItemSelectLanguageFeaturebBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryCodeTv, @NonNull ImageView imageView1,
      @NonNull View languageItemSplitLine, @NonNull TextView name) {
    this.rootView = rootView;
    this.countryCodeTv = countryCodeTv;
    this.imageView1 = imageView1;
    this.languageItemSplitLine = languageItemSplitLine;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageFeaturebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLanguageFeaturebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when attachToParent is false; a true flag with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_select_language_featureb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLanguageFeaturebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found. With countryCodeTv and name both missing, the exception cites country_code_tv because
    // it is checked first.
    missingId: {
      id = R.id.country_code_tv;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemSelectLanguageFeaturebBinding((RelativeLayout) rootView, countryCodeTv,
          imageView1, languageItemSplitLine, name);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // and throws its own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
