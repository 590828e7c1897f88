/*
 * Inflates the activity_package_review layout, or wraps a root that is already inflated, and
 * resolves twelve descendants into public final fields for direct access. Both inflate overloads
 * end in bind, which looks the ids up one after another in field order and throws at the first
 * that is absent, naming it. The ids come from three R classes: the imported one for btnSubmit,
 * one fully qualified class for leftbutton and rightbutton, and another for the rest; bind uses
 * each only as an integer.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.widget.DeliveryReviewLayout;
import com.velsatia.uimodel.R;

public final class ActivityPackageReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final DeliveryReviewLayout deliveryReviewLayout;

  @NonNull
  public final AppCompatImageView leftbutton;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final ProgressBar pointsProgressBar;

  @NonNull
  public final AppCompatImageView rightbutton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvPointsGet;

  @NonNull
  public final TextView tvPointsTip;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View underLineView;

  /**
   * Private; bind is its only caller and passes only non-null values.
   */
  private ActivityPackageReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull DeliveryReviewLayout deliveryReviewLayout, @NonNull AppCompatImageView leftbutton,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout llPoints,
      @NonNull ProgressBar pointsProgressBar, @NonNull AppCompatImageView rightbutton,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvPointsGet, @NonNull TextView tvPointsTip, @NonNull View underLineView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.deliveryReviewLayout = deliveryReviewLayout;
    this.leftbutton = leftbutton;
    this.llContentView = llContentView;
    this.llPoints = llPoints;
    this.pointsProgressBar = pointsProgressBar;
    this.rightbutton = rightbutton;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvPointsGet = tvPointsGet;
    this.tvPointsTip = tvPointsTip;
    this.underLineView = underLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(com.zalleren.android.R.layout.activity_package_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageReviewBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById is generic, so if a view with this id exists but is not a Button, this
      // assignment throws ClassCastException instead of breaking to the missing-id path.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.deliveryReviewLayout;
      DeliveryReviewLayout deliveryReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryReviewLayout == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.leftbutton;
      AppCompatImageView leftbutton = ViewBindings.findChildViewById(rootView, id);
      if (leftbutton == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.pointsProgressBar;
      ProgressBar pointsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pointsProgressBar == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.rightbutton;
      AppCompatImageView rightbutton = ViewBindings.findChildViewById(rootView, id);
      if (rightbutton == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvPointsGet;
      TextView tvPointsGet = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsGet == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvPointsTip;
      TextView tvPointsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTip == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.underLineView;
      View underLineView = ViewBindings.findChildViewById(rootView, id);
      if (underLineView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityPackageReviewBinding((ConstraintLayout) rootView, btnSubmit,
          deliveryReviewLayout, leftbutton, llContentView, llPoints, pointsProgressBar, rightbutton,
          scrollView, titleBar, tvPointsGet, tvPointsTip, underLineView);
    }
    // Example: btnSubmit through llPoints are found but pointsProgressBar is absent, so id holds
    // the pointsProgressBar id, getResourceName turns it into that view's resource name for the
    // message, and the six ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
