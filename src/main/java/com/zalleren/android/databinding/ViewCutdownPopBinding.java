/*
 * Wraps an inflated countdown popup layout whose root is a LinearLayout. inflate hands the new
 * root to bind, which finds four descendants in order (the timer view, an inner LinearLayout, an
 * ImageView and a TextView) and throws a NullPointerException naming the first one missing;
 * otherwise it builds the binding through the private constructor. The root is exposed twice,
 * through getRoot and as llDownPop.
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

import com.zalleren.android.ui.view.timer.EzCountdownTimerView;
import com.miniinthebox.android.R;

/**
 * This class imports com.miniinthebox.android.R, so unqualified R.id lookups resolve there while
 * the layout and llTopArrow are qualified to com.zalleren.android.R.
 */
public final class ViewCutdownPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EzCountdownTimerView itemCountDownView;

  @NonNull
  public final LinearLayout itemLlCountDown;

  @NonNull
  public final LinearLayout llDownPop;

  @NonNull
  public final ImageView llTopArrow;

  @NonNull
  public final TextView tvLeftTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private ViewCutdownPopBinding(@NonNull LinearLayout rootView,
      @NonNull EzCountdownTimerView itemCountDownView, @NonNull LinearLayout itemLlCountDown,
      @NonNull LinearLayout llDownPop, @NonNull ImageView llTopArrow,
      @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.itemCountDownView = itemCountDownView;
    this.itemLlCountDown = itemLlCountDown;
    this.llDownPop = llDownPop;
    this.llTopArrow = llTopArrow;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCutdownPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCutdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from com.zalleren.android.R, not the R imported at the top of
    // the file.
    View root = inflater.inflate(com.zalleren.android.R.layout.view_cutdown_pop, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCutdownPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the lookup that failed; e.g. if itemCountDownView is found but
    // itemLlCountDown is not, the message names the itemLlCountDown resource and the later lookups
    // never run.
    missingId: {
      id = R.id.itemCountDownView;
      EzCountdownTimerView itemCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (itemCountDownView == null) {
        break missingId;
      }

      id = R.id.itemLlCountDown;
      LinearLayout itemLlCountDown = ViewBindings.findChildViewById(rootView, id);
      if (itemLlCountDown == null) {
        break missingId;
      }

      // No lookup is needed for this field: it is the root itself, cast directly, so llDownPop and
      // rootView refer to the same object. The cast runs only after the first two lookups succeed.
      LinearLayout llDownPop = (LinearLayout) rootView;

      id = com.zalleren.android.R.id.llTopArrow;
      ImageView llTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (llTopArrow == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      return new ViewCutdownPopBinding((LinearLayout) rootView, itemCountDownView, itemLlCountDown,
          llDownPop, llTopArrow, tvLeftTime);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException before
    // this NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
