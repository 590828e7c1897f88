/*
 * Inflates the layout_common_bottom_sheet layout, or wraps an existing copy, and exposes its
 * submit button, close icon, content container and label as typed fields. Both inflate overloads
 * hand the new root to bind. bind checks the four children in a fixed order and throws, naming the
 * first missing id, if any is absent. llContent is a LinearLayout that other code can fill, and
 * the root is held as a ConstraintLayout.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;

public final class LayoutCommonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvLabel;

  private LayoutCommonBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, not parent. When
    // attachToParent is true, parent must be non-null for the addView step.
    View root = inflater.inflate(R.layout.layout_common_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break carries the id that failed to the
    // message code. The order is btnSubmit, ivClose, llContent, tvLabel. For example, a missing
    // ivClose stops the method at the second check, and llContent and tvLabel are not searched.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutCommonBottomSheetBinding((ConstraintLayout) rootView, btnSubmit, ivClose,
          llContent, tvLabel);
    }
    // The numeric id is converted to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
