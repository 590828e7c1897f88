/*
 * Binds the item_fast_cart_title layout, a LinearLayout root holding a Toolbar, several image
 * views, a ConstraintLayout and two text views, to final typed fields. inflate builds the tree and
 * hands it to bind. bind looks up seven children in field order and stops at the first null,
 * throwing with that view's resource name. The root is stored twice, as rootView and as llTitle,
 * so callers can use either.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

public final class ItemFastCartTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LitbIconView ivCart;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Typed as a ConstraintLayout, not an image view; bind assigns it from the view found under
   * iv_to_cart.
   */
  @NonNull
  public final ConstraintLayout ivToCart;

  @NonNull
  public final AppCompatImageView leftbutton;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Takes the root and llTitle as separate arguments, though bind passes the same LinearLayout for
   * both.
   */
  private ItemFastCartTitleBinding(@NonNull LinearLayout rootView, @NonNull LitbIconView ivCart,
      @NonNull ImageView ivHelp, @NonNull ConstraintLayout ivToCart,
      @NonNull AppCompatImageView leftbutton, @NonNull LinearLayout llTitle,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvCartCount,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.ivHelp = ivHelp;
    this.ivToCart = ivToCart;
    this.leftbutton = leftbutton;
    this.llTitle = llTitle;
    this.toolBar = toolBar;
    this.tvCartCount = tvCartCount;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastCartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater derives no layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastCartTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with com.zalleren.android.R because the imported R here is
    // com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_fast_cart_title, parent,
        false);
    // The view is added only after being inflated detached; when attachToParent is true, parent
    // must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastCartTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.iv_cart;
      LitbIconView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      // ivHelp and tool_bar ids are read through com.zalleren.android.R, while the other ids
      // use the imported com.miniinthebox.android.R.
      id = com.zalleren.android.R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_to_cart;
      ConstraintLayout ivToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivToCart == null) {
        break missingId;
      }

      id = R.id.leftbutton;
      AppCompatImageView leftbutton = ViewBindings.findChildViewById(rootView, id);
      if (leftbutton == null) {
        break missingId;
      }

      // llTitle is the root cast again, so it needs no lookup and cannot trigger the missing-id
      // error.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = com.zalleren.android.R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new ItemFastCartTitleBinding((LinearLayout) rootView, ivCart, ivHelp, ivToCart,
          leftbutton, llTitle, toolBar, tvCartCount, tvPageTitle);
    }
    // For example, if ivHelp is found but iv_to_cart is not, id holds R.id.iv_to_cart here and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
