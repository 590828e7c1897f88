/*
 * Binds the activity_custom_webview_cookies_layout layout, rooted in a LinearLayout, to nine child
 * views: three AppCompatEditText inputs, a TitleView and five AppCompatTextView views. inflate
 * produces the tree and passes it to bind. bind checks the ids in field order and builds the
 * binding only when all nine resolve. Otherwise it throws NullPointerException with the resource
 * name of the first missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.TitleView;

public final class ActivityCustomWebviewCookiesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final AppCompatEditText etCookies;

  @NonNull
  public final AppCompatEditText etKey;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Private so that every instance is built by bind, with all ten views non-null.
   */
  private ActivityCustomWebviewCookiesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAdd, @NonNull AppCompatTextView btnClear,
      @NonNull AppCompatEditText etCookies, @NonNull AppCompatEditText etKey,
      @NonNull AppCompatEditText etValue, @NonNull TitleView titleView,
      @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.etCookies = etCookies;
    this.etKey = etKey;
    this.etValue = etValue;
    this.titleView = titleView;
    this.tvKey = tvKey;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWebviewCookiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no attachment and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWebviewCookiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout root rather than parent. The attach
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_webview_cookies_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWebviewCookiesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this labeled block to the error path. Success returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_add;
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_cookies;
      AppCompatEditText etCookies = ViewBindings.findChildViewById(rootView, id);
      if (etCookies == null) {
        break missingId;
      }

      id = R.id.et_key;
      AppCompatEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_value;
      AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // tvTitle and tvValue take their ids from com.miniinthebox.android.R, while the other views
      // use this package's R. A lookup matches only the integer value, so each id must equal the
      // one the layout assigns.
      id = com.miniinthebox.android.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCustomWebviewCookiesLayoutBinding((LinearLayout) rootView, btnAdd,
          btnClear, etCookies, etKey, etValue, titleView, tvKey, tvTitle, tvValue);
    }
    // id still holds the failed lookup. For example, if et_key is missing, the message names
    // et_key and not btn_add or any other view already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
