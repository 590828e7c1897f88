/*
 * Binds the guide_view_account layout, a LinearLayout root holding an image view, two text views
 * and a nested container that is wrapped in its own ItemOrderLoginBinding. Both inflate overloads
 * end in bind, which resolves the container first, then the remaining children by id, and throws
 * with the name of the first id it cannot find. The container field therefore exposes the nested
 * layout through its own binding rather than as a plain View.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class GuideViewAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemOrderLoginBinding container;

  @NonNull
  public final ImageView ivGuideLine;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk1;

  private GuideViewAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOrderLoginBinding container, @NonNull ImageView ivGuideLine,
      @NonNull TextView tvMsg, @NonNull TextView tvOk1) {
    this.rootView = rootView;
    this.container = container;
    this.ivGuideLine = ivGuideLine;
    this.tvMsg = tvMsg;
    this.tvOk1 = tvOk1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the com.zalleren.android R class, while the container id below
    // comes from com.velsatia.uimodel.R, so the two R classes must agree on the ids used here.
    View root = inflater.inflate(com.zalleren.android.R.layout.guide_view_account, parent,
        false);
    // Attaching by hand instead of passing true to inflate keeps root pointing at the layout's own
    // root, which is what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The nested binding is built as soon as the container is found, before iv_guide_line and
      // the other ids are looked up; anything ItemOrderLoginBinding.bind throws leaves this method
      // unchanged.
      ItemOrderLoginBinding containerBinding = ItemOrderLoginBinding.bind(container);

      id = com.zalleren.android.R.id.iv_guide_line;
      ImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_ok1;
      TextView tvOk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOk1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException once all lookups
      // have passed.
      return new GuideViewAccountBinding((LinearLayout) rootView, containerBinding, ivGuideLine,
          tvMsg, tvOk1);
    }
    // id holds the last id tried, so the message names the first view that was missing, for
    // example tv_msg when the container and iv_guide_line were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
