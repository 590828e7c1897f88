/*
 * Binds a message list item layout, a RelativeLayout root with eleven required descendants that
 * include three app image widgets, to public final fields. inflate creates the tree and passes it
 * to bind, which resolves each child by ID in field order. bind stops at the first missing child
 * and throws an exception naming it; otherwise it builds the instance through the private
 * constructor. bind can also wrap a view inflated elsewhere, and the same checks run either way.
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
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.ImageViewGroup;
import com.zalleren.android.ui.widget.ResizeableImageView;

public final class MessageListItemTemporaryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIc;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final RelativeLayout dropPriceLayout;

  @NonNull
  public final TextView dropPriceTv;

  @NonNull
  public final FixedShapeImageView dropProductImg;

  @NonNull
  public final TextView dropProductName;

  @NonNull
  public final TextView msgBody;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final ImageViewGroup posterIvg;

  @NonNull
  public final ResizeableImageView promotionbg;

  /**
   * Called only from bind, so each argument has already passed its null check.
   */
  private MessageListItemTemporaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIc, @NonNull LinearLayout contentLayout, @NonNull TextView dateTitle,
      @NonNull RelativeLayout dropPriceLayout, @NonNull TextView dropPriceTv,
      @NonNull FixedShapeImageView dropProductImg, @NonNull TextView dropProductName,
      @NonNull TextView msgBody, @NonNull TextView msgTitle, @NonNull ImageViewGroup posterIvg,
      @NonNull ResizeableImageView promotionbg) {
    this.rootView = rootView;
    this.arrowIc = arrowIc;
    this.contentLayout = contentLayout;
    this.dateTitle = dateTitle;
    this.dropPriceLayout = dropPriceLayout;
    this.dropPriceTv = dropPriceTv;
    this.dropProductImg = dropProductImg;
    this.dropProductName = dropProductName;
    this.msgBody = msgBody;
    this.msgTitle = msgTitle;
    this.posterIvg = posterIvg;
    this.promotionbg = promotionbg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below, never by the inflater. Passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.message_list_item_temporary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemTemporaryBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    missingId: {
      id = R.id.arrow_ic;
      // Every lookup in this binding uses this package's R, so each ID must exist in that class.
      ImageView arrowIc = ViewBindings.findChildViewById(rootView, id);
      if (arrowIc == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.drop_price_layout;
      RelativeLayout dropPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropPriceLayout == null) {
        break missingId;
      }

      id = R.id.drop_price_tv;
      TextView dropPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dropPriceTv == null) {
        break missingId;
      }

      id = R.id.drop_product_img;
      // The generic result is cast on assignment, so a view at drop_product_img that is not a
      // FixedShapeImageView throws ClassCastException here instead of reporting a missing ID. The
      // same holds for the ImageViewGroup and ResizeableImageView lookups below.
      FixedShapeImageView dropProductImg = ViewBindings.findChildViewById(rootView, id);
      if (dropProductImg == null) {
        break missingId;
      }

      id = R.id.drop_product_name;
      TextView dropProductName = ViewBindings.findChildViewById(rootView, id);
      if (dropProductName == null) {
        break missingId;
      }

      id = R.id.msg_body;
      TextView msgBody = ViewBindings.findChildViewById(rootView, id);
      if (msgBody == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.poster_ivg;
      ImageViewGroup posterIvg = ViewBindings.findChildViewById(rootView, id);
      if (posterIvg == null) {
        break missingId;
      }

      id = R.id.promotionbg;
      ResizeableImageView promotionbg = ViewBindings.findChildViewById(rootView, id);
      if (promotionbg == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout.
      return new MessageListItemTemporaryBinding((RelativeLayout) rootView, arrowIc, contentLayout,
          dateTitle, dropPriceLayout, dropPriceTv, dropProductImg, dropProductName, msgBody,
          msgTitle, posterIvg, promotionbg);
    }
    // When several children are absent, only the first in lookup order is named. For example, if
    // both msg_body and poster_ivg are absent, id holds R.id.msg_body, because the break at that
    // check skips the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
