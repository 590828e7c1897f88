/*
 * Binds the home_fragment_recommend_layout layout, a FrameLayout root, to a loading panel with its
 * progress bar and text, plus a RecyclerView. bind resolves the three loading views through this
 * module's R and the list through another package's R. It constructs the binding only when all
 * four children are present. The first id that cannot be found stops the search and is named in
 * the exception.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class HomeFragmentRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Together with loadingProgress and loadingText, one of three separately bound loading views,
   * each required to exist in the layout.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeFragmentRecommendLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent, and attaching follows only when asked;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_fragment_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go ll_loading, loading_progress, loading_text, then the list, and the first null
      // ends the search; for example, a layout lacking loading_text and the list reports
      // loading_text.
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The RecyclerView ID comes from com.velsatia.uimodel.R rather than this module's R, so the
      // layout must use that package's recyclerView ID.
      id = com.velsatia.uimodel.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast after all four lookups have succeeded.
      return new HomeFragmentRecommendLayoutBinding((FrameLayout) rootView, llLoading,
          loadingProgress, loadingText, recyclerView);
    }
    // The name comes from whichever R class supplied the id, so a missing list reports the other
    // package's resource name, not this module's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
