/*
 * Wraps the inflated filter-screen layout so callers reach its nine child views through typed
 * final fields instead of repeated id lookups. An instance comes either from inflate, which builds
 * the layout and hands the root to bind, or from bind applied to a tree that is already inflated.
 * bind resolves every child before it constructs the object, so a built instance never holds a
 * null view. The first id that cannot be found stops construction with a NullPointerException that
 * names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.slideExpandablelistview.NarrowSearchStickyExpandListView;

public final class NarrowSearchFilterActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the incoming view to this type, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNsFilterClear;

  @NonNull
  public final ImageView nsFilterBackBtn;

  @NonNull
  public final NarrowSearchStickyExpandListView nsFilterListLv;

  @NonNull
  public final LoadingInfoView nsFilterLoading;

  @NonNull
  public final LinearLayout nsFilterNoResult;

  @NonNull
  public final TextView nsFilterNoResultText;

  @NonNull
  public final TextView nsFilterTitle;

  @NonNull
  public final RelativeLayout nsFilterTitleLayout;

  @NonNull
  public final TextView tvNsFilterDone;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private NarrowSearchFilterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNsFilterClear, @NonNull ImageView nsFilterBackBtn,
      @NonNull NarrowSearchStickyExpandListView nsFilterListLv,
      @NonNull LoadingInfoView nsFilterLoading, @NonNull LinearLayout nsFilterNoResult,
      @NonNull TextView nsFilterNoResultText, @NonNull TextView nsFilterTitle,
      @NonNull RelativeLayout nsFilterTitleLayout, @NonNull TextView tvNsFilterDone) {
    this.rootView = rootView;
    this.llNsFilterClear = llNsFilterClear;
    this.nsFilterBackBtn = nsFilterBackBtn;
    this.nsFilterListLv = nsFilterListLv;
    this.nsFilterLoading = nsFilterLoading;
    this.nsFilterNoResult = nsFilterNoResult;
    this.nsFilterNoResultText = nsFilterNoResultText;
    this.nsFilterTitle = nsFilterTitle;
    this.nsFilterTitleLayout = nsFilterTitleLayout;
    this.tvNsFilterDone = tvNsFilterDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout parameters
   * until someone adds it somewhere.
   */
  @NonNull
  public static NarrowSearchFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static NarrowSearchFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted. The parent still lets the inflater build
    // matching layout parameters, and the explicit addView does the attaching, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.narrow_search_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NarrowSearchFilterActivityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    // A break skips the constructor and falls through to the error path. Lookups run in field
    // order, so only the first missing id is reported. For example, if the title TextView is
    // absent, id holds R.id.ns_filter_title on exit.
    missingId: {
      id = R.id.ll_ns_filter_clear;
      LinearLayout llNsFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (llNsFilterClear == null) {
        break missingId;
      }

      id = R.id.ns_filter_back_btn;
      ImageView nsFilterBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsFilterBackBtn == null) {
        break missingId;
      }

      id = R.id.ns_filter_list_lv;
      NarrowSearchStickyExpandListView nsFilterListLv = ViewBindings.findChildViewById(rootView, id);
      if (nsFilterListLv == null) {
        break missingId;
      }

      id = R.id.ns_filter_loading;
      LoadingInfoView nsFilterLoading = ViewBindings.findChildViewById(rootView, id);
      if (nsFilterLoading == null) {
        break missingId;
      }

      id = R.id.ns_filter_no_result;
      LinearLayout nsFilterNoResult = ViewBindings.findChildViewById(rootView, id);
      if (nsFilterNoResult == null) {
        break missingId;
      }

      id = R.id.ns_filter_no_result_text;
      TextView nsFilterNoResultText = ViewBindings.findChildViewById(rootView, id);
      if (nsFilterNoResultText == null) {
        break missingId;
      }

      id = R.id.ns_filter_title;
      TextView nsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsFilterTitle == null) {
        break missingId;
      }

      id = R.id.ns_filter_title_layout;
      RelativeLayout nsFilterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsFilterTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_ns_filter_done;
      TextView tvNsFilterDone = ViewBindings.findChildViewById(rootView, id);
      if (tvNsFilterDone == null) {
        break missingId;
      }

      return new NarrowSearchFilterActivityBinding((RelativeLayout) rootView, llNsFilterClear,
          nsFilterBackBtn, nsFilterListLv, nsFilterLoading, nsFilterNoResult, nsFilterNoResultText,
          nsFilterTitle, nsFilterTitleLayout, tvNsFilterDone);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
