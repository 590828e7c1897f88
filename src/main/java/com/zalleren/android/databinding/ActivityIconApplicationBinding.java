/*
 * Binds the activity_icon_application layout to twelve typed fields under a ConstraintLayout root.
 * The layout id and most view ids come from the fully qualified R class, while unqualified R
 * refers to the imported one. inflate creates the tree and passes its root to bind. bind looks
 * each id up in turn and constructs the binding only if every lookup succeeds. Otherwise it throws
 * a NullPointerException that names the first id it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.TitleView;
import com.miniinthebox.android.R;

public final class ActivityIconApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cbGold and cbNormal are separate RadioButton fields, and nothing here links them into one
   * group.
   */
  @NonNull
  public final RadioButton cbGold;

  @NonNull
  public final RadioButton cbNormal;

  @NonNull
  public final ConstraintLayout clBottomStyle;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivAppIconBg;

  @NonNull
  public final LinearLayout llAppIconBg;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llTwoIcon;

  /**
   * TitleView is found by id like any View subtype. A view with this id but another type fails
   * with ClassCastException during lookup.
   */
  @NonNull
  public final TitleView titleLayout;

  @NonNull
  public final TextView tvReviewEffect;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private ActivityIconApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cbGold, @NonNull RadioButton cbNormal,
      @NonNull ConstraintLayout clBottomStyle, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivAppIconBg, @NonNull LinearLayout llAppIconBg,
      @NonNull LinearLayout llGold, @NonNull LinearLayout llNormal, @NonNull LinearLayout llTwoIcon,
      @NonNull TitleView titleLayout, @NonNull TextView tvReviewEffect,
      @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.cbGold = cbGold;
    this.cbNormal = cbNormal;
    this.clBottomStyle = clBottomStyle;
    this.ivAppIcon = ivAppIcon;
    this.ivAppIconBg = ivAppIconBg;
    this.llAppIconBg = llAppIconBg;
    this.llGold = llGold;
    this.llNormal = llNormal;
    this.llTwoIcon = llTwoIcon;
    this.titleLayout = titleLayout;
    this.tvReviewEffect = tvReviewEffect;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the fully qualified R class, while cbGold and cbNormal below are
    // looked up through the imported one.
    View root = inflater.inflate(com.zalleren.android.R.layout.activity_icon_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, cbGold first and tvVipStatus last. If, for example, llGold and
   * titleLayout are both absent, the block exits at llGold and titleLayout is never checked.
   */
  @NonNull
  public static ActivityIconApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This and the next id come from the imported R class. Lookup compares only int values, so
      // each constant must equal the id carried by the matching view in the inflated layout.
      id = R.id.cbGold;
      RadioButton cbGold = ViewBindings.findChildViewById(rootView, id);
      if (cbGold == null) {
        break missingId;
      }

      id = R.id.cbNormal;
      RadioButton cbNormal = ViewBindings.findChildViewById(rootView, id);
      if (cbNormal == null) {
        break missingId;
      }

      // The remaining ten ids are fully qualified, so they resolve against a different R class
      // than the two RadioButton ids above.
      id = com.zalleren.android.R.id.clBottomStyle;
      ConstraintLayout clBottomStyle = ViewBindings.findChildViewById(rootView, id);
      if (clBottomStyle == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivAppIconBg;
      ImageView ivAppIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIconBg == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llAppIconBg;
      LinearLayout llAppIconBg = ViewBindings.findChildViewById(rootView, id);
      if (llAppIconBg == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llGold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llNormal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llTwoIcon;
      LinearLayout llTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (llTwoIcon == null) {
        break missingId;
      }

      // A missing title view stops binding here, even though the later text views may exist.
      id = com.zalleren.android.R.id.titleLayout;
      TitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvReviewEffect;
      TextView tvReviewEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewEffect == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvVipStatus;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityIconApplicationBinding((ConstraintLayout) rootView, cbGold, cbNormal,
          clBottomStyle, ivAppIcon, ivAppIconBg, llAppIconBg, llGold, llNormal, llTwoIcon,
          titleLayout, tvReviewEffect, tvVipStatus);
    }
    // getResourceName turns the failed int id into a readable "package:id/name" string. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
