/*
 * Binds the product SKU section, which groups shipping-fee, color/size, service and member-info
 * widgets under one ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * finds eighteen children by id in a fixed order and builds a binding that holds them as final
 * fields. skuContainer is not looked up; it is the root itself, so getRoot and skuContainer return
 * the same object. A missing child makes bind throw rather than return, so each field of a built
 * instance refers to a real view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.R;
import com.zalleren.android.business.checkout.layouts.ItemMemberInfoLayout;

public final class ItemProductSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShippingFee;

  /**
   * Group is a View subclass, so findChildViewById finds it by id and checks it for null like any
   * other child.
   */
  @NonNull
  public final Group groupSkuColor;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivShippingIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llSku;

  /**
   * Its layout id is member_info rather than the field's spelling, so a search of layout files for
   * the field name will not find it.
   */
  @NonNull
  public final ItemMemberInfoLayout memberInfo;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlColorSize;

  @NonNull
  public final FlexboxLayout rlSkuService;

  /**
   * Filled in bind with the root view cast to ConstraintLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout skuContainer;

  @NonNull
  public final View skuLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView tvColorSizeLabel;

  @NonNull
  public final AppCompatTextView tvCustomDesign;

  @NonNull
  public final AppCompatTextView tvProcessingTime;

  @NonNull
  public final TextView tvShippingDesc;

  @NonNull
  public final AppCompatTextView tvShippingTime;

  @NonNull
  public final AppCompatTextView tvSupportColor;

  private ItemProductSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShippingFee, @NonNull Group groupSkuColor,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivShippingIcon, @NonNull View lineView,
      @NonNull LinearLayout llSku, @NonNull ItemMemberInfoLayout memberInfo,
      @NonNull RelativeLayout rlColor, @NonNull RelativeLayout rlColorSize,
      @NonNull FlexboxLayout rlSkuService, @NonNull ConstraintLayout skuContainer,
      @NonNull View skuLine, @NonNull View topLine, @NonNull AppCompatTextView tvColorSizeLabel,
      @NonNull AppCompatTextView tvCustomDesign, @NonNull AppCompatTextView tvProcessingTime,
      @NonNull TextView tvShippingDesc, @NonNull AppCompatTextView tvShippingTime,
      @NonNull AppCompatTextView tvSupportColor) {
    this.rootView = rootView;
    this.clShippingFee = clShippingFee;
    this.groupSkuColor = groupSkuColor;
    this.ivRightArrow = ivRightArrow;
    this.ivShippingIcon = ivShippingIcon;
    this.lineView = lineView;
    this.llSku = llSku;
    this.memberInfo = memberInfo;
    this.rlColor = rlColor;
    this.rlColorSize = rlColorSize;
    this.rlSkuService = rlSkuService;
    this.skuContainer = skuContainer;
    this.skuLine = skuLine;
    this.topLine = topLine;
    this.tvColorSizeLabel = tvColorSizeLabel;
    this.tvCustomDesign = tvCustomDesign;
    this.tvProcessingTime = tvProcessingTime;
    this.tvShippingDesc = tvShippingDesc;
    this.tvShippingTime = tvShippingTime;
    this.tvSupportColor = tvSupportColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root layout params suited to that parent, while
    // the call still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_product_sku, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSkuBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before searching, and a null result breaks to the code after this
    // block, which turns that id into an error message. Because the steps run in this order, only
    // the first absent view is named.
    missingId: {
      id = R.id.clShippingFee;
      ConstraintLayout clShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (clShippingFee == null) {
        break missingId;
      }

      id = R.id.groupSkuColor;
      Group groupSkuColor = ViewBindings.findChildViewById(rootView, id);
      if (groupSkuColor == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivShippingIcon;
      ImageView ivShippingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShippingIcon == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llSku;
      LinearLayout llSku = ViewBindings.findChildViewById(rootView, id);
      if (llSku == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.member_info;
      // findChildViewById is generic, and the compiler casts its result to ItemMemberInfoLayout
      // here. A view of another class under this id therefore throws ClassCastException instead of
      // taking the missing-id path; the same holds for each typed lookup.
      ItemMemberInfoLayout memberInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }

      id = R.id.rlColor;
      RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rlColorSize;
      RelativeLayout rlColorSize = ViewBindings.findChildViewById(rootView, id);
      if (rlColorSize == null) {
        break missingId;
      }

      id = R.id.rlSkuService;
      FlexboxLayout rlSkuService = ViewBindings.findChildViewById(rootView, id);
      if (rlSkuService == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before skuLine and the later ids are searched, and never reaches
      // the missing-id message.
      ConstraintLayout skuContainer = (ConstraintLayout) rootView;

      id = R.id.skuLine;
      View skuLine = ViewBindings.findChildViewById(rootView, id);
      if (skuLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvColorSizeLabel;
      AppCompatTextView tvColorSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSizeLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCustomDesign;
      AppCompatTextView tvCustomDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDesign == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvProcessingTime;
      AppCompatTextView tvProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTime == null) {
        break missingId;
      }

      id = R.id.tvShippingDesc;
      TextView tvShippingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDesc == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvShippingTime;
      AppCompatTextView tvShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTime == null) {
        break missingId;
      }

      id = R.id.tvSupportColor;
      AppCompatTextView tvSupportColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportColor == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it is the same object as the skuContainer
      // passed a few arguments later.
      return new ItemProductSkuBinding((ConstraintLayout) rootView, clShippingFee, groupSkuColor,
          ivRightArrow, ivShippingIcon, lineView, llSku, memberInfo, rlColor, rlColorSize,
          rlSkuService, skuContainer, skuLine, topLine, tvColorSizeLabel, tvCustomDesign,
          tvProcessingTime, tvShippingDesc, tvShippingTime, tvSupportColor);
    }
    // For example, if rlColor and topLine are both absent, the break at rlColor fires first, so
    // only rlColor's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
