/*
 * Binds a "more" item whose root is a LinearLayout containing a ConstraintLayout button, an icon
 * and two text views. The constructor is private, so instances come only from inflate or bind.
 * bind looks each child up once and either returns a binding holding all four or throws, naming
 * the first id it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCommunityDiscoverMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnMore;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemCommunityDiscoverMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnMore, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDiscoverMoreLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the path after the block can report exactly which id failed.
    // For example, with btn_more present and iv_more absent, it still holds iv_more's id at the
    // throw.
    int id;
    missingId: {
      id = R.id.btn_more;
      ConstraintLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout btnMore found inside it.
      return new ItemCommunityDiscoverMoreLayoutBinding((LinearLayout) rootView, btnMore, ivMore,
          tvMore, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommunityDiscoverMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDiscoverMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it. With a
    // null parent, as the one-argument overload passes, the root's layout attributes are not
    // applied as params.
    View root = inflater.inflate(R.layout.item_community_discover_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
