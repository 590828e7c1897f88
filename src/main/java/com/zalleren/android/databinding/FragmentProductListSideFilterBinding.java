/*
 * Inflates or wraps the product list side filter layout and exposes its ten required child views
 * as final fields. Both inflate overloads lead into bind. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent. It then turns that id into a resource
 * name for the thrown NullPointerException. The binding only holds references to the views, which
 * stay part of the layout hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class FragmentProductListSideFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseFilter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final RelativeLayout rlFilterTitle;

  @NonNull
  public final RecyclerView rvSideFilter;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  private FragmentProductListSideFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseFilter, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDone, @NonNull LinearLayout llReset,
      @NonNull RelativeLayout rlFilterTitle, @NonNull RecyclerView rvSideFilter,
      @NonNull View topLine, @NonNull TextView tvDone, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseFilter = ivCloseFilter;
    this.llBottom = llBottom;
    this.llDone = llDone;
    this.llReset = llReset;
    this.rlFilterTitle = rlFilterTitle;
    this.rvSideFilter = rvSideFilter;
    this.topLine = topLine;
    this.tvDone = tvDone;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListSideFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListSideFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout params
    // from the parent without adding it. The add happens below only when requested. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_product_list_side_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListSideFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out to the error path with id still holding the
    // missing id, while success returns from inside the block. Checks run in field order, so if
    // ivCloseFilter and tvReset are both absent, only ivCloseFilter is reported.
    missingId: {
      id = R.id.ivCloseFilter;
      ImageView ivCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFilter == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDone;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.llReset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.rlFilterTitle;
      RelativeLayout rlFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterTitle == null) {
        break missingId;
      }

      id = R.id.rvSideFilter;
      RecyclerView rvSideFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSideFilter == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // This id comes from the com.velsatia.uimodel resources rather than this module's R, so the
      // title view must carry that id in the layout.
      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new FragmentProductListSideFilterBinding((ConstraintLayout) rootView, ivCloseFilter,
          llBottom, llDone, llReset, rlFilterTitle, rvSideFilter, topLine, tvDone, tvReset,
          tvTitle);
    }
    // Converts the numeric id into its full package:type/name form for the message. For example, a
    // missing rvSideFilter yields a name ending in id/rvSideFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
