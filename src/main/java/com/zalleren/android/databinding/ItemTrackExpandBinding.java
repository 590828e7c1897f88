/*
 * Binds the item_track_expand layout: a LinearLayout root holding one AppCompatCheckBox found by
 * id. bind throws NullPointerException naming that id when the checkbox is absent, and inflate
 * builds the layout before binding it.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemTrackExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxExpand;

  private ItemTrackExpandBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxExpand) {
    this.rootView = rootView;
    this.checkboxExpand = checkboxExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the toplist bindings, both the layout id and the checkbox id come from the imported
    // class.
    View root = inflater.inflate(R.layout.item_track_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkboxExpand;
      AppCompatCheckBox checkboxExpand = ViewBindings.findChildViewById(rootView, id);
      // With a single child, this is the only break, so the missing-view message can only name the
      // checkboxExpand id.
      if (checkboxExpand == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass; otherwise this cast throws
      // ClassCastException after the checkbox is found.
      return new ItemTrackExpandBinding((LinearLayout) rootView, checkboxExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
