/*
 * Binds a list footer made of a loading-more container, a no-more text and a loading image under a
 * linear-layout root. inflate creates the tree and passes it to bind, which checks the three
 * children in order and builds the instance only when all are present. Nothing here changes
 * visibility or state, so the views exist together and callers decide which to show.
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

public final class ItemNewDealsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is required even when the layout hides it, because a lookup by id does not depend on
   * visibility.
   */
  @NonNull
  public final RelativeLayout dealsFooterLoadingMore;

  @NonNull
  public final TextView dealsFooterNoMore;

  @NonNull
  public final ImageView imageLoadingMore;

  private ItemNewDealsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dealsFooterLoadingMore, @NonNull TextView dealsFooterNoMore,
      @NonNull ImageView imageLoadingMore) {
    this.rootView = rootView;
    this.dealsFooterLoadingMore = dealsFooterLoadingMore;
    this.dealsFooterNoMore = dealsFooterNoMore;
    this.imageLoadingMore = imageLoadingMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDealsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDealsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. The parent, when given, only sets layout params; the later
    // addView performs the attachment, and it fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_new_deals_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDealsFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from deals_footer_loading_more to image_loading_more. When several are absent,
    // the first in that order is the one named in the message.
    missingId: {
      id = R.id.deals_footer_loading_more;
      RelativeLayout dealsFooterLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (dealsFooterLoadingMore == null) {
        break missingId;
      }

      id = R.id.deals_footer_no_more;
      TextView dealsFooterNoMore = ViewBindings.findChildViewById(rootView, id);
      if (dealsFooterNoMore == null) {
        break missingId;
      }

      id = R.id.image_loading_more;
      ImageView imageLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingMore == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a top element that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemNewDealsFooterBinding((LinearLayout) rootView, dealsFooterLoadingMore,
          dealsFooterNoMore, imageLoadingMore);
    }
    // Converts the failed id into its resource name, so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
