/*
 * Binds the activity_user_likes layout, a ScrollView root with seven required children, to typed
 * fields. inflate turns the layout into views and delegates to bind. bind looks each child up by
 * id in order and either returns a complete instance or throws with the resource name of the first
 * id not found. The fields are final and set once in the private constructor, so an instance never
 * changes which views it refers to.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ActivityUserLikesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Typed as the framework GridLayout, so the layout must use that class for this id, not another
   * grid type.
   */
  @NonNull
  public final GridLayout glInterestedIn;

  @NonNull
  public final LinearLayout llShoppingFor;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ActivityUserLikesBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull GridLayout glInterestedIn,
      @NonNull LinearLayout llShoppingFor, @NonNull TextView tvDesc1, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.glInterestedIn = glInterestedIn;
    this.llShoppingFor = llShoppingFor;
    this.tvDesc1 = tvDesc1;
    this.tvSkip = tvSkip;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though attaching happens only in the
    // step below.
    View root = inflater.inflate(R.layout.activity_user_likes, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLikesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the throw below, so code after this block runs
    // only on error.
    missingId: {
      id = R.id.btn_confirm;
      // The search covers the views below rootView, not rootView itself.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.gl_interested_in;
      GridLayout glInterestedIn = ViewBindings.findChildViewById(rootView, id);
      if (glInterestedIn == null) {
        break missingId;
      }

      id = R.id.ll_shopping_for;
      LinearLayout llShoppingFor = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingFor == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScrollView.
      return new ActivityUserLikesBinding((ScrollView) rootView, btnConfirm, glInterestedIn,
          llShoppingFor, tvDesc1, tvSkip, tvTitle1, tvTitle2);
    }
    // The id still set is the one whose lookup returned null, so the exception names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
