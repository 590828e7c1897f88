/*
 * Wraps an inflated horizontal LinearLayout and the seven children it needs, giving typed fields
 * for them through the AndroidX ViewBinding contract. Either inflate overload loads the layout and
 * hands its root to bind. bind looks up each child by id in a fixed order and builds the immutable
 * holder through the private constructor. The root itself serves as both getRoot and
 * tableContainer, so those two always refer to the same view. A missing child ends binding with an
 * exception naming its resource id.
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

public final class TableHorizonLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cartContent;

  @NonNull
  public final ImageView cartImg;

  @NonNull
  public final TextView menuLocalShortcutNumber;

  @NonNull
  public final RelativeLayout myFavContent;

  @NonNull
  public final ImageView myFavImg;

  @NonNull
  public final RelativeLayout recentViewContent;

  @NonNull
  public final ImageView recentViewImg;

  /**
   * Same object as rootView, since bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout tableContainer;

  private TableHorizonLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cartContent, @NonNull ImageView cartImg,
      @NonNull TextView menuLocalShortcutNumber, @NonNull RelativeLayout myFavContent,
      @NonNull ImageView myFavImg, @NonNull RelativeLayout recentViewContent,
      @NonNull ImageView recentViewImg, @NonNull LinearLayout tableContainer) {
    this.rootView = rootView;
    this.cartContent = cartContent;
    this.cartImg = cartImg;
    this.menuLocalShortcutNumber = menuLocalShortcutNumber;
    this.myFavContent = myFavContent;
    this.myFavImg = myFavImg;
    this.recentViewContent = recentViewContent;
    this.recentViewImg = recentViewImg;
    this.tableContainer = tableContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHorizonLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHorizonLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent, which
    // bind needs. The parent, when given, still supplies layout params, and the view is attached
    // by hand just below.
    View root = inflater.inflate(R.layout.table_horizon_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHorizonLinearLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in this order and id keeps the last one tried. For example, with cart_content
    // present and cart_img absent, the break leaves id at R.id.cart_img, and that name appears in
    // the message.
    missingId: {
      id = R.id.cart_content;
      RelativeLayout cartContent = ViewBindings.findChildViewById(rootView, id);
      if (cartContent == null) {
        break missingId;
      }

      id = R.id.cart_img;
      ImageView cartImg = ViewBindings.findChildViewById(rootView, id);
      if (cartImg == null) {
        break missingId;
      }

      id = R.id.menu_local_shortcut_number;
      TextView menuLocalShortcutNumber = ViewBindings.findChildViewById(rootView, id);
      if (menuLocalShortcutNumber == null) {
        break missingId;
      }

      id = R.id.my_fav_content;
      RelativeLayout myFavContent = ViewBindings.findChildViewById(rootView, id);
      if (myFavContent == null) {
        break missingId;
      }

      id = R.id.my_fav_img;
      ImageView myFavImg = ViewBindings.findChildViewById(rootView, id);
      if (myFavImg == null) {
        break missingId;
      }

      id = R.id.recent_view_content;
      RelativeLayout recentViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recentViewContent == null) {
        break missingId;
      }

      id = R.id.recent_view_img;
      ImageView recentViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recentViewImg == null) {
        break missingId;
      }

      // A cast, not a lookup: it throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout tableContainer = (LinearLayout) rootView;

      return new TableHorizonLinearLayoutBinding((LinearLayout) rootView, cartContent, cartImg,
          menuLocalShortcutNumber, myFavContent, myFavImg, recentViewContent, recentViewImg,
          tableContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
