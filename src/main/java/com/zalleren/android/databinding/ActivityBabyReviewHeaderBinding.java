/*
 * Binds a header layout with a LinearLayout root holding a RelativeLayout, a TextView and an
 * ImageView, all named for a review action. inflate creates the root and passes it to bind. bind
 * resolves the three children in order and throws with the resource name of the first one absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ActivityBabyReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout doReviewBtn;

  @NonNull
  public final TextView doReviewBtnText;

  @NonNull
  public final ImageView doReviewImg;

  private ActivityBabyReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout doReviewBtn, @NonNull TextView doReviewBtnText,
      @NonNull ImageView doReviewImg) {
    this.rootView = rootView;
    this.doReviewBtn = doReviewBtn;
    this.doReviewBtnText = doReviewBtnText;
    this.doReviewImg = doReviewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only supplies layout params when present.
    View root = inflater.inflate(R.layout.activity_baby_review_header, parent, false);
    // addView is called on parent, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyReviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If doReviewBtn exists but doReviewBtnText does not, id holds R.id.doReviewBtnText at the
      // break, and doReviewImg is never looked up.
      id = R.id.doReviewBtn;
      RelativeLayout doReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (doReviewBtn == null) {
        break missingId;
      }

      id = R.id.doReviewBtnText;
      TextView doReviewBtnText = ViewBindings.findChildViewById(rootView, id);
      if (doReviewBtnText == null) {
        break missingId;
      }

      id = R.id.doReviewImg;
      // findChildViewById casts to ImageView at assignment, so a different view class under this
      // id throws ClassCastException instead of the missing-view error.
      ImageView doReviewImg = ViewBindings.findChildViewById(rootView, id);
      if (doReviewImg == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new ActivityBabyReviewHeaderBinding((LinearLayout) rootView, doReviewBtn,
          doReviewBtnText, doReviewImg);
    }
    // Only a break reaches here; id is then the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
