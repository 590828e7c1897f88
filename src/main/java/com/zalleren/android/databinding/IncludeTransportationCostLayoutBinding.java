/*
 * Binds include_transportation_cost_layout, exposing a label image, a label text, two line views
 * and a nested ConstraintLayout found under a ConstraintLayout root. inflate creates the view tree
 * and hands it to bind, which resolves every child or throws, so a returned binding holds no null
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class IncludeTransportationCostLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final View leftLine;

  @NonNull
  public final ConstraintLayout llTip;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView tvLabel;

  private IncludeTransportationCostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabel, @NonNull View leftLine, @NonNull ConstraintLayout llTip,
      @NonNull View rightLine, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.leftLine = leftLine;
    this.llTip = llTip;
    this.rightLine = rightLine;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTransportationCostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, since it has no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTransportationCostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand below, keeping root
    // the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.include_transportation_cost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTransportationCostLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.llTip;
      ConstraintLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // tvLabel's id is the only one taken from a fully qualified R class in another package; this
      // package's imported R class supplies the rest.
      id = com.velsatia.uimodel.R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when all five children are found.
      return new IncludeTransportationCostLayoutBinding((ConstraintLayout) rootView, ivLabel,
          leftLine, llTip, rightLine, tvLabel);
    }
    // Lookups run in field order, so if leftLine and rightLine were both absent the message would
    // name leftLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
