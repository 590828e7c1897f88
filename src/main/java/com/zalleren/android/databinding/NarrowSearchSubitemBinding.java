/*
 * Binds the subitem layout, a RelativeLayout root holding one content TextView. Its inflate
 * overloads hand off to bind, which throws a NullPointerException naming the id if that child is
 * absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class NarrowSearchSubitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  private NarrowSearchSubitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NarrowSearchSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NarrowSearchSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens through addView, and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.narrow_search_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NarrowSearchSubitemBinding bind(@NonNull View rootView) {
    TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      // With a single child there is no labeled block, and the id is resolved to its name
      // directly.
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new NarrowSearchSubitemBinding((RelativeLayout) rootView, content);
  }
}
