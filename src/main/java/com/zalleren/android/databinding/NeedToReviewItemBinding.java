/*
 * Binds one list item for an order awaiting review: a header with order id and date texts, a
 * product area with icon, detail and price, a split line and a write-review button. inflate builds
 * the layout and passes its root to bind. bind looks up twelve children in a fixed order and
 * builds the object only when all are found, so every public field is non-null afterwards. The
 * first absent id produces a NullPointerException carrying that id's resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class NeedToReviewItemBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root to this type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout needToReviewListItemHeader;

  @NonNull
  public final LinearLayout needToReviewListItemSplitLineHead;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView productDetail;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView productPrice;

  /**
   * Typed as plain View, so callers get only View methods such as visibility changes without a
   * cast.
   */
  @NonNull
  public final View spliteLine;

  /**
   * The only Button in the item. Callers attach their own click handling, since nothing here sets
   * a listener.
   */
  @NonNull
  public final Button writeReviewButton;

  /**
   * Private, so the twelve children always arrive already checked by bind.
   */
  private NeedToReviewItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull RelativeLayout needToReviewListItemHeader,
      @NonNull LinearLayout needToReviewListItemSplitLineHead, @NonNull TextView orderDate,
      @NonNull TextView orderId, @NonNull TextView orderText, @NonNull TextView productDetail,
      @NonNull ImageView productIcon, @NonNull RelativeLayout productLayout,
      @NonNull TextView productPrice, @NonNull View spliteLine, @NonNull Button writeReviewButton) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.needToReviewListItemHeader = needToReviewListItemHeader;
    this.needToReviewListItemSplitLineHead = needToReviewListItemSplitLineHead;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderText = orderText;
    this.productDetail = productDetail;
    this.productIcon = productIcon;
    this.productLayout = productLayout;
    this.productPrice = productPrice;
    this.spliteLine = spliteLine;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, as when a caller supplies the parent later.
   */
  @NonNull
  public static NeedToReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static NeedToReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the layout root. With true, the inflater would return
    // the parent instead, and the child lookups and root cast would be applied to the wrong view.
    View root = inflater.inflate(R.layout.need_to_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedToReviewItemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup. Each step sets it first, so the error path reports exactly the
    // view that failed.
    int id;
    // A break from this labeled block bypasses the constructor. Because lookups stop at the first
    // failure, a layout missing both order_id and productPrice reports only order_id.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.need_to_review_list_item_header;
      RelativeLayout needToReviewListItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (needToReviewListItemHeader == null) {
        break missingId;
      }

      id = R.id.need_to_review_list_item_split_line_head;
      LinearLayout needToReviewListItemSplitLineHead = ViewBindings.findChildViewById(rootView, id);
      if (needToReviewListItemSplitLineHead == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      // Ids from here on are camelCase, unlike the snake_case ids above. Each is used exactly as
      // declared in the resource class.
      id = R.id.productDetail;
      TextView productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productLayout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.splite_line;
      View spliteLine = ViewBindings.findChildViewById(rootView, id);
      if (spliteLine == null) {
        break missingId;
      }

      id = R.id.write_review_button;
      Button writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      return new NeedToReviewItemBinding((RelativeLayout) rootView, dateText,
          needToReviewListItemHeader, needToReviewListItemSplitLineHead, orderDate, orderId,
          orderText, productDetail, productIcon, productLayout, productPrice, spliteLine,
          writeReviewButton);
    }
    // getResourceName yields the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
