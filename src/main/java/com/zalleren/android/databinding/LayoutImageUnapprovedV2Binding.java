/*
 * Wraps the root LinearLayout of the layout_image_unapproved_v2 layout, which exposes no child
 * views. inflate builds the view tree and hands it to bind, which checks it and wraps it, and
 * getRoot returns it.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

import java.util.Objects;

public final class LayoutImageUnapprovedV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutImageUnapprovedV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageUnapprovedV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageUnapprovedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params. Attaching happens
    // separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_unapproved_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageUnapprovedV2Binding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new LayoutImageUnapprovedV2Binding((LinearLayout) rootView);
  }
}
