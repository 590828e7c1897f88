/*
 * Binds the coupon-list layout, rooted in a ConstraintLayout, to typed fields, one of which wraps
 * a nested layout in its own binding object. Callers inflate through either inflate overload or
 * pass an existing root to bind. bind checks eight IDs in order and throws a NullPointerException
 * naming the first missing one. When none is missing it returns an object built from views that
 * were all found.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class FragmentCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editCoupon;

  /**
   * Holds a binding object rather than a View, so the nested layout's children are reached through
   * it instead of through this class.
   */
  @NonNull
  public final ItemCommonEmptyBinding emptyView1;

  @NonNull
  public final RelativeLayout flInputCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editCoupon, @NonNull ItemCommonEmptyBinding emptyView1,
      @NonNull RelativeLayout flInputCode, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvCoupon,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.editCoupon = editCoupon;
    this.emptyView1 = emptyView1;
    this.flInputCode = flInputCode;
    this.recyclerView = recyclerView;
    this.tvApply = tvApply;
    this.tvCoupon = tvCoupon;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the attach step below is
    // separate and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editCoupon;
      AppCompatEditText editCoupon = ViewBindings.findChildViewById(rootView, id);
      if (editCoupon == null) {
        break missingId;
      }

      id = R.id.emptyView1;
      // Looked up as a plain View because only its root is needed to build the nested binding two
      // lines down.
      View emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }
      // Runs only after the null check above, so ItemCommonEmptyBinding.bind never receives null
      // from here; whatever it does about its own children happens inside that call.
      ItemCommonEmptyBinding binding_emptyView1 = ItemCommonEmptyBinding.bind(emptyView1);

      id = R.id.flInputCode;
      RelativeLayout flInputCode = ViewBindings.findChildViewById(rootView, id);
      if (flInputCode == null) {
        break missingId;
      }

      // Several IDs below resolve through R classes of other packages; the layout must use those
      // same IDs or this lookup returns null and bind throws.
      id = com.velsatia.uimodel.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCoupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the root is another type;
      // the nested binding, not its view, is what gets stored.
      return new FragmentCouponListBinding((ConstraintLayout) rootView, editCoupon,
          binding_emptyView1, flInputCode, recyclerView, tvApply, tvCoupon, tvTip, tvTitle);
    }
    // Reached only through a break, with id still set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
