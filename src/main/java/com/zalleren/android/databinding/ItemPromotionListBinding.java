/*
 * Binds the item_promotion_list layout, a ConstraintLayout root holding a submit button, a close
 * icon, a bottom LinearLayout, a RecyclerView and a label. Inflating and binding must agree on
 * ids: the layout id and each child id are plain ints, and bind finds a view only when the
 * constant it uses equals the id set on that view in the inflated layout. bind fails fast on the
 * first id it cannot find and reports that id's resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

/**
 * Binding for item_promotion_list. Ids come from three R classes here: this file's imported R, the
 * zalleren R and the miniinthebox R.
 */
public final class ItemPromotionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView promotionListView;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemPromotionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView promotionListView,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.promotionListView = promotionListView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and its XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is taken from the zalleren R, not the imported R used for most ids
    // below.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_promotion_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This and the other unqualified ids use the imported com.velsatia.uimodel R.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llBottom is resolved through a fully qualified R rather than the imported one; if that
      // constant differs from the id in the layout, the lookup returns null and bind throws for
      // llBottom.
      id = com.zalleren.android.R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The RecyclerView id likewise comes from another package's R; a miss here is reported via
      // getResourceName, which resolves the id against rootView's resources.
      id = com.miniinthebox.android.R.id.promotionListView;
      RecyclerView promotionListView = ViewBindings.findChildViewById(rootView, id);
      if (promotionListView == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; all five views are non-null at this point.
      return new ItemPromotionListBinding((ConstraintLayout) rootView, btnSubmit, ivClose, llBottom,
          promotionListView, tvLabel);
    }
    // id holds the constant of the lookup that failed, since the block is left only by a break
    // after assigning it or by the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
