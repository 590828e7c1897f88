/*
 * Binds the cart popup layout, whose root is a NestedScrollView that contains a required
 * LinearLayout, llContainer. The root is exposed twice, through getRoot and as scrollView. bind
 * reports a missing ID only for llContainer.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCartPopupwindowBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same instance as rootView, set in bind from the root by cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private ItemCartPopupwindowBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for the check below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cart_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartPopupwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.llContainer);
      if (llContainer == null) {
        id = R.id.llContainer;
        break missingId;
      }
      // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
      // ClassCastException instead of the missing-ID error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ItemCartPopupwindowBinding((NestedScrollView) rootView, llContainer, scrollView);
    }
    // Only llContainer can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
