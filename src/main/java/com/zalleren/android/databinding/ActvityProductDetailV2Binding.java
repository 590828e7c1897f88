/*
 * Binds the product detail screen layout to typed references. inflate loads the layout resource
 * without attaching it, then bind looks up twenty-one child views by id and stores each in a final
 * field. The root must be a FrameLayout, and every id must resolve to a view under it, or bind
 * throws before any binding object exists. Callers reach the views through the public fields and
 * the root through getRoot. The one included layout, newTag, is exposed as its own nested binding
 * rather than as a plain view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.NestedParentRecyclerView;
import com.zalleren.android.ui.view.ProductSharePosterView;

public final class ActvityProductDetailV2Binding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, whose return type narrows
   * ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnAddCart;

  @NonNull
  public final FrameLayout btnPickUp;

  @NonNull
  public final AppCompatTextView btnTop;

  @NonNull
  public final AppCompatCheckBox checkBoxFav;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivLiveChat;

  @NonNull
  public final ShapeableImageView ivProductCover;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llFavLabel;

  @NonNull
  public final LinearLayout llTabContainer;

  /**
   * Holds a nested binding object, built in bind from the view found under R.id.newTag, rather
   * than the view itself.
   */
  @NonNull
  public final LayoutNewTagDialogBinding newTag;

  @NonNull
  public final ProductSharePosterView productSharePosterView;

  @NonNull
  public final NestedParentRecyclerView recyclerView;

  @NonNull
  public final View tabLine;

  @NonNull
  public final AppCompatTextView tvCartNum;

  @NonNull
  public final CheckedTextView tvDetails;

  @NonNull
  public final CheckedTextView tvRecommended;

  @NonNull
  public final CheckedTextView tvReviews;

  @NonNull
  public final AppCompatTextView tvSoldOut;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActvityProductDetailV2Binding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatButton btnAddCart,
      @NonNull FrameLayout btnPickUp, @NonNull AppCompatTextView btnTop,
      @NonNull AppCompatCheckBox checkBoxFav, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivLiveChat, @NonNull ShapeableImageView ivProductCover,
      @NonNull LinearLayout llCart, @NonNull LinearLayout llFavLabel,
      @NonNull LinearLayout llTabContainer, @NonNull LayoutNewTagDialogBinding newTag,
      @NonNull ProductSharePosterView productSharePosterView,
      @NonNull NestedParentRecyclerView recyclerView, @NonNull View tabLine,
      @NonNull AppCompatTextView tvCartNum, @NonNull CheckedTextView tvDetails,
      @NonNull CheckedTextView tvRecommended, @NonNull CheckedTextView tvReviews,
      @NonNull AppCompatTextView tvSoldOut) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomLayout = bottomLayout;
    this.btnAddCart = btnAddCart;
    this.btnPickUp = btnPickUp;
    this.btnTop = btnTop;
    this.checkBoxFav = checkBoxFav;
    this.container = container;
    this.ivLiveChat = ivLiveChat;
    this.ivProductCover = ivProductCover;
    this.llCart = llCart;
    this.llFavLabel = llFavLabel;
    this.llTabContainer = llTabContainer;
    this.newTag = newTag;
    this.productSharePosterView = productSharePosterView;
    this.recyclerView = recyclerView;
    this.tabLine = tabLine;
    this.tvCartNum = tvCartNum;
    this.tvDetails = tvDetails;
    this.tvRecommended = tvRecommended;
    this.tvReviews = tvReviews;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityProductDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root has no parent and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityProductDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that
    // match the parent's type without attaching; attaching is then done by hand, so bind always
    // receives the inflated root itself. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.actvity_product_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityProductDetailV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the last id tried; each
    // step assigns id before its lookup, so on failure it holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw below. Lookups run in a fixed order, so when several views are missing
    // only the first is reported; with both tvDetails and tvReviews absent, the message names
    // tv_details.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Ids in this method come from several R classes; a lookup compares only the int value, so
      // this id must equal the one the inflated layout gave the view.
      id = com.miniinthebox.android.R.id.btnAddCart;
      AppCompatButton btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnPickUp;
      FrameLayout btnPickUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPickUp == null) {
        break missingId;
      }

      id = R.id.btn_top;
      AppCompatTextView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.checkBoxFav;
      AppCompatCheckBox checkBoxFav = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFav == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivLiveChat;
      AppCompatImageView ivLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveChat == null) {
        break missingId;
      }

      id = R.id.ivProductCover;
      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.llCart;
      LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llFavLabel;
      LinearLayout llFavLabel = ViewBindings.findChildViewById(rootView, id);
      if (llFavLabel == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.newTag;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // are reached through the nested binding made next.
      View newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed a null view.
      LayoutNewTagDialogBinding binding_newTag = LayoutNewTagDialogBinding.bind(newTag);

      id = R.id.productSharePosterView;
      ProductSharePosterView productSharePosterView = ViewBindings.findChildViewById(rootView, id);
      if (productSharePosterView == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.recyclerView;
      NestedParentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLine;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tvCartNum;
      AppCompatTextView tvCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tv_details;
      CheckedTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      CheckedTextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      CheckedTextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvSoldOut;
      AppCompatTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a FrameLayout throws
      // ClassCastException here, after every child lookup has passed.
      return new ActvityProductDetailV2Binding((FrameLayout) rootView, barrier, bottomLayout,
          btnAddCart, btnPickUp, btnTop, checkBoxFav, container, ivLiveChat, ivProductCover, llCart,
          llFavLabel, llTabContainer, binding_newTag, productSharePosterView, recyclerView, tabLine,
          tvCartNum, tvDetails, tvRecommended, tvReviews, tvSoldOut);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // package:type/entry name, so a failed tv_reviews lookup yields a message ending in
    // id/tv_reviews.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
