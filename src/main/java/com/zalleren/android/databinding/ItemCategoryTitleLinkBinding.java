/*
 * Binds the views of the item_category_title_link layout. inflate creates the tree and passes the
 * root to bind. bind resolves four children in order and only then builds the binding, so each
 * field is set once and is never null.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Holds the views of the item_category_title_link layout, one of which uses an ID from the
 * com.velsatia.uimodel module.
 */
public final class ItemCategoryTitleLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvAttrText;

  private ItemCategoryTitleLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemView, @NonNull ImageView ivClose, @NonNull TextView tvArrow,
      @NonNull TextView tvAttrText) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivClose = ivClose;
    this.tvArrow = tvArrow;
    this.tvAttrText = tvAttrText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTitleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and any parent-derived layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTitleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which is what
    // bind and the later cast need.
    View root = inflater.inflate(R.layout.item_category_title_link, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTitleLinkBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first so that a failure leaves the missing view's ID in place for the
    // message.
    int id;
    missingId: {
      id = R.id.itemView;
      FrameLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The ivClose ID comes from com.velsatia.uimodel.R, so that module must be a dependency and the
      // layout must use its ID.
      id = com.velsatia.uimodel.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // tvArrow and tvAttrText both use this module's R, unlike ivClose above.
      id = R.id.tvArrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvAttrText;
      TextView tvAttrText = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException after
      // every child has been found.
      return new ItemCategoryTitleLinkBinding((ConstraintLayout) rootView, itemView, ivClose,
          tvArrow, tvAttrText);
    }
    // A missing ivClose, for example, produces a name from the other module's resources, because
    // id holds that module's ID when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
