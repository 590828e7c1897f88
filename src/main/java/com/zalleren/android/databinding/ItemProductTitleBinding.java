/*
 * Turns the item_product_title layout into views and holds its required parts in final fields.
 * Both inflate overloads end in bind, so every instance has all fields set. bind finds each child
 * by id and throws as soon as one is missing. The root must be a LinearLayout, and that same root
 * object also fills llTitleInfo.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to it instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout llTitleInfo;

  @NonNull
  public final View titleLine;

  @NonNull
  public final AppCompatTextView tvTitleLabel;

  private ItemProductTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitleInfo,
      @NonNull View titleLine, @NonNull AppCompatTextView tvTitleLabel) {
    this.rootView = rootView;
    this.llTitleInfo = llTitleInfo;
    this.titleLine = titleLine;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the call returns the
    // inflated root itself. Adding it by hand afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root's own view is taken by
      // cast instead. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTitleInfo = (LinearLayout) rootView;

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      AppCompatTextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      return new ItemProductTitleBinding((LinearLayout) rootView, llTitleInfo, titleLine,
          tvTitleLabel);
    }
    // getResourceName turns the id into a full name of the form package:id/entry for the message,
    // for example ending in id/tvTitleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
