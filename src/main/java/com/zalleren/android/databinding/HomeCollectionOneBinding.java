/*
 * Binds the home_collection_one layout, a NestedScrollView root, to five typed child views: a
 * HomeCountDownLayout, a label image, a RightMoreListView and two text views. Callers either
 * inflate the layout or bind an existing tree. Both routes end in bind, which requires all five
 * children before the private constructor runs. Any single missing id makes the whole bind fail
 * with an exception naming that id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.pulllayout.RightMoreListView;
import com.zalleren.android.R;
import com.zalleren.android.business.home.widget.HomeCountDownLayout;

public final class HomeCollectionOneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HomeCountDownLayout coCountDown;

  @NonNull
  public final AppCompatImageView ivCOLabel;

  @NonNull
  public final RightMoreListView rvCollectionOne;

  @NonNull
  public final AppCompatTextView tvCOMore;

  @NonNull
  public final AppCompatTextView tvCOTitle;

  /**
   * Only bind calls this private constructor, after every argument has been checked for null,
   * which is what backs the NonNull annotations on the fields.
   */
  private HomeCollectionOneBinding(@NonNull NestedScrollView rootView,
      @NonNull HomeCountDownLayout coCountDown, @NonNull AppCompatImageView ivCOLabel,
      @NonNull RightMoreListView rvCollectionOne, @NonNull AppCompatTextView tvCOMore,
      @NonNull AppCompatTextView tvCOTitle) {
    this.rootView = rootView;
    this.coCountDown = coCountDown;
    this.ivCOLabel = ivCOLabel;
    this.rvCollectionOne = rvCollectionOne;
    this.tvCOMore = tvCOMore;
    this.tvCOTitle = tvCOTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollectionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollectionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params and returns the new root; attaching is a
    // separate step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_collection_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollectionOneBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order coCountDown, ivCOLabel, rvCollectionOne, tvCOMore,
    // tvCOTitle, and the first null stops the search; for example, if both text views are missing,
    // the message names tvCOMore and tvCOTitle is never looked up.
    missingId: {
      id = R.id.coCountDown;
      HomeCountDownLayout coCountDown = ViewBindings.findChildViewById(rootView, id);
      if (coCountDown == null) {
        break missingId;
      }

      id = R.id.ivCOLabel;
      AppCompatImageView ivCOLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCOLabel == null) {
        break missingId;
      }

      id = R.id.rvCollectionOne;
      RightMoreListView rvCollectionOne = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionOne == null) {
        break missingId;
      }

      id = R.id.tvCOMore;
      AppCompatTextView tvCOMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCOMore == null) {
        break missingId;
      }

      id = R.id.tvCOTitle;
      AppCompatTextView tvCOTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCOTitle == null) {
        break missingId;
      }

      // Binding a tree whose root is not a NestedScrollView fails at this cast with
      // ClassCastException rather than with the missing-view message.
      return new HomeCollectionOneBinding((NestedScrollView) rootView, coCountDown, ivCOLabel,
          rvCollectionOne, tvCOMore, tvCOTitle);
    }
    // Reached only by a break, so id is always the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
