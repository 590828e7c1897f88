/*
 * Binds the viewholder_product_info layout, with a LinearLayout root, to eight children: a plain
 * View, a FlexboxLayout, two LinearLayouts, an AppCompatTextView and three TextViews. inflate
 * builds the tree detached, adds it to the parent if asked, then calls bind. bind finds each child
 * by id in a fixed order and either builds the binding or throws with the resource name of the
 * first id it could not find. Callers read the final public fields and place getRoot in their own
 * hierarchy.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.miniinthebox.android.R;

public final class ViewholderProductInfoBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after its cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FlexboxLayout flexEta;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final AppCompatTextView tvCodAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeDesc;

  private ViewholderProductInfoBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull FlexboxLayout flexEta, @NonNull LinearLayout llActions, @NonNull LinearLayout llItems,
      @NonNull AppCompatTextView tvCodAmount, @NonNull TextView tvDate, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeDesc) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flexEta = flexEta;
    this.llActions = llActions;
    this.llItems = llItems;
    this.tvCodAmount = tvCodAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout comes from com.zalleren.android.R while the ids below come from
    // com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.viewholder_product_info,
        parent, false);
    // attachToRoot true needs a non-null parent, because addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id holding that view's id, so later lookups are
    // skipped and only the first gap is reported. If ll_items and tv_status were both missing, the
    // message would name ll_items.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches the views under rootView and gives null when none carries the
      // id.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.flexEta;
      FlexboxLayout flexEta = ViewBindings.findChildViewById(rootView, id);
      if (flexEta == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tvCodAmount;
      AppCompatTextView tvCodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      return new ViewholderProductInfoBinding((LinearLayout) rootView, bottomLine, flexEta,
          llActions, llItems, tvCodAmount, tvDate, tvStatus, tvTimeDesc);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every public field non-null, as
    // annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
