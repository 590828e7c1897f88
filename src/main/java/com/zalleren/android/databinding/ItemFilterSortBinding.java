/*
 * Gives typed access to the item_filter_sort layout, whose ConstraintLayout root holds a CheckBox,
 * a sort-name TextView and an underline view. Both inflate methods go through bind, which checks
 * the three children in order. bind throws on the first one that is missing, so a built binding
 * never holds a null field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemFilterSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final View underLine;

  /**
   * Private, so instances come only from bind, with every argument already checked.
   */
  private ItemFilterSortBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvSortName, @NonNull View underLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvSortName = tvSortName;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root matching layout params without attaching it. The
    // explicit addView below then attaches it only when requested, and needs a non-null parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_filter_sort, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSortBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on failure, so the throw after this labeled
    // block always reports the first absent view. For example, if only underLine is missing,
    // checkBox and tvSortName are found and the message names underLine.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvSortName;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFilterSortBinding((ConstraintLayout) rootView, checkBox, tvSortName,
          underLine);
    }
    // getResourceName gives the ID's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
