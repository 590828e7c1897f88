/*
 * Inflates the item_right_more_list layout, or wraps an existing copy, and exposes its
 * WaterMoreView loading view, RecyclerViewAtViewPager2 list and "more" text view as typed fields.
 * Both inflate overloads pass the inflated root to bind. bind looks up the three children in a
 * fixed order and throws, naming the first missing one, rather than build a holder with a null
 * field. The root is held as a ConstraintLayout.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;
import com.telnedor.litbcore.widget.RecyclerViewAtViewPager2;
import com.telnedor.litbcore.widget.pulllayout.WaterMoreView;

public final class ItemRightMoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaterMoreView loadingView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final AppCompatTextView tvMore;

  private ItemRightMoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaterMoreView loadingView, @NonNull RecyclerViewAtViewPager2 recyclerView,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false. parent only
    // supplies layout parameters, and attaching happens separately below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_right_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightMoreListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it holding the absent child's id. For
    // example, if recyclerView cannot be found, loadingView has already passed, and the message
    // names recyclerView.
    missingId: {
      id = R.id.loadingView;
      WaterMoreView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ItemRightMoreListBinding((ConstraintLayout) rootView, loadingView, recyclerView,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
