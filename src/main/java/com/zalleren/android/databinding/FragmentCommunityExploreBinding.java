/*
 * Binds the community explore layout, rooted at a RelativeLayout, to five child views. inflate
 * builds the tree, bind looks up each id, and the private constructor runs only when all five were
 * found. getRoot returns the view that bind was given.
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

public final class FragmentCommunityExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView communityExploreRv;

  @NonNull
  public final AppCompatImageView fabTop;

  @NonNull
  public final EzRefreshLayout refreshLayout;

  @NonNull
  public final View topLine;

  /**
   * Keeps pointing at the ViewStub object itself. Once the stub is inflated it is replaced in the
   * hierarchy, so the inflated content must be taken from inflate()'s return value.
   */
  @NonNull
  public final ViewStub viewStub;

  private FragmentCommunityExploreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView communityExploreRv, @NonNull AppCompatImageView fabTop,
      @NonNull EzRefreshLayout refreshLayout, @NonNull View topLine, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.communityExploreRv = communityExploreRv;
    this.fabTop = fabTop;
    this.refreshLayout = refreshLayout;
    this.topLine = topLine;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give it no layout params until it is
   * added to a container.
   */
  @NonNull
  public static FragmentCommunityExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned; addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.communityExploreRv;
      RecyclerView communityExploreRv = ViewBindings.findChildViewById(rootView, id);
      if (communityExploreRv == null) {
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

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs. If it was inflated before binding, it
      // is no longer a descendant, the lookup returns null and bind throws.
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentCommunityExploreBinding((RelativeLayout) rootView, communityExploreRv,
          fabTop, refreshLayout, topLine, viewStub);
    }
    // Turns the missing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
