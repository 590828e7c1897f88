/*
 * Wraps one inflated layout and hands callers typed references to its child views, so they can
 * reach them without repeated lookups. inflate() loads the layout resource, optionally adds it to
 * a parent, and then passes the resulting view tree to bind(). bind() looks up each required child
 * id in a fixed order and stops at the first one it cannot find, throwing an exception that names
 * that id. Only when every lookup succeeds does it call the private constructor, which copies all
 * the references into final fields. Nothing changes after that, so the fields stay valid for as
 * long as the view tree they came from.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding implementation for {@code item_product_list_skeleton_grid_layout.xml}.
 */
public final class ItemProductListSkeletonGridLayoutBinding implements ViewBinding {

    /**
     * Points to the same object as gridSkeletonLayout, because bind() passes the one cast root to
     * both constructor arguments. It is private and can only be read through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other fields, this one is not found by id. It is the root view itself, cast to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout gridSkeletonLayout;

    /**
     * Bound to R.id.iv_filter_holder_1, and so on for 2 to 4. findChildViewById is generic, so if
     * the XML gives one of these ids a view that is not an AppCompatImageView, bind() fails with a
     * ClassCastException rather than the missing-id NullPointerException.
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
     * Each pair of digits in these names follows the id's row and column. For example,
     * ivImgHolder23 is bound to R.id.iv_img_holder_2_3. These fields are typed as plain View, so
     * any view class in the layout can be cast to them.
     */
    @NonNull
    public final View ivImgHolder11;

    @NonNull
    public final View ivImgHolder12;

    @NonNull
    public final View ivImgHolder13;

    @NonNull
    public final View ivImgHolder21;

    @NonNull
    public final View ivImgHolder22;

    @NonNull
    public final View ivImgHolder23;

    @NonNull
    public final View ivImgHolder31;

    @NonNull
    public final View ivImgHolder32;

    @NonNull
    public final View ivImgHolder33;

    @NonNull
    public final View ivImgHolder41;

    @NonNull
    public final View ivImgHolder42;

    @NonNull
    public final View ivImgHolder43;

    @NonNull
    public final View ivImgHolder51;

    @NonNull
    public final View ivImgHolder52;

    @NonNull
    public final View ivImgHolder53;

    @NonNull
    public final View ivImgHolder61;

    @NonNull
    public final View ivImgHolder62;

    @NonNull
    public final View ivImgHolder63;

    /**
     * Found by R.id.ll_real_content. It must be a LinearLayout in the XML, or the cast in bind()
     * fails.
     */
    @NonNull
    public final LinearLayout llRealContent;

    /**
     * shimmerGridLayout1 to shimmerGridLayout6 match R.id.shimmer_grid_layout_1 to 6 one to one,
     * and each must be a ShimmerLayout.
     */
    @NonNull
    public final ShimmerLayout shimmerGridLayout1;

    @NonNull
    public final ShimmerLayout shimmerGridLayout2;

    @NonNull
    public final ShimmerLayout shimmerGridLayout3;

    @NonNull
    public final ShimmerLayout shimmerGridLayout4;

    @NonNull
    public final ShimmerLayout shimmerGridLayout5;

    @NonNull
    public final ShimmerLayout shimmerGridLayout6;

    /**
     * Bound to R.id.shimmer_layout_grid_filter, the lookup made right after the six numbered
     * shimmer layouts.
     */
    @NonNull
    public final ShimmerLayout shimmerLayoutGridFilter;

    /**
     * Typed as plain View, so the layout may declare any view class under R.id.v_divider.
     */
    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDividerGrid;

    /**
     * Despite its v prefix, this field is a ShimmerLayout, not a plain View. The view behind
     * R.id.v_holder_grid must be of that class.
     */
    @NonNull
    public final ShimmerLayout vHolderGrid;

    /**
     * This constructor is private, so the only way to get an instance is through bind(). Its null
     * checks guarantee that every argument reaching this point is a view that was actually found.
     */
    private ItemProductListSkeletonGridLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout gridSkeletonLayout, @NonNull AppCompatImageView ivFilterHolder1,
            @NonNull AppCompatImageView ivFilterHolder2, @NonNull AppCompatImageView ivFilterHolder3,
            @NonNull AppCompatImageView ivFilterHolder4, @NonNull View ivImgHolder11,
            @NonNull View ivImgHolder12, @NonNull View ivImgHolder13, @NonNull View ivImgHolder21,
            @NonNull View ivImgHolder22, @NonNull View ivImgHolder23, @NonNull View ivImgHolder31,
            @NonNull View ivImgHolder32, @NonNull View ivImgHolder33, @NonNull View ivImgHolder41,
            @NonNull View ivImgHolder42, @NonNull View ivImgHolder43, @NonNull View ivImgHolder51,
            @NonNull View ivImgHolder52, @NonNull View ivImgHolder53, @NonNull View ivImgHolder61,
            @NonNull View ivImgHolder62, @NonNull View ivImgHolder63, @NonNull LinearLayout llRealContent,
            @NonNull ShimmerLayout shimmerGridLayout1, @NonNull ShimmerLayout shimmerGridLayout2,
            @NonNull ShimmerLayout shimmerGridLayout3, @NonNull ShimmerLayout shimmerGridLayout4,
            @NonNull ShimmerLayout shimmerGridLayout5, @NonNull ShimmerLayout shimmerGridLayout6,
            @NonNull ShimmerLayout shimmerLayoutGridFilter, @NonNull View vDivider,
            @NonNull View vDividerGrid, @NonNull ShimmerLayout vHolderGrid) {
        // These assignments only copy references. No view is changed, and their order has no
        // effect.
        this.rootView = rootView;
        this.gridSkeletonLayout = gridSkeletonLayout;
        this.ivFilterHolder1 = ivFilterHolder1;
        this.ivFilterHolder2 = ivFilterHolder2;
        this.ivFilterHolder3 = ivFilterHolder3;
        this.ivFilterHolder4 = ivFilterHolder4;
        this.ivImgHolder11 = ivImgHolder11;
        this.ivImgHolder12 = ivImgHolder12;
        this.ivImgHolder13 = ivImgHolder13;
        this.ivImgHolder21 = ivImgHolder21;
        this.ivImgHolder22 = ivImgHolder22;
        this.ivImgHolder23 = ivImgHolder23;
        this.ivImgHolder31 = ivImgHolder31;
        this.ivImgHolder32 = ivImgHolder32;
        this.ivImgHolder33 = ivImgHolder33;
        this.ivImgHolder41 = ivImgHolder41;
        this.ivImgHolder42 = ivImgHolder42;
        this.ivImgHolder43 = ivImgHolder43;
        this.ivImgHolder51 = ivImgHolder51;
        this.ivImgHolder52 = ivImgHolder52;
        this.ivImgHolder53 = ivImgHolder53;
        this.ivImgHolder61 = ivImgHolder61;
        this.ivImgHolder62 = ivImgHolder62;
        this.ivImgHolder63 = ivImgHolder63;
        this.llRealContent = llRealContent;
        this.shimmerGridLayout1 = shimmerGridLayout1;
        this.shimmerGridLayout2 = shimmerGridLayout2;
        this.shimmerGridLayout3 = shimmerGridLayout3;
        this.shimmerGridLayout4 = shimmerGridLayout4;
        this.shimmerGridLayout5 = shimmerGridLayout5;
        this.shimmerGridLayout6 = shimmerGridLayout6;
        this.shimmerLayoutGridFilter = shimmerLayoutGridFilter;
        this.vDivider = vDivider;
        this.vDividerGrid = vDividerGrid;
        this.vHolderGrid = vHolderGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the outermost view of the inflated tree. Callers that add or display the whole
        // layout use it, and the child fields are all descendants of it.
        return rootView;
    }

    @NonNull
    public static ItemProductListSkeletonGridLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false. The returned view is therefore not
        // attached to anything, and its layout parameters are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductListSkeletonGridLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false and the view is added separately. This means parent
        // is only used to resolve layout parameters unless attachToParent is true. If
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_product_list_skeleton_grid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and attachment are finished here. All child lookup and validation happen in
        // bind().
        return bind(root);
    }

    @NonNull
    public static ItemProductListSkeletonGridLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. After a break, the error path can then
        // name exactly the view that was missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the code below it. The block
        // ends only in a return when every lookup has succeeded.
        missingId: {
            // If the root of the layout is not a LinearLayout, this cast throws a
            // ClassCastException before any child lookup is made.
            LinearLayout gridSkeletonLayout = (LinearLayout) rootView;

            // Lookups run in declaration order, and the first missing one stops the method. For
            // example, if iv_filter_holder_1 is found but iv_filter_holder_2 is not, id is left as
            // R.id.iv_filter_holder_2 and the later lookups never run.
            id = R.id.iv_filter_holder_1;
            // findChildViewById searches the root's descendants and returns null when no view
            // there has the id. That null result is what triggers the break.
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

            // The eighteen image holder lookups go row by row: columns 1 to 3 of row 1, then row
            // 2, and so on to row 6.
            id = R.id.iv_img_holder_1_1;
            View ivImgHolder11 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder11 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_1_2;
            View ivImgHolder12 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder12 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_1_3;
            View ivImgHolder13 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder13 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_2_1;
            View ivImgHolder21 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder21 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_2_2;
            View ivImgHolder22 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder22 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_2_3;
            View ivImgHolder23 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder23 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_3_1;
            View ivImgHolder31 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder31 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_3_2;
            View ivImgHolder32 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder32 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_3_3;
            View ivImgHolder33 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder33 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_4_1;
            View ivImgHolder41 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder41 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_4_2;
            View ivImgHolder42 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder42 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_4_3;
            View ivImgHolder43 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder43 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_5_1;
            View ivImgHolder51 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder51 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_5_2;
            View ivImgHolder52 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder52 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_5_3;
            View ivImgHolder53 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder53 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_6_1;
            View ivImgHolder61 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder61 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_6_2;
            View ivImgHolder62 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder62 == null) {
                break missingId;
            }

            id = R.id.iv_img_holder_6_3;
            View ivImgHolder63 = ViewBindings.findChildViewById(rootView, id);
            if (ivImgHolder63 == null) {
                break missingId;
            }

            // This is the one child lookup checked as a LinearLayout. Its position in the order
            // decides which id is reported if several are missing at once.
            id = R.id.ll_real_content;
            LinearLayout llRealContent = ViewBindings.findChildViewById(rootView, id);
            if (llRealContent == null) {
                break missingId;
            }

            // The six numbered shimmer layouts are looked up in ascending order.
            id = R.id.shimmer_grid_layout_1;
            ShimmerLayout shimmerGridLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGridLayout1 == null) {
                break missingId;
            }

            id = R.id.shimmer_grid_layout_2;
            ShimmerLayout shimmerGridLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGridLayout2 == null) {
                break missingId;
            }

            id = R.id.shimmer_grid_layout_3;
            ShimmerLayout shimmerGridLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGridLayout3 == null) {
                break missingId;
            }

            id = R.id.shimmer_grid_layout_4;
            ShimmerLayout shimmerGridLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGridLayout4 == null) {
                break missingId;
            }

            id = R.id.shimmer_grid_layout_5;
            ShimmerLayout shimmerGridLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGridLayout5 == null) {
                break missingId;
            }

            id = R.id.shimmer_grid_layout_6;
            ShimmerLayout shimmerGridLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGridLayout6 == null) {
                break missingId;
            }

            id = R.id.shimmer_layout_grid_filter;
            ShimmerLayout shimmerLayoutGridFilter = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutGridFilter == null) {
                break missingId;
            }

            // The two dividers are only checked for being present. Their declared type is View, so
            // no cast can fail here.
            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_divider_grid;
            View vDividerGrid = ViewBindings.findChildViewById(rootView, id);
            if (vDividerGrid == null) {
                break missingId;
            }

            // This is the last lookup. Once it succeeds, every field the constructor needs is
            // known to be non-null.
            id = R.id.v_holder_grid;
            ShimmerLayout vHolderGrid = ViewBindings.findChildViewById(rootView, id);
            if (vHolderGrid == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, so rootView and
            // gridSkeletonLayout end up as the same instance.
            return new ItemProductListSkeletonGridLayoutBinding((LinearLayout) rootView, gridSkeletonLayout,
                    ivFilterHolder1, ivFilterHolder2, ivFilterHolder3, ivFilterHolder4, ivImgHolder11,
                    ivImgHolder12, ivImgHolder13, ivImgHolder21, ivImgHolder22, ivImgHolder23,
                    ivImgHolder31, ivImgHolder32, ivImgHolder33, ivImgHolder41, ivImgHolder42, ivImgHolder43,
                    ivImgHolder51, ivImgHolder52, ivImgHolder53, ivImgHolder61, ivImgHolder62, ivImgHolder63,
                    llRealContent, shimmerGridLayout1, shimmerGridLayout2, shimmerGridLayout3,
                    shimmerGridLayout4, shimmerGridLayout5, shimmerGridLayout6, shimmerLayoutGridFilter,
                    vDivider, vDividerGrid, vHolderGrid);
        }
        // Control only reaches this line through a break. getResourceName turns the integer id
        // into its full name in package:type/entry form, for example ending in id/v_divider, which
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing id is reported as a NullPointerException rather than a null return, so callers
        // never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
