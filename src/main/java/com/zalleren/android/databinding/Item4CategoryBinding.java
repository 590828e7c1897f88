/*
 * Binds the item_4_category layout to typed view references. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up thirteen children in a fixed order: four
 * ConstraintLayouts, four image views and five text views. It then passes them, with the root, to
 * the private constructor. A binding exists only when every lookup succeeds; otherwise bind throws
 * a NullPointerException naming the first id it could not find. All fields are final and set once,
 * so each binding stays tied to the one tree it was built from.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class Item4CategoryBinding implements ViewBinding {
  /**
   * The tree's root, kept private and handed out through getRoot; it is the same view that bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * c4Cl1 to c4Cl4 are found by id below the root; bind builds no binding unless all four are
   * present, so none of them is null here.
   */
  @NonNull
  public final ConstraintLayout c4Cl1;

  @NonNull
  public final ConstraintLayout c4Cl2;

  @NonNull
  public final ConstraintLayout c4Cl3;

  @NonNull
  public final ConstraintLayout c4Cl4;

  @NonNull
  public final AppCompatImageView ivProduct1;

  @NonNull
  public final AppCompatImageView ivProduct2;

  @NonNull
  public final AppCompatImageView ivProduct3;

  @NonNull
  public final AppCompatImageView ivProduct4;

  /**
   * tvPrice1 to tvPrice4 pair by number with ivProduct1 to ivProduct4 and c4Cl1 to c4Cl4 only by
   * naming; the code itself never links them.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no checks of its own, because bind calls it only after all thirteen
   * lookups have returned non-null views.
   */
  private Item4CategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout c4Cl1,
      @NonNull ConstraintLayout c4Cl2, @NonNull ConstraintLayout c4Cl3,
      @NonNull ConstraintLayout c4Cl4, @NonNull AppCompatImageView ivProduct1,
      @NonNull AppCompatImageView ivProduct2, @NonNull AppCompatImageView ivProduct3,
      @NonNull AppCompatImageView ivProduct4, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPrice4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.c4Cl1 = c4Cl1;
    this.c4Cl2 = c4Cl2;
    this.c4Cl3 = c4Cl3;
    this.c4Cl4 = c4Cl4;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.ivProduct4 = ivProduct4;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item4CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the new root is neither attached nor given
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item4CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only while the views are
    // built; attaching is done by hand below. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_4_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item4CategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each break leaves this block with id still holding the id just tried, so the code after the
    // block can name the missing view; the return inside is the only way out of a full match.
    missingId: {
      id = R.id.c4_cl1;
      // findChildViewById returns the generic view type, so if a view with this id has another
      // class, the assignment throws ClassCastException rather than taking the missing-view path.
      ConstraintLayout c4Cl1 = ViewBindings.findChildViewById(rootView, id);
      if (c4Cl1 == null) {
        break missingId;
      }

      id = R.id.c4_cl2;
      ConstraintLayout c4Cl2 = ViewBindings.findChildViewById(rootView, id);
      if (c4Cl2 == null) {
        break missingId;
      }

      id = R.id.c4_cl3;
      ConstraintLayout c4Cl3 = ViewBindings.findChildViewById(rootView, id);
      if (c4Cl3 == null) {
        break missingId;
      }

      id = R.id.c4_cl4;
      ConstraintLayout c4Cl4 = ViewBindings.findChildViewById(rootView, id);
      if (c4Cl4 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct1;
      AppCompatImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct2;
      AppCompatImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.ivProduct3;
      AppCompatImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = R.id.ivProduct4;
      AppCompatImageView ivProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct4 == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price4;
      TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // passes all thirteen checks and then fails with ClassCastException.
      return new Item4CategoryBinding((ConstraintLayout) rootView, c4Cl1, c4Cl2, c4Cl3, c4Cl4,
          ivProduct1, ivProduct2, ivProduct3, ivProduct4, tvPrice1, tvPrice2, tvPrice3, tvPrice4,
          tvTitle);
    }
    // getResourceName returns a package:type/entry string. If tv_price3 were the first view
    // missing, the message would end with id/tv_price3, and later ids would not be checked or
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
