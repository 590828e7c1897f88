/*
 * Wraps the views of the pay_zero_pop_up_layout resource in typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each of the eleven required children by id in a fixed order. Only when every
 * one is found does it build the binding through the private constructor. A missing child stops
 * the lookup at once and raises a NullPointerException naming that id, so a returned binding never
 * holds a null view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.CustomScrollView;

public final class PayZeroPopUpLayoutBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to RelativeLayout; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideRule1;

  @NonNull
  public final TextView guideRule3;

  @NonNull
  public final TextView guideRule4;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView guideTips;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final CustomScrollView joinGroupPopUpSpaceContainer;

  @NonNull
  public final ImageView okIv;

  @NonNull
  public final RelativeLayout okLayout;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final RelativeLayout payZeroPopUpSpaceContainer;

  /**
   * Only bind calls this constructor, and only after checking each argument for null.
   */
  private PayZeroPopUpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guideRule1, @NonNull TextView guideRule3, @NonNull TextView guideRule4,
      @NonNull TextView guideText, @NonNull TextView guideTips, @NonNull TextView guideTitle,
      @NonNull CustomScrollView joinGroupPopUpSpaceContainer, @NonNull ImageView okIv,
      @NonNull RelativeLayout okLayout, @NonNull TextView okTv,
      @NonNull RelativeLayout payZeroPopUpSpaceContainer) {
    this.rootView = rootView;
    this.guideRule1 = guideRule1;
    this.guideRule3 = guideRule3;
    this.guideRule4 = guideRule4;
    this.guideText = guideText;
    this.guideTips = guideTips;
    this.guideTitle = guideTitle;
    this.joinGroupPopUpSpaceContainer = joinGroupPopUpSpaceContainer;
    this.okIv = okIv;
    this.okLayout = okLayout;
    this.okTv = okTv;
    this.payZeroPopUpSpaceContainer = payZeroPopUpSpaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayZeroPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes are not applied and the view comes
    // back detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayZeroPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the addView below does the attaching; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pay_zero_pop_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayZeroPopUpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id that was not
    // found; later ids are never searched.
    missingId: {
      id = R.id.guide_rule_1;
      TextView guideRule1 = ViewBindings.findChildViewById(rootView, id);
      if (guideRule1 == null) {
        break missingId;
      }

      id = R.id.guide_rule_3;
      TextView guideRule3 = ViewBindings.findChildViewById(rootView, id);
      if (guideRule3 == null) {
        break missingId;
      }

      id = R.id.guide_rule_4;
      TextView guideRule4 = ViewBindings.findChildViewById(rootView, id);
      if (guideRule4 == null) {
        // Example: if guide_rule_1 and guide_rule_3 are found but guide_rule_4 is not, the break
        // here fires with id set to R.id.guide_rule_4, the message names that entry, and the
        // remaining eight ids are skipped.
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.guide_tips;
      TextView guideTips = ViewBindings.findChildViewById(rootView, id);
      if (guideTips == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.join_group_pop_up_space_container;
      CustomScrollView joinGroupPopUpSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupPopUpSpaceContainer == null) {
        break missingId;
      }

      id = R.id.okIv;
      ImageView okIv = ViewBindings.findChildViewById(rootView, id);
      if (okIv == null) {
        break missingId;
      }

      id = R.id.ok_layout;
      RelativeLayout okLayout = ViewBindings.findChildViewById(rootView, id);
      if (okLayout == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.pay_zero_pop_up_space_container;
      RelativeLayout payZeroPopUpSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (payZeroPopUpSpaceContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new PayZeroPopUpLayoutBinding((RelativeLayout) rootView, guideRule1, guideRule3,
          guideRule4, guideText, guideTips, guideTitle, joinGroupPopUpSpaceContainer, okIv,
          okLayout, okTv, payZeroPopUpSpaceContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
