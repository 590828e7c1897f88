/*
 * Binds the checkout_product_list_item layout, a LinearLayout root with eleven required child
 * views, to typed public fields. inflate creates the tree and passes its root to bind. bind looks
 * up the children one by one in declaration order and stops at the first one that is absent. A
 * binding is built only when all eleven are present, and it keeps no state beyond these fixed view
 * references.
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

import com.zalleren.android.common.widget.NewUserTagView;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.miniinthebox.android.R;

public final class CheckoutProductListItemBinding implements ViewBinding {
  /**
   * Holds the same object that bind received. getRoot returns it, typed as LinearLayout because
   * bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedShapeImageView imageView;

  /**
   * Bound to the id imageView_, which is separate from imageView, so the layout must contain both
   * image views.
   */
  @NonNull
  public final FixedShapeImageView imageView1;

  /**
   * Typed as a plain View, so the lookup accepts whatever view carries the mask id. The typed
   * fields instead need the found view to match their class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final AppCompatTextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final NewUserTagView tvNewUserTag;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvQTY;

  @NonNull
  public final AppCompatTextView tvSKU;

  @NonNull
  public final AppCompatTextView tvWarn;

  @NonNull
  public final View viewLine;

  private CheckoutProductListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FixedShapeImageView imageView, @NonNull FixedShapeImageView imageView1,
      @NonNull View mask, @NonNull AppCompatTextView tvErrorTips, @NonNull AppCompatTextView tvName,
      @NonNull NewUserTagView tvNewUserTag, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvQTY, @NonNull AppCompatTextView tvSKU,
      @NonNull AppCompatTextView tvWarn, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.mask = mask;
    this.tvErrorTips = tvErrorTips;
    this.tvName = tvName;
    this.tvNewUserTag = tvNewUserTag;
    this.tvPrice = tvPrice;
    this.tvQTY = tvQTY;
    this.tvSKU = tvSKU;
    this.tvWarn = tvWarn;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no parent to resolve against, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R, while most ids below resolve through the
    // imported com.miniinthebox.android.R. Each id must match a view in the inflated layout, or
    // bind() throws.
    View root = inflater.inflate(com.zalleren.android.R.layout.checkout_product_list_item,
        parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw. At
    // that point id still holds the id that was just tried.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported. For example, if
      // imageView is present but imageView_ is not, the exception names imageView_ even if later
      // views are also absent.
      id = R.id.imageView;
      FixedShapeImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_;
      FixedShapeImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      AppCompatTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This id is taken from com.zalleren.android.R rather than the imported R class.
      id = com.zalleren.android.R.id.tv_new_user_tag;
      NewUserTagView tvNewUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTag == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQTY;
      AppCompatTextView tvQTY = ViewBindings.findChildViewById(rootView, id);
      if (tvQTY == null) {
        break missingId;
      }

      id = R.id.tvSKU;
      AppCompatTextView tvSKU = ViewBindings.findChildViewById(rootView, id);
      if (tvSKU == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      AppCompatTextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all eleven lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new CheckoutProductListItemBinding((LinearLayout) rootView, imageView, imageView1,
          mask, tvErrorTips, tvName, tvNewUserTag, tvPrice, tvQTY, tvSKU, tvWarn, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
