/*
 * Binds the caller web-view screen to typed fields: a LinearLayout root that holds a relative
 * layout, a status bar, a back-title bar and a web view. The inflate methods load the layout and
 * pass it to bind. bind resolves each child by ID in turn, wraps the title view in its own binding
 * and throws, naming the first ID it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.StatusBarView;
import com.zalleren.android.business.webview.LitbWebView;
import com.miniinthebox.android.R;

/**
 * Binding for the caller webview layout; IDs come from two R classes, so the layout and most IDs
 * must resolve in com.zalleren.android.R while relativeLayout1 uses the imported R.
 */
public final class ActivityCallerWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Nested binding over the view with ID webViewtitle; it is built before webviewshow is checked,
   * so it is discarded if that later lookup fails.
   */
  @NonNull
  public final BacktitlelayoutBinding webViewtitle;

  @NonNull
  public final LitbWebView webviewshow;

  private ActivityCallerWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeLayout1, @NonNull StatusBarView statusBar,
      @NonNull BacktitlelayoutBinding webViewtitle, @NonNull LitbWebView webviewshow) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.statusBar = statusBar;
    this.webViewtitle = webViewtitle;
    this.webviewshow = webviewshow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by the addView call
    // below when it is requested.
    View root = inflater.inflate(com.zalleren.android.R.layout.activity_caller_webview,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallerWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so it is the ID reported when the given view carries none of the
      // expected children.
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.webViewtitle;
      View webViewtitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewtitle == null) {
        break missingId;
      }
      BacktitlelayoutBinding binding_webViewtitle = BacktitlelayoutBinding.bind(webViewtitle);

      id = com.zalleren.android.R.id.webviewshow;
      LitbWebView webviewshow = ViewBindings.findChildViewById(rootView, id);
      if (webviewshow == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityCallerWebviewBinding((LinearLayout) rootView, relativeLayout1, statusBar,
          binding_webViewtitle, webviewshow);
    }
    // getResourceName turns the ID tried last into its full resource name, so the message shows
    // which child of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
