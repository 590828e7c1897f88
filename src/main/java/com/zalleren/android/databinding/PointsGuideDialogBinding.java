/*
 * Binds the views of the points_guide_dialog layout to typed, final fields so callers can use them
 * without their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind, and bind is the only path to the private constructor. bind looks up every required child
 * by id, in a fixed order, and stops at the first one that is absent, throwing with that view's
 * resource name. A binding is built only after all thirty child views are found, so no field is
 * null. The instance holds only references and has no state beyond them.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Holds thirty public child views plus a private root, all fixed at construction; callers read the
 * fields directly and reach the root through getRoot.
 */
public final class PointsGuideDialogBinding implements ViewBinding {
  /**
   * The same view object that was handed to bind, kept as a RelativeLayout because bind casts it
   * before constructing; it is not exposed as a field, only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ScrollView mainContain;

  @NonNull
  public final TextView points10;

  /**
   * Each numbered group (2, 5, 10, 20, 50) has one RelativeLayout ending in OutBg, one TextView
   * with the bare number, and one or more rule TextViews; this is the RelativeLayout of the 10
   * group.
   */
  @NonNull
  public final RelativeLayout points10OutBg;

  /**
   * The 10 group has four rule texts, numbered 1 to 4, and bind requires all four.
   */
  @NonNull
  public final TextView points10Rule1;

  @NonNull
  public final TextView points10Rule2;

  @NonNull
  public final TextView points10Rule3;

  @NonNull
  public final TextView points10Rule4;

  @NonNull
  public final TextView points2;

  @NonNull
  public final TextView points20;

  @NonNull
  public final RelativeLayout points20OutBg;

  @NonNull
  public final TextView points20Rule1;

  /**
   * Declared after the 20 group because fields and lookups follow the alphabetical order of the
   * ids, where points_20 sorts before points_2_out_bg since '0' comes before '_'.
   */
  @NonNull
  public final RelativeLayout points2OutBg;

  @NonNull
  public final TextView points2Rule1;

  @NonNull
  public final TextView points5;

  @NonNull
  public final TextView points50;

  @NonNull
  public final RelativeLayout points50OutBg;

  @NonNull
  public final TextView points50Rule1;

  @NonNull
  public final TextView points50Rule2;

  @NonNull
  public final TextView points50Rule3;

  @NonNull
  public final RelativeLayout points5OutBg;

  /**
   * The 5 group is the largest, with eight rule texts; adding or removing one means changing the
   * field, the constructor parameter, the lookup in bind and the constructor call together.
   */
  @NonNull
  public final TextView points5Rule1;

  @NonNull
  public final TextView points5Rule2;

  @NonNull
  public final TextView points5Rule3;

  @NonNull
  public final TextView points5Rule4;

  @NonNull
  public final TextView points5Rule5;

  @NonNull
  public final TextView points5Rule6;

  @NonNull
  public final TextView points5Rule7;

  @NonNull
  public final TextView points5Rule8;

  @NonNull
  public final RelativeLayout popGuideRl;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the body just assigns each one, and the argument order must match the call in bind.
   */
  private PointsGuideDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull ScrollView mainContain, @NonNull TextView points10,
      @NonNull RelativeLayout points10OutBg, @NonNull TextView points10Rule1,
      @NonNull TextView points10Rule2, @NonNull TextView points10Rule3,
      @NonNull TextView points10Rule4, @NonNull TextView points2, @NonNull TextView points20,
      @NonNull RelativeLayout points20OutBg, @NonNull TextView points20Rule1,
      @NonNull RelativeLayout points2OutBg, @NonNull TextView points2Rule1,
      @NonNull TextView points5, @NonNull TextView points50,
      @NonNull RelativeLayout points50OutBg, @NonNull TextView points50Rule1,
      @NonNull TextView points50Rule2, @NonNull TextView points50Rule3,
      @NonNull RelativeLayout points5OutBg, @NonNull TextView points5Rule1,
      @NonNull TextView points5Rule2, @NonNull TextView points5Rule3,
      @NonNull TextView points5Rule4, @NonNull TextView points5Rule5,
      @NonNull TextView points5Rule6, @NonNull TextView points5Rule7,
      @NonNull TextView points5Rule8, @NonNull RelativeLayout popGuideRl) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.mainContain = mainContain;
    this.points10 = points10;
    this.points10OutBg = points10OutBg;
    this.points10Rule1 = points10Rule1;
    this.points10Rule2 = points10Rule2;
    this.points10Rule3 = points10Rule3;
    this.points10Rule4 = points10Rule4;
    this.points2 = points2;
    this.points20 = points20;
    this.points20OutBg = points20OutBg;
    this.points20Rule1 = points20Rule1;
    this.points2OutBg = points2OutBg;
    this.points2Rule1 = points2Rule1;
    this.points5 = points5;
    this.points50 = points50;
    this.points50OutBg = points50OutBg;
    this.points50Rule1 = points50Rule1;
    this.points50Rule2 = points50Rule2;
    this.points50Rule3 = points50Rule3;
    this.points5OutBg = points5OutBg;
    this.points5Rule1 = points5Rule1;
    this.points5Rule2 = points5Rule2;
    this.points5Rule3 = points5Rule3;
    this.points5Rule4 = points5Rule4;
    this.points5Rule5 = points5Rule5;
    this.points5Rule6 = points5Rule6;
    this.points5Rule7 = points5Rule7;
    this.points5Rule8 = points5Rule8;
    this.popGuideRl = popGuideRl;
  }

  /**
   * Returns the view that bind received, which is the view to add to a window or dialog when the
   * binding was inflated without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static PointsGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent only when attachToParent is true, then binds it; any
   * missing view makes bind throw after inflation has already happened.
   */
  @NonNull
  public static PointsGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent is used
    // only to supply layout parameters, and attaching is done separately below so the order of
    // inflate, attach and bind stays explicit.
    View root = inflater.inflate(R.layout.points_guide_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the view tree already exists, for example after inflation elsewhere; it checks
   * all thirty required children and then wraps rootView.
   */
  @NonNull
  public static PointsGuideDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_img;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has the id; if two views share an id, the first one met in the search is
      // bound.
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.main_contain;
      ScrollView mainContain = ViewBindings.findChildViewById(rootView, id);
      if (mainContain == null) {
        break missingId;
      }

      id = R.id.points_10;
      TextView points10 = ViewBindings.findChildViewById(rootView, id);
      if (points10 == null) {
        break missingId;
      }

      id = R.id.points_10_out_bg;
      RelativeLayout points10OutBg = ViewBindings.findChildViewById(rootView, id);
      if (points10OutBg == null) {
        break missingId;
      }

      id = R.id.points_10_rule_1;
      TextView points10Rule1 = ViewBindings.findChildViewById(rootView, id);
      if (points10Rule1 == null) {
        break missingId;
      }

      id = R.id.points_10_rule_2;
      TextView points10Rule2 = ViewBindings.findChildViewById(rootView, id);
      if (points10Rule2 == null) {
        break missingId;
      }

      id = R.id.points_10_rule_3;
      TextView points10Rule3 = ViewBindings.findChildViewById(rootView, id);
      if (points10Rule3 == null) {
        break missingId;
      }

      id = R.id.points_10_rule_4;
      TextView points10Rule4 = ViewBindings.findChildViewById(rootView, id);
      if (points10Rule4 == null) {
        break missingId;
      }

      id = R.id.points_2;
      TextView points2 = ViewBindings.findChildViewById(rootView, id);
      if (points2 == null) {
        break missingId;
      }

      id = R.id.points_20;
      TextView points20 = ViewBindings.findChildViewById(rootView, id);
      if (points20 == null) {
        break missingId;
      }

      id = R.id.points_20_out_bg;
      RelativeLayout points20OutBg = ViewBindings.findChildViewById(rootView, id);
      if (points20OutBg == null) {
        break missingId;
      }

      id = R.id.points_20_rule_1;
      TextView points20Rule1 = ViewBindings.findChildViewById(rootView, id);
      if (points20Rule1 == null) {
        break missingId;
      }

      id = R.id.points_2_out_bg;
      RelativeLayout points2OutBg = ViewBindings.findChildViewById(rootView, id);
      if (points2OutBg == null) {
        break missingId;
      }

      id = R.id.points_2_rule_1;
      TextView points2Rule1 = ViewBindings.findChildViewById(rootView, id);
      if (points2Rule1 == null) {
        break missingId;
      }

      id = R.id.points_5;
      TextView points5 = ViewBindings.findChildViewById(rootView, id);
      if (points5 == null) {
        break missingId;
      }

      id = R.id.points_50;
      TextView points50 = ViewBindings.findChildViewById(rootView, id);
      if (points50 == null) {
        break missingId;
      }

      id = R.id.points_50_out_bg;
      RelativeLayout points50OutBg = ViewBindings.findChildViewById(rootView, id);
      if (points50OutBg == null) {
        break missingId;
      }

      id = R.id.points_50_rule_1;
      TextView points50Rule1 = ViewBindings.findChildViewById(rootView, id);
      if (points50Rule1 == null) {
        break missingId;
      }

      id = R.id.points_50_rule_2;
      TextView points50Rule2 = ViewBindings.findChildViewById(rootView, id);
      if (points50Rule2 == null) {
        break missingId;
      }

      id = R.id.points_50_rule_3;
      TextView points50Rule3 = ViewBindings.findChildViewById(rootView, id);
      if (points50Rule3 == null) {
        break missingId;
      }

      id = R.id.points_5_out_bg;
      RelativeLayout points5OutBg = ViewBindings.findChildViewById(rootView, id);
      if (points5OutBg == null) {
        break missingId;
      }

      id = R.id.points_5_rule_1;
      TextView points5Rule1 = ViewBindings.findChildViewById(rootView, id);
      if (points5Rule1 == null) {
        break missingId;
      }

      id = R.id.points_5_rule_2;
      TextView points5Rule2 = ViewBindings.findChildViewById(rootView, id);
      if (points5Rule2 == null) {
        break missingId;
      }

      id = R.id.points_5_rule_3;
      TextView points5Rule3 = ViewBindings.findChildViewById(rootView, id);
      if (points5Rule3 == null) {
        break missingId;
      }

      id = R.id.points_5_rule_4;
      TextView points5Rule4 = ViewBindings.findChildViewById(rootView, id);
      if (points5Rule4 == null) {
        break missingId;
      }

      id = R.id.points_5_rule_5;
      TextView points5Rule5 = ViewBindings.findChildViewById(rootView, id);
      if (points5Rule5 == null) {
        break missingId;
      }

      id = R.id.points_5_rule_6;
      TextView points5Rule6 = ViewBindings.findChildViewById(rootView, id);
      if (points5Rule6 == null) {
        break missingId;
      }

      id = R.id.points_5_rule_7;
      TextView points5Rule7 = ViewBindings.findChildViewById(rootView, id);
      if (points5Rule7 == null) {
        break missingId;
      }

      id = R.id.points_5_rule_8;
      TextView points5Rule8 = ViewBindings.findChildViewById(rootView, id);
      if (points5Rule8 == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every earlier lookup in the block
      // succeeded.
      id = R.id.pop_guide_rl;
      RelativeLayout popGuideRl = ViewBindings.findChildViewById(rootView, id);
      if (popGuideRl == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing view is reported first; if the root is not
      // a RelativeLayout, a ClassCastException is thrown here instead.
      return new PointsGuideDialogBinding((RelativeLayout) rootView, closeImg, mainContain,
          points10, points10OutBg, points10Rule1, points10Rule2, points10Rule3, points10Rule4,
          points2, points20, points20OutBg, points20Rule1, points2OutBg, points2Rule1, points5,
          points50, points50OutBg, points50Rule1, points50Rule2, points50Rule3, points5OutBg,
          points5Rule1, points5Rule2, points5Rule3, points5Rule4, points5Rule5, points5Rule6,
          points5Rule7, points5Rule8, popGuideRl);
    }
    // id still holds the id that failed; for example, if close_img is found but main_contain is
    // not, the block is left with id equal to R.id.main_contain, and the message ends in a name of
    // the form package:id/main_contain.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it goes up through inflate to the caller without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
