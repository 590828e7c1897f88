/*
 * Binds the item_main_img_of_quick_cart_layout layout. inflate builds the tree, and bind finds the
 * card and the image somewhere below the root ConstraintLayout before creating the binding. The
 * resource ids are snake_case, such as cv_main_img, while the fields are camelCase.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemMainImgOfQuickCartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMainImg;

  /**
   * Found by searching all descendants of the root, so it may sit inside cvMainImg or beside it;
   * bind does not check which.
   */
  @NonNull
  public final AppCompatImageView ivMainImg;

  private ItemMainImgOfQuickCartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMainImg, @NonNull AppCompatImageView ivMainImg) {
    this.rootView = rootView;
    this.cvMainImg = cvMainImg;
    this.ivMainImg = ivMainImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainImgOfQuickCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainImgOfQuickCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params; any attaching is done separately through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_img_of_quick_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainImgOfQuickCartLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cv_main_img is checked first, so when both views are absent the exception names
      // cv_main_img and not iv_main_img.
      id = R.id.cv_main_img;
      CardView cvMainImg = ViewBindings.findChildViewById(rootView, id);
      if (cvMainImg == null) {
        break missingId;
      }

      id = R.id.iv_main_img;
      AppCompatImageView ivMainImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImg == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ItemMainImgOfQuickCartLayoutBinding((ConstraintLayout) rootView, cvMainImg,
          ivMainImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
