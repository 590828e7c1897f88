/*
 * Binds the item_toplist_1 layout. inflate builds the tree and passes its root to bind. bind
 * resolves sixteen child views by id in field order and hands them, with the root
 * ConstraintLayout, to the private constructor. The children include a checkbox, a CardView, a
 * LinearLayout, several image and text views, a HorizontalLineTextView and a LitbIconView. Lookups
 * stop at the first missing id, and bind throws instead of returning a partial binding, so every
 * public field is non-null once constructed.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

public final class ItemToplist1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbFavorite1;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final LitbIconView ivAddCart1;

  @NonNull
  public final AppCompatImageView ivBottomOfNameLabel1;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivProduct1;

  @NonNull
  public final TextView ivTop1;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final AppCompatImageView topLeft;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHotValue1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final HorizontalLineTextView tvOriginalPrice1;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvTitle;

  private ItemToplist1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbFavorite1, @NonNull ConstraintLayout clTop,
      @NonNull CardView cv1, @NonNull LitbIconView ivAddCart1,
      @NonNull AppCompatImageView ivBottomOfNameLabel1, @NonNull AppCompatImageView ivIcon1,
      @NonNull AppCompatImageView ivProduct1, @NonNull TextView ivTop1,
      @NonNull LinearLayout llDesc, @NonNull AppCompatImageView topLeft, @NonNull TextView tvDesc,
      @NonNull TextView tvHotValue1, @NonNull TextView tvName1,
      @NonNull HorizontalLineTextView tvOriginalPrice1, @NonNull TextView tvPrice1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite1 = cbFavorite1;
    this.clTop = clTop;
    this.cv1 = cv1;
    this.ivAddCart1 = ivAddCart1;
    this.ivBottomOfNameLabel1 = ivBottomOfNameLabel1;
    this.ivIcon1 = ivIcon1;
    this.ivProduct1 = ivProduct1;
    this.ivTop1 = ivTop1;
    this.llDesc = llDesc;
    this.topLeft = topLeft;
    this.tvDesc = tvDesc;
    this.tvHotValue1 = tvHotValue1;
    this.tvName1 = tvName1;
    this.tvOriginalPrice1 = tvOriginalPrice1;
    this.tvPrice1 = tvPrice1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToplist1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout parameters
    // for the root's layout_ attributes, and the root stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToplist1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R while most ids come from
    // com.miniinthebox.android.R, so both resource sets must agree on these names.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_toplist_1, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToplist1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw below, and id still holds the id that failed. Because lookups run in field order,
    // the first missing view in that order is the one reported, even when several are absent.
    missingId: {
      id = R.id.cb_favorite1;
      AppCompatCheckBox cbFavorite1 = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite1 == null) {
        break missingId;
      }

      // clTop and topLeft use ids from com.zalleren.android.R unlike their neighbours;
      // renaming them in that resource set breaks this lookup.
      id = com.zalleren.android.R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv_addCart1;
      LitbIconView ivAddCart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart1 == null) {
        break missingId;
      }

      id = R.id.ivBottomOfNameLabel1;
      AppCompatImageView ivBottomOfNameLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomOfNameLabel1 == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivProduct1;
      AppCompatImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.ivTop1;
      TextView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.top_left;
      AppCompatImageView topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHotValue1;
      TextView tvHotValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue1 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice1;
      // The variable is a HorizontalLineTextView, so a plain TextView under this id would make the
      // assignment throw ClassCastException.
      HorizontalLineTextView tvOriginalPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, and it throws
      // ClassCastException if the layout's top-level view is not a ConstraintLayout.
      return new ItemToplist1Binding((ConstraintLayout) rootView, cbFavorite1, clTop, cv1,
          ivAddCart1, ivBottomOfNameLabel1, ivIcon1, ivProduct1, ivTop1, llDesc, topLeft, tvDesc,
          tvHotValue1, tvName1, tvOriginalPrice1, tvPrice1, tvTitle);
    }
    // Example: if cb_favorite1 through ll_desc are found but top_left is absent, id still holds
    // the top_left id from the fully qualified class. The message then reads "Missing required
    // view with ID: " followed by that id's package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
