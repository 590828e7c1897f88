/*
 * Gives typed access to the 23 child views of the package_review_bottom_v2 layout: fourteen
 * TextViews, one EditText, two ImageViews, two RelativeLayouts and four LitbRatingBars inside a
 * LinearLayout root. inflate inflates the layout and passes the root to bind, which resolves every
 * child by id in a fixed order and throws on the first one it cannot find. Instances are created
 * only through bind, so every public field holds a view that was found.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.LitbRatingBar;

public final class PackageReviewBottomV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
   * must be one or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cleverDesign1;

  @NonNull
  public final TextView cleverDesign2;

  @NonNull
  public final TextView cleverDesign3;

  @NonNull
  public final TextView communicationService;

  /**
   * The only editable view in this binding; its text companion is currencyText, bound from
   * currency_text.
   */
  @NonNull
  public final EditText currencyInput;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final ImageView noIc;

  /**
   * Container for the no choice. Together with noIc it mirrors yesRl and yesIc, but only the yes
   * side also binds a label, yesTv.
   */
  @NonNull
  public final RelativeLayout noRl;

  @NonNull
  public final TextView orderDelivery;

  @NonNull
  public final TextView overallExperience;

  @NonNull
  public final TextView packageReviewQ1;

  @NonNull
  public final TextView packageReviewQ2;

  @NonNull
  public final TextView packageReviewQ3;

  /**
   * One of four rating bars. Each is bound from an id that adds the prefix ratingbar_ to the id of
   * a TextView in this binding, e.g. ratingbar_order_delivery beside order_delivery.
   */
  @NonNull
  public final LitbRatingBar ratingbarCommunicationService;

  @NonNull
  public final LitbRatingBar ratingbarOrderDelivery;

  @NonNull
  public final LitbRatingBar ratingbarOverallExperience;

  @NonNull
  public final LitbRatingBar ratingbarRecommendation;

  @NonNull
  public final TextView recommendation;

  @NonNull
  public final TextView reviewPurchaseBody;

  @NonNull
  public final TextView reviewPurchaseTitle;

  @NonNull
  public final ImageView yesIc;

  @NonNull
  public final RelativeLayout yesRl;

  @NonNull
  public final TextView yesTv;

  /**
   * Private, so instances come only from bind after all 23 lookups succeed. Parameters follow the
   * alphabetical field order.
   */
  private PackageReviewBottomV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView cleverDesign1, @NonNull TextView cleverDesign2,
      @NonNull TextView cleverDesign3, @NonNull TextView communicationService,
      @NonNull EditText currencyInput, @NonNull TextView currencyText, @NonNull ImageView noIc,
      @NonNull RelativeLayout noRl, @NonNull TextView orderDelivery,
      @NonNull TextView overallExperience, @NonNull TextView packageReviewQ1,
      @NonNull TextView packageReviewQ2, @NonNull TextView packageReviewQ3,
      @NonNull LitbRatingBar ratingbarCommunicationService,
      @NonNull LitbRatingBar ratingbarOrderDelivery,
      @NonNull LitbRatingBar ratingbarOverallExperience,
      @NonNull LitbRatingBar ratingbarRecommendation, @NonNull TextView recommendation,
      @NonNull TextView reviewPurchaseBody, @NonNull TextView reviewPurchaseTitle,
      @NonNull ImageView yesIc, @NonNull RelativeLayout yesRl, @NonNull TextView yesTv) {
    this.rootView = rootView;
    this.cleverDesign1 = cleverDesign1;
    this.cleverDesign2 = cleverDesign2;
    this.cleverDesign3 = cleverDesign3;
    this.communicationService = communicationService;
    this.currencyInput = currencyInput;
    this.currencyText = currencyText;
    this.noIc = noIc;
    this.noRl = noRl;
    this.orderDelivery = orderDelivery;
    this.overallExperience = overallExperience;
    this.packageReviewQ1 = packageReviewQ1;
    this.packageReviewQ2 = packageReviewQ2;
    this.packageReviewQ3 = packageReviewQ3;
    this.ratingbarCommunicationService = ratingbarCommunicationService;
    this.ratingbarOrderDelivery = ratingbarOrderDelivery;
    this.ratingbarOverallExperience = ratingbarOverallExperience;
    this.ratingbarRecommendation = ratingbarRecommendation;
    this.recommendation = recommendation;
    this.reviewPurchaseBody = reviewPurchaseBody;
    this.reviewPurchaseTitle = reviewPurchaseTitle;
    this.yesIc = yesIc;
    this.yesRl = yesRl;
    this.yesTv = yesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageReviewBottomV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageReviewBottomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching the root. Attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.package_review_bottom_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageReviewBottomV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so when a lookup fails, the break leaves id holding
    // exactly the missing view's id. Views are checked in the listed order and only the first
    // absence is reported. For example, if yes_ic is missing, every earlier view was found, the
    // search stops at yes_ic, and yes_rl and yes_tv are never looked up.
    missingId: {
      id = R.id.clever_design_1;
      TextView cleverDesign1 = ViewBindings.findChildViewById(rootView, id);
      if (cleverDesign1 == null) {
        break missingId;
      }

      id = R.id.clever_design_2;
      TextView cleverDesign2 = ViewBindings.findChildViewById(rootView, id);
      if (cleverDesign2 == null) {
        break missingId;
      }

      id = R.id.clever_design_3;
      TextView cleverDesign3 = ViewBindings.findChildViewById(rootView, id);
      if (cleverDesign3 == null) {
        break missingId;
      }

      id = R.id.communication_service;
      TextView communicationService = ViewBindings.findChildViewById(rootView, id);
      if (communicationService == null) {
        break missingId;
      }

      id = R.id.currency_input;
      // findChildViewById returns its result typed to the receiving variable. A view under this id
      // that is not an EditText therefore makes this line throw ClassCastException rather than
      // reach the break.
      EditText currencyInput = ViewBindings.findChildViewById(rootView, id);
      if (currencyInput == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.no_ic;
      ImageView noIc = ViewBindings.findChildViewById(rootView, id);
      if (noIc == null) {
        break missingId;
      }

      id = R.id.no_rl;
      RelativeLayout noRl = ViewBindings.findChildViewById(rootView, id);
      if (noRl == null) {
        break missingId;
      }

      id = R.id.order_delivery;
      TextView orderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (orderDelivery == null) {
        break missingId;
      }

      id = R.id.overall_experience;
      TextView overallExperience = ViewBindings.findChildViewById(rootView, id);
      if (overallExperience == null) {
        break missingId;
      }

      id = R.id.package_review_q1;
      TextView packageReviewQ1 = ViewBindings.findChildViewById(rootView, id);
      if (packageReviewQ1 == null) {
        break missingId;
      }

      id = R.id.package_review_q2;
      TextView packageReviewQ2 = ViewBindings.findChildViewById(rootView, id);
      if (packageReviewQ2 == null) {
        break missingId;
      }

      id = R.id.package_review_q3;
      TextView packageReviewQ3 = ViewBindings.findChildViewById(rootView, id);
      if (packageReviewQ3 == null) {
        break missingId;
      }

      id = R.id.ratingbar_communication_service;
      // The rating bars are looked up like the text views, so each ratingbar_ id must resolve to a
      // LitbRatingBar.
      LitbRatingBar ratingbarCommunicationService = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarCommunicationService == null) {
        break missingId;
      }

      id = R.id.ratingbar_order_delivery;
      LitbRatingBar ratingbarOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarOrderDelivery == null) {
        break missingId;
      }

      id = R.id.ratingbar_overall_experience;
      LitbRatingBar ratingbarOverallExperience = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarOverallExperience == null) {
        break missingId;
      }

      id = R.id.ratingbar_recommendation;
      LitbRatingBar ratingbarRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarRecommendation == null) {
        break missingId;
      }

      id = R.id.recommendation;
      TextView recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.review_purchase_body;
      TextView reviewPurchaseBody = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseBody == null) {
        break missingId;
      }

      id = R.id.review_purchase_title;
      TextView reviewPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.yes_ic;
      ImageView yesIc = ViewBindings.findChildViewById(rootView, id);
      if (yesIc == null) {
        break missingId;
      }

      id = R.id.yes_rl;
      RelativeLayout yesRl = ViewBindings.findChildViewById(rootView, id);
      if (yesRl == null) {
        break missingId;
      }

      id = R.id.yes_tv;
      TextView yesTv = ViewBindings.findChildViewById(rootView, id);
      if (yesTv == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView type. Reordering them here or in the
      // constructor would still compile but would bind fields to the wrong views.
      return new PackageReviewBottomV2Binding((LinearLayout) rootView, cleverDesign1,
          cleverDesign2, cleverDesign3, communicationService, currencyInput, currencyText, noIc,
          noRl, orderDelivery, overallExperience, packageReviewQ1, packageReviewQ2,
          packageReviewQ3, ratingbarCommunicationService, ratingbarOrderDelivery,
          ratingbarOverallExperience, ratingbarRecommendation, recommendation, reviewPurchaseBody,
          reviewPurchaseTitle, yesIc, yesRl, yesTv);
    }
    // getResourceName yields a package:type/entry name; in the yes_ic case above, the message ends
    // with id/yes_ic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
