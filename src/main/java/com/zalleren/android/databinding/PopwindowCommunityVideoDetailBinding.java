/*
 * Binds popwindow_community_video_detail, a LinearLayout root holding four required LinearLayout
 * children. The inflate overloads create the tree without attaching it through the inflater and
 * then call bind, which looks the four children up in the order layout_favorite, layout_home,
 * layout_search, layout_shoppingcart and builds the binding only when all are present. The fields
 * are final and public, so callers reach the child layouts directly once bind succeeds.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class PopwindowCommunityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFavorite;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutShoppingcart;

  private PopwindowCommunityVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFavorite, @NonNull LinearLayout layoutHome,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutShoppingcart) {
    this.rootView = rootView;
    this.layoutFavorite = layoutFavorite;
    this.layoutHome = layoutHome;
    this.layoutSearch = layoutSearch;
    this.layoutShoppingcart = layoutShoppingcart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCommunityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCommunityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_community_video_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCommunityVideoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the message: with layout_home and layout_search both gone, the
      // exception names layout_home.
      id = R.id.layout_favorite;
      LinearLayout layoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_shoppingcart;
      LinearLayout layoutShoppingcart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingcart == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type fails with ClassCastException only
      // after all four children were found.
      return new PopwindowCommunityVideoDetailBinding((LinearLayout) rootView, layoutFavorite,
          layoutHome, layoutSearch, layoutShoppingcart);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
