/*
 * Binds the views of the community-recommend layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, or a
 * caller can pass an already inflated root to bind directly. bind resolves four child views by ID
 * in a fixed order and builds the object only when every one is found. The first absent view stops
 * it with a NullPointerException naming that ID.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.EzRefreshLayout;
import com.zalleren.android.R;

public final class FragmentCommunityRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView communityRecommendRv;

  @NonNull
  public final AppCompatImageView fabTop;

  @NonNull
  public final EzRefreshLayout refreshLayout;

  /**
   * Keeps the stub itself; nothing here records the view it may later be replaced by.
   */
  @NonNull
  public final ViewStub viewStub;

  private FragmentCommunityRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView communityRecommendRv, @NonNull AppCompatImageView fabTop,
      @NonNull EzRefreshLayout refreshLayout, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.communityRecommendRv = communityRecommendRv;
    this.fabTop = fabTop;
    this.refreshLayout = refreshLayout;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the parent only supplies layout parameters; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_community_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this block leaves id holding the
    // first missing view's ID for the message below.
    missingId: {
      id = R.id.communityRecommendRv;
      RecyclerView communityRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (communityRecommendRv == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.fabTop;
      AppCompatImageView fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.refreshLayout;
      EzRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentCommunityRecommendBinding((RelativeLayout) rootView, communityRecommendRv,
          fabTop, refreshLayout, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
