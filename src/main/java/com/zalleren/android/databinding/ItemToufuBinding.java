/*
 * Binds the item_toufu layout. bind finds two CardViews and two ImageViews under a
 * ConstraintLayout root and throws, naming the first id it cannot find. inflate builds the layout
 * first and attaches it to parent only when asked.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemToufuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  private ItemToufuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv1,
      @NonNull CardView cv2, @NonNull ImageView iv1, @NonNull ImageView iv2) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.iv1 = iv1;
    this.iv2 = iv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToufuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToufuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is read from a fully qualified class, while the four view ids come from the
    // imported one, so both must stay in step with this layout.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_toufu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToufuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cv1, cv2, iv1, iv2. If both cards are missing, only cv1 is
      // reported, because the first break ends the search.
      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // The cast comes after the four lookups, so a root of the wrong type surfaces as
      // ClassCastException only when all four children exist.
      return new ItemToufuBinding((ConstraintLayout) rootView, cv1, cv2, iv1, iv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
