/*
 * Binds a dialog layout holding a confirm button, two radio buttons, several images and a title
 * and content text to typed fields. The inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * either builds an instance holding all of them or throws. Instances never change after
 * construction, and getRoot hands back the root cast to ConstraintLayout, so bind needs a root of
 * that type.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Every public field is non-null, because bind builds no instance while any lookup has failed.
 */
public final class LayoutUpdateVipIconBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final RadioButton cbGold;

  @NonNull
  public final RadioButton cbNormal;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivNomal;

  @NonNull
  public final LinearLayout llGoldIcon;

  @NonNull
  public final LinearLayout llNorIcon;

  @NonNull
  public final ImageView memberDialogBottom;

  @NonNull
  public final ImageView memberDialogIcon;

  @NonNull
  public final ConstraintLayout memberDialogTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private LayoutUpdateVipIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btOk, @NonNull RadioButton cbGold, @NonNull RadioButton cbNormal,
      @NonNull ImageView ivGold, @NonNull ImageView ivNomal, @NonNull LinearLayout llGoldIcon,
      @NonNull LinearLayout llNorIcon, @NonNull ImageView memberDialogBottom,
      @NonNull ImageView memberDialogIcon, @NonNull ConstraintLayout memberDialogTop,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.cbGold = cbGold;
    this.cbNormal = cbNormal;
    this.ivGold = ivGold;
    this.ivNomal = ivNomal;
    this.llGoldIcon = llGoldIcon;
    this.llNorIcon = llNorIcon;
    this.memberDialogBottom = memberDialogBottom;
    this.memberDialogIcon = memberDialogIcon;
    this.memberDialogTop = memberDialogTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateVipIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateVipIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout parameters for parent without adding
    // the view, so root stays the inflated view and never becomes parent; adding happens
    // explicitly below.
    View root = inflater.inflate(com.zalleren.android.R.layout.layout_update_vip_icon, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateVipIconBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it for the error.
    int id;
    missingId: {
      // Some ids come from com.miniinthebox.android.R and others from com.zalleren.android.R;
      // each lookup must use the R class that defines that id in the layout.
      id = R.id.btOk;
      // findChildViewById searches the descendants of rootView; assigning to the typed local casts
      // the result, so a view with this id but another class throws ClassCastException rather than
      // the missing-view error.
      AppCompatButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.cbGold;
      RadioButton cbGold = ViewBindings.findChildViewById(rootView, id);
      if (cbGold == null) {
        break missingId;
      }

      // Example: if btOk and cbGold are found but cbNormal is not, id still holds R.id.cbNormal
      // when the block is left, and the message names cbNormal.
      id = R.id.cbNormal;
      RadioButton cbNormal = ViewBindings.findChildViewById(rootView, id);
      if (cbNormal == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivNomal;
      ImageView ivNomal = ViewBindings.findChildViewById(rootView, id);
      if (ivNomal == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llGoldIcon;
      LinearLayout llGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (llGoldIcon == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llNorIcon;
      LinearLayout llNorIcon = ViewBindings.findChildViewById(rootView, id);
      if (llNorIcon == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.member_dialog_bottom;
      ImageView memberDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogBottom == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.member_dialog_icon;
      ImageView memberDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogIcon == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.member_dialog_top;
      ConstraintLayout memberDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogTop == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutUpdateVipIconBinding((ConstraintLayout) rootView, btOk, cbGold, cbNormal,
          ivGold, ivNomal, llGoldIcon, llNorIcon, memberDialogBottom, memberDialogIcon,
          memberDialogTop, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so callers handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
