/*
 * Wraps the item_return_bottom_view_all layout, a LinearLayout root with a single TextView.
 * inflate creates and optionally attaches the tree, and bind finds the text view before returning
 * the holder.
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

public final class ItemReturnBottomViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewAll;

  private ItemReturnBottomViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached instance: no parent, so no container layout parameters and no
   * attachment.
   */
  @NonNull
  public static ItemReturnBottomViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnBottomViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The attachToParent flag is applied
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_return_bottom_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnBottomViewAllBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    // One lookup guards the whole block; if tvViewAll is missing, control jumps past the return to
    // the throw.
    missingId: {
      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Construction happens only after the lookup succeeds, so tvViewAll is never stored as null.
      return new ItemReturnBottomViewAllBinding((LinearLayout) rootView, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
