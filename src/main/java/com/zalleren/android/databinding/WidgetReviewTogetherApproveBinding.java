/*
 * Holds typed references to the eight views of the widget_review_together_approve layout, which
 * has no root view of its own. inflate adds the layout's views straight into a caller's parent,
 * then hands that parent to bind, so the parent becomes the root. bind looks up each required
 * child by id in a fixed order and builds the instance only when all are found; otherwise it
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so an instance never changes after bind returns.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

import java.util.Objects;

public final class WidgetReviewTogetherApproveBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind accepts any view, including the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivFeatured;

  @NonNull
  public final ImageView ivReviewPostApprove;

  @NonNull
  public final ImageView ivReviewPostUnApprove;

  @NonNull
  public final LinearLayout llApproved;

  @NonNull
  public final LinearLayout llFeatured;

  @NonNull
  public final LinearLayout llUnApproved;

  /**
   * Only bind calls this, and only after it has checked every argument for null.
   */
  private WidgetReviewTogetherApproveBinding(@NonNull View rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView ivFeatured, @NonNull ImageView ivReviewPostApprove,
      @NonNull ImageView ivReviewPostUnApprove, @NonNull LinearLayout llApproved,
      @NonNull LinearLayout llFeatured, @NonNull LinearLayout llUnApproved) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivFeatured = ivFeatured;
    this.ivReviewPostApprove = ivReviewPostApprove;
    this.ivReviewPostUnApprove = ivReviewPostUnApprove;
    this.llApproved = llApproved;
    this.llFeatured = llFeatured;
    this.llUnApproved = llUnApproved;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other inflate forms, parent is required and there is no attach flag: the
   * two-argument LayoutInflater.inflate attaches the inflated views to parent, and the binding's
   * getRoot then returns that parent, not a new view.
   */
  @NonNull
  public static WidgetReviewTogetherApproveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here, before inflation, since bind must search it for the children.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_review_together_approve, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewTogetherApproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed; for
    // example, if divider2 is absent, id equals R.id.divider2 and the message below names that
    // resource.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivFeatured;
      ImageView ivFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatured == null) {
        break missingId;
      }

      id = R.id.ivReviewPostApprove;
      ImageView ivReviewPostApprove = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPostApprove == null) {
        break missingId;
      }

      id = R.id.ivReviewPostUnApprove;
      ImageView ivReviewPostUnApprove = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPostUnApprove == null) {
        break missingId;
      }

      id = R.id.llApproved;
      LinearLayout llApproved = ViewBindings.findChildViewById(rootView, id);
      if (llApproved == null) {
        break missingId;
      }

      id = R.id.llFeatured;
      LinearLayout llFeatured = ViewBindings.findChildViewById(rootView, id);
      if (llFeatured == null) {
        break missingId;
      }

      id = R.id.llUnApproved;
      LinearLayout llUnApproved = ViewBindings.findChildViewById(rootView, id);
      if (llUnApproved == null) {
        break missingId;
      }

      return new WidgetReviewTogetherApproveBinding(rootView, divider1, divider2, ivFeatured,
          ivReviewPostApprove, ivReviewPostUnApprove, llApproved, llFeatured, llUnApproved);
    }
    // Reached only through a break; turns the numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
