/*
 * Binds the textview_mode_info layout, whose root TextView is the only view and is exposed as
 * tvSizeInfo. Both inflate overloads end in bind, which null-checks and casts the root, so
 * tvSizeInfo and getRoot share one object.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

public final class TextviewModeInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSizeInfo;

  private TextviewModeInfoBinding(@NonNull TextView rootView, @NonNull TextView tvSizeInfo) {
    this.rootView = rootView;
    this.tvSizeInfo = tvSizeInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewModeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewModeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_mode_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewModeInfoBinding bind(@NonNull View rootView) {
    // With no resource lookup to fail on, this check is the only guard, since casting null would
    // pass it straight into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a TextView.
    TextView tvSizeInfo = (TextView) rootView;

    return new TextviewModeInfoBinding((TextView) rootView, tvSizeInfo);
  }
}
