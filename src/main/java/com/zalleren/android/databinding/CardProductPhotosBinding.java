/*
 * Binds the product photos card layout: a LinearLayout root holding a title, a more button, a
 * photos container and a bottom cover view. inflate loads the layout and calls bind, which looks
 * up the four children by id in a fixed order. If one is not found, bind throws naming the first
 * missing id, before any binding object is built.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class CardProductPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnPhotosMore;

  /**
   * A nested LinearLayout found by id, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llPhotosContainer;

  @NonNull
  public final AppCompatTextView tvPhotosTitle;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vBottomCover;

  private CardProductPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnPhotosMore, @NonNull LinearLayout llPhotosContainer,
      @NonNull AppCompatTextView tvPhotosTitle, @NonNull View vBottomCover) {
    this.rootView = rootView;
    this.btnPhotosMore = btnPhotosMore;
    this.llPhotosContainer = llPhotosContainer;
    this.tvPhotosTitle = tvPhotosTitle;
    this.vBottomCover = vBottomCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProductPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProductPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root's layout params fit the parent's type;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_product_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProductPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If only tv_photos_title and
    // v_bottom_cover are absent, the break happens at tv_photos_title, and that is the name in the
    // message.
    missingId: {
      id = R.id.btn_photos_more;
      AppCompatTextView btnPhotosMore = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotosMore == null) {
        break missingId;
      }

      id = R.id.ll_photos_container;
      LinearLayout llPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhotosContainer == null) {
        break missingId;
      }

      id = R.id.tv_photos_title;
      AppCompatTextView tvPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_cover;
      View vBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (vBottomCover == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed; any other root type
      // throws ClassCastException here.
      return new CardProductPhotosBinding((LinearLayout) rootView, btnPhotosMore, llPhotosContainer,
          tvPhotosTitle, vBottomCover);
    }
    // A break lands here, and getResourceName turns the failing id into the name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
