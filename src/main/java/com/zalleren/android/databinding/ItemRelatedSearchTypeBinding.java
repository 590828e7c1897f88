/*
 * Binds the item_related_search_type card layout: a CardView root holding a content
 * ConstraintLayout, a FlexboxLayout, a search ImageView and a search TextView. inflate creates the
 * tree and passes it to bind, which looks up the four children in a fixed order and stops at the
 * first missing one. The root is exposed twice, through getRoot() and the public rootView field,
 * and both are set to the same CardView.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.R;

public final class ItemRelatedSearchTypeBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FlexboxLayout flKeywords;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvSearch;

  private ItemRelatedSearchTypeBinding(@NonNull CardView root,
      @NonNull ConstraintLayout clContent, @NonNull FlexboxLayout flKeywords,
      @NonNull ImageView ivSearch, @NonNull CardView rootView, @NonNull TextView tvSearch) {
    this.root = root;
    this.clContent = clContent;
    this.flKeywords = flKeywords;
    this.ivSearch = ivSearch;
    this.rootView = rootView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRelatedSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedSearchTypeBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    // Order matters for the error message: clContent, flKeywords, ivSearch, then tvSearch. If both
    // flKeywords and tvSearch are absent, the exception names flKeywords.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flKeywords;
      FlexboxLayout flKeywords = ViewBindings.findChildViewById(rootView, id);
      if (flKeywords == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast happens only after three lookups succeed, so a non-CardView root that is also
      // missing an earlier child reports the missing id rather than a ClassCastException.
      CardView rootView2 = (CardView) rootView;
      // tvSearch's id is taken from a different R class than the other three ids, yet it must
      // resolve to a view inside this layout.
      id = com.miniinthebox.android.R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, so root and
      // rootView hold identical references.
      return new ItemRelatedSearchTypeBinding((CardView) rootView, clContent, flKeywords, ivSearch,
          rootView2, tvSearch);
    }
    // Reached only through a break, with id left at the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
