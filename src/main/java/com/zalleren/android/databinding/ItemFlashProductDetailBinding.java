/*
 * Binds the product-detail item layout, a LinearLayout root with an image, a relative layout and a
 * title text view, to typed fields. inflate creates the views and passes the root to bind. bind
 * finds each child by id in turn, throws a NullPointerException naming the first one it cannot
 * find, and otherwise builds the binding through the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemFlashProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountSecurity;

  @NonNull
  public final RelativeLayout rlFlashDtail;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ItemFlashProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountSecurity, @NonNull RelativeLayout rlFlashDtail,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAccountSecurity = ivAccountSecurity;
    this.rlFlashDtail = rlFlashDtail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flash_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a check breaks out, the throw below reports that exact
    // view.
    missingId: {
      id = R.id.ivAccountSecurity;
      ImageView ivAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSecurity == null) {
        break missingId;
      }

      id = R.id.rlFlashDtail;
      RelativeLayout rlFlashDtail = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashDtail == null) {
        break missingId;
      }

      // This id comes from the fully qualified R class, not the imported one, but it must still
      // match a view inside this layout or the check below breaks out.
      id = com.miniinthebox.android.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a LinearLayout.
      return new ItemFlashProductDetailBinding((LinearLayout) rootView, ivAccountSecurity,
          rlFlashDtail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
