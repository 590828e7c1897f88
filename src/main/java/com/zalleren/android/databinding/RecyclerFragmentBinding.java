/*
 * Gives typed access to the thirteen required child views of the recycler_fragment layout, whose
 * root is a RelativeLayout. The inflate overloads build the layout and pass its root to bind, and
 * bind can also be given an existing view. bind resolves the child IDs in a fixed order and throws
 * with the resource name of the first one not found. Otherwise it builds the instance through the
 * private constructor. The fields are final, so the references stay fixed for the life of the
 * binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.SwipeRefreshLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;

public final class RecyclerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cartImg;

  @NonNull
  public final ImageView headerProgressbar;

  @NonNull
  public final RecyclerView homeWaterfallRecyclerview;

  /**
   * This type comes from the project's ui.view package, not the AndroidX widget. A view of another
   * class under this ID fails the assignment in bind.
   */
  @NonNull
  public final SwipeRefreshLayout homeWaterfallRefreshLayout;

  @NonNull
  public final LoadingInfoView loadingInfoView;

  @NonNull
  public final RelativeLayout loadingbg;

  @NonNull
  public final RelativeLayout noResult;

  /**
   * Typed as TextView whatever its name suggests. bind throws ClassCastException if the view under
   * no_result_img is not a TextView.
   */
  @NonNull
  public final TextView noResultImg;

  @NonNull
  public final TextView nullTipView;

  @NonNull
  public final RelativeLayout refreshHeaderContent;

  /**
   * Declared as a plain View, so any widget class under root_bottom_view is accepted.
   */
  @NonNull
  public final View rootBottomView;

  @NonNull
  public final ImageButton scrollToTopBtn;

  @NonNull
  public final ImageButton writeReviewButton;

  /**
   * Stores each reference unchecked. Only bind calls this constructor, after every lookup has
   * returned non-null.
   */
  private RecyclerFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cartImg,
      @NonNull ImageView headerProgressbar, @NonNull RecyclerView homeWaterfallRecyclerview,
      @NonNull SwipeRefreshLayout homeWaterfallRefreshLayout,
      @NonNull LoadingInfoView loadingInfoView, @NonNull RelativeLayout loadingbg,
      @NonNull RelativeLayout noResult, @NonNull TextView noResultImg, @NonNull TextView nullTipView,
      @NonNull RelativeLayout refreshHeaderContent, @NonNull View rootBottomView,
      @NonNull ImageButton scrollToTopBtn, @NonNull ImageButton writeReviewButton) {
    this.rootView = rootView;
    this.cartImg = cartImg;
    this.headerProgressbar = headerProgressbar;
    this.homeWaterfallRecyclerview = homeWaterfallRecyclerview;
    this.homeWaterfallRefreshLayout = homeWaterfallRefreshLayout;
    this.loadingInfoView = loadingInfoView;
    this.loadingbg = loadingbg;
    this.noResult = noResult;
    this.noResultImg = noResultImg;
    this.nullTipView = nullTipView;
    this.refreshHeaderContent = refreshHeaderContent;
    this.rootBottomView = rootBottomView;
    this.scrollToTopBtn = scrollToTopBtn;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root itself, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static RecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // requires. Passing parent still applies its layout params.
    View root = inflater.inflate(R.layout.recycler_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // For example, if cart_img and header_progressbar resolve but home_waterfall_recyclerview does
    // not, the break leaves id at R.id.home_waterfall_recyclerview. The later lookups never run.
    missingId: {
      id = R.id.cart_img;
      ImageView cartImg = ViewBindings.findChildViewById(rootView, id);
      if (cartImg == null) {
        break missingId;
      }

      id = R.id.header_progressbar;
      ImageView headerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressbar == null) {
        break missingId;
      }

      id = R.id.home_waterfall_recyclerview;
      RecyclerView homeWaterfallRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeWaterfallRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_waterfall_refreshLayout;
      SwipeRefreshLayout homeWaterfallRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeWaterfallRefreshLayout == null) {
        break missingId;
      }

      id = R.id.loadingInfoView;
      LoadingInfoView loadingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (loadingInfoView == null) {
        break missingId;
      }

      id = R.id.loadingbg;
      RelativeLayout loadingbg = ViewBindings.findChildViewById(rootView, id);
      if (loadingbg == null) {
        break missingId;
      }

      id = R.id.no_result;
      RelativeLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.no_result_img;
      TextView noResultImg = ViewBindings.findChildViewById(rootView, id);
      if (noResultImg == null) {
        break missingId;
      }

      id = R.id.nullTipView;
      TextView nullTipView = ViewBindings.findChildViewById(rootView, id);
      if (nullTipView == null) {
        break missingId;
      }

      id = R.id.refresh_header_content;
      RelativeLayout refreshHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderContent == null) {
        break missingId;
      }

      id = R.id.root_bottom_view;
      View rootBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rootBottomView == null) {
        break missingId;
      }

      id = R.id.scrollToTopBtn;
      ImageButton scrollToTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopBtn == null) {
        break missingId;
      }

      id = R.id.write_review_button;
      ImageButton writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root itself to be a
      // RelativeLayout, otherwise ClassCastException.
      return new RecyclerFragmentBinding((RelativeLayout) rootView, cartImg, headerProgressbar,
          homeWaterfallRecyclerview, homeWaterfallRefreshLayout, loadingInfoView, loadingbg,
          noResult, noResultImg, nullTipView, refreshHeaderContent, rootBottomView, scrollToTopBtn,
          writeReviewButton);
    }
    // getResourceName yields the package:type/entry form, so the thrown message names exactly the
    // child that broke the loop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
