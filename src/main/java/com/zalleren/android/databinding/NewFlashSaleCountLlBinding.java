/*
 * Binds the countdown layout of a flash sale, exposing day, hour, minute and second TextViews plus
 * a day divider under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * resolves all five children in order. bind builds the object only after every lookup succeeds and
 * otherwise throws a NullPointerException naming the first missing id. Filling in the digits is
 * left to callers.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class NewFlashSaleCountLlBinding implements ViewBinding {
  /**
   * Root of the countdown row. bind casts to LinearLayout, so a differently typed root fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView separate from daytv, letting callers control the divider next to the day count
   * independently of it.
   */
  @NonNull
  public final TextView dayDivider;

  @NonNull
  public final TextView daytv;

  @NonNull
  public final TextView hourtv;

  @NonNull
  public final TextView minutetv;

  @NonNull
  public final TextView secondtv;

  /**
   * Private, so each field is set only from views that bind has checked for null.
   */
  private NewFlashSaleCountLlBinding(@NonNull LinearLayout rootView, @NonNull TextView dayDivider,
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

  /**
   * No parent and no attaching. The caller is responsible for adding getRoot() somewhere.
   */
  @NonNull
  public static NewFlashSaleCountLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must not be null, since addView is invoked on
   * it.
   */
  @NonNull
  public static NewFlashSaleCountLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_flash_sale_count_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFlashSaleCountLlBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved, so the error path after a break reports the correct one.
    int id;
    // Lookups run day divider, day, hour, minute, second. If only minutetv is absent, the break
    // leaves id as R.id.minutetv and the message names it.
    missingId: {
      id = R.id.day_divider;
      TextView dayDivider = ViewBindings.findChildViewById(rootView, id);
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

      return new NewFlashSaleCountLlBinding((LinearLayout) rootView, dayDivider, daytv, hourtv,
          minutetv, secondtv);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
