/*
 * Binds the web-view screen layout under a RelativeLayout root: a StatusBarView, an included title
 * bar, a LitbWebView, a second RelativeLayout and a product cover image. bind resolves five
 * children in field order. The included title is found as a plain View and handed to
 * BacktitlelayoutBinding.bind, so its field holds a nested binding rather than a view. The first
 * child not found aborts binding with its resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.StatusBarView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.business.webview.LitbWebView;

public final class ActivityBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivProductCover;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Title views are reached through this nested binding, built from the included layout's root
   * view.
   */
  @NonNull
  public final BacktitlelayoutBinding webViewtitle;

  @NonNull
  public final LitbWebView webviewshow;

  private ActivityBaseWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivProductCover, @NonNull RelativeLayout relativeLayout1,
      @NonNull StatusBarView statusBar, @NonNull BacktitlelayoutBinding webViewtitle,
      @NonNull LitbWebView webviewshow) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.relativeLayout1 = relativeLayout1;
    this.statusBar = statusBar;
    this.webViewtitle = webViewtitle;
    this.webviewshow = webviewshow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_base_webview, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivProductCover;
      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups here, so it matches only if
      // the layout carries that exact id value.
      id = com.miniinthebox.android.R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.webViewtitle;
      // Looked up as a plain View because only the included layout's root is needed before
      // wrapping it.
      View webViewtitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewtitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here before webviewshow is checked, so
      // it surfaces even if webviewshow is also missing.
      BacktitlelayoutBinding binding_webViewtitle = BacktitlelayoutBinding.bind(webViewtitle);

      id = R.id.webviewshow;
      LitbWebView webviewshow = ViewBindings.findChildViewById(rootView, id);
      if (webviewshow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the nested title binding is stored, not the raw title
      // view.
      return new ActivityBaseWebviewBinding((RelativeLayout) rootView, ivProductCover,
          relativeLayout1, statusBar, binding_webViewtitle, webviewshow);
    }
    // If everything up to webviewshow resolves but webviewshow is absent, id holds
    // R.id.webviewshow and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
