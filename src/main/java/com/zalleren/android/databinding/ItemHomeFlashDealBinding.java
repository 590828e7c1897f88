/*
 * Holds the views of a flash-deal item: a ConstraintLayout root with a card, an image, two
 * LinearLayouts, a text view and a LitbIconView under it, each found by id. inflate builds the
 * view tree and passes it to bind, and bind can also wrap a tree inflated elsewhere. The lookups
 * run in declaration order, and the first one that returns null ends the method with an exception
 * naming that id. homeFlash needs no lookup because it is the root itself, so two fields refer to
 * the same view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LitbIconView;

public final class ItemHomeFlashDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This holds the same instance as rootView. bind assigns it by casting the root rather than by
   * searching for an id, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout homeFlash;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout soldOut;

  @NonNull
  public final AppCompatTextView tvMoreAll;

  /**
   * This is declared as LitbIconView, so the view with this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LitbIconView tvPrice;

  private ItemHomeFlashDealBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout homeFlash, @NonNull AppCompatImageView ivFlash,
      @NonNull LinearLayout llMore, @NonNull LinearLayout soldOut,
      @NonNull AppCompatTextView tvMoreAll, @NonNull LitbIconView tvPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.homeFlash = homeFlash;
    this.ivFlash = ivFlash;
    this.llMore = llMore;
    this.soldOut = soldOut;
    this.tvMoreAll = tvMoreAll;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFlashDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFlashDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_home_flash_deal, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFlashDealBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the return, so control reaches the throw
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This is a cast of the root itself with no id lookup, so id still holds cardView's id. If
      // the root is not a ConstraintLayout, this line throws a ClassCastException before any later
      // lookup runs.
      ConstraintLayout homeFlash = (ConstraintLayout) rootView;

      id = R.id.ivFlash;
      AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.soldOut;
      LinearLayout soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.tvMoreAll;
      AppCompatTextView tvMoreAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAll == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvPrice;
      LitbIconView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemHomeFlashDealBinding((ConstraintLayout) rootView, cardView, homeFlash, ivFlash,
          llMore, soldOut, tvMoreAll, tvPrice);
    }
    // For example, if cardView and ivFlash are found but llMore is not, id holds llMore's id and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
