/*
 * Binds the title filter layout, a RelativeLayout that holds a filter icon, a filter row with its
 * text and count, and a radio group. bind looks up five children by id and reuses the root as
 * relRoot. Any missing child ends in a NullPointerException that names its resource.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class FragmentTitleFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView textFilterCount;

  private FragmentTitleFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFilter, @NonNull LinearLayout llFilter,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout relRoot,
      @NonNull TextView textFilter, @NonNull TextView textFilterCount) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.radioGroup = radioGroup;
    this.relRoot = relRoot;
    this.textFilter = textFilter;
    this.textFilterCount = textFilterCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentTitleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_title_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleFilterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the failed id, which is resolved to a
    // name below.
    int id;
    missingId: {
      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so this step cannot fail and does not change
      // id. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = com.miniinthebox.android.R.id.text_filter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.text_filter_count;
      TextView textFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (textFilterCount == null) {
        break missingId;
      }

      // Passing rootView for both the root and relRoot makes getRoot and relRoot return the same
      // object.
      return new FragmentTitleFilterBinding((RelativeLayout) rootView, ivFilter, llFilter,
          radioGroup, relRoot, textFilter, textFilterCount);
    }
    // getResourceName turns the first missing id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
