/*
 * Gives typed access to the views of the item_payment_method layout, whose root is a LinearLayout.
 * Either inflate overload builds the view tree without letting the inflater attach it, optionally
 * adds it to a parent, and then hands the root to bind. bind looks up the checkbox, the two
 * flexbox layouts, the relative layout and the subtitle text in a fixed order. It stops at the
 * first one that is absent and throws with that view's resource name, so an instance exists only
 * once all five were found.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.miniinthebox.android.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbMethod;

  @NonNull
  public final FlexboxLayout flMethod;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private ItemPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbMethod, @NonNull FlexboxLayout flMethod,
      @NonNull FlexboxLayout flexboxLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.cbMethod = cbMethod;
    this.flMethod = flMethod;
    this.flexboxLayout = flexboxLayout;
    this.relativeLayout1 = relativeLayout1;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.zalleren.android.R, while the view ids in bind come from
    // the imported com.miniinthebox.android.R; both must agree on the ids for bind to succeed.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_payment_method, parent, false);
    // Attaching happens here rather than in the inflater, so passing attachToParent as true needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbMethod;
      // Lookups run in declaration order, so if cbMethod and flMethod are both absent, the error
      // names cbMethod because the block breaks on the first null.
      AppCompatCheckBox cbMethod = ViewBindings.findChildViewById(rootView, id);
      if (cbMethod == null) {
        break missingId;
      }

      id = R.id.flMethod;
      FlexboxLayout flMethod = ViewBindings.findChildViewById(rootView, id);
      if (flMethod == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout, even
      // if every child was found.
      return new ItemPaymentMethodBinding((LinearLayout) rootView, cbMethod, flMethod, flexboxLayout,
          relativeLayout1, tvSubTitle);
    }
    // getResourceName returns the package:type/name form, so the message reads "Missing required
    // view with ID: <package>:id/cbMethod".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
