/*
 * Gives typed access to the RecyclerView inside the item_related_keywords_card_layout layout. The
 * inflate overloads create the tree and delegate to bind. bind looks up the single required child
 * and wraps it, together with the LinearLayout root, in an immutable holder.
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

public final class ItemRelatedKeywordsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvKeywords;

  private ItemRelatedKeywordsCardLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemRelatedKeywordsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedKeywordsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters from the
    // container. attachToParent then decides whether addView runs, and it requires a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_related_keywords_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedKeywordsCardLayoutBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    // With one required child, this block either returns the binding or falls through to the error
    // with id set to rv_keywords.
    missingId: {
      id = R.id.rv_keywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at this cast, after the
      // child lookup has already succeeded.
      return new ItemRelatedKeywordsCardLayoutBinding((LinearLayout) rootView, rvKeywords);
    }
    // Reached only when rv_keywords is absent; the resource name rather than the raw integer goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
