/*
 * Gives typed access to the sizechart_popup layout: a RelativeLayout root holding an ImageView, a
 * nested RelativeLayout and a LitbWebView, each in a final field. Either inflate overload inflates
 * the layout and hands its root to bind, which finds the three children by id and builds the
 * instance only when all are present, otherwise throwing with the first absent id's resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.webview.LitbWebView;

public final class SizechartPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Declared as the project's LitbWebView type, so the view under webviewshow must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final LitbWebView webviewshow;

  private SizechartPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull RelativeLayout relativeLayout1, @NonNull LitbWebView webviewshow) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.relativeLayout1 = relativeLayout1;
    this.webviewshow = webviewshow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizechartPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizechartPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is what bind receives, because attachToRoot is false here;
    // attaching, when asked, is done afterwards with addView.
    View root = inflater.inflate(R.layout.sizechart_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizechartPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.webviewshow;
      LitbWebView webviewshow = ViewBindings.findChildViewById(rootView, id);
      if (webviewshow == null) {
        break missingId;
      }

      return new SizechartPopupBinding((RelativeLayout) rootView, closeImg, relativeLayout1,
          webviewshow);
    }
    // id still holds the value from the lookup that broke out, e.g. close_img when close_img is
    // absent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
