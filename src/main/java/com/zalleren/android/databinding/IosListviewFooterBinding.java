/*
 * Binds ios_listview_footer: bind finds a RelativeLayout and an ImageView under a LinearLayout
 * root and stores them, and both inflate overloads end in bind.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class IosListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout iosListviewFooterContent;

  @NonNull
  public final ImageView iosListviewFooterProgressbar;

  private IosListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout iosListviewFooterContent,
      @NonNull ImageView iosListviewFooterProgressbar) {
    this.rootView = rootView;
    this.iosListviewFooterContent = iosListviewFooterContent;
    this.iosListviewFooterProgressbar = iosListviewFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type apply to the root even though attaching is
    // deferred to the addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.ios_listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosListviewFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ios_listview_footer_content;
      // ViewBindings searches the root's children and their descendants, not the root itself, so
      // this id must sit below the LinearLayout.
      RelativeLayout iosListviewFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewFooterContent == null) {
        break missingId;
      }

      id = R.id.ios_listview_footer_progressbar;
      // Though named a progress bar, this view is assigned as an ImageView, so the layout must
      // declare it as one or the assignment throws ClassCastException.
      ImageView iosListviewFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewFooterProgressbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new IosListviewFooterBinding((LinearLayout) rootView, iosListviewFooterContent,
          iosListviewFooterProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
