/*
 * Holds the views of the recommend layout, whose RelativeLayout root serves as both the binding
 * root and the llContent field. Inflating loads the layout and calls bind. bind casts the root
 * first, then looks up an ImageView, a RecyclerView and a TextView, taking the last two IDs from
 * other packages' R classes. If one of them is missing, a NullPointerException reports its
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * llContent is the same object as the root, because bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ImageView llSp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private LayoutRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContent, @NonNull ImageView llSp, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llSp = llSp;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the method returns this layout's root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.layout_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if every child is missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      id = R.id.ll_sp;
      ImageView llSp = ViewBindings.findChildViewById(rootView, id);
      if (llSp == null) {
        break missingId;
      }

      // The RecyclerView and title IDs come from R classes of other packages, so the layout has to
      // use those exact IDs for the lookups to match.
      id = com.velsatia.uimodel.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView_ appears twice on purpose: once as the root and once as llContent, so no separate
      // lookup is made for llContent.
      return new LayoutRecommendBinding(rootView_, rootView_, llSp, recyclerView, tvTitle);
    }
    // For a missing title the text ends with that other package's ":id/tv_title" name, because
    // getResourceName reports the resource's own package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
