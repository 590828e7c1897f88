/*
 * Binds the layout_item_featureab_choose layout: a RelativeLayout root, two LinearLayouts and five
 * TextViews, all required. inflate builds the tree, optionally adds it to a parent, and passes it
 * to bind. bind looks up the seven children by id in a fixed order, stops at the first one not
 * found and throws with its resource name. It builds the binding only when all seven are found, so
 * no field is ever null.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutItemFeatureabChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llItemFeatureChosseArea;

  /**
   * Bound as a LinearLayout, matching the type looked up for tv_item_describe in bind.
   */
  @NonNull
  public final LinearLayout tvItemDescribe;

  @NonNull
  public final TextView tvItemFeatureChooseA;

  @NonNull
  public final TextView tvItemFeatureChooseB;

  @NonNull
  public final TextView tvItemFeatureChooseC;

  @NonNull
  public final TextView tvItemFeatureChooseDescribe;

  @NonNull
  public final TextView tvItemFeatureChooseKey;

  private LayoutItemFeatureabChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llItemFeatureChosseArea, @NonNull LinearLayout tvItemDescribe,
      @NonNull TextView tvItemFeatureChooseA, @NonNull TextView tvItemFeatureChooseB,
      @NonNull TextView tvItemFeatureChooseC, @NonNull TextView tvItemFeatureChooseDescribe,
      @NonNull TextView tvItemFeatureChooseKey) {
    this.rootView = rootView;
    this.llItemFeatureChosseArea = llItemFeatureChosseArea;
    this.tvItemDescribe = tvItemDescribe;
    this.tvItemFeatureChooseA = tvItemFeatureChooseA;
    this.tvItemFeatureChooseB = tvItemFeatureChooseB;
    this.tvItemFeatureChooseC = tvItemFeatureChooseC;
    this.tvItemFeatureChooseDescribe = tvItemFeatureChooseDescribe;
    this.tvItemFeatureChooseKey = tvItemFeatureChooseKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeatureabChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeatureabChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below when asked, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_featureab_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeatureabChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves this labeled block with id set to the failed lookup. The return inside is
    // reached only after all seven lookups succeed.
    missingId: {
      id = R.id.ll_item_feature_chosse_area;
      LinearLayout llItemFeatureChosseArea = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeatureChosseArea == null) {
        break missingId;
      }

      id = R.id.tv_item_describe;
      // The generic lookup result is cast to LinearLayout on assignment, so a view of another type
      // under this id throws ClassCastException here.
      LinearLayout tvItemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescribe == null) {
        break missingId;
      }

      id = R.id.tv_item_feature_choose_A;
      TextView tvItemFeatureChooseA = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeatureChooseA == null) {
        break missingId;
      }

      id = R.id.tv_item_feature_choose_B;
      TextView tvItemFeatureChooseB = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeatureChooseB == null) {
        break missingId;
      }

      id = R.id.tv_item_feature_choose_C;
      TextView tvItemFeatureChooseC = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeatureChooseC == null) {
        break missingId;
      }

      id = R.id.tv_item_feature_choose_describe;
      TextView tvItemFeatureChooseDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeatureChooseDescribe == null) {
        break missingId;
      }

      id = R.id.tv_item_feature_choose_key;
      TextView tvItemFeatureChooseKey = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeatureChooseKey == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new LayoutItemFeatureabChooseBinding((RelativeLayout) rootView,
          llItemFeatureChosseArea, tvItemDescribe, tvItemFeatureChooseA, tvItemFeatureChooseB,
          tvItemFeatureChooseC, tvItemFeatureChooseDescribe, tvItemFeatureChooseKey);
    }
    // Example: if tv_item_feature_choose_B and tv_item_feature_choose_key are both missing, the
    // search stops at B, the fourth lookup, so only the resource name of B appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
