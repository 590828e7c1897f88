/*
 * Binds the activity_find_similar layout, rooted in a RelativeLayout, to a ShapeableImageView, a
 * RecyclerView and an included title layout wrapped in ItemFastCartTitleBinding. inflate creates
 * the tree and calls bind. bind resolves the three ids in order and returns a binding, or throws
 * NullPointerException naming the first id it cannot find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.miniinthebox.android.R;

public final class ActivityFindSimilarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivProductCovers;

  @NonNull
  public final RecyclerView rvSimilar;

  /**
   * A nested binding: bind finds the view with the title id and wraps it with
   * ItemFastCartTitleBinding.bind.
   */
  @NonNull
  public final ItemFastCartTitleBinding title;

  private ActivityFindSimilarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivProductCovers, @NonNull RecyclerView rvSimilar,
      @NonNull ItemFastCartTitleBinding title) {
    this.rootView = rootView;
    this.ivProductCovers = ivProductCovers;
    this.rvSimilar = rvSimilar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R, while the imported R in this file is
    // com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.activity_find_similar, parent,
        false);
    // The attach is done by hand so the inflater returns the layout root; parent must be non-null
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindSimilarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this labeled block through break is the only way to reach the error code below.
    missingId: {
      id = R.id.ivProductCovers;
      ShapeableImageView ivProductCovers = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCovers == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.rvSimilar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      // Looked up as a plain View because it is only handed to the nested bind, so no cast to a
      // specific type happens here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ItemFastCartTitleBinding binding_title = ItemFastCartTitleBinding.bind(title);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityFindSimilarBinding((RelativeLayout) rootView, ivProductCovers, rvSimilar,
          binding_title);
    }
    // id holds the failed lookup. If rvSimilar is missing, the message names rvSimilar, since
    // ivProductCovers was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
