/*
 * Binds a layout with review and think buttons, gold and normal images, top and bottom dialog
 * images and title and content text to typed fields. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up the nine children in a fixed order and
 * either returns an instance holding them all or throws naming the first missing id. getRoot
 * returns the root cast to ConstraintLayout, so that must be the layout's root type.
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
 * Holds one reference per required child; none can be null because bind stops before construction
 * when a lookup fails.
 */
public final class LayoutVipExpireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btReview;

  @NonNull
  public final AppCompatButton btThink;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivNomal;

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
   * Private, so every instance comes from bind with all children present.
   */
  private LayoutVipExpireBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btReview, @NonNull AppCompatButton btThink,
      @NonNull ImageView ivGold, @NonNull ImageView ivNomal,
      @NonNull ImageView memberDialogBottom, @NonNull ImageView memberDialogIcon,
      @NonNull ConstraintLayout memberDialogTop, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btReview = btReview;
    this.btThink = btThink;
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
  public static LayoutVipExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view rather than parent; attaching, if asked
    // for, is done by the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.layout_vip_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipExpireBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it for the error.
    int id;
    missingId: {
      // Ids are split across com.miniinthebox.android.R and com.zalleren.android.R; each
      // lookup has to keep the R class that declares its id.
      id = R.id.btReview;
      // The typed assignment casts the found view; a view with this id but another class throws
      // ClassCastException, not the missing-view error.
      AppCompatButton btReview = ViewBindings.findChildViewById(rootView, id);
      if (btReview == null) {
        break missingId;
      }

      // Example: if btReview is found but btThink is not, id holds R.id.btThink when the block is
      // left and the message names btThink.
      id = R.id.btThink;
      AppCompatButton btThink = ViewBindings.findChildViewById(rootView, id);
      if (btThink == null) {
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

      // Runs only after all nine lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new LayoutVipExpireBinding((ConstraintLayout) rootView, btReview, btThink, ivGold,
          ivNomal, memberDialogBottom, memberDialogIcon, memberDialogTop, tvContent, tvTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
