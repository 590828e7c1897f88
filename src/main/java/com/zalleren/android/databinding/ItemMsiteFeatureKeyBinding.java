/*
 * Binds a feature-key item: a linear-layout root holding two text views. inflate creates the tree
 * and passes it to bind. bind requires both children and throws NullPointerException naming the
 * first one it cannot find. Once built, the fields are final and point at views inside the tree
 * that getRoot returns.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemMsiteFeatureKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteFeature;

  @NonNull
  public final TextView tvFeature;

  private ItemMsiteFeatureKeyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteFeature, @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.tvDeleteFeature = tvDeleteFeature;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsiteFeatureKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsiteFeatureKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; the parent, when given, only sets layout params, and
    // the explicit addView attaches it. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_msite_feature_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsiteFeatureKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tvDeleteFeature is checked first, so when both children are absent the message names
    // tvDeleteFeature.
    missingId: {
      id = R.id.tvDeleteFeature;
      TextView tvDeleteFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFeature == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout throws ClassCastException here.
      return new ItemMsiteFeatureKeyBinding((LinearLayout) rootView, tvDeleteFeature, tvFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
