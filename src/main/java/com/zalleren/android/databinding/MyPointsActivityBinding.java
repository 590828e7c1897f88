/*
 * Gives typed access to the views of the my_points_activity layout, whose root is a
 * RelativeLayout. inflate builds the layout through com.zalleren.android.R, optionally adds it to
 * a parent, and passes the root to bind. bind resolves eight required children in a fixed order,
 * taking their ids from three different R classes. It builds the binding only when every lookup
 * succeeds, and otherwise throws naming the first id it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.widget.IRecyclerView.IRecyclerView;
import com.miniinthebox.android.R;

public final class MyPointsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftbutton;

  @NonNull
  public final RelativeLayout myPointsTitleLayout;

  @NonNull
  public final RelativeLayout noResult;

  @NonNull
  public final ImageView noResultIc;

  @NonNull
  public final View popupBg;

  @NonNull
  public final View productMockStatusBar;

  @NonNull
  public final IRecyclerView reviewList;

  @NonNull
  public final TextView title;

  private MyPointsActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftbutton,
      @NonNull RelativeLayout myPointsTitleLayout, @NonNull RelativeLayout noResult,
      @NonNull ImageView noResultIc, @NonNull View popupBg, @NonNull View productMockStatusBar,
      @NonNull IRecyclerView reviewList, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftbutton = leftbutton;
    this.myPointsTitleLayout = myPointsTitleLayout;
    this.noResult = noResult;
    this.noResultIc = noResultIc;
    this.popupBg = popupBg;
    this.productMockStatusBar = productMockStatusBar;
    this.reviewList = reviewList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPointsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPointsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R, not the imported R class.
    View root = inflater.inflate(com.zalleren.android.R.layout.my_points_activity, parent,
        false);
    // Because attachToRoot is false above, attaching happens only here. It calls addView on
    // parent, so a true flag with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPointsActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // leftbutton's id is read from the imported R class, while the ids after it come from
      // com.zalleren.android.R. A lookup matches only when the layout's view carries that exact
      // integer.
      id = R.id.leftbutton;
      ImageView leftbutton = ViewBindings.findChildViewById(rootView, id);
      if (leftbutton == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.my_points_title_layout;
      RelativeLayout myPointsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPointsTitleLayout == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.no_result;
      RelativeLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.no_result_ic;
      ImageView noResultIc = ViewBindings.findChildViewById(rootView, id);
      if (noResultIc == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.popup_bg;
      View popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.product_mock_status_bar;
      View productMockStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (productMockStatusBar == null) {
        break missingId;
      }

      // reviewList is typed as IRecyclerView. A view with this id of any other type raises
      // ClassCastException at this assignment instead of the missing-view error.
      id = com.zalleren.android.R.id.review_list;
      IRecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      // The title id comes from yet another R class. This lookup succeeds only if the inflated
      // layout has a TextView carrying that id.
      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Every argument here is non-null,
      // because each null lookup has already left the block.
      return new MyPointsActivityBinding((RelativeLayout) rootView, leftbutton, myPointsTitleLayout,
          noResult, noResultIc, popupBg, productMockStatusBar, reviewList, title);
    }
    // When the block is left through a break, id holds the id that failed. getResourceName expands
    // it into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
