/*
 * Binds the views of the product list loading skeleton, a scroll view holding image, divider,
 * holder and shimmer views, to typed fields so callers can reach them without repeated id lookups.
 * Callers either inflate the layout, optionally adding it to a parent, or pass an already inflated
 * root to bind. Either way, bind finds every required child by id and passes them all to the
 * private constructor, so the fields of any instance it returns are filled. If any required view
 * is absent, no binding is created and the exception names the first missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ItemProductListSkeletonListLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the public listSkeletonLayout field refers to this same ScrollView
   * object, because bind casts the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Four image views whose ids run from iv_filter_holder_1 to iv_filter_holder_4, in the same
   * order as the numeric suffixes.
   */
  @NonNull
  public final AppCompatImageView ivFilterHolder1;

  @NonNull
  public final AppCompatImageView ivFilterHolder2;

  @NonNull
  public final AppCompatImageView ivFilterHolder3;

  @NonNull
  public final AppCompatImageView ivFilterHolder4;

  /**
   * Six image views, ivImg1 to ivImg6, matching the ids iv_img_1 to iv_img_6; there are also six
   * shimmerListLayout fields with the same numbering.
   */
  @NonNull
  public final AppCompatImageView ivImg1;

  @NonNull
  public final AppCompatImageView ivImg2;

  @NonNull
  public final AppCompatImageView ivImg3;

  @NonNull
  public final AppCompatImageView ivImg4;

  @NonNull
  public final AppCompatImageView ivImg5;

  @NonNull
  public final AppCompatImageView ivImg6;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ScrollView listSkeletonLayout;

  @NonNull
  public final LinearLayout llRealContent;

  @NonNull
  public final ShimmerLayout shimmerLayoutListFilter;

  /**
   * Six shimmer layouts from shimmer_list_layout_1 to shimmer_list_layout_6, kept apart from
   * shimmerLayoutListFilter and vHolderList, which are also ShimmerLayout instances.
   */
  @NonNull
  public final ShimmerLayout shimmerListLayout1;

  @NonNull
  public final ShimmerLayout shimmerListLayout2;

  @NonNull
  public final ShimmerLayout shimmerListLayout3;

  @NonNull
  public final ShimmerLayout shimmerListLayout4;

  @NonNull
  public final ShimmerLayout shimmerListLayout5;

  @NonNull
  public final ShimmerLayout shimmerListLayout6;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerList;

  /**
   * Twenty-four plain views indexed by two digits, the first from 1 to 6 and the second from 1 to
   * 4, so vHolder11 to vHolder64 map to ids v_holder_1_1 to v_holder_6_4.
   */
  @NonNull
  public final View vHolder11;

  @NonNull
  public final View vHolder12;

  @NonNull
  public final View vHolder13;

  @NonNull
  public final View vHolder14;

  @NonNull
  public final View vHolder21;

  @NonNull
  public final View vHolder22;

  @NonNull
  public final View vHolder23;

  @NonNull
  public final View vHolder24;

  @NonNull
  public final View vHolder31;

  @NonNull
  public final View vHolder32;

  @NonNull
  public final View vHolder33;

  @NonNull
  public final View vHolder34;

  @NonNull
  public final View vHolder41;

  @NonNull
  public final View vHolder42;

  @NonNull
  public final View vHolder43;

  @NonNull
  public final View vHolder44;

  @NonNull
  public final View vHolder51;

  @NonNull
  public final View vHolder52;

  @NonNull
  public final View vHolder53;

  @NonNull
  public final View vHolder54;

  @NonNull
  public final View vHolder61;

  @NonNull
  public final View vHolder62;

  @NonNull
  public final View vHolder63;

  @NonNull
  public final View vHolder64;

  @NonNull
  public final ShimmerLayout vHolderList;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind having already rejected any null lookup.
   */
  private ItemProductListSkeletonListLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivFilterHolder1, @NonNull AppCompatImageView ivFilterHolder2,
      @NonNull AppCompatImageView ivFilterHolder3, @NonNull AppCompatImageView ivFilterHolder4,
      @NonNull AppCompatImageView ivImg1, @NonNull AppCompatImageView ivImg2,
      @NonNull AppCompatImageView ivImg3, @NonNull AppCompatImageView ivImg4,
      @NonNull AppCompatImageView ivImg5, @NonNull AppCompatImageView ivImg6,
      @NonNull ScrollView listSkeletonLayout, @NonNull LinearLayout llRealContent,
      @NonNull ShimmerLayout shimmerLayoutListFilter, @NonNull ShimmerLayout shimmerListLayout1,
      @NonNull ShimmerLayout shimmerListLayout2, @NonNull ShimmerLayout shimmerListLayout3,
      @NonNull ShimmerLayout shimmerListLayout4, @NonNull ShimmerLayout shimmerListLayout5,
      @NonNull ShimmerLayout shimmerListLayout6, @NonNull View vDivider,
      @NonNull View vDividerList, @NonNull View vHolder11, @NonNull View vHolder12,
      @NonNull View vHolder13, @NonNull View vHolder14, @NonNull View vHolder21,
      @NonNull View vHolder22, @NonNull View vHolder23, @NonNull View vHolder24,
      @NonNull View vHolder31, @NonNull View vHolder32, @NonNull View vHolder33,
      @NonNull View vHolder34, @NonNull View vHolder41, @NonNull View vHolder42,
      @NonNull View vHolder43, @NonNull View vHolder44, @NonNull View vHolder51,
      @NonNull View vHolder52, @NonNull View vHolder53, @NonNull View vHolder54,
      @NonNull View vHolder61, @NonNull View vHolder62, @NonNull View vHolder63,
      @NonNull View vHolder64, @NonNull ShimmerLayout vHolderList) {
    this.rootView = rootView;
    this.ivFilterHolder1 = ivFilterHolder1;
    this.ivFilterHolder2 = ivFilterHolder2;
    this.ivFilterHolder3 = ivFilterHolder3;
    this.ivFilterHolder4 = ivFilterHolder4;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivImg5 = ivImg5;
    this.ivImg6 = ivImg6;
    this.listSkeletonLayout = listSkeletonLayout;
    this.llRealContent = llRealContent;
    this.shimmerLayoutListFilter = shimmerLayoutListFilter;
    this.shimmerListLayout1 = shimmerListLayout1;
    this.shimmerListLayout2 = shimmerListLayout2;
    this.shimmerListLayout3 = shimmerListLayout3;
    this.shimmerListLayout4 = shimmerListLayout4;
    this.shimmerListLayout5 = shimmerListLayout5;
    this.shimmerListLayout6 = shimmerListLayout6;
    this.vDivider = vDivider;
    this.vDividerList = vDividerList;
    this.vHolder11 = vHolder11;
    this.vHolder12 = vHolder12;
    this.vHolder13 = vHolder13;
    this.vHolder14 = vHolder14;
    this.vHolder21 = vHolder21;
    this.vHolder22 = vHolder22;
    this.vHolder23 = vHolder23;
    this.vHolder24 = vHolder24;
    this.vHolder31 = vHolder31;
    this.vHolder32 = vHolder32;
    this.vHolder33 = vHolder33;
    this.vHolder34 = vHolder34;
    this.vHolder41 = vHolder41;
    this.vHolder42 = vHolder42;
    this.vHolder43 = vHolder43;
    this.vHolder44 = vHolder44;
    this.vHolder51 = vHolder51;
    this.vHolder52 = vHolder52;
    this.vHolder53 = vHolder53;
    this.vHolder54 = vHolder54;
    this.vHolder61 = vHolder61;
    this.vHolder62 = vHolder62;
    this.vHolder63 = vHolder63;
    this.vHolder64 = vHolder64;
    this.vHolderList = vHolderList;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes from the XML are not applied and the view is never attached.
   */
  @NonNull
  public static ItemProductListSkeletonListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListSkeletonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attachToRoot is
    // always false so that inflate returns the layout's own root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_product_list_skeleton_list_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    // The view is already attached at this point, so a failed bind throws but leaves the root in
    // the parent.
    return bind(root);
  }

  /**
   * Checks the views one at a time in a fixed order and stops at the first missing one, so lookups
   * after it are never tried. For example, if iv_img_3 is absent, id still holds R.id.iv_img_3
   * when the block is left, and the message names that id and not any later one.
   */
  @NonNull
  public static ItemProductListSkeletonListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block and skips the return, so execution reaches the failure
    // path below with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_filter_holder_1;
      AppCompatImageView ivFilterHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterHolder1 == null) {
        break missingId;
      }

      id = R.id.iv_filter_holder_2;
      AppCompatImageView ivFilterHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterHolder2 == null) {
        break missingId;
      }

      id = R.id.iv_filter_holder_3;
      AppCompatImageView ivFilterHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterHolder3 == null) {
        break missingId;
      }

      id = R.id.iv_filter_holder_4;
      AppCompatImageView ivFilterHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterHolder4 == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      AppCompatImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      AppCompatImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_3;
      AppCompatImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img_4;
      AppCompatImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_img_5;
      AppCompatImageView ivImg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg5 == null) {
        break missingId;
      }

      id = R.id.iv_img_6;
      AppCompatImageView ivImg6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg6 == null) {
        break missingId;
      }

      // Not looked up by id: the root is this view, so the cast throws a ClassCastException if
      // bind is given a root that is not a ScrollView.
      ScrollView listSkeletonLayout = (ScrollView) rootView;

      id = R.id.ll_real_content;
      LinearLayout llRealContent = ViewBindings.findChildViewById(rootView, id);
      if (llRealContent == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_list_filter;
      ShimmerLayout shimmerLayoutListFilter = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutListFilter == null) {
        break missingId;
      }

      id = R.id.shimmer_list_layout_1;
      ShimmerLayout shimmerListLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListLayout1 == null) {
        break missingId;
      }

      id = R.id.shimmer_list_layout_2;
      ShimmerLayout shimmerListLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListLayout2 == null) {
        break missingId;
      }

      id = R.id.shimmer_list_layout_3;
      ShimmerLayout shimmerListLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListLayout3 == null) {
        break missingId;
      }

      id = R.id.shimmer_list_layout_4;
      ShimmerLayout shimmerListLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListLayout4 == null) {
        break missingId;
      }

      id = R.id.shimmer_list_layout_5;
      ShimmerLayout shimmerListLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListLayout5 == null) {
        break missingId;
      }

      id = R.id.shimmer_list_layout_6;
      ShimmerLayout shimmerListLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListLayout6 == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_list;
      View vDividerList = ViewBindings.findChildViewById(rootView, id);
      if (vDividerList == null) {
        break missingId;
      }

      id = R.id.v_holder_1_1;
      View vHolder11 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder11 == null) {
        break missingId;
      }

      id = R.id.v_holder_1_2;
      View vHolder12 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder12 == null) {
        break missingId;
      }

      id = R.id.v_holder_1_3;
      View vHolder13 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder13 == null) {
        break missingId;
      }

      id = R.id.v_holder_1_4;
      View vHolder14 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder14 == null) {
        break missingId;
      }

      id = R.id.v_holder_2_1;
      View vHolder21 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder21 == null) {
        break missingId;
      }

      id = R.id.v_holder_2_2;
      View vHolder22 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder22 == null) {
        break missingId;
      }

      id = R.id.v_holder_2_3;
      View vHolder23 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder23 == null) {
        break missingId;
      }

      id = R.id.v_holder_2_4;
      View vHolder24 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder24 == null) {
        break missingId;
      }

      id = R.id.v_holder_3_1;
      View vHolder31 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder31 == null) {
        break missingId;
      }

      id = R.id.v_holder_3_2;
      View vHolder32 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder32 == null) {
        break missingId;
      }

      id = R.id.v_holder_3_3;
      View vHolder33 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder33 == null) {
        break missingId;
      }

      id = R.id.v_holder_3_4;
      View vHolder34 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder34 == null) {
        break missingId;
      }

      id = R.id.v_holder_4_1;
      View vHolder41 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder41 == null) {
        break missingId;
      }

      id = R.id.v_holder_4_2;
      View vHolder42 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder42 == null) {
        break missingId;
      }

      id = R.id.v_holder_4_3;
      View vHolder43 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder43 == null) {
        break missingId;
      }

      id = R.id.v_holder_4_4;
      View vHolder44 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder44 == null) {
        break missingId;
      }

      id = R.id.v_holder_5_1;
      View vHolder51 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder51 == null) {
        break missingId;
      }

      id = R.id.v_holder_5_2;
      View vHolder52 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder52 == null) {
        break missingId;
      }

      id = R.id.v_holder_5_3;
      View vHolder53 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder53 == null) {
        break missingId;
      }

      id = R.id.v_holder_5_4;
      View vHolder54 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder54 == null) {
        break missingId;
      }

      id = R.id.v_holder_6_1;
      View vHolder61 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder61 == null) {
        break missingId;
      }

      id = R.id.v_holder_6_2;
      View vHolder62 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder62 == null) {
        break missingId;
      }

      id = R.id.v_holder_6_3;
      View vHolder63 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder63 == null) {
        break missingId;
      }

      id = R.id.v_holder_6_4;
      View vHolder64 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder64 == null) {
        break missingId;
      }

      id = R.id.v_holder_list;
      ShimmerLayout vHolderList = ViewBindings.findChildViewById(rootView, id);
      if (vHolderList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as listSkeletonLayout, so both fields
      // refer to the same ScrollView.
      return new ItemProductListSkeletonListLayoutBinding((ScrollView) rootView, ivFilterHolder1,
          ivFilterHolder2, ivFilterHolder3, ivFilterHolder4, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5,
          ivImg6, listSkeletonLayout, llRealContent, shimmerLayoutListFilter, shimmerListLayout1,
          shimmerListLayout2, shimmerListLayout3, shimmerListLayout4, shimmerListLayout5,
          shimmerListLayout6, vDivider, vDividerList, vHolder11, vHolder12, vHolder13, vHolder14,
          vHolder21, vHolder22, vHolder23, vHolder24, vHolder31, vHolder32, vHolder33, vHolder34,
          vHolder41, vHolder42, vHolder43, vHolder44, vHolder51, vHolder52, vHolder53, vHolder54,
          vHolder61, vHolder62, vHolder63, vHolder64, vHolderList);
    }
    // Reached only through a break, so id is always one of the required ids above; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and not as a null return, so callers of
    // inflate or bind never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
