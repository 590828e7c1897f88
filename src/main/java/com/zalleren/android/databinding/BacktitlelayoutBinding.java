/*
 * Binds the back-title bar layout, whose root is a RelativeLayout. inflate loads the layout and
 * calls bind, which finds eight child views by id and also exposes the root a second time as
 * titlerl. A missing child makes bind throw with the resource name of the first id that failed, in
 * the order the lookups run. Callers use the public fields directly and get the root through
 * getRoot.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.CustomMarqueeTextView;

public final class BacktitlelayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout addCartContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView buycar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCart;

  /**
   * Typed as CustomMarqueeTextView, so the view found under the title id must be of that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomMarqueeTextView title;

  /**
   * The same object as rootView, given its own public field so the root can be reached under this
   * name as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout titlerl;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final TextView tvRight;

  private BacktitlelayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout addCartContainer, @NonNull ImageView back, @NonNull ImageView buycar,
      @NonNull ImageView close, @NonNull ImageView ivCart, @NonNull CustomMarqueeTextView title,
      @NonNull RelativeLayout titlerl, @NonNull AppCompatTextView tvCartCount,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.addCartContainer = addCartContainer;
    this.back = back;
    this.buycar = buycar;
    this.close = close;
    this.ivCart = ivCart;
    this.title = title;
    this.titlerl = titlerl;
    this.tvCartCount = tvCartCount;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacktitlelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacktitlelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to the
    // parent; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.backtitlelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacktitlelayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message after the block.
    missingId: {
      id = R.id.addCartContainer;
      ConstraintLayout addCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCartContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buycar;
      ImageView buycar = ViewBindings.findChildViewById(rootView, id);
      if (buycar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      CustomMarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself, so it is taken by casting rootView rather than searched for among the
      // children, and it cannot be missing. This cast also fails first if the root is not a
      // RelativeLayout.
      RelativeLayout titlerl = (RelativeLayout) rootView;

      id = com.miniinthebox.android.R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the root and titlerl refer to the
      // same object.
      return new BacktitlelayoutBinding((RelativeLayout) rootView, addCartContainer, back, buycar,
          close, ivCart, title, titlerl, tvCartCount, tvRight);
    }
    // A break lands here, and the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
