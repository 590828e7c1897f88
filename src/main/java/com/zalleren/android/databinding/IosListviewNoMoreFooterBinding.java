/*
 * Binds ios_listview_no_more_footer, finding a RelativeLayout and a TextView under a LinearLayout
 * root; inflate produces the tree and bind resolves both views or throws.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class IosListviewNoMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout iosListviewFooterContentNoMore;

  @NonNull
  public final TextView iosListviewFooterNoMore;

  private IosListviewNoMoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout iosListviewFooterContentNoMore,
      @NonNull TextView iosListviewFooterNoMore) {
    this.rootView = rootView;
    this.iosListviewFooterContentNoMore = iosListviewFooterContentNoMore;
    this.iosListviewFooterNoMore = iosListviewFooterNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosListviewNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created detached and the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosListviewNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below rather than by the inflater, so root stays the
    // inflated layout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ios_listview_no_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosListviewNoMoreFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ios_listview_footer_content_no_more;
      // If this container is absent the method throws naming it, without checking the text view.
      RelativeLayout iosListviewFooterContentNoMore = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewFooterContentNoMore == null) {
        break missingId;
      }

      id = R.id.ios_listview_footer_no_more;
      TextView iosListviewFooterNoMore = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewFooterNoMore == null) {
        break missingId;
      }

      // Both views were found; a root that is not a LinearLayout throws ClassCastException at this
      // cast.
      return new IosListviewNoMoreFooterBinding((LinearLayout) rootView,
          iosListviewFooterContentNoMore, iosListviewFooterNoMore);
    }
    // The thrown NullPointerException carries the resource name of the missing id in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
