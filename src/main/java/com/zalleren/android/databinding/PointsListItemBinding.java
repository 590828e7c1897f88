/*
 * Binds the seven child views of the points_list_item layout to typed fields. inflate builds the
 * tree and hands the root to bind, which checks each child by id in a fixed order. A binding is
 * created only when every child exists; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Each field refers to a view inside this item's own tree; a fresh binding is needed for each
 * inflated or bound tree.
 */
public final class PointsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPoints;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView displayType;

  @NonNull
  public final LinearLayout llSrcContent;

  @NonNull
  public final ImageView startIc;

  @NonNull
  public final TextView startSymbol;

  @NonNull
  public final TextView tvSrcContent;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private PointsListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView addPoints,
      @NonNull TextView createTime, @NonNull TextView displayType,
      @NonNull LinearLayout llSrcContent, @NonNull ImageView startIc,
      @NonNull TextView startSymbol, @NonNull TextView tvSrcContent) {
    this.rootView = rootView;
    this.addPoints = addPoints;
    this.createTime = createTime;
    this.displayType = displayType;
    this.llSrcContent = llSrcContent;
    this.startIc = startIc;
    this.startSymbol = startSymbol;
    this.tvSrcContent = tvSrcContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then adds the root to parent when asked; parent
   * must be non-null in that case.
   */
  @NonNull
  public static PointsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.points_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a RelativeLayout and which contains all seven ids
   * beneath it.
   */
  @NonNull
  public static PointsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_points;
      TextView addPoints = ViewBindings.findChildViewById(rootView, id);
      if (addPoints == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.display_type;
      TextView displayType = ViewBindings.findChildViewById(rootView, id);
      if (displayType == null) {
        break missingId;
      }

      id = R.id.ll_src_content;
      LinearLayout llSrcContent = ViewBindings.findChildViewById(rootView, id);
      if (llSrcContent == null) {
        break missingId;
      }

      id = R.id.start_ic;
      ImageView startIc = ViewBindings.findChildViewById(rootView, id);
      if (startIc == null) {
        break missingId;
      }

      id = R.id.start_symbol;
      TextView startSymbol = ViewBindings.findChildViewById(rootView, id);
      if (startSymbol == null) {
        break missingId;
      }

      id = R.id.tv_src_content;
      TextView tvSrcContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcContent == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a missing child is reported before a wrong root
      // type.
      return new PointsListItemBinding((RelativeLayout) rootView, addPoints, createTime,
          displayType, llSrcContent, startIc, startSymbol, tvSrcContent);
    }
    // Turns the numeric id of the first missing view, such as R.id.start_ic when the four views
    // before it exist, into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
