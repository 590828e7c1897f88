/*
 * Binds the layout_check_default_icon layout: a ConstraintLayout root with a button, four image
 * views, a nested ConstraintLayout and two text views. inflate creates the tree, and bind looks up
 * all eight children in a fixed sequence, throwing for the first one absent. A returned binding
 * therefore never has a null field. Callers can also pass an already inflated root straight to
 * bind, as long as that root is a ConstraintLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Binding for layout_check_default_icon. The imported R is com.miniinthebox.android and the layout
 * comes from com.zalleren.android, so btOk and tv_title resolve through the other package's
 * R.
 */
public final class LayoutCheckDefaultIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivNomal;

  @NonNull
  public final ImageView memberDialogBottom;

  @NonNull
  public final ImageView memberDialogIcon;

  /**
   * A nested ConstraintLayout located by id, not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout memberDialogTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutCheckDefaultIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btOk, @NonNull ImageView ivGold, @NonNull ImageView ivNomal,
      @NonNull ImageView memberDialogBottom, @NonNull ImageView memberDialogIcon,
      @NonNull ConstraintLayout memberDialogTop, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ivGold = ivGold;
    this.ivNomal = ivNomal;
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
  public static LayoutCheckDefaultIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckDefaultIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the zalleren R class explicitly because the imported R
    // belongs to miniinthebox.
    View root = inflater.inflate(com.zalleren.android.R.layout.layout_check_default_icon, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckDefaultIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a tree lacking the button reports this id even if other views are also
      // missing.
      id = R.id.btOk;
      AppCompatButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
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
      // The found view must really be a ConstraintLayout. The generic lookup casts unchecked, so
      // another type throws ClassCastException at this assignment instead of breaking out.
      ConstraintLayout memberDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogTop == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Last lookup; passing this check means all eight views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new LayoutCheckDefaultIconBinding((ConstraintLayout) rootView, btOk, ivGold, ivNomal,
          memberDialogBottom, memberDialogIcon, memberDialogTop, tvContent, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
