/*
 * Binds a layout whose root is a single TextView and exposes it as tvFlip. inflate loads the
 * layout and passes its root to bind, which only null-checks and casts, since there are no
 * children to look up. getRoot and tvFlip therefore return the same view.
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

public final class TextviewFlipMsgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFlip;

  private TextviewFlipMsgBinding(@NonNull TextView rootView, @NonNull TextView tvFlip) {
    this.rootView = rootView;
    this.tvFlip = tvFlip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewFlipMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewFlipMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the TextView itself. Attaching is done
    // separately, and only when requested.
    View root = inflater.inflate(R.layout.textview_flip_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewFlipMsgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvFlip = (TextView) rootView;

    return new TextviewFlipMsgBinding((TextView) rootView, tvFlip);
  }
}
