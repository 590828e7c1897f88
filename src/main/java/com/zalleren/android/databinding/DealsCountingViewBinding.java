/*
 * Gives typed access to the deals_counting_view layout: a LinearLayout root holding one ImageView
 * and four TextViews named for days, hours, minutes and seconds. Either inflate overload builds
 * the layout and hands the root to bind. bind requires all five children, checked in the order the
 * fields are declared, and throws naming the first id it cannot find. The instance keeps fixed
 * references and adds no behaviour of its own.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class DealsCountingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dayDivider;

  @NonNull
  public final TextView daytv;

  @NonNull
  public final TextView hourtv;

  @NonNull
  public final TextView minutetv;

  @NonNull
  public final TextView secondtv;

  /**
   * This is private, so each instance comes from bind and holds five non-null views.
   */
  private DealsCountingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView dayDivider,
      @NonNull TextView daytv, @NonNull TextView hourtv, @NonNull TextView minutetv,
      @NonNull TextView secondtv) {
    this.rootView = rootView;
    this.dayDivider = dayDivider;
    this.daytv = daytv;
    this.hourtv = hourtv;
    this.minutetv = minutetv;
    this.secondtv = secondtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsCountingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsCountingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is kept detached and the view is added afterwards, so bind is always given the
    // layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.deals_counting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsCountingViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each sets id first. When one lookup misses, the break
    // leaves id pointing at that view, and later views are not searched.
    missingId: {
      id = R.id.day_divider;
      ImageView dayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider == null) {
        break missingId;
      }

      id = R.id.daytv;
      TextView daytv = ViewBindings.findChildViewById(rootView, id);
      if (daytv == null) {
        break missingId;
      }

      id = R.id.hourtv;
      TextView hourtv = ViewBindings.findChildViewById(rootView, id);
      if (hourtv == null) {
        break missingId;
      }

      id = R.id.minutetv;
      TextView minutetv = ViewBindings.findChildViewById(rootView, id);
      if (minutetv == null) {
        break missingId;
      }

      id = R.id.secondtv;
      TextView secondtv = ViewBindings.findChildViewById(rootView, id);
      if (secondtv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DealsCountingViewBinding((LinearLayout) rootView, dayDivider, daytv, hourtv,
          minutetv, secondtv);
    }
    // getResourceName expands the stored id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
