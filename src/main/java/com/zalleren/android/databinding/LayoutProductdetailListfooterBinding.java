/*
 * Holds the views of the product-detail list footer layout: a LinearLayout root plus nineteen
 * child views, grouped by name into new-arrival, related-category and supplier-product sections.
 * The inflate overloads load the layout resource and hand its root to bind. bind looks up the
 * nineteen IDs one after another, in a fixed order, and stops at the first one absent from the
 * tree. If all are present, the private constructor stores them in final fields; otherwise a
 * NullPointerException names the missing resource. Nothing here sets adapters, text or visibility,
 * so callers fill the views after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.AutoHeightGridView;

/**
 * Every child field is non-null once an instance exists, because bind is the only path to the
 * private constructor and it checks each view before building.
 */
public final class LayoutProductdetailListfooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two supplier-title views and the supplier RelativeLayout are the first IDs checked, so a
   * layout lacking them reports one of these before any section view.
   */
  @NonNull
  public final LinearLayout layoutNewProductSupplierTitle;

  @NonNull
  public final RelativeLayout layoutProductSupplier;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; the caller must attach both
   * before any items appear.
   */
  @NonNull
  public final RecyclerView newArrivalHorizontalListview;

  @NonNull
  public final LinearLayout newArrivalLayout;

  /**
   * Each section carries a left and a right ImageView around its title TextView, and every one is
   * a required view in bind.
   */
  @NonNull
  public final ImageView newArrivalLeftLine;

  @NonNull
  public final ImageView newArrivalRightLine;

  @NonNull
  public final TextView newArrivalTextview;

  @NonNull
  public final TextView newProductSupplierTitle;

  @NonNull
  public final ImageView otherProductsArrow;

  /**
   * AutoHeightGridView is a project widget; bind only checks that a view with this ID exists and
   * casts it to that type.
   */
  @NonNull
  public final AutoHeightGridView relatedCategoriesGrid;

  @NonNull
  public final LinearLayout relatedCategoriesLayout;

  @NonNull
  public final ImageView relatedCategoriesLeftLine;

  @NonNull
  public final ImageView relatedCategoriesRightLine;

  @NonNull
  public final TextView relatedCategoriesTextview;

  @NonNull
  public final RecyclerView supplierProductHorizontalListview;

  @NonNull
  public final LinearLayout supplierProductLayout;

  @NonNull
  public final ImageView supplierProductLeftLine;

  @NonNull
  public final ImageView supplierProductRightLine;

  @NonNull
  public final TextView supplierProductTextview;

  /**
   * The constructor is private and takes the views in the same order bind looks them up. Arguments
   * of the same type sit next to each other, so swapping two of them would still compile.
   */
  private LayoutProductdetailListfooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNewProductSupplierTitle,
      @NonNull RelativeLayout layoutProductSupplier,
      @NonNull RecyclerView newArrivalHorizontalListview, @NonNull LinearLayout newArrivalLayout,
      @NonNull ImageView newArrivalLeftLine, @NonNull ImageView newArrivalRightLine,
      @NonNull TextView newArrivalTextview, @NonNull TextView newProductSupplierTitle,
      @NonNull ImageView otherProductsArrow, @NonNull AutoHeightGridView relatedCategoriesGrid,
      @NonNull LinearLayout relatedCategoriesLayout, @NonNull ImageView relatedCategoriesLeftLine,
      @NonNull ImageView relatedCategoriesRightLine, @NonNull TextView relatedCategoriesTextview,
      @NonNull RecyclerView supplierProductHorizontalListview,
      @NonNull LinearLayout supplierProductLayout, @NonNull ImageView supplierProductLeftLine,
      @NonNull ImageView supplierProductRightLine, @NonNull TextView supplierProductTextview) {
    // Assigning every field here keeps each one non-null, since the caller has already checked
    // each argument.
    this.rootView = rootView;
    this.layoutNewProductSupplierTitle = layoutNewProductSupplierTitle;
    this.layoutProductSupplier = layoutProductSupplier;
    this.newArrivalHorizontalListview = newArrivalHorizontalListview;
    this.newArrivalLayout = newArrivalLayout;
    this.newArrivalLeftLine = newArrivalLeftLine;
    this.newArrivalRightLine = newArrivalRightLine;
    this.newArrivalTextview = newArrivalTextview;
    this.newProductSupplierTitle = newProductSupplierTitle;
    this.otherProductsArrow = otherProductsArrow;
    this.relatedCategoriesGrid = relatedCategoriesGrid;
    this.relatedCategoriesLayout = relatedCategoriesLayout;
    this.relatedCategoriesLeftLine = relatedCategoriesLeftLine;
    this.relatedCategoriesRightLine = relatedCategoriesRightLine;
    this.relatedCategoriesTextview = relatedCategoriesTextview;
    this.supplierProductHorizontalListview = supplierProductHorizontalListview;
    this.supplierProductLayout = supplierProductLayout;
    this.supplierProductLeftLine = supplierProductLeftLine;
    this.supplierProductRightLine = supplierProductRightLine;
    this.supplierProductTextview = supplierProductTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductdetailListfooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductdetailListfooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so it returns the footer's own root. The
    // parent, if given, still shapes the root's layout params. Attaching is then done by addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_productdetail_listfooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating alone does not check the required views; bind does that and throws before the
    // caller gets a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static LayoutProductdetailListfooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the ID that failed and the
      // error names exactly that view.
      id = R.id.layout_new_product_supplier_title;
      LinearLayout layoutNewProductSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewProductSupplierTitle == null) {
        break missingId;
      }

      id = R.id.layout_product_supplier;
      RelativeLayout layoutProductSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductSupplier == null) {
        break missingId;
      }

      id = R.id.new_arrival_horizontal_listview;
      // findChildViewById is generic, so the local's declared type decides the cast. A view with
      // this ID but another class throws ClassCastException here, not the NullPointerException
      // below.
      RecyclerView newArrivalHorizontalListview = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalHorizontalListview == null) {
        break missingId;
      }

      id = R.id.new_arrival_layout;
      LinearLayout newArrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalLayout == null) {
        break missingId;
      }

      id = R.id.new_arrival_left_line;
      ImageView newArrivalLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalLeftLine == null) {
        break missingId;
      }

      id = R.id.new_arrival_right_line;
      ImageView newArrivalRightLine = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalRightLine == null) {
        break missingId;
      }

      id = R.id.new_arrival_textview;
      TextView newArrivalTextview = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalTextview == null) {
        break missingId;
      }

      id = R.id.new_product_supplier_title;
      TextView newProductSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProductSupplierTitle == null) {
        break missingId;
      }

      id = R.id.other_products_arrow;
      ImageView otherProductsArrow = ViewBindings.findChildViewById(rootView, id);
      if (otherProductsArrow == null) {
        break missingId;
      }

      id = R.id.related_categories_grid;
      // The ID is found through the project R class and the result is cast to AutoHeightGridView,
      // so the layout must declare that class for this ID.
      AutoHeightGridView relatedCategoriesGrid = ViewBindings.findChildViewById(rootView, id);
      if (relatedCategoriesGrid == null) {
        break missingId;
      }

      id = R.id.related_categories_layout;
      LinearLayout relatedCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.related_categories_left_line;
      ImageView relatedCategoriesLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (relatedCategoriesLeftLine == null) {
        break missingId;
      }

      id = R.id.related_categories_right_line;
      ImageView relatedCategoriesRightLine = ViewBindings.findChildViewById(rootView, id);
      if (relatedCategoriesRightLine == null) {
        break missingId;
      }

      id = R.id.related_categories_textview;
      TextView relatedCategoriesTextview = ViewBindings.findChildViewById(rootView, id);
      if (relatedCategoriesTextview == null) {
        break missingId;
      }

      id = R.id.supplier_product_horizontal_listview;
      // Lookups continue in field order through the supplier section. For example, if only
      // supplier_product_layout is missing, the previous fifteen succeed and the break happens at
      // this section's second check.
      RecyclerView supplierProductHorizontalListview = ViewBindings.findChildViewById(rootView, id);
      if (supplierProductHorizontalListview == null) {
        break missingId;
      }

      id = R.id.supplier_product_layout;
      LinearLayout supplierProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierProductLayout == null) {
        break missingId;
      }

      id = R.id.supplier_product_left_line;
      ImageView supplierProductLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (supplierProductLeftLine == null) {
        break missingId;
      }

      id = R.id.supplier_product_right_line;
      ImageView supplierProductRightLine = ViewBindings.findChildViewById(rootView, id);
      if (supplierProductRightLine == null) {
        break missingId;
      }

      id = R.id.supplier_product_textview;
      TextView supplierProductTextview = ViewBindings.findChildViewById(rootView, id);
      if (supplierProductTextview == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups return non-null. The root is cast to LinearLayout,
      // which throws ClassCastException if bind was given any other kind of view.
      return new LayoutProductdetailListfooterBinding((LinearLayout) rootView,
          layoutNewProductSupplierTitle, layoutProductSupplier, newArrivalHorizontalListview,
          newArrivalLayout, newArrivalLeftLine, newArrivalRightLine, newArrivalTextview,
          newProductSupplierTitle, otherProductsArrow, relatedCategoriesGrid,
          relatedCategoriesLayout, relatedCategoriesLeftLine, relatedCategoriesRightLine,
          relatedCategoriesTextview, supplierProductHorizontalListview, supplierProductLayout,
          supplierProductLeftLine, supplierProductRightLine, supplierProductTextview);
    }
    // Builds the message from the last ID tried, in the form "package:id/entry". A missing
    // related_categories_grid, for instance, yields "Missing required view with ID: " followed by
    // its ":id/related_categories_grid" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
