/*
 * Holds typed references to the views of the button_loading layout. inflate builds the layout and
 * hands its root to bind, which looks up each required child by ID and throws if one is absent.
 * The root RelativeLayout serves both as getRoot() and as parentRelative.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;

public final class ButtonLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ProgressBar progressBar;

  private ButtonLoadingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button,
      @NonNull FrameLayout frameLayout1, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout parentRelative, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout1 = frameLayout1;
    this.ivLeft = ivLeft;
    this.parentRelative = parentRelative;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so parentRelative is the same object as
      // rootView; a root of another type throws ClassCastException here.
      RelativeLayout parentRelative = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ButtonLoadingBinding((RelativeLayout) rootView, button, frameLayout1, ivLeft,
          parentRelative, progressBar);
    }
    // Reached only by a break; the resource name of the failed ID becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout params come from parent while the attach is done by
    // hand below; with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.button_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
