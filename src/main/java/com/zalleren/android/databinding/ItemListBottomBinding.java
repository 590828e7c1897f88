/*
 * Wraps the item_list_bottom layout, a FrameLayout root holding a loadingView and a tvNoMore text
 * view, in a holder of typed references. Both inflate overloads build the tree, add it to a parent
 * when asked, and delegate to bind. bind checks both children in order and builds the holder only
 * after both are found.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class ItemListBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final AppCompatTextView tvNoMore;

  private ItemListBottomBinding(@NonNull FrameLayout rootView, @NonNull View loadingView,
      @NonNull AppCompatTextView tvNoMore) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off gives the root layout params that suit that
    // parent, and the add is left to the branch below. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run loadingView first, then tvNoMore. If loadingView is missing, the break
    // happens while id still holds its id, so tvNoMore is never checked and the error names
    // loadingView.
    missingId: {
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvNoMore;
      AppCompatTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      return new ItemListBottomBinding((FrameLayout) rootView, loadingView, tvNoMore);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
