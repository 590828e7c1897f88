/*
 * Binds the cart flash-title item layout to typed fields. Its header children include a checkbox,
 * a countdown text and view, and an image, along with a product container and an underline.
 * inflate creates the view tree and passes its root to bind. bind checks seven child ids in order
 * and throws a NullPointerException naming the first one missing. One field, llFlashtitle, is the
 * root itself and needs no lookup. A successful bind therefore yields eight non-null fields plus
 * the root.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

public final class ItemFlashTitleCartProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectFlash;

  @NonNull
  public final TextView countDownTips;

  @NonNull
  public final LightningCountingView countDownView;

  @NonNull
  public final ImageView ivToFlash;

  @NonNull
  public final LinearLayout llFlashHeade;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout llFlashtitle;

  @NonNull
  public final LinearLayout llProductitem;

  @NonNull
  public final View underline;

  /**
   * Private, so every instance comes from bind with all views already checked.
   */
  private ItemFlashTitleCartProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelectFlash, @NonNull TextView countDownTips,
      @NonNull LightningCountingView countDownView, @NonNull ImageView ivToFlash,
      @NonNull LinearLayout llFlashHeade, @NonNull LinearLayout llFlashtitle,
      @NonNull LinearLayout llProductitem, @NonNull View underline) {
    this.rootView = rootView;
    this.cbSelectFlash = cbSelectFlash;
    this.countDownTips = countDownTips;
    this.countDownView = countDownView;
    this.ivToFlash = ivToFlash;
    this.llFlashHeade = llFlashHeade;
    this.llFlashtitle = llFlashtitle;
    this.llProductitem = llProductitem;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashTitleCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashTitleCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by addView below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flash_title_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashTitleCartProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view. For example,
    // if cbSelectFlash and countDownTips are found but countDownView is not, the exception names
    // countDownView's resource.
    missingId: {
      id = R.id.cbSelectFlash;
      AppCompatCheckBox cbSelectFlash = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectFlash == null) {
        break missingId;
      }

      id = R.id.countDownTips;
      TextView countDownTips = ViewBindings.findChildViewById(rootView, id);
      if (countDownTips == null) {
        break missingId;
      }

      // This id is taken from the fully qualified R class rather than the imported one, yet it
      // must still match a view inside this layout.
      id = com.miniinthebox.android.R.id.countDownView;
      LightningCountingView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.ivToFlash;
      ImageView ivToFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivToFlash == null) {
        break missingId;
      }

      id = R.id.llFlashHeade;
      LinearLayout llFlashHeade = ViewBindings.findChildViewById(rootView, id);
      if (llFlashHeade == null) {
        break missingId;
      }

      // The root needs no null check because it is the view being bound. Casting it here fails
      // with a ClassCastException if the root is not a LinearLayout.
      LinearLayout llFlashtitle = (LinearLayout) rootView;

      id = R.id.llProductitem;
      LinearLayout llProductitem = ViewBindings.findChildViewById(rootView, id);
      if (llProductitem == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // rootView and llFlashtitle are passed as the same object, so getRoot() and llFlashtitle
      // return the same view.
      return new ItemFlashTitleCartProductBinding((LinearLayout) rootView, cbSelectFlash,
          countDownTips, countDownView, ivToFlash, llFlashHeade, llFlashtitle, llProductitem,
          underline);
    }
    // Runs only after a break. The int id is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
