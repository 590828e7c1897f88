/*
 * Binds the layout_check_in_daily_awards layout, whose LinearLayout root has an icon and left and
 * right text views. bind looks up those three children by id but takes layoutDailyAwards from the
 * root itself, so that field and getRoot() return the same object. A returned binding has every
 * field non-null; otherwise bind throws naming the first missing id.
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

import com.zalleren.android.R;

public final class LayoutCheckInDailyAwardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconRight;

  /**
   * Same object as rootView. No id lookup or missing-view check is made for it.
   */
  @NonNull
  public final LinearLayout layoutDailyAwards;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private LayoutCheckInDailyAwardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRight, @NonNull LinearLayout layoutDailyAwards,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.layoutDailyAwards = layoutDailyAwards;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInDailyAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckInDailyAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. addView below attaches the root when requested and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_check_in_daily_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInDailyAwardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never trigger the missing-view
      // exception. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutDailyAwards = (LinearLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root view, cast again here.
      return new LayoutCheckInDailyAwardsBinding((LinearLayout) rootView, iconRight,
          layoutDailyAwards, tvLeft, tvRight);
    }
    // Reached only after a failed lookup, so id names icon_right, tv_left or tv_right, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
