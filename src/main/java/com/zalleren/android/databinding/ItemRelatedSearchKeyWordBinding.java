/*
 * Binds the item_related_search_key_word layout, whose root is itself the keyword TextView, so no
 * child lookup is needed. inflate creates the view, and bind wraps it, storing the same object in
 * both fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

/**
 * It should be used to render <tt>item_related_search_key_word</tt> layout.
 */
public final class ItemRelatedSearchKeyWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvKeyWord;

  private ItemRelatedSearchKeyWordBinding(@NonNull TextView rootView, @NonNull TextView tvKeyWord) {
    this.rootView = rootView;
    this.tvKeyWord = tvKeyWord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedSearchKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedSearchKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_search_key_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedSearchKeyWordBinding bind(@NonNull View rootView) {
    // This explicit guard still runs because the @NonNull annotation alone does not stop a null
    // argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a layout whose root is not a TextView fails here with
    // ClassCastException.
    TextView textView = (TextView) rootView;

    // rootView and tvKeyWord end up as the same TextView, so getRoot() and tvKeyWord refer to one
    // object.
    return new ItemRelatedSearchKeyWordBinding((TextView) rootView, textView);
  }
}
