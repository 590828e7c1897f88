/*
 * Binds the flash-sales header: a ViewFlow with its CircleFlowIndicator, and a container holding
 * two selectable texts for ending-soon and new-arrival. inflate builds the layout and forwards its
 * root to bind. bind fetches all five children before calling the private constructor, so no field
 * is ever null. When a child is missing, the first absent id in lookup order is named in a
 * NullPointerException. Linking the indicator to the flow and handling the two selections is left
 * to callers.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.viewflow.CircleFlowIndicator;
import com.zalleren.android.ui.widget.viewflow.ViewFlow;

public final class NewFlashSalesHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom flow view, looked up by id like any other child and cast to its declared type by the
   * generic lookup.
   */
  @NonNull
  public final ViewFlow flashSaleViewflow;

  /**
   * Looked up separately from the flow. Nothing here connects the two, so callers must join them
   * if the indicator should follow the flow.
   */
  @NonNull
  public final CircleFlowIndicator homeCircleflowindic;

  @NonNull
  public final RelativeLayout selectContainer;

  @NonNull
  public final TextView selectItemEndingSoon;

  @NonNull
  public final TextView selectItemNewArrival;

  /**
   * Private, so instances exist only through bind after each view has passed its null check.
   */
  private NewFlashSalesHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFlow flashSaleViewflow, @NonNull CircleFlowIndicator homeCircleflowindic,
      @NonNull RelativeLayout selectContainer, @NonNull TextView selectItemEndingSoon,
      @NonNull TextView selectItemNewArrival) {
    this.rootView = rootView;
    this.flashSaleViewflow = flashSaleViewflow;
    this.homeCircleflowindic = homeCircleflowindic;
    this.selectContainer = selectContainer;
    this.selectItemEndingSoon = selectItemEndingSoon;
    this.selectItemNewArrival = selectItemNewArrival;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, leaving layout parameters unset until the root is added.
   */
  @NonNull
  public static NewFlashSalesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static NewFlashSalesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout root that bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.new_flash_sales_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFlashSalesHeaderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the value left after a break identifies the missing view.
    int id;
    // A break jumps past the return to the throw. The flow is checked first, so if both it and the
    // indicator are missing, only flash_sale_viewflow is reported.
    missingId: {
      id = R.id.flash_sale_viewflow;
      ViewFlow flashSaleViewflow = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleViewflow == null) {
        break missingId;
      }

      id = R.id.home_circleflowindic;
      CircleFlowIndicator homeCircleflowindic = ViewBindings.findChildViewById(rootView, id);
      if (homeCircleflowindic == null) {
        break missingId;
      }

      id = R.id.select_container;
      RelativeLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.select_item_ending_soon;
      TextView selectItemEndingSoon = ViewBindings.findChildViewById(rootView, id);
      if (selectItemEndingSoon == null) {
        break missingId;
      }

      id = R.id.select_item_new_arrival;
      TextView selectItemNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (selectItemNewArrival == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the header layout's root is not a RelativeLayout.
      return new NewFlashSalesHeaderBinding((RelativeLayout) rootView, flashSaleViewflow,
          homeCircleflowindic, selectContainer, selectItemEndingSoon, selectItemNewArrival);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
