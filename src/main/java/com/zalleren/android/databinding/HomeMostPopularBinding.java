/*
 * Binds the home_most_popular layout, a LinearLayout root holding an image label and a text label.
 * bind looks up the two children in order and throws a NullPointerException naming the first one
 * it cannot find. The text label's id is read from a different R class than the rest of the file,
 * so this binding relies on both R classes using the same id value for that view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class HomeMostPopularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductTitleLabel;

  @NonNull
  public final AppCompatTextView tvProductTitleLabel;

  private HomeMostPopularBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivProductTitleLabel,
      @NonNull AppCompatTextView tvProductTitleLabel) {
    this.rootView = rootView;
    this.ivProductTitleLabel = ivProductTitleLabel;
    this.tvProductTitleLabel = tvProductTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates into no parent, so the root keeps only the layout parameters declared in its own XML.
   */
  @NonNull
  public static HomeMostPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMostPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_most_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMostPopularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup uses the imported R, which also supplies the layout in inflate.
      id = R.id.ivProductTitleLabel;
      AppCompatImageView ivProductTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivProductTitleLabel == null) {
        break missingId;
      }

      // This id comes from com.miniinthebox.android.R, not the R imported at the top, while the
      // layout itself comes from com.zalleren.android.R; the lookup succeeds only if both
      // classes give this view the same id value.
      id = com.miniinthebox.android.R.id.tvProductTitleLabel;
      AppCompatTextView tvProductTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitleLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a view with a
      // different root type.
      return new HomeMostPopularBinding((LinearLayout) rootView, ivProductTitleLabel,
          tvProductTitleLabel);
    }
    // getResourceName throws Resources.NotFoundException if id has no entry in these resources. In
    // that case that exception is thrown instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
