/*
 * Holds the views of the tracking phone/email fragment layout. Both inflate overloads build the
 * view tree and pass it to bind(). bind() finds the llContent and tvCancel children and stores
 * them, with the LinearLayout root, in a holder of final fields. Either way in ends in bind(), so
 * a layout that lacks either id fails the same way.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

/**
 * Binding for fragment_tracking_phone_email; bind() ids come from com.velsatia.uimodel.R and
 * com.miniinthebox.android.R, while inflate() takes the layout from com.zalleren.android.R.
 */
public final class FragmentTrackingPhoneEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the given view to LinearLayout, so a root of any other
   * type fails with ClassCastException, but only after both child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatButton tvCancel;

  private FragmentTrackingPhoneEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatButton tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params. The inflater then
    // returns the inflated view itself rather than the parent, and attaching is left to the
    // addView call below.
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_tracking_phone_email,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingPhoneEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The ids are checked in field order, so if both views are absent the message names llContent.
    // The id is set before each lookup, so on a break it holds the id that was not found.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCancel;
      AppCompatButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentTrackingPhoneEmailBinding((LinearLayout) rootView, llContent, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
