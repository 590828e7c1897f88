/*
 * Binds the empty-search layout: a ScrollView root holding a FlexboxLayout of keywords, a
 * related-words LinearLayout, a search icon and two text views. inflate builds the tree and bind
 * fetches the five children in field order. bind throws a NullPointerException naming the first
 * one absent, so a returned binding always has every field set.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.R;

public final class ItemSearchEmptyBinding implements ViewBinding {
@NonNull
private final ScrollView rootView;

@NonNull
public final FlexboxLayout bottomFlKeywords;

@NonNull
public final LinearLayout bottomllRelatedWords;

@NonNull
public final ImageView ivBottomSearch;

@NonNull
public final TextView tvBottomSearch;

@NonNull
public final TextView tvNullPage;

private ItemSearchEmptyBinding(@NonNull ScrollView rootView,
@NonNull FlexboxLayout bottomFlKeywords, @NonNull LinearLayout bottomllRelatedWords,
@NonNull ImageView ivBottomSearch, @NonNull TextView tvBottomSearch,
@NonNull TextView tvNullPage) {
  this.rootView = rootView;
  this.bottomFlKeywords = bottomFlKeywords;
  this.bottomllRelatedWords = bottomllRelatedWords;
  this.ivBottomSearch = ivBottomSearch;
  this.tvBottomSearch = tvBottomSearch;
  this.tvNullPage = tvNullPage;
}

@Override
@NonNull
public ScrollView getRoot() {
  return rootView;
}

@NonNull
public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_search_empty, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSearchEmptyBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.bottomFlKeywords;
    FlexboxLayout bottomFlKeywords = ViewBindings.findChildViewById(rootView, id);
    if (bottomFlKeywords == null) {
      break missingId;
    }

    // This ID alone is read from a fully qualified R class rather than the imported one. The
    // layout's view must carry the ID from that class, or the lookup returns null and bind throws.
    id = com.miniinthebox.android.R.id.bottomllRelatedWords;
    LinearLayout bottomllRelatedWords = ViewBindings.findChildViewById(rootView, id);
    if (bottomllRelatedWords == null) {
      break missingId;
    }

    id = R.id.ivBottomSearch;
    ImageView ivBottomSearch = ViewBindings.findChildViewById(rootView, id);
    if (ivBottomSearch == null) {
      break missingId;
    }

    id = R.id.tvBottomSearch;
    TextView tvBottomSearch = ViewBindings.findChildViewById(rootView, id);
    if (tvBottomSearch == null) {
      break missingId;
    }

    // The field tvNullPage is filled from the ID tv_null_page, so the field name does not match
    // the view's ID in the layout.
    id = R.id.tv_null_page;
    TextView tvNullPage = ViewBindings.findChildViewById(rootView, id);
    if (tvNullPage == null) {
      break missingId;
    }

    // The root must be a ScrollView; any other root type throws ClassCastException here.
    return new ItemSearchEmptyBinding((ScrollView) rootView, bottomFlKeywords, bottomllRelatedWords,
        ivBottomSearch, tvBottomSearch, tvNullPage);
  }
  // id holds the failed lookup's ID, for example ivBottomSearch's when both earlier lookups
  // succeed and it does not.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
