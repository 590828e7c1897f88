/*
 * Binds the item_toplist layout, whose root is a CardView. inflate produces the tree, and bind
 * resolves ten child views by id in field order before calling the private constructor. A missing
 * child stops the lookups, and bind throws with that child's id name, so a returned binding has
 * every field set. Compared with ItemToplist1Binding, it has no title, description row or top
 * container, and getRoot returns the CardView.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

public final class ItemToplistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbFavorite;

  @NonNull
  public final LitbIconView ivAddCart;

  @NonNull
  public final AppCompatImageView ivBottomOfNameLabel;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView ivTop;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final HorizontalLineTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemToplistBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox cbFavorite,
      @NonNull LitbIconView ivAddCart, @NonNull AppCompatImageView ivBottomOfNameLabel,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivProduct,
      @NonNull TextView ivTop, @NonNull TextView tvHotValue, @NonNull TextView tvName,
      @NonNull HorizontalLineTextView tvOriginalPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.ivAddCart = ivAddCart;
    this.ivBottomOfNameLabel = ivBottomOfNameLabel;
    this.ivIcon = ivIcon;
    this.ivProduct = ivProduct;
    this.ivTop = ivTop;
    this.tvHotValue = tvHotValue;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zalleren.android.R.layout.item_toplist, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. The view is
      // attached before bind runs, so if bind then throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToplistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cb_favorite is checked first, so when it is absent no later lookup runs and only it is
      // reported.
      id = R.id.cb_favorite;
      AppCompatCheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.iv_addCart;
      LitbIconView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.ivBottomOfNameLabel;
      AppCompatImageView ivBottomOfNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomOfNameLabel == null) {
        break missingId;
      }

      // ivIcon resolves through com.velsatia.uimodel.R, a third resource set, so that module must
      // define the id used in this layout.
      id = com.velsatia.uimodel.R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivTop;
      // ivTop is typed as TextView, so a view of another type under this id makes the assignment
      // throw ClassCastException.
      TextView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvHotValue;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      HorizontalLineTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // If every lookup succeeds but the inflated root is not a CardView, this cast throws
      // ClassCastException instead of the missing-view exception below.
      return new ItemToplistBinding((CardView) rootView, cbFavorite, ivAddCart, ivBottomOfNameLabel,
          ivIcon, ivProduct, ivTop, tvHotValue, tvName, tvOriginalPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though no null is dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
