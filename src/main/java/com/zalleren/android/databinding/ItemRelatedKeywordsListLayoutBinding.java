/*
 * Gives typed access to the RecyclerView in the item_related_keywords_list_layout layout, under a
 * LinearLayout root. inflate builds the tree and calls bind, which requires the one child and
 * returns an immutable holder or throws with the missing view's name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemRelatedKeywordsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvKeywords;

  private ItemRelatedKeywordsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvKeywords) {
    this.rootView = rootView;
    this.rvKeywords = rvKeywords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedKeywordsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedKeywordsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container only supplies layout parameters here; the view is added separately, and only
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_related_keywords_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedKeywordsListLayoutBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    missingId: {
      // This is the same rv_keywords id the card layout binding looks up, so code holding either
      // binding reaches its list through a field of the same name.
      id = R.id.rv_keywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      // The child is stored only after it has been found, so rvKeywords is never null in a
      // constructed binding; a non-LinearLayout root throws ClassCastException here.
      return new ItemRelatedKeywordsListLayoutBinding((LinearLayout) rootView, rvKeywords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
