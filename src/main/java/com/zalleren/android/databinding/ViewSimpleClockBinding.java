/*
 * Holds typed references to the eight CountDownDigit views of the view_simple_clock layout, two
 * each for days, hours, minutes and seconds, all under a LinearLayout root. Both inflate overloads
 * end in bind, which looks up every view by id and either builds the binding or throws with the
 * first id it could not find. The fields are final and set only by the private constructor, so a
 * binding exists only after bind has found all eight views. Callers read the digits directly and
 * use getRoot to place the layout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.fliptimerview.CountDownDigit;

public final class ViewSimpleClockBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the LinearLayout it was cast to and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownDigit firstDigitDays;

  @NonNull
  public final CountDownDigit firstDigitHours;

  @NonNull
  public final CountDownDigit firstDigitMinute;

  @NonNull
  public final CountDownDigit firstDigitSecond;

  @NonNull
  public final CountDownDigit secondDigitDays;

  @NonNull
  public final CountDownDigit secondDigitHours;

  @NonNull
  public final CountDownDigit secondDigitMinute;

  @NonNull
  public final CountDownDigit secondDigitSecond;

  private ViewSimpleClockBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownDigit firstDigitDays, @NonNull CountDownDigit firstDigitHours,
      @NonNull CountDownDigit firstDigitMinute, @NonNull CountDownDigit firstDigitSecond,
      @NonNull CountDownDigit secondDigitDays, @NonNull CountDownDigit secondDigitHours,
      @NonNull CountDownDigit secondDigitMinute, @NonNull CountDownDigit secondDigitSecond) {
    this.rootView = rootView;
    this.firstDigitDays = firstDigitDays;
    this.firstDigitHours = firstDigitHours;
    this.firstDigitMinute = firstDigitMinute;
    this.firstDigitSecond = firstDigitSecond;
    this.secondDigitDays = secondDigitDays;
    this.secondDigitHours = secondDigitHours;
    this.secondDigitMinute = secondDigitMinute;
    this.secondDigitSecond = secondDigitSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is inflated without parent-generated layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static ViewSimpleClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are generated for it;
   * attaching is left to the explicit addView below.
   */
  @NonNull
  public static ViewSimpleClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.view_simple_clock, parent, false);
    // With attachToRoot true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: the cast runs only after all eight lookups succeed, so a
   * wrong root type shows up as ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ViewSimpleClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, so control reaches the
    // throw with id still holding the failed lookup. The search stops at the first gap, so if
    // firstDigitMinute and secondDigitDays were both absent, only firstDigitMinute would be named.
    missingId: {
      id = R.id.firstDigitDays;
      // findChildViewById searches the views under rootView and gives null when none carries this
      // id.
      CountDownDigit firstDigitDays = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitDays == null) {
        break missingId;
      }

      id = R.id.firstDigitHours;
      CountDownDigit firstDigitHours = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitHours == null) {
        break missingId;
      }

      id = R.id.firstDigitMinute;
      CountDownDigit firstDigitMinute = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitMinute == null) {
        break missingId;
      }

      id = R.id.firstDigitSecond;
      CountDownDigit firstDigitSecond = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitSecond == null) {
        break missingId;
      }

      id = R.id.secondDigitDays;
      CountDownDigit secondDigitDays = ViewBindings.findChildViewById(rootView, id);
      if (secondDigitDays == null) {
        break missingId;
      }

      id = R.id.secondDigitHours;
      CountDownDigit secondDigitHours = ViewBindings.findChildViewById(rootView, id);
      if (secondDigitHours == null) {
        break missingId;
      }

      id = R.id.secondDigitMinute;
      CountDownDigit secondDigitMinute = ViewBindings.findChildViewById(rootView, id);
      if (secondDigitMinute == null) {
        break missingId;
      }

      id = R.id.secondDigitSecond;
      CountDownDigit secondDigitSecond = ViewBindings.findChildViewById(rootView, id);
      if (secondDigitSecond == null) {
        break missingId;
      }

      return new ViewSimpleClockBinding((LinearLayout) rootView, firstDigitDays, firstDigitHours,
          firstDigitMinute, firstDigitSecond, secondDigitDays, secondDigitHours, secondDigitMinute,
          secondDigitSecond);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every public field non-null, as its
    // annotation declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
