/*
 * Binds a community explore entry whose ConstraintLayout root holds a user type icon, a
 * RecyclerView for order pictures, and four text views for bought items, date, show-all and user
 * name. A caller inflates or binds once, then fills the fields. Nothing here sets up the
 * RecyclerView's adapter or layout manager. bind resolves all six children in a fixed order and
 * throws on the first absent one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCommunityExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserType;

  @NonNull
  public final RecyclerView orderPicRv;

  @NonNull
  public final TextView tvBoughtItems;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShowAll;


  @NonNull
  public final TextView tvUserName;

  private ItemCommunityExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserType, @NonNull RecyclerView orderPicRv,
      @NonNull TextView tvBoughtItems, @NonNull TextView tvDate, @NonNull TextView tvShowAll,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserType = ivUserType;
    this.orderPicRv = orderPicRv;
    this.tvBoughtItems = tvBoughtItems;
    this.tvDate = tvDate;
    this.tvShowAll = tvShowAll;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityExploreBinding bind(@NonNull View rootView) {
    // Set before each of the six lookups. For example, with ivUserType, orderPicRv and
    // tvBoughtItems found but tvDate missing, the break leaves tvDate's id here, and tvShowAll and
    // tvUserName are never searched.
    int id;
    missingId: {
      id = R.id.ivUserType;
      ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.orderPicRv;
      RecyclerView orderPicRv = ViewBindings.findChildViewById(rootView, id);
      if (orderPicRv == null) {
        break missingId;
      }

      id = R.id.tvBoughtItems;
      TextView tvBoughtItems = ViewBindings.findChildViewById(rootView, id);
      if (tvBoughtItems == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All six references are non-null at this point, matching the @NonNull fields; the root cast
      // requires a ConstraintLayout root.
      return new ItemCommunityExploreBinding((ConstraintLayout) rootView, ivUserType, orderPicRv,
          tvBoughtItems, tvDate, tvShowAll, tvUserName);
    }
    // The NullPointerException carries the resource name, in the package:id/name form, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommunityExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's root comes back for bind; attaching to the parent
    // happens next, and only on request.
    View root = inflater.inflate(R.layout.item_community_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
