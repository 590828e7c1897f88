/*
 * Binds the activity_logistics layout, rooted in a RelativeLayout, to an image view, a
 * BackUpRecyclerView and a nested binding for the child with the title id. inflate creates the
 * tree and calls bind. bind checks the three ids in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.business.order.v2.view.BackUpRecyclerView;
import com.miniinthebox.android.R;

public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivProductCovers;

  @NonNull
  public final BackUpRecyclerView rvTimeline;

  /**
   * Stores a nested binding made from the title child, so that child's own views are reached
   * through it.
   */
  @NonNull
  public final ItemFastCartTitleBinding title;

  private ActivityLogisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivProductCovers, @NonNull BackUpRecyclerView rvTimeline,
      @NonNull ItemFastCartTitleBinding title) {
    this.rootView = rootView;
    this.ivProductCovers = ivProductCovers;
    this.rvTimeline = rvTimeline;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; when attachToParent is true,
    // the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(com.zalleren.android.R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unqualified R here is the imported class, while rvTimeline uses the fully qualified one.
      // Each constant must equal the id on the matching view, because lookup is by int value
      // alone.
      id = R.id.ivProductCovers;
      ShapeableImageView ivProductCovers = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCovers == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.rvTimeline;
      BackUpRecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      // This id constant comes from a library's R class. It must match the id given to the
      // included title view in activity_logistics for the lookup to find it.
      id = com.facebook.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after all three lookups have passed, so no nested binding is created on the
      // failure path.
      ItemFastCartTitleBinding binding_title = ItemFastCartTitleBinding.bind(title);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityLogisticsBinding((RelativeLayout) rootView, ivProductCovers, rvTimeline,
          binding_title);
    }
    // For example, if rvTimeline is absent, the message reads "Missing required view with ID:
    // <package>:id/rvTimeline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
